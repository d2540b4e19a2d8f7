/*
 * Answers the classification setup's questions about value ranges, distinct values and visible
 * columns from one table result given at construction. No answer is cached. Each call reads the
 * result again: ranges come from its table model, distinct values from a provider built for that
 * call, and visible columns from a helper built for that call.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.builder.TableModelUniqueAttributesValueProvider;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.tools.MinMaxRange;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.ITransformer;

public class TableResultClassificationConfiguration extends AbstractClassificationConfiguration {

  private final ITableResult tableResult;

  public TableResultClassificationConfiguration(ITableResult tableResult) {
    this.tableResult = tableResult;
  }

  protected final ITableResult getTableResult() {
    return tableResult;
  }

  @Override
  public MinMaxRange getMinMaxRange(String selectedAttribute) {
    return TableUtilities.getMinMaxRange(tableResult.getTableModel(), selectedAttribute);
  }

  @Override
  public String[] getUniqueAttributeValues(String attributeName) {
    return new TableModelUniqueAttributesValueProvider(tableResult)
        .getUniqueAttributeValues(attributeName);
  }

  @Override
  public ITableAttributeDescription[] getVisibleAttributes() {
    final TableResultHelper tableResultHelper = new TableResultHelper(tableResult);
    // Turns each visible column name into its attribute description through the same helper,
    // keeping the column order, so the array holds one entry per visible column.
    return ArrayUtilities.transform(tableResultHelper.getVisibleColumnNames(),
        ITableAttributeDescription.class,
        new ITransformer<String, ITableAttributeDescription>() {

          @Override
          public ITableAttributeDescription transform(String input) {
            return tableResultHelper.getColumnAttribute(input);
          }
        });

  }
}
