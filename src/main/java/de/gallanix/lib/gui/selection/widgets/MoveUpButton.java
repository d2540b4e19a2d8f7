/*
 * Button that asks the ordered model to move the single selected list value up. Its enabled state
 * is recomputed from the list selection on each selection event.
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

public class MoveUpButton extends AbstractListSelectionButton {

  private final IOrderedSelectionModel model;

  public MoveUpButton(SelectionList list, IOrderedSelectionModel model) {
    super(list);
    this.model = model;
  }

  @Override
  protected Icon getIcon() {
    return NavigationIconResources.UP;
  }

  @Override
  protected String getName() {
    return "SortUpButton.Name"; //$NON-NLS-1$
  }

  @Override
  protected ActionListener createActionListener() {
    return new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Passes only the first value, which the listener guarantees is the sole selected one.
        model.moveUpSelected(getSelectedListValues()[0]);
      }
    };
  }

  @Override
  protected ListSelectionListener createListSelectionListener(final JButton button) {
    return new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        int[] selectedIndices = getList().getSelectedIndices();
        // Requires the row to be at least two past the fixed index, because the first row after
        // the fixed rows must not move up into them. For example, with fixed index 1, row 2 is
        // disabled and row 3 enabled; with -1, row 0 stays disabled.
        button.setEnabled(selectedIndices.length == 1 && (selectedIndices[0] > model.getUpperFixedSelectedIndex() + 1));
      }
    };
  }
}
