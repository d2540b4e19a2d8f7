package de.gallanix.cadenza.pro.view.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.UnlicensedCadenzaPro;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rows of the example selector, run from its menu entry, show in the main window's result view,
 * and its dBase export writes them.
 */
public class ResultViewTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private final String userHome = System.getProperty("user.home");

  private CadenzaProFrame frame;

  @After
  public void close() {
    if (frame != null) {
      frame.dispose();
    }
    CadenzaProModule.killTestInstance();
    System.setProperty("user.home", userHome);
  }

  @Test
  public void selectorResultIsShownAndExportedAsDbase() throws Exception {
    System.setProperty("cadenza.workDir", TestCodeBase.copyShipped(folder));
    System.setProperty("user.home", folder.newFolder("home").getPath());
    frame = UnlicensedCadenzaPro.start();
    final JMenuItem selector = find(frame.getJMenuBar().getMenu(0).getPopupMenu(), JMenuItem.class,
        "Messstellen");
    SwingUtilities.invokeLater(selector::doClick);
    JTable table = find(frame.getWorkbench(), JTable.class, null);
    for (int i = 0; i < 200 && table.getRowCount() == 0; i++) {
      Thread.sleep(50);
    }
    assertEquals("Ergebnis", frame.getWorkbench().getTitleAt(frame.getWorkbench().getSelectedIndex()));
    assertEquals(10, table.getRowCount());
    assertEquals("Name", table.getColumnName(1));
    assertEquals("Bachwiese", table.getValueAt(1, 1));

    final AbstractButton export = find(frame.getWorkbench(), AbstractButton.class, "dBase-Export");
    SwingUtilities.invokeLater(export::doClick);
    final File file = new File(folder.getRoot(), "messstellen.dbf");
    final JFileChooser chooser = waitForFileChooser();
    SwingUtilities.invokeAndWait(() -> {
      chooser.setSelectedFile(file);
      chooser.approveSelection();
    });
    // the export runs in the click's event, after the chooser closed
    SwingUtilities.invokeAndWait(() -> { });
    String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(written, written.contains("Name") && written.contains("Bachwiese") && written.contains("Weiher"));
  }

  private static JFileChooser waitForFileChooser() throws Exception {
    for (int i = 0; i < 200; i++) {
      for (Window window : Window.getWindows()) {
        JFileChooser chooser = window.isShowing() ? find(window, JFileChooser.class, null) : null;
        if (chooser != null) {
          return chooser;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no file chooser");
  }

  private static <T extends Component> T find(Container container, Class<T> type, String text) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)
          && (text == null || text.equals(((AbstractButton) child).getText()))) {
        return type.cast(child);
      }
      if (child instanceof Container) {
        T found = find((Container) child, type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
