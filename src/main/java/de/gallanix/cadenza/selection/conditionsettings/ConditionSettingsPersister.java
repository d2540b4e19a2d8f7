/*
 * Loads saved condition settings as a Swing table model: loadSettings fetches the XML document
 * stored under the file name from the repository and passes its root element to readTableModel,
 * which rebuilds columns and rows. The condition description argument plays no part in the lookup.
 * Deleting is handed to the IConditionSettingsData given at construction, so the tree of saved
 * settings and its file are updated there.
 */
package de.gallanix.cadenza.selection.conditionsettings;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Reads saved condition settings from the repository, stored as written by the lib's
 * TableDataPersister (header row of column names, then one Row of Values per table row; the text
 * "null" stands for an empty cell). Deleting goes through the settings data.
 */
public class ConditionSettingsPersister implements IConditionSettingsPersister {

  private final ICadenzaModel cadenzaModel;
  private final IConditionSettingsData conditionSettingsData;

  public ConditionSettingsPersister(ICadenzaModel cadenzaModel, IConditionSettingsData conditionSettingsData) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(conditionSettingsData);
    this.cadenzaModel = cadenzaModel;
    this.conditionSettingsData = conditionSettingsData;
  }

  @Override
  public TableModel loadSettings(IConditionDescription conditionDescription, String fileName)
      throws LoginLostException, IOException {
    final Document document;
    try {
      document = cadenzaModel.getRepositoryPersistence().loadFromRepository(
          cadenzaModel.getPlatform().getObjectTypeRegistry().getObjectType(IObjectTypes.TYPE_CONDITION_SETTINGS),
          fileName);
    }
    catch (DisyIOException e) {
      // Repository failures become an IOException naming the file, as the interface declares.
      throw new IOException("Einstellungen '" + fileName + "' konnten nicht geladen werden", e); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return readTableModel(document.getRootElement());
  }

  /**
   * Static so an already parsed element can be read without a repository; with no HeaderRow the
   * model has no columns.
   */
  public static TableModel readTableModel(Element root) {
    final List<String> columnNames = new ArrayList<String>();
    final Element headerRow = root.element("HeaderRow"); //$NON-NLS-1$
    if (headerRow != null) {
      for (Object columnName : headerRow.elements("ColumnName")) { //$NON-NLS-1$
        columnNames.add(((Element) columnName).getText());
      }
    }
    // Column count comes from the header; the model starts with no rows.
    final DefaultTableModel tableModel = new DefaultTableModel(columnNames.toArray(), 0);
    for (Object row : root.elements("Row")) { //$NON-NLS-1$
      final List<Object> values = new ArrayList<Object>();
      // A row such as Value "a", Value "null" becomes ["a", null]; DefaultTableModel fits each
      // added row to the column count, dropping extra values and filling missing ones with null.
      for (Object value : ((Element) row).elements("Value")) { //$NON-NLS-1$
        final String text = ((Element) value).getText();
        values.add("null".equals(text) ? null : text); //$NON-NLS-1$
      }
      // Rows are added in document order, so table row i is the i-th Row element.
      tableModel.addRow(values.toArray());
    }
    return tableModel;
  }

  @Override
  public void deleteSettings(String[] path) {
    conditionSettingsData.deleteSettings(path);
  }
}
