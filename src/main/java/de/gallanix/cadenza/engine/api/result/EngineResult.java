/*
 * Adapts an engine result context to the public result interface. Values are read by row index and
 * attribute name through a TableResultHelper, while row counts and print names go straight to the
 * context's table result. getRow and getAttribute return views that call back into this object on
 * every access, so they never copy data.
 */
package de.gallanix.cadenza.engine.api.result;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.result.IAttribute;
import de.gallanix.cadenza.api.result.IAttributeValueProvider;
import de.gallanix.cadenza.core.result.IResultContext;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;

import net.gallanix.commons.core.util.Ensure;

public class EngineResult implements IResult {

  private final TableResultHelper tableResultHelper;
  private final IResultContext resultContext;

  public EngineResult(final IResultContext resultContext) {
    Ensure.ensureArgumentNotNull(resultContext);
    this.resultContext = resultContext;
    // The helper is bound to the table result the context returns at construction, whereas
    // getTableResult asks the context again on each call.
    this.tableResultHelper = new TableResultHelper(resultContext.getResult());
  }

  @Override
  public final int getRowCount() {
    return getTableResult().getTableModel().getRowCount();
  }

  public final ITableResult getTableResult() {
    return resultContext.getResult();
  }

  public Object[] getDistinct(String attributeName) {
    return tableResultHelper.getDistinctValues(attributeName);
  }

  @Override
  public Object getAttributeValue(final int rowIndex, final String attributeName) {
    return tableResultHelper.getAttributeValue(rowIndex, attributeName);
  }

  /**
   * The print name is set in the table result's metadata, so it is visible to anything else
   * holding the same table result.
   */
  @Override
  public void setPrintName(final String printName) {
    getTableResult().getMetaData().setPrintName(printName);
  }

  @Override
  public IAttributeValueProvider getRow(final int rowIndex) {
    return new IAttributeValueProvider() {
      @Override
      public Object getAttributeValue(final String attributeName) {
        return EngineResult.this.getAttributeValue(rowIndex, attributeName);
      }
    };
  }

  public IResultContext getResultContext() {
    return resultContext;
  }

  @Override
  public <T> IAttribute<T> getAttribute(final String attributeName) {
    return new IAttribute<T>() {

      @Override
      public int getRowCount() {
        return EngineResult.this.getRowCount();
      }

      @Override
      @SuppressWarnings("unchecked")
      public T getValue(int rowIndex) {
        return (T) EngineResult.this.getAttributeValue(rowIndex, attributeName);
      }
    };
  }
}
