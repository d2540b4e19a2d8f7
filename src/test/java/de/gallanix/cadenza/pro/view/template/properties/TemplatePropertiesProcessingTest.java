package de.gallanix.cadenza.pro.view.template.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.category.IdentityNameCategorizer;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.result.DefaultTableMetaData;
import de.gallanix.cadenza.core.result.DefaultTableResult;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.StaticResultTableResultFactory;
import de.gallanix.cadenza.core.template.file.RepositoryFileInfo;
import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.UnlicensedCadenzaPro;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A user's template gets its result limits in its properties dialog; they are stored in the local
 * repository's templates.xml.
 */
public class TemplatePropertiesProcessingTest {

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
  public void limitSetInThePropertiesDialogIsStoredWithTheTemplate() throws Exception {
    System.setProperty("cadenza.workDir", TestCodeBase.copyShipped(folder));
    System.setProperty("user.home", folder.newFolder("home").getPath());
    frame = UnlicensedCadenzaPro.start();
    ICadenzaModel model = frame.getView().getModel();
    ICadenzaObjectType type =
        model.getRepositoryModel().getRepository().getCadenzaObjectTypes().getAll()[0];
    // saved by the user, so into the local repository, where it stays writable
    model.getRepositoryPersistence().saveTemplate(0, 0, TemplateType.TABLE_ANALYZER, type,
        "<table/>".getBytes(StandardCharsets.UTF_8), new RepositoryFileInfo(null, null, "Liste"));
    ITableResult result = new DefaultTableResult(new DefaultTableModel(0, 0), type,
        new IColumnAttribute[0], new DefaultTableMetaData("Ergebnis", null, null, null),
        new ITableResult[0], new IdentityNameCategorizer());
    ITemplateProcessing properties = null;
    for (ITemplateProcessing processing : model.getResultManagement().createTemplateProcessings(
        new StaticResultTableResultFactory(result), TemplateType.TABLE_ANALYZER::equals).getAggregation(0)
        .getProcessings()) {
      if ("Eigenschaften".equals(processing.getPrintName())) {
        properties = processing;
      }
    }
    assertNotNull(properties);
    final TemplatePropertiesProcessing execute = (TemplatePropertiesProcessing) properties;
    Thread thread = new Thread(() -> {
      try {
        execute.execute(frame);
      }
      catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    thread.start();
    Dialog dialog = waitForDialog("Eigenschaften");
    SwingUtilities.invokeAndWait(() -> {
      find(dialog, AbstractButton.class, "Maximale Ergebnisanzahl begrenzen").get(0).doClick();
      find(dialog, JSpinner.class, null).get(1).setValue(50);
      find(dialog, AbstractButton.class, "OK").get(0).doClick();
    });
    thread.join(10000);

    Path templates;
    try (Stream<Path> files = Files.walk(folder.getRoot().toPath().resolve("home"))) {
      templates = files.filter(file -> file.endsWith("templates.xml")).findFirst().get();
    }
    String written = new String(Files.readAllBytes(templates), StandardCharsets.UTF_8);
    assertTrue(written, written.contains("maxResultCount=\"50\""));
    ICadenzaRepositoryManagement management = model.getRepositoryModel().getRepositoryManagement();
    management.reload();
    ITemplateDescription stored = Arrays.stream(
        management.listTemplates(model.getUserData().getUserId(), type))
        .map(saved -> saved.getTemplateDescription())
        .filter(description -> description.getTemplateType() == TemplateType.TABLE_ANALYZER).findFirst().get();
    assertEquals(50, stored.getMaxResultCount());
    assertEquals(0, stored.getMinResultCount());
  }

  private static Dialog waitForDialog(String title) throws Exception {
    for (int i = 0; i < 200; i++) {
      for (Window window : Window.getWindows()) {
        if (window instanceof Dialog && window.isShowing()
            && title.equals(((Dialog) window).getTitle())) {
          return (Dialog) window;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog " + title);
  }

  private static <T extends Component> List<T> find(Container container, Class<T> type,
      String text) {
    List<T> found = new ArrayList<T>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)
          && (text == null || text.equals(((AbstractButton) child).getText()))) {
        found.add(type.cast(child));
      }
      if (child instanceof Container) {
        found.addAll(find((Container) child, type, text));
      }
    }
    return found;
  }
}
