/*
 * Drives the started desktop application end to end through Swing against a work directory
 * prepared by the rule. The test writes a selector file and registers it in the repository tree,
 * then opens it. It draws on the condition's map display and saves the settings. After a close and
 * restart on the same directory it loads and deletes them. Component lookups and edits run on the
 * event dispatch thread. Clicks that open modal dialogs are posted with invokeLater, so the test
 * thread stays free to wait for the dialog and fill it.
 */
package de.gallanix.cadenza.selection.conditionsettings;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static de.gallanix.cadenza.pro.SwingLookup.waitFor;
import static de.gallanix.cadenza.pro.SwingLookup.waitForWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.cadenza.selection.pro.conditionsettings.ConditionSettingsNode;
import de.gallanix.lib.gui.resources.NavigationResources;

import gis.gisterm.gcore.Display;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;

/**
 * The polygon drawn on a Polygon condition's map, saved with "Kriterienbelegung speichern" under a
 * name, is listed after a restart by "Kriterienbelegung laden" and loads back into the condition;
 * deleted, it is no longer listed.
 */
public class ConditionSettingsDataTest {

  /**
   * The selector's key attribute is ID; its Polygon condition links to the RECHTSWERT and HOCHWERT
   * columns and names its map through the mml attribute.
   */
  private static final String SELECTOR = "<selector name=\"flaeche\" printName=\"Messstellen in Fläche\" "
      + "dataSource=\"messnetz\" table=\"MESSSTELLE\" alias=\"M\" objectType=\"Messstelle\">"
      + "<attribute column=\"ID\" type=\"INT\" key=\"true\" printName=\"Nr.\"/>"
      + "<condition name=\"flaeche\" printName=\"Fläche\" type=\"Polygon\" polygonType=\"Polygon\" "
      + "link=\"RECHTSWERT,HOCHWERT\" mml=\"../Map/messnetz.mml\">"
      + "<attribute column=\"RECHTSWERT\" type=\"DOUBLE\" key=\"true\" printName=\"Rechtswert\"/></condition></selector>";

  @Rule
  public TestCodeBase app = new TestCodeBase();

  @Test
  public void settingsSavedOnAConditionLoadBackAfterARestart() throws Exception {
    String workDir = app.copyShipped();
    Files.write(Paths.get(workDir, "repository/Selectors/flaeche.sel"), SELECTOR.getBytes(StandardCharsets.UTF_8));
    Path tree = Paths.get(workDir, "repository/repositoryTree.xml");
    // The selector item is inserted before the closing repositoryFolder tag so the navigator lists
    // it; String.replace substitutes every occurrence of that tag, not only the first.
    Files.write(tree, new String(Files.readAllBytes(tree), StandardCharsets.UTF_8).replace("</repositoryFolder>",
        "<repositoryItem type=\"Selector\" name=\"flaeche\" printName=\"Messstellen in Fläche\"/></repositoryFolder>")
        .getBytes(StandardCharsets.UTF_8));

    // open returns the selector's view once the workbench shows it, and all later lookups search
    // within that view.
    JComponent view = open(app.start(workDir));
    SwingUtilities.invokeAndWait(() -> {
      Display display = showing(view, Display.class).get(0);
      // The three corners are world coordinates; each one is turned into device pixels with the
      // display's current transformation before its press and release are dispatched.
      double[][] corners = { { 3452000, 5420000 }, { 3468000, 5420000 }, { 3468000, 5430000 } };
      for (int i = 0; i < corners.length; i++) {
        Point2D point = display.getDeviceTransformation().toDevice(corners[i][0], corners[i][1]);
        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
          // Only the third corner is sent with click count 2, as a double click; the first two are
          // single clicks.
          display.dispatchEvent(new MouseEvent(display, id, System.currentTimeMillis(), 0, (int) point.getX(),
              (int) point.getY(), i == 2 ? 2 : 1, false, MouseEvent.BUTTON1));
        }
      }
      // Every showing button with the DOWN navigation icon is clicked; the test then waits until a
      // geometry appears in the chosen-values table that value reads.
      for (AbstractButton button : showing(view, AbstractButton.class)) {
        if (button.getIcon() == NavigationResources.DOWN) {
          button.doClick();
        }
      }
    });
    // value returns null until the table has a row, so waitFor keeps waiting until then; the text
    // must start with the polygon prefix.
    String drawn = waitFor(() -> value(view));
    assertTrue(drawn, drawn.startsWith("POLYGON (("));
    // invokeLater rather than invokeAndWait: the click opens a modal dialog, and a blocking call
    // would not return before the dialog closed, so the test could never fill it.
    SwingUtilities.invokeLater(() -> find(view, AbstractButton.class, "Kriterienbelegung speichern").get(0).doClick());
    Dialog save = waitForWindow(Dialog.class, "Bedingung speichern");
    SwingUtilities.invokeAndWait(() -> {
      find(save, JTextField.class, null).get(0).setText("Dreieck");
      find(save, AbstractButton.class, "OK").get(0).doClick();
    });
    // Waiting until the dialog is gone means the save has run before the application is closed.
    waitFor(() -> !save.isShowing());

