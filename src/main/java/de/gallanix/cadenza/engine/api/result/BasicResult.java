/*
 * Holds result rows in an array and exposes them by index or as a per-attribute column view.
 * ResultApi.sort builds one from its sorted rows, and GroupedResultItem reuses it for the rows of
 * a group.
 */
package de.gallanix.cadenza.engine.api.result;

import de.gallanix.cadenza.api.result.IAttribute;
import de.gallanix.cadenza.api.result.IAttributeValueProvider;
import de.gallanix.cadenza.api.result.IBasicResult;

import net.gallanix.commons.core.util.Ensure;

public class BasicResult implements IBasicResult {

  private final IAttributeValueProvider[] rows;

  public BasicResult(IAttributeValueProvider[] rows) {
    Ensure.ensureArgumentNotNull(rows);
    this.rows = rows;
  }

  @Override
  public int getRowCount() {
    return rows.length;
  }

  @Override
  public IAttributeValueProvider getRow(int rowIndex) {
    return rows[rowIndex];
  }

  @Override
  public <T> IAttribute<T> getAttribute(final String attributeName) {
    // The view reads the rows on each call, not at creation. Because the cast is unchecked, a
    // value of the wrong type fails only where the caller uses it as T.
    return new IAttribute<T>() {

      @Override
      public int getRowCount() {
        return rows.length;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T getValue(int rowIndex) {
        return (T) rows[rowIndex].getAttributeValue(attributeName);
      }
    };
  }

}
