/*
 * Editable result source that only carries a table result factory. Its type string equals the one
 * reported by OldWorkflowEditableResultSourceFactory, which creates it and later reads the factory
 * back.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.editable.IEditableResultSource;

public class OldWorkflowEditableResultSource implements IEditableResultSource {

  private final ITableResultFactory resultFactory;

  public OldWorkflowEditableResultSource(ITableResultFactory resultFactory) {
    this.resultFactory = resultFactory;
  }

  @Override
  public String getType() {
    return "ResultFactory";
  }

  public ITableResultFactory getResultFactory() {
    return resultFactory;
  }

}