    // Restarting on the same work directory checks that the saved settings outlive the session
    // instead of living only in memory.
    app.close();
    JComponent restarted = open(app.start(workDir));
    SwingUtilities.invokeLater(() -> find(restarted, AbstractButton.class, "Kriterienbelegung laden").get(0).doClick());
    Dialog load = waitForWindow(Dialog.class, "Bedingung laden");
    // Keeps the tree node named "Dreieck" for the delete step; it stays null if no row has that
    // name.
    ConditionSettingsNode[] saved = new ConditionSettingsNode[1];
    SwingUtilities.invokeAndWait(() -> {
      JTree settings = find(load, JTree.class, null).get(0);
      for (int row = 0; row < settings.getRowCount(); row++) {
        if ("Dreieck".equals(String.valueOf(settings.getPathForRow(row).getLastPathComponent()))) {
          settings.setSelectionRow(row);
          saved[0] = (ConditionSettingsNode) settings.getPathForRow(row).getLastPathComponent();
        }
      }
    });
    // The finish click is posted the same way; waitFor then polls the restarted view until its
    // table shows a geometry, which must equal the drawn text.
    SwingUtilities.invokeLater(() -> find(load, AbstractButton.class, "Fertigstellen").get(0).doClick());
    assertEquals(drawn, waitFor(() -> value(restarted)));

    // Deleting through the node must remove the entry from .cadenza/conditionSettings.xml in the
    // user's home directory, which is read back and must no longer contain the name.
    SwingUtilities.invokeAndWait(() -> saved[0].delete());
    Path list = Paths.get(System.getProperty("user.home"), ".cadenza/conditionSettings.xml");
    assertFalse(new String(Files.readAllBytes(list), StandardCharsets.UTF_8).contains("Dreieck"));
  }

  /** Opens the selector "Messstellen in Fläche" from the navigator and returns its view. */
  private static JComponent open(CadenzaProFrame frame) throws Exception {
    // Expanding a row raises getRowCount, and the loop re-reads it on each pass, so rows revealed
    // by an expansion are expanded too and the selector's node gets a row.
    SwingUtilities.invokeAndWait(() -> {
      JTree tree = find(frame.getContentPane(), JTree.class, null).get(0);
      for (int row = 0; row < tree.getRowCount(); row++) {
        tree.expandRow(row);
      }
      for (int row = 0; row < tree.getRowCount(); row++) {
        if ("Messstellen in Fläche".equals(String.valueOf(tree.getPathForRow(row).getLastPathComponent()))) {
          Rectangle bounds = tree.getRowBounds(row);
          // Press, release and click with click count 2, five pixels inside the row bounds, act as
          // a double click on the node.
          for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
            tree.dispatchEvent(new MouseEvent(tree, id, System.currentTimeMillis(), 0, bounds.x + 5, bounds.y + 5, 2,
                false, MouseEvent.BUTTON1));
          }
        }
      }
    });
    return waitFor(() -> (JComponent) frame.getWorkbench().getSelectedComponent());
  }

  /** The first value in the condition's table of chosen values, null while there is none. */
  private static String value(Container view) {
    for (JTable table : showing(view, JTable.class)) {
      // The chosen-values table is recognised by a single column named Geometry; a table without
      // rows gives null.
      if (table.getColumnCount() == 1 && "Geometry".equals(table.getColumnName(0)) && table.getRowCount() > 0) {
        return (String) table.getValueAt(0, 0);
      }
    }
    return null;
  }

  private static <T extends Component> List<T> showing(Container container, Class<T> type) {
    // Narrows find to components currently on screen, so components that are not showing are
    // skipped.
    return find(container, type, null).stream().filter(Component::isShowing).collect(Collectors.toList());
  }
}
