/*
 * Holds the state common to every workflow: a data source name, the editable and asynchronous
 * flags, and the required result source data. Subclasses supply isSetResult, accept and
 * getObjectType.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractCadenzaWorkflow implements ICadenzaWorkflow {

  /**
   * Not checked, so it may be null; only resultSourceData is required.
   */
  private final String dataSourceName;
  private final IEditableResultSourceData resultSourceData;
  private final boolean editable;
  private final boolean asynchronous;

  public AbstractCadenzaWorkflow(
      String dataSourceName,
      boolean editable,
      boolean asynchronous,
      IEditableResultSourceData resultSourceData) {
    // The check runs before any field is assigned, so a null argument leaves no half-built object.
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
