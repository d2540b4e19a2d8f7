/*
 * Dialog page that lets the user pick which synchronizers to run, with one checkbox per
 * synchronizer and every box checked at first. The constructor sorts the synchronizers, and
 * createContent builds the checkboxes at matching indices. createCurrentMessage reports an error
 * while nothing is checked, and performOk copies the checked synchronizers into the selection that
 * getSelectedSynchronizers returns. isSelectionEmpty and performOk read checkBoxes, so
 * createContent must have run before either is called.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.collection.DelegatingComparator;
import de.gallanix.lib.resources.IResources;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class SynchronizerChooserDialogPage extends AbstractDialogPage {

  private final static IResources resources = CadenzaProResources.getInstance();

  private final static BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("SynchronizePlugin.Dialog.DefaultMessage"));

  private final static IBasicMessage ERROR_SELECTION_EMPTY = new BasicMessage(
      resources.getString("SynchronizePlugin.Dialog.SelectionEmpty"), MessageType.ERROR);

  private final ISynchronizerExtension[] synchronizers;
  /**
   * Null until performOk runs; after that it holds the checked synchronizers in sorted order.
   */
  private ISynchronizerExtension[] selectedSynchronizers;
  private JCheckBox[] checkBoxes;

  public SynchronizerChooserDialogPage(final ISynchronizerExtension[] synchronizers) {
    super(DEFAULT_MESSAGE);
    this.synchronizers = synchronizers;
    // Sorts the caller's array in place, and this page keeps that same array, so checkbox index i
    // and synchronizer index i refer to the same entry. Each synchronizer's print name is the sort
    // key.
    Arrays.sort(synchronizers, new DelegatingComparator() {

      @Override
      protected Comparable getComparable(final Object o) {
        return ((ISynchronizerExtension) o).getPrintName();
      }
    });
  }

  public IBasicMessage createCurrentMessage() {
    if (isSelectionEmpty()) {
      return ERROR_SELECTION_EMPTY;
    }
    return getDefaultMessage();
  }

  private boolean isSelectionEmpty() {
    for (final JCheckBox element : checkBoxes) {
      if (element.isSelected()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public JComponent createContent() {
    final JPanel panel = new JPanel(new GridLayout(0, 1));
    checkBoxes = new JCheckBox[synchronizers.length];
    for (int i = 0; i < checkBoxes.length; i++) {
      checkBoxes[i] = new JCheckBox(synchronizers[i].getPrintName(), true);
      // Registers the page's input-check listener on each box; createCurrentMessage returns the
      // error exactly when every box is unchecked.
      checkBoxes[i].addActionListener(getCheckInputValidListener());
      panel.add(checkBoxes[i]);
    }
    return panel;
  }

  @Override
  public String getTitle() {
    return resources.getString("SynchronizePlugin.Dialog.Title");
  }

  public String getDescription() {
    return resources.getString("SynchronizePlugin.Dialog.Description");
  }

  public boolean performOk() {
    final List synchronizerList = new ArrayList();
    for (int i = 0; i < checkBoxes.length; i++) {
      if (checkBoxes[i].isSelected()) {
        synchronizerList.add(synchronizers[i]);
      }
    }
    selectedSynchronizers = (ISynchronizerExtension[]) synchronizerList
        .toArray(new ISynchronizerExtension[synchronizerList.size()]);
    // Always accepts; if performOk is reached with nothing checked, the selection is an empty
    // array.
    return true;
  }

  public ISynchronizerExtension[] getSelectedSynchronizers() {
    return selectedSynchronizers;
  }
}
