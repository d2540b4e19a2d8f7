/*
 * Main page of the cell-value dialog: it shows the given text read-only in a scrolling text pane,
 * under a fixed message that names the column and the row.
 */
package de.gallanix.lib.gui.table;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class CellValueDialogPage extends AbstractDialogPage {

  private final String textValue;

  public CellValueDialogPage(String textValue, int row, String columnName) {
    // The row argument is zero-based and the message shows row + 1, so row 0 appears as row 1.
    super(new BasicMessage("Inhalt der Tabellenzelle '" //$NON-NLS-1$
        + columnName + "' in der Zeile " + (row + 1) + ".")); //$NON-NLS-1$ //$NON-NLS-2$
    this.textValue = textValue;
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    // The message never changes, so the default message built in the constructor is always
    // returned.
    return getDefaultMessage();
  }

  @Override
  public String getTitle() {
    return "Ansicht des Zelleninhalts"; //$NON-NLS-1$
  }

  @Override
  public JComponent createContent() {
    JTextPane textArea = new JTextPane();
    textArea.setText(textValue);
    textArea.setEditable(false);
    JScrollPane scrollPane = new JScrollPane(textArea);
    // The small preferred size keeps the dialog compact; longer text scrolls inside the pane.
    scrollPane.setPreferredSize(new Dimension(200, 80));
    return scrollPane;
  }

}
