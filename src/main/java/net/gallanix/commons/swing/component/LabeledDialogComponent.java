/*
 * Fills one grid row with a label and its component: the label takes the first column, and the
 * component spans every remaining column and fills horizontally. It asks for two columns, the
 * least that lets the row fit.
 */
package net.gallanix.commons.swing.component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

/** A label and a component in one row of a grid. */
public class LabeledDialogComponent implements IDialogComponent {

  private final JLabel label;
  private final JComponent component;

  public LabeledDialogComponent(String labelText, JComponent component) {
    this.label = new JLabel(labelText);
    this.component = component;
    // Links the label to the component, so a mnemonic on the label focuses the component.
    label.setLabelFor(component);
  }

  @Override
  public int getColumnCount() {
    return 2;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(label);
    // In a 4-column grid the component spans 3 columns after the label.
    panel.add(component, GridDialogLayoutDataFactory.createHorizontalSpanData(columnCount - 1, GridDialogLayoutData.FILL_HORIZONTAL));
  }
}
