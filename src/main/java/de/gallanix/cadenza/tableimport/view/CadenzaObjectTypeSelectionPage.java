/*
 * Wizard page where the user chooses between an untyped result and a typed result bound to an
 * object type and an attribute mapping. The panel built in createContent edits the selection
 * model. Any change to the model, its data source selection or its typed flag re-runs the page's
 * input check. The message is an error unless the result is untyped, or a type and a data source
 * are chosen and every key attribute of that type maps to columns that the configuration reports
 * as present.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.mapping.IAttributeMapping;
import de.gallanix.cadenza.tableimport.model.CadenzaObjectTypeSelectionModel;
import de.gallanix.cadenza.tableimport.model.ICadenzaObjectTypeSelectionConfiguration;
import de.gallanix.lib.sqlgenerator.attribute.FunctionResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IResultAttributeMappingSourceVisitor;
import de.gallanix.lib.sqlgenerator.attribute.SimpleResultAttributeMappingSource;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;

public class CadenzaObjectTypeSelectionPage extends AbstractTableImportPage {

  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      "Bitte wählen Sie aus, ob das Ergebnis typisiert oder untypisiert sein soll."); //$NON-NLS-1$

  private CadenzaObjectTypeSelectionPanel selectionPanel;

  /**
   * Holds the typed flag, the selected object type and the data source selection that the panel
   * edits.
   */
  private final CadenzaObjectTypeSelectionModel model;
  /**
   * Provides the object types offered and answers whether a column exists in the imported file.
   */
  private final ICadenzaObjectTypeSelectionConfiguration configuration;

  public CadenzaObjectTypeSelectionPage(
      CadenzaObjectTypeSelectionModel model,
      ICadenzaObjectTypeSelectionConfiguration configuration,
      IWizardConfiguration wizard) {
    super("Objekttyp auswählen", "Objekttyp auswählen", DEFAULT_MESSAGE, wizard); //$NON-NLS-1$ //$NON-NLS-2$
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(configuration);
    this.model = model;
    this.configuration = configuration;
  }

  /**
   * Checks run in order and stop at the first failure: untyped needs nothing more, then object
   * type, then data source, then key mapping. For example, a typed result with a type chosen but
   * no data source gives the data source error, even if the keys would also be unmapped.
   */
  @Override
  protected IBasicMessage createCurrentMessage() {
    if (!model.getResultTypedModel().getValue()) {
      return DEFAULT_MESSAGE;
    }
    final ICadenzaObjectType objectType = model.getSelectedObjectType();
    if (objectType == null) {
      return new BasicMessage(
          "Es wurde kein Objekttyp ausgewählt. Bitte wählen Sie einen Objekttyp aus.", //$NON-NLS-1$
          MessageType.ERROR);
    }
    final String dataSourceName = model.getDataSourceSelectionModel().getDataSourceName();
    if (dataSourceName == null) {
      return new BasicMessage(
          "Es wurde keine Datenquelle ausgewählt. Bitte wählen Sie eine Datenquelle aus.", //$NON-NLS-1$
          MessageType.ERROR);
    }
    // Only key attributes are required to be present in the file; other attributes may stay
    // unmapped.
    if (!isAllKeyAttributesMapped(objectType, dataSourceName)) {
      return new BasicMessage(
          "In der Datei sind nicht alle benötigten Spalten vorhanden. Bitte wählen Sie einen anderen Objekttyp oder eine andere Attribut-Zuordnung aus.", //$NON-NLS-1$
          MessageType.ERROR);
    }
    return DEFAULT_MESSAGE;
  }

  /**
   * Looks up each key attribute's mapping by data source name and logical name, and returns false
   * at the first key that is not satisfied. A type with no key attributes passes.
   */
  private boolean isAllKeyAttributesMapped(ICadenzaObjectType objectType, String dataSourceName) {
    final ICadenzaObjectTableAttribute[] tableAttributes = objectType.getAttributeList()
        .getTableAttributes();
    for (final ICadenzaObjectTableAttribute element : tableAttributes) {
      if (element.isKeyAttribute()) {
        final IAttributeMapping attributeMapping = objectType
            .getAttributeList()
            .getDataSourceMappingMap()
            .getAttributeMapping(dataSourceName, element.getLogicalName());
        if (!isAttributeMapped(attributeMapping)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * A mapping counts only if its source is a result attribute mapping source whose referenced
   * column names all exist in the configuration; any other kind of source counts as unmapped.
   */
  private boolean isAttributeMapped(IAttributeMapping attributeMapping) {
    final IAttributeMappingSource mappingSource = attributeMapping.getMappingSource();
    if (!(mappingSource instanceof IResultAttributeMappingSource)) {
      return false;
    }
    final IResultAttributeMappingSource resultAttributeMappingSource =
        (IResultAttributeMappingSource) mappingSource;
    // Visit methods return void, so the result is kept in a field that defaults to false.
    class AttributeExistingVisitor implements IResultAttributeMappingSourceVisitor {

      boolean attributesExisting;

      @Override
      public void visit(SimpleResultAttributeMappingSource mapping) {
        // A simple mapping depends on exactly one source column.
        attributesExisting = configuration.containsAttribute(mapping.getSourceAttributeName());
      }

      /**
       * A function mapping needs every one of its source columns; the first missing name gives
       * false, and an empty name list gives true.
       */
      @Override
      public void visit(FunctionResultAttributeMappingSource mapping) {
        final String[] sourceAttributeNames = mapping.getSourceAttributeNames();
        for (final String element : sourceAttributeNames) {
          if (!configuration.containsAttribute(element)) {
            attributesExisting = false;
            return;
          }
        }
        attributesExisting = true;
      }
    }
    final AttributeExistingVisitor visitor = new AttributeExistingVisitor();
    resultAttributeMappingSource.accept(visitor);
    return visitor.attributesExisting;
  }

  protected JComponent createContent() {
    // The panel must exist before requestFocus is called, so focus requests only work after this
    // method has run.
    selectionPanel = new CadenzaObjectTypeSelectionPanel(model, configuration);
    // All three models are watched because the message depends on the object type, the data source
    // and the typed flag.
    model.addChangeListener(getCheckInputValidListener());
    model.getDataSourceSelectionModel().addChangeListener(getCheckInputValidListener());
    model.getResultTypedModel().addChangeListener(getCheckInputValidListener());
    return selectionPanel.getContent();
  }

  public void requestFocus() {
    selectionPanel.requestFocus();
  }
}
