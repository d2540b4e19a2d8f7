/*
 * Drives the running application through Swing. The navigator tree is expanded, and the entry
 * Messstellen im Gebiet is opened with a double click. The first text field of the workbench then
 * gets -0.5 one character at a time. The field must keep that text, and the four-column table
 * headed by XMin must hold the same number.
 */
package de.gallanix.cadenza.selection.pro.view.condition;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static de.gallanix.cadenza.pro.SwingLookup.waitFor;
import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.lfu.navigator.view.NavigatorTree;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;

/** A negative decimal typed key by key into the area selector's x min field is kept and taken. */
public class BBConditionViewTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  @Test
  public void negativeDecimalCanBeTyped() throws Exception {
    CadenzaProFrame frame = app.start();
    // All tree access runs on the event dispatch thread through invokeAndWait.
    SwingUtilities.invokeAndWait(() -> {
      NavigatorTree tree = find(frame.getContentPane(), NavigatorTree.class, null).get(0);
      // getRowCount is read again on every pass and rows shown by an expansion come after it, so
      // this loop also expands nested rows.
      for (int row = 0; row < tree.getRowCount(); row++) {
        tree.expandRow(row);
      }
      for (int row = 0; row < tree.getRowCount(); row++) {
        if ("Messstellen im Gebiet".equals(String.valueOf(tree.getPathForRow(row).getLastPathComponent()))) {
          Rectangle bounds = tree.getRowBounds(row);
          tree.setSelectionRow(row);
          // A click count of 2 makes this a double click near the row's top-left corner; the row
          // is selected first.
          tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK,
              bounds.x + 2, bounds.y + 2, 2, false, MouseEvent.BUTTON1));
        }
      }
    });
    // The first JTextField found in the workbench is taken as the x min field.
    JTextField xMin = waitFor(() -> find(frame.getWorkbench(), JTextField.class, null).stream().findFirst().orElse(null));
    SwingUtilities.invokeAndWait(() -> {
      for (char c : "-0.5".toCharArray()) {
        // Each step adds one character and then fires KEY_RELEASED, so the view sees the partial
        // texts -, -0 and -0. and must not reset them.
        xMin.setText(xMin.getText() + c);
        xMin.dispatchEvent(new KeyEvent(xMin, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, c));
      }
    });
    assertEquals("-0.5", xMin.getText());
    // The table is picked by having four columns with XMin first; get throws if no table matches.
    JTable box = find(frame.getWorkbench(), JTable.class, null).stream()
        .filter(table -> table.getColumnCount() == 4 && "XMin".equals(table.getColumnName(0))).findFirst().get();
    // compareTo is used instead of equals because BigDecimal equals also compares scale, and a
    // stored -0.50 should still match.
    assertEquals(0, new BigDecimal("-0.5").compareTo(new BigDecimal(box.getValueAt(0, 0).toString())));
  }
}
