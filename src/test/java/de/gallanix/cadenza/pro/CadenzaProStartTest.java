/*
 * Two start paths are checked here. The first is the rule's unlicensed start, inspected for its
 * mode, modules and navigator tree. The second is the real main method, run with the licence
 * required on a thread of its own. For that one, a SecurityManager turns System.exit into a
 * recorded status and an exception. The test can then see that the program waits on the modal
 * refusal dialog, found through texts, and exits with status 1 only after that dialog's default
 * button is pressed.
 */
package de.gallanix.cadenza.pro;

import static de.gallanix.cadenza.pro.SwingLookup.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.core.config.ApplicationMode;
import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;

import org.junit.Rule;
import org.junit.Test;

/**
 * Starts the desktop program with a copy of the shipped configuration (src/main/codebase).
 */
public class CadenzaProStartTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  @Test
  public void startsBehindLicenceCheckWithAllModulesAndRepositoryTree() throws Exception {
    CadenzaProFrame frame = app.start();
    IProPlatform platform = (IProPlatform) frame.getView().getModel().getPlatform();
    assertEquals(ApplicationMode.STANDALONE, platform.getEnvironment().getApplicationMode());
    List<ConfigurationType.IModule> modules = platform.getConfiguration().getModules();
    assertTrue(modules.size() > 3);
    for (ConfigurationType.IModule module : modules) {
      // The module class is the assertion message, so a failure names the module the platform
      // could not resolve.
      assertNotNull(module.getModuleClass(), platform.getModule(module.getModuleClass()));
    }
    assertTrue(frame.isShowing());
    TreeModel tree = frame.getView().getNavigatorMainView().getNavigationSearchResultView()
        .getNavigatorTree().getModel();
    Object repository = tree.getChild(tree.getRoot(), 0);
    assertEquals("Repository", repository.toString());
    assertEquals("Beispiele", tree.getChild(repository, 0).toString());
  }

  @Test
  public void defaultStartHoldsOnLicenceRefusalUntilClosedThenExits() throws Exception {
    // This is the same property TestCodeBase.start sets, set by hand here because main is called
    // instead of the rule's start; setProperty puts the old value back when the test ends.
    app.setProperty("cadenza.workDir", app.copyShipped());
    final int[] exitStatus = { 0 };
    // Every permission is granted except exit, which stores the status and throws, so the JVM
    // keeps running and the start thread unwinds.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {
        // everything else allowed
      }

      @Override
      public void checkExit(int status) {
        exitStatus[0] = status;
        throw new SecurityException("exit " + status);
      }
    });
    Thread start = new Thread(() -> {
      try {
        CadenzaPro.main(new String[0]);
      }
      catch (RuntimeException e) {
        // the refused exit unwinds the start
      }
    });
    // A daemon thread cannot keep the JVM alive if the start never ends.
    start.setDaemon(true);
    try {
      start.start();
      // No key file in the shipped configuration: the licence is missing.
      String refusal = CadenzaProResources.getInstance().getString("ProPlatform.licenseMissing");
      Window dialog = waitFor(() -> Arrays.stream(Window.getWindows()).filter(window -> window instanceof Dialog
          && window.isShowing() && texts(window).contains(refusal)).findFirst().orElse(null));
      // The modal refusal holds the start until the user closes it.
      start.join(1000);
      // Still alive after one second, with status 0, means the start neither finished nor tried to
      // exit while the dialog was open.
      assertTrue(start.isAlive());
      assertEquals(0, exitStatus[0]);
      final JButton ok = ((RootPaneContainer) dialog).getRootPane().getDefaultButton();
      assertTrue(ok.isEnabled());
      // The click goes through invokeLater so the test thread is not held by the event handling;
      // closing the dialog is what lets main go on to exit.
      SwingUtilities.invokeLater(ok::doClick);
      start.join(30000);
    }
    finally {
      // This runs in finally so a failed assertion does not leave the exit block in place for
      // later tests.
      System.setSecurityManager(null);
    }
    assertFalse(start.isAlive());
    assertEquals(1, exitStatus[0]);
  }

  /**
   * Joins the texts of all JLabels and text components below the component, depth first, each
   * followed by a space; the refusal is matched as a substring of the result.
   */
  private static String texts(Component component) {
    String text = component instanceof JLabel ? ((JLabel) component).getText() + " "
        : component instanceof JTextComponent ? ((JTextComponent) component).getText() + " " : "";
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        text += texts(child);
      }
    }
    return text;
  }
}
