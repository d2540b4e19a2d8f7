/*
 * Tests how registered processing factories are matched to results and to templates. Stub
 * factories built here return a NamedProcessing whose print name shows which factory answered, and
 * names turns the returned array into those names so assertions compare plain string arrays in
 * order. The first test registers factories through ResultManagement and checks that normal and
 * root factories are kept apart and filtered by the result's object type ids. The other two use a
 * registry directly for template processings keyed by template type, including the error raised
 * when a requested processing type is not offered.
 */
package de.gallanix.cadenza.core.businessobject.processing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectAttributeList;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.GenericCadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.PropertyMap;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;
import de.gallanix.cadenza.core.category.IdentityNameCategorizer;
import de.gallanix.cadenza.core.result.DefaultTableMetaData;
import de.gallanix.cadenza.core.result.DefaultTableResult;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.ResultManagement;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class ProcessingFactoryRegistryTest {

  /**
   * A result built by resultOfType with the name messstellen must carry this id among its object
   * type ids for the first and third assertions to match.
   */
  private static final CadenzaObjectTypeId GAUGES = new CadenzaObjectTypeId("generic", "messstellen");

  /** Processing with a name and a type, as factories would offer it. */
  private static class NamedProcessing implements ITemplateProcessing {
    /**
     * The print name is what the assertions compare, through names.
     */
    private final String name;
    /**
     * Read back by the last assertion of the template test.
     */
    private final TemplateProcessingType type;

    NamedProcessing(String name, TemplateProcessingType type) {
      this.name = name;
      this.type = type;
    }

    public String getPrintName() {
      return name;
    }

    public IIconDescription getIconDescription() {
      return null;
    }

    public boolean isContextMenuEntry() {
      return true;
    }

    public IProcessingBaseObject getBaseObject() {
      return null;
    }

    public ITemplateDescription getTemplateDescription() {
      return null;
    }

    public TemplateProcessingType getProcessingType() {
      return type;
    }

    public ITableResultCache getResultCache() {
      return null;
    }
  }

  /** Offers its processing only for results whose object type has the given id. */
  private static IProcessingFactory factoryFor(final CadenzaObjectTypeId typeId, final String name) {
    // Answers null rather than an empty array when no id matches; the wetter assertion expects
    // those null answers to add up to a zero-length array.
    return new IProcessingFactory() {
      public IProcessing[] createProcessings(ITableResult result, ITableResultFactory resultFactory) {
        // A type may carry several ids, and one equal to typeId is enough.
        for (CadenzaObjectTypeId id : result.getCadenzaObjectType().getDescription().getObjectTypeIds()) {
          if (id.equals(typeId)) {
            return new IProcessing[] { new NamedProcessing(name, TemplateProcessingType.EXECUTE) };
          }
        }
        return null;
      }
    };
  }

  private static ITemplateProcessingFactory templateFactory(final String name, final TemplateProcessingType type) {
    return new ITemplateProcessingFactory() {
      // Ignores both arguments, so the tests pass null for them.
      public ITemplateProcessing[] createTemplateProcessings(ITableResultFactory resultFactory, ISavedTemplateData data) {
        return new ITemplateProcessing[] { new NamedProcessing(name, type) };
      }
    };
  }

  private static ITableResult resultOfType(String typeName) {
    ICadenzaObjectType type = new GenericCadenzaObjectType("root", typeName, typeName,
        new CadenzaObjectAttributeList(), new PropertyMap());
    // An empty zero-by-zero table is enough, because the stub factories look only at the object
    // type.
    return new DefaultTableResult(new DefaultTableModel(0, 0), type, new IColumnAttribute[0],
        new DefaultTableMetaData("Ergebnis", null, null, null), new ITableResult[0], new IdentityNameCategorizer());
  }

  private static String[] names(IProcessing[] processings) {
    List<String> names = new ArrayList<String>();
    for (IProcessing processing : processings) {
      names.add(processing.getPrintName());
    }
    // Order is kept, so the array assertions also check the order of the returned processings.
    return names.toArray(new String[names.size()]);
  }

  @Test
  public void offersOnlyTheProcessingsThatFitTheObjectTypeOfTheResult() {
    ResultManagement resultManagement = new ResultManagement(null);
    IProcessingFactoryRegistry registry = resultManagement.getProcessingFactoryRegistry();
    registry.addProcessingFactory(factoryFor(GAUGES, "Ganglinie"));
    registry.addProcessingFactory(factoryFor(new CadenzaObjectTypeId("generic", "pegel"), "Pegelkarte"));
    // Root factories form a separate list: this one matches messstellen as well, yet must stay out
    // of the first assertion's normal processings.
    registry.addRootProcessingFactory(factoryFor(GAUGES, "Als Workflow speichern"));

    assertArrayEquals(new String[] { "Ganglinie" },
        names(resultManagement.createProcessings(resultOfType("messstellen"), null)));
    assertArrayEquals(new String[] { "Pegelkarte" },
        names(resultManagement.createProcessings(resultOfType("pegel"), null)));
    assertArrayEquals(new String[] { "Als Workflow speichern" },
        names(resultManagement.createRootProcessings(resultOfType("messstellen"), null)));
    assertEquals(0, resultManagement.createProcessings(resultOfType("wetter"), null).length);
  }

  @Test
  public void offersTemplateProcessingsOfTheTemplateTypeAndOfAllTypes() {
    ProcessingFactoryRegistry registry = new ProcessingFactoryRegistry();
    registry.addTemplateProcessingFactory(TemplateType.EXECUTE_CSV, templateFactory("CSV ausführen", TemplateProcessingType.EXECUTE));
    // Registered without a template type, so it applies to every type.
    registry.addTemplateProcessingFactory(templateFactory("Löschen", TemplateProcessingType.DELETE));

    // Registration order and specific-before-general give the same expected order here, so this
    // test does not tell the two apart.
    assertArrayEquals(new String[] { "CSV ausführen", "Löschen" },
        names(registry.getTemplateProcessings(TemplateType.EXECUTE_CSV, null, null)));
    // SCRIPT has no specific factory, so only the general one answers.
    assertArrayEquals(new String[] { "Löschen" },
        names(registry.getTemplateProcessings(TemplateType.SCRIPT, null, null)));
    assertSame(TemplateProcessingType.DELETE,
        registry.getTemplateProcessing(TemplateType.EXECUTE_CSV, TemplateProcessingType.DELETE, null, null).getProcessingType());
  }

  @Test(expected = IllegalStateException.class)
  public void refusesATemplateProcessingTypeThatNoFactoryOffers() {
    ProcessingFactoryRegistry registry = new ProcessingFactoryRegistry();
    registry.addTemplateProcessingFactory(templateFactory("Löschen", TemplateProcessingType.DELETE));
    // Only DELETE is offered, so asking for EXECUTE has to throw IllegalStateException.
    registry.getTemplateProcessing(TemplateType.SCRIPT, TemplateProcessingType.EXECUTE, null, null);
  }
}
