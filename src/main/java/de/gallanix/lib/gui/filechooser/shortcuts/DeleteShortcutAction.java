/*
 * Toolbar action that removes every selected shortcut from the shortcuts list. It is enabled only
 * while the list's selection model has a selection, re-checked on each selection change and once
 * at construction so it starts in the right state.
 */
package de.gallanix.lib.gui.filechooser.shortcuts;

import de.gallanix.lib.gui.resources.LibGuiResources;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;

public class DeleteShortcutAction extends SmartAction {
  private final JList list;
  private final ShortcutsList shortcutsList;

  public DeleteShortcutAction(JList list, ShortcutsList shortcutsList) {
    super(LibGuiResources.getInstance().getImageIcon("ShortcutsAccessory/Delete.gif")); //$NON-NLS-1$
    Ensure.ensureArgumentNotNull(list);
    Ensure.ensureArgumentNotNull(shortcutsList);
    setToolTipText(LibGuiResources.getInstance().getString("ShortcutDialog.DeleteTooltip")); //$NON-NLS-1$
    this.list = list;
    this.shortcutsList = shortcutsList;
    list.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        DeleteShortcutAction.this.updateEnabled();
      }
    });
    updateEnabled();
  }

  private void updateEnabled() {
    setEnabled(!list.getSelectionModel().isSelectionEmpty());
  }

  @Override
  protected void execute(Component parentComponent) {
    // Indices are captured before clearSelection empties them, then removed from the highest down
    // so earlier removals never shift later ones, e.g. selection {1,3} removes 3 then 1.
    int[] indices = list.getSelectedIndices();
    list.clearSelection();
    for (int i = indices.length - 1; i >= 0; i--) {
      shortcutsList.remove(indices[i]);
    }
  }
}
