/*
 * Button that asks the ordered model to move the selected list value down. Its enabled state is
 * recomputed from the list selection on each selection event.
 */
package de.gallanix.lib.gui.selection.widgets;

import de.gallanix.lib.gui.resources.NavigationIconResources;
import de.gallanix.lib.gui.selection.IOrderedSelectionModel;
import de.gallanix.lib.gui.selection.SelectionList;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MoveDownButton extends AbstractListSelectionButton {

  private final IOrderedSelectionModel model;

  public MoveDownButton(SelectionList list, IOrderedSelectionModel model) {
    super(list);
    this.model = model;
  }

  @Override
  protected Icon getIcon() {
    return NavigationIconResources.DOWN;
  }

  @Override
  protected String getName() {
    return "SortDownButton.Name"; //$NON-NLS-1$
  }

  @Override
  protected ActionListener createActionListener() {
    return new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Passes only the first selected value; this is enough because the listener enables the
        // button only when exactly one row is selected.
        model.moveDownSelected(getSelectedListValues()[0]);
      }
    };
  }

  @Override
  protected ListSelectionListener createListSelectionListener(final JButton button) {
    return new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        int[] selectedIndices = getList().getSelectedIndices();
        int lastIndex = getList().getLastIndex();
        // Enabled only for a single selected row below the fixed rows that is not the last index.
        // For example, with fixed index 1 and last index 5, row 2 enables the button, while rows 1
        // and 5 do not.
        button.setEnabled(
          selectedIndices.length == 1 &&
          selectedIndices[0] > model.getUpperFixedSelectedIndex() &&
          (selectedIndices[0] != lastIndex)
          );
      }
    };
  }
}
