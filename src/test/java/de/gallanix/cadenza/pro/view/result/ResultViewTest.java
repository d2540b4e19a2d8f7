/*
 * Drives the main window through its menu and the result view's export button, clicking through
 * invokeLater and waiting with SwingLookup.waitFor. It first checks the table in the Ergebnis tab.
 * It then answers the file chooser the export opens and reads the written dBase file.
 */
package de.gallanix.cadenza.pro.view.result;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static de.gallanix.cadenza.pro.SwingLookup.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;

/**
 * The rows of the example selector, run from its menu entry, show in the main window's result view,
 * and its dBase export writes them.
 */
public class ResultViewTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  @Test
  public void selectorResultIsShownAndExportedAsDbase() throws Exception {
    CadenzaProFrame frame = app.start();
    // This is the first item whose text or tool tip is Messstellen in the first menu's popup.
    final JMenuItem selector = find(frame.getJMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class,
        "Messstellen").get(0);
    // invokeLater lets the test thread go on while the click runs; the table is looked up right
    // away and its rows awaited.
    SwingUtilities.invokeLater(selector::doClick);
    JTable table = find(frame.getWorkbench(), JTable.class, null).get(0);
    waitFor(() -> table.getRowCount() > 0);
    assertEquals("Ergebnis", frame.getWorkbench().getTitleAt(frame.getWorkbench().getSelectedIndex()));
    assertEquals(10, table.getRowCount());
    assertEquals("Name", table.getColumnName(1));
    assertEquals("Bachwiese", table.getValueAt(1, 1));

    final AbstractButton export = find(frame.getWorkbench(), AbstractButton.class, "dBase-Export").get(0);
    // The export opens a modal file chooser, so the click must not go through invokeAndWait, which
    // would block until the chooser closed.
    SwingUtilities.invokeLater(export::doClick);
    // below the restriction root of the shipped configuration (".", the working folder)
    final File file = new File("target", "messstellen.dbf").getAbsoluteFile();
    // Every showing window is searched for the chooser, as the test does not know which window
    // holds it.
    final JFileChooser chooser = waitFor(() -> Arrays.stream(Window.getWindows()).filter(Window::isShowing)
        .flatMap(window -> find(window, JFileChooser.class, null).stream()).findFirst().orElse(null));
    SwingUtilities.invokeAndWait(() -> {
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    });
    // the export runs in the click's event, after the chooser closed
    SwingUtilities.invokeAndWait(() -> { });
    // ISO-8859-1 maps each byte to one character, so the text checks work on the binary dBase
    // file.
    String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(written, written.contains("Name") && written.contains("Bachwiese") && written.contains("Weiher"));
  }
}
