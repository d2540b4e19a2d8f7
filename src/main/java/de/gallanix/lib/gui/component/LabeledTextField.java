/*
 * Pairs a label with a text field and offers two ways to place them. createDefaultLayout puts them
 * in a new panel with the label on the left, while fillInto adds them as cells of a panel using
 * the grid dialog layout. The other methods expose the text and register listeners on the text
 * field or its document.
 */
package de.gallanix.lib.gui.component;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public class LabeledTextField implements IDialogComponent {

  private final JLabel label;
  private final JTextField textField = new JTextField();

  public LabeledTextField(String label) {
    this.label = new JLabel(label);
  }

  public void setText(String text) {
    textField.setText(text);
  }

  public String getText() {
    return textField.getText();
  }

  /**
   * Each call adds the same label and field to a new panel; since a Swing component has only one
   * parent, use either this or fillInto, not both.
   */
  public JPanel createDefaultLayout() {
    JPanel panel = new JPanel(new BorderLayout(2, 2));
    panel.add(label, BorderLayout.WEST);
    panel.add(textField, BorderLayout.CENTER);
    return panel;
  }

  public void addCaretListener(CaretListener listener) {
    textField.addCaretListener(listener);
  }

  public void requestFocus() {
    textField.requestFocus();
  }

  public void removeCaretListener(CaretListener listener) {
    textField.removeCaretListener(listener);
  }

  /**
   * Document listeners see every text change, including ones made through setText, while caret
   * listeners only see cursor moves.
   */
  public void addDocumentListener(DocumentListener listener) {
    textField.getDocument().addDocumentListener(listener);
  }

  public void removeDocumentListener(DocumentListener listener) {
    textField.getDocument().removeDocumentListener(listener);
  }

  // # IDialogComponent implementation
  public int getColumnCount() {
    return 2;
  }

  /**
   * The label takes one column and the field spans the rest; for example, a column count of 4
   * gives the field a span of 3. The count should be at least getColumnCount(), which is two.
   */
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(label);
    GridDialogLayoutData layoutData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    layoutData.setHorizontalSpan(columnCount - 1);
    panel.add(textField, layoutData);
  }

}
