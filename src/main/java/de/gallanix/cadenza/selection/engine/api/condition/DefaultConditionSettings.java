/*
 * Exposes a Swing table model as condition settings: each row becomes one attribute value provider
 * handed to BasicResult, and the raw table stays available for DefaultCondition.setSettings.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.result.IAttributeValueProvider;
import de.gallanix.cadenza.api.selection.condition.IConditionSettings;
import de.gallanix.cadenza.engine.api.result.BasicResult;
import de.gallanix.lib.tools.TableModelUtilities;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class DefaultConditionSettings extends BasicResult implements IConditionSettings {

  private final TableModel tableModel;

  public DefaultConditionSettings(final TableModel tableModel) {
    super(createAttributeValueProviders(tableModel));
    Ensure.ensureArgumentNotNull(tableModel);
    this.tableModel = tableModel;
  }

  private static IAttributeValueProvider[] createAttributeValueProviders(final TableModel tableModel) {
    List<IAttributeValueProvider> attributeValueProviders = new ArrayList<IAttributeValueProvider>();
    // Providers exist only for rows present at construction; a later row gets none, while each
    // provider reads its cell from the live table on every call.
    for (int i = 0; i < tableModel.getRowCount(); i++) {
      // Copied into a final local so each anonymous provider captures its own row index.
      final int row = i;

      attributeValueProviders.add(new IAttributeValueProvider() {
        public Object getAttributeValue(String attributeName) {
          return tableModel.getValueAt(row, TableModelUtilities.getColumnIndex(tableModel, attributeName));
        }
      });
    }
    return attributeValueProviders.toArray(new IAttributeValueProvider[attributeValueProviders.size()]);
  }

  public TableModel getTableModel() {
    return tableModel;
  }
}
