/*
 * Saves a template through the repository persistence, then asks the result management for the
 * processings of an empty table result of the same object type; these include the Eigenschaften
 * processing. That processing opens a modal dialog, so it runs on its own thread while the test
 * fills the dialog on the event thread. The limit is then checked twice: as text in the
 * templates.xml under user.home, and in the stored template description after the repository
 * management reloads.
 */
package de.gallanix.cadenza.pro.view.template.properties;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static de.gallanix.cadenza.pro.SwingLookup.waitForWindow;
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
import de.gallanix.cadenza.pro.view.CadenzaProFrame;

import java.awt.Dialog;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.Rule;
import org.junit.Test;

/**
 * A user's template gets its result limits in its properties dialog; they are stored in the local
 * repository's templates.xml.
 */
public class TemplatePropertiesProcessingTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  @Test
  public void limitSetInThePropertiesDialogIsStoredWithTheTemplate() throws Exception {
    CadenzaProFrame frame = app.start();
    ICadenzaModel model = frame.getView().getModel();
    // The first object type of the shipped repository; the template and the result both use it.
    ICadenzaObjectType type =
        model.getRepositoryModel().getRepository().getCadenzaObjectTypes().getAll()[0];
    // saved by the user, so into the local repository, where it stays writable
    model.getRepositoryPersistence().saveTemplate(0, 0, TemplateType.TABLE_ANALYZER, type,
        "<table/>".getBytes(StandardCharsets.UTF_8), new RepositoryFileInfo(null, null, "Liste"));
    // An empty result with no rows or columns; the test needs it only to build processings for the
    // object type.
    ITableResult result = new DefaultTableResult(new DefaultTableModel(0, 0), type,
        new IColumnAttribute[0], new DefaultTableMetaData("Ergebnis", null, null, null),
        new ITableResult[0], new IdentityNameCategorizer());
    ITemplateProcessing properties = null;
    // The filter keeps only table analyzer templates; the first aggregation's processings are
    // searched, and the last one named Eigenschaften is taken.
    for (ITemplateProcessing processing : model.getResultManagement().createTemplateProcessings(
        new StaticResultTableResultFactory(result), TemplateType.TABLE_ANALYZER::equals).getAggregation(0)
        .getProcessings()) {
      if ("Eigenschaften".equals(processing.getPrintName())) {
        properties = processing;
      }
    }
    assertNotNull(properties);
    final TemplatePropertiesProcessing execute = (TemplatePropertiesProcessing) properties;
    // execute shows a modal dialog and blocks, so it runs off the test thread; any exception is
    // rethrown unchecked on that thread.
    Thread thread = new Thread(() -> {
      try {
        execute.execute(frame);
      }
      catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    thread.start();
    Dialog dialog = waitForWindow(Dialog.class, "Eigenschaften");
    // All three steps run in one event-thread task: the check box turns the limit on, the second
    // spinner in depth-first order gets 50, and OK closes the dialog.
    SwingUtilities.invokeAndWait(() -> {
      find(dialog, AbstractButton.class, "Maximale Ergebnisanzahl begrenzen").get(0).doClick();
      find(dialog, JSpinner.class, null).get(1).setValue(50);
      find(dialog, AbstractButton.class, "OK").get(0).doClick();
    });
    // Waits at most ten seconds for execute to return; the file is checked afterwards either way.
    thread.join(10000);

    Path templates;
    // user.home is the rule's temporary folder, so the walk only finds files this test's program
    // wrote there.
    try (Stream<Path> files = Files.walk(Paths.get(System.getProperty("user.home")))) {
      templates = files.filter(file -> file.endsWith("templates.xml")).findFirst().get();
    }
    String written = new String(Files.readAllBytes(templates), StandardCharsets.UTF_8);
    assertTrue(written, written.contains("maxResultCount=\"50\""));
    ICadenzaRepositoryManagement management = model.getRepositoryModel().getRepositoryManagement();
    // After the reload, the description is read back from the stored repository.
    management.reload();
    ITemplateDescription stored = Arrays.stream(
        management.listTemplates(model.getUserData().getUserId(), type))
        .map(saved -> saved.getTemplateDescription())
        .filter(description -> description.getTemplateType() == TemplateType.TABLE_ANALYZER).findFirst().get();
    assertEquals(50, stored.getMaxResultCount());
    // The dialog never set the minimum, so it stays 0.
    assertEquals(0, stored.getMinResultCount());
  }
}
