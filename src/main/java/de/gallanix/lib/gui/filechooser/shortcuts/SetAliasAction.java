/*
 * Toolbar action that applies the typed alias by delegating to ShortcutsAccessory.setAlias,
 * enabled only while the list has a selected row.
 */
package de.gallanix.lib.gui.filechooser.shortcuts;

import de.gallanix.lib.gui.resources.LibGuiResources;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;

public class SetAliasAction extends SmartAction {
  private final ShortcutsAccessory accessory;
  private final JList list;

  public SetAliasAction(JList list, ShortcutsAccessory accessory) {
    super(LibGuiResources.getInstance().getString("ShortcutDialog.SetButton")); //$NON-NLS-1$
    Ensure.ensureArgumentNotNull(list);
    Ensure.ensureArgumentNotNull(accessory);
    this.list = list;
    this.accessory = accessory;
    list.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        SetAliasAction.this.updateEnabled();
      }
    });
    updateEnabled();
  }

  private void updateEnabled() {
    // getSelectedIndex is -1 exactly when nothing is selected, so the action is disabled then; the
    // selection listener and the constructor both re-run this check.
    setEnabled(list.getSelectedIndex() != -1);
  }

  @Override
  protected void execute(Component parentComponent) {
    accessory.setAlias();
  }
}
