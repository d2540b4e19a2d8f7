/*
 * Chooses between columns and rows with two radio buttons in one ButtonGroup. The buttons hold the
 * only state: setOrthogonalDirection writes it, getOrthogonalDirection reads it back, and an
 * action on either button reaches this object's actionPerformed, which fires a selector change.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.DOrthogonalDirection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class OrthogonalDirectionSelector extends Selector implements ActionListener {

  private JRadioButton columns;
  private JRadioButton rows;
  private JPanel panel;

  public OrthogonalDirectionSelector(final DOrthogonalDirection orthogonalDirection) {
    columns = new JRadioButton(DOrthogonalDirection.COLUMNS.toString());
    rows = new JRadioButton(DOrthogonalDirection.ROWS.toString());
    panel = new JPanel(new GridDialogLayout(2, true));
    panel.setBorder(new EmptyBorder(3, 3, 3, 3));

    final ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(columns);
    buttonGroup.add(rows);
    // Sets the initial selection before this object is added as action listener on the buttons.
    setOrthogonalDirection(orthogonalDirection);

    panel.add(columns, GridDialogLayoutData.FILL_HORIZONTAL);
    columns.addActionListener(this);
    panel.add(rows, GridDialogLayoutData.FILL_HORIZONTAL);
    rows.addActionListener(this);
  }

  public void setOrthogonalDirection(final DOrthogonalDirection orthogonalDirection) {
    // Any value other than COLUMNS, null included, selects rows.
    final boolean columnsSelected = (orthogonalDirection == DOrthogonalDirection.COLUMNS);
    columns.setSelected(columnsSelected);
    rows.setSelected(!columnsSelected);
  }

  public DOrthogonalDirection getOrthogonalDirection() {
    // Never null, since both outcomes are constants; with columns unselected the answer is ROWS.
    return columns.isSelected() ? DOrthogonalDirection.COLUMNS : DOrthogonalDirection.ROWS;
  }

  public JPanel getPanel() {
    return panel;
  }

  /**
   * Fires for a click on either button, including a click on the one already selected.
   */
  public void actionPerformed(final ActionEvent event) {
    fireSelectorChangedEvent();
  }

}
