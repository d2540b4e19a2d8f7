/*
 * Holds the four values that every workflow kind shares, all fixed at construction. Subclasses
 * supply isSetResult, accept and getObjectType. Only getDataSourceName is final, so the other
 * getters may still be overridden.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractWorkflow implements IWorkflow {

  private final String dataSourceName;
  private final IEditableResultSourceData resultSourceData;
  private final boolean editable;
  private final boolean asynchronous;

  public AbstractWorkflow(String dataSourceName, boolean editable, boolean asynchronous,
      IEditableResultSourceData resultSourceData) {
    // Only resultSourceData is checked, before any field is set. dataSourceName is stored as given
    // and may be null.
    Ensure.ensureArgumentNotNull(resultSourceData);
    this.dataSourceName = dataSourceName;
    this.editable = editable;
    this.asynchronous = asynchronous;
    this.resultSourceData = resultSourceData;
  }

  @Override
  public final String getDataSourceName() {
    return dataSourceName;
  }

  @Override
  public boolean isEditable() {
    return editable;
  }

  @Override
  public boolean isAsynchronous() {
    return asynchronous;
  }

  @Override
  public IEditableResultSourceData getResultSourceData() {
    return resultSourceData;
  }

}
