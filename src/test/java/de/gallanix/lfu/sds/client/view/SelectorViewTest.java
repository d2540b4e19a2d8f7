package de.gallanix.lfu.sds.client.view;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.lib.gui.resources.NavigationResources;

import gis.gisterm.gcore.Display;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;

import org.junit.Rule;
import org.junit.Test;

/**
 * The example selectors opened from the navigator: district "Nord" and height 200..400 chosen in
 * the condition views, or a box typed in the BoundingBox view, run from the tool bar, give just the
 * matching stations as current result; so does a district selected on a Map condition's map.
 */
public class SelectorViewTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  private CadenzaProFrame frame;

  @Test
  public void selectorOpenedFromTheNavigatorRunsWithTwoConditions() throws Exception {
    open("Messstellen");
    // All view work runs on the event thread; the assertions after invokeAndWait read the result
    // once these clicks have been handled.
    SwingUtilities.invokeAndWait(() -> {
      JComponent view = (JComponent) frame.getWorkbench().getSelectedComponent();
      // The first list holds the conditions; selecting an entry shows that condition's view.
      JList<?> conditions = find(view, JList.class, null).get(0);
      conditions.setSelectedIndex(0);
      selectRow(view, "Nord");
      down(view);
      conditions.setSelectedIndex(1);
      // The second tab holds the two range fields: index 0 is the lower bound (200), index 1 the
      // upper bound (400).
      JTabbedPane sides = showing(view, JTabbedPane.class).get(0);
      sides.setSelectedIndex(1);
      showing(view, JTextField.class).get(0).setText("200");
      showing(view, JTextField.class).get(1).setText("400");
      down(view);
      run(view);
    });
    TableModel result = frame.getView().getModel().getResultManagement().getResult().getTableModel();
    // Of the stations in "Nord", only "Tal" lies between 200 and 400.
    assertEquals(1, result.getRowCount());
    assertEquals("Tal", result.getValueAt(0, 1));
  }

  /** A BoundingBox condition on the coordinate columns, typed as x min, x max, y min, y max. */
  @Test
  public void boundingBoxConditionSelectsJustTheRowsInsideIt() throws Exception {
    open("Messstellen im Gebiet");
    SwingUtilities.invokeAndWait(() -> {
      JComponent view = (JComponent) frame.getWorkbench().getSelectedComponent();
      String[] box = { "3455000", "3462000", "5420000", "5432000" };
      for (int i = 0; i < box.length; i++) {
        JTextField field = showing(view, JTextField.class).get(i);
        field.setText(box[i]);
        // setText fires no key event, so a released key is sent after each value for any key
        // listener on the field to see it.
        field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
      }
      run(view);
    });
    TableModel result = frame.getView().getModel().getResultManagement().getResult().getTableModel();
    // Only Au and Mühlbach lie inside the box, in this order.
    assertEquals(2, result.getRowCount());
    assertEquals("Au", result.getValueAt(0, 1));
    assertEquals("Mühlbach", result.getValueAt(1, 1));
  }

  /** A Map condition on the districts map: the district "Süd" selected by a box on its map tab. */
  @Test
  public void mapConditionTakesTheFeaturesSelectedInItsMap() throws Exception {
    open("Messstellen nach Karte");
    SwingUtilities.invokeAndWait(() -> {
      JComponent view = (JComponent) frame.getWorkbench().getSelectedComponent();
      // The tab switch is its own event-thread task, so whatever it queues runs before the next
      // task looks for the map among the showing components.
      showing(view, JTabbedPane.class).get(0).setSelectedIndex(1);
    });
    SwingUtilities.invokeAndWait(() -> {
      JComponent view = (JComponent) frame.getWorkbench().getSelectedComponent();
      for (AbstractButton button : showing(view, AbstractButton.class)) {
        // The tool labelled "Auswählen" is pressed before the mouse goes onto the map.
        if ("Auswählen".equals(button.getText())) {
          button.doClick();
        }
      }
      Display display = showing(view, Display.class).get(0);
      // Map coordinates become device pixels and are truncated to int for the mouse event.
      Point2D point = display.getDeviceTransformation().toDevice(3460000, 5413000);
      // Press and release happen at the same point inside "Süd".
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
        display.dispatchEvent(new MouseEvent(display, id, System.currentTimeMillis(), 0, (int) point.getX(),
            (int) point.getY(), 1, false, MouseEvent.BUTTON1));
      }
      down(view);
      run(view);
    });
    TableModel result = frame.getView().getModel().getResultManagement().getResult().getTableModel();
    // Süd holds four stations; column 2 holds the district.
    assertEquals(4, result.getRowCount());
    assertEquals("Berg", result.getValueAt(0, 1));
    assertEquals("Süd", result.getValueAt(3, 2));
  }

  /**
   * The example selector with the further condition types: each condition view opens; Land "09"
   * chosen by a double click on the Area condition (the stations of its districts) and "> 300" typed
   * in the Value condition give the four stations of Land 09 above 300 m.
   */
  @Test
  public void selectorWithTheFurtherConditionTypesRuns() throws Exception {
    open("Messstellen nach Lage");
    SwingUtilities.invokeAndWait(() -> {
      JComponent view = (JComponent) frame.getWorkbench().getSelectedComponent();
      JList<?> conditions = find(view, JList.class, null).get(0);
      // Every condition is selected once so each condition view opens; the loop ends on index 0.
      for (int i = conditions.getModel().getSize() - 1; i >= 0; i--) {
        conditions.setSelectedIndex(i);
      }
      // Index 1 is the Area condition and index 6 the Value condition.
      conditions.setSelectedIndex(1);
      doubleClickRow(view, "09");
      conditions.setSelectedIndex(6);
      showing(view, JComboBox.class).get(0).setSelectedItem(">");
      JTextField height = showing(view, JTextField.class).get(0);
      // Digits are inserted one at a time into the document, as typing would do. setText would
      // instead remove the old text and insert the whole string at once.
      for (char digit : "300".toCharArray()) {
        try {
          height.getDocument().insertString(height.getDocument().getLength(), String.valueOf(digit), null);
        }
        catch (BadLocationException e) {
          throw new IllegalStateException(e);
        }
      }
      // Confirms the field kept all three digits before the run.
      assertEquals("300", height.getText());
      down(view);
      run(view);
    });
    TableModel result = frame.getView().getModel().getResultManagement().getResult().getTableModel();
    assertEquals(4, result.getRowCount());
    assertEquals("Seeufer", result.getValueAt(0, 1));
    assertEquals("Steinbruch", result.getValueAt(3, 1));
  }

  /**
   * Starts the application and double-clicks (click count 2) every tree row whose node text equals
   * the selector name.
   */
  private void open(String selector) throws Exception {
    frame = app.start();
    SwingUtilities.invokeAndWait(() -> {
      JTree tree = find(frame.getContentPane(), JTree.class, null).get(0);
      // Expanding adds rows, and the bound is reread on each pass, so nested nodes are reached and
      // expanded too.
      for (int row = 0; row < tree.getRowCount(); row++) {
        tree.expandRow(row);
      }
      for (int row = 0; row < tree.getRowCount(); row++) {
        if (selector.equals(String.valueOf(tree.getPathForRow(row).getLastPathComponent()))) {
          Rectangle bounds = tree.getRowBounds(row);
          for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
            tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(), 0, bounds.x + 5, bounds.y + 5, 2,
                false, MouseEvent.BUTTON1));
          }
        }
      }
    });
  }

  /** Selects the row of the shown condition table whose first cell is the value. */
  private static void selectRow(Container view, String value) {
    forRow(view, value, (table, row) -> table.setRowSelectionInterval(row, row));
  }

  /**
   * Double-clicks the row of the shown condition table whose first cell is the value; as on the
   * screen, the release and the click go to what lies under the mouse after the press (a cell
   * editor, if the press started one).
   */
  private static void doubleClickRow(Container view, String value) {
    forRow(view, value, (table, row) -> {
      // A point 5 pixels into the row's first cell.
      Rectangle cell = table.getCellRect(row, 0, true);
      Component target = table;
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
        Point point = SwingUtilities.convertPoint(table, cell.x + 5, cell.y + 5, target);
        target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), 0, point.x, point.y, 2, false,
            MouseEvent.BUTTON1));
        // The first event goes to the table. Each later event goes to the deepest component under
        // the point, which is a cell editor if the press opened one.
        target = SwingUtilities.getDeepestComponentAt(table, cell.x + 5, cell.y + 5);
      }
    });
  }

  /**
   * Every matching row of every showing table gets the action; when no row matches, nothing
   * happens.
   */
  private static void forRow(Container view, String value, BiConsumer<JTable, Integer> action) {
    for (JTable table : showing(view, JTable.class)) {
      for (int row = 0; row < table.getRowCount(); row++) {
        if (value.equals(table.getValueAt(row, 0))) {
          action.accept(table, row);
        }
      }
    }
  }

  private static void run(Container view) {
    // Clicks every button that find returns for this name, whether it is showing or not.
    for (AbstractButton button : find(view, AbstractButton.class, "Ausführen")) {
      button.doClick();
    }
  }

  private static void down(Container view) {
    for (AbstractButton button : showing(view, AbstractButton.class)) {
      // The icon is compared by identity with the shared resource instance.
      if (button.getIcon() == NavigationResources.DOWN) {
        button.doClick();
      }
    }
  }

  private static <T extends Component> List<T> showing(Container container, Class<T> type) {
    // Only showing components count, so components on hidden tabs do not shift the indices the
    // tests use.
    return find(container, type, null).stream().filter(Component::isShowing).collect(Collectors.toList());
  }
}
