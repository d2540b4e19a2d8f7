package de.gallanix.cadenza.pro;

import static org.junit.Assert.assertEquals;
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
import java.util.List;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the desktop program with the shipped configuration (001_de/src/main/codebase).
 */
public class CadenzaProStartTest {

  @BeforeClass
  public static void useShippedCodeBase() {
    System.setProperty("cadenza.workDir", "001_de/src/main/codebase");
  }

  @Test
  public void startsBehindLicenceCheckWithAllModulesAndRepositoryTree() throws Exception {
    CadenzaProFrame frame = UnlicensedCadenzaPro.start();
    IProPlatform platform = (IProPlatform) frame.getView().getModel().getPlatform();
    assertEquals(ApplicationMode.STANDALONE, platform.getEnvironment().getApplicationMode());
    List<ConfigurationType.IModule> modules = platform.getConfiguration().getModules();
    assertTrue(modules.size() > 3);
    for (ConfigurationType.IModule module : modules) {
      assertNotNull(module.getModuleClass(), platform.getModule(module.getModuleClass()));
    }
    assertTrue(frame.isShowing());
    TreeModel tree = frame.getView().getNavigatorMainView().getNavigationSearchResultView()
        .getNavigatorTree().getModel();
    Object repository = tree.getChild(tree.getRoot(), 0);
    assertEquals("Repository", repository.toString());
    assertEquals("Beispiele", tree.getChild(repository, 0).toString());
    frame.dispose();
  }

  @Test
  public void defaultStartEndsInLicenceRefusal() throws Exception {
    final int[] exitStatus = { 0 };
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
    try {
      CadenzaPro.main(new String[0]);
    }
    catch (RuntimeException e) {
      // the refused exit unwinds the start
    }
    finally {
      System.setSecurityManager(null);
    }
    assertEquals(1, exitStatus[0]);
    // No key file in the shipped configuration: the licence is missing.
    String refusal = CadenzaProResources.getInstance().getString("ProPlatform.licenseMissing");
    String text = "";
    for (int i = 0; i < 100 && !text.contains(refusal); i++) {
      Thread.sleep(100);
      for (Window window : Window.getWindows()) {
        if (window instanceof Dialog && window.isShowing()) {
          text += texts(window);
          window.dispose();
        }
      }
    }
    assertTrue(text, text.contains(refusal));
  }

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
