/*
 * Describes a named chart definition that callers can check and then turn into a DChart. It also
 * exposes the repository key, result factory and template description that go with the definition.
 */
package de.gallanix.cadenza.diag.platform;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.diag.DChart;

public interface INamedChart {

  public void checkPrecondition() throws PreconditionFailedException, ExecutionFailedException;

  /**
   * Declares both exception types, so callers must handle a failed precondition here even after
   * calling checkPrecondition.
   */
  public DChart createChart() throws ExecutionFailedException, PreconditionFailedException;

  public String getName();

  public IRepositoryItemKey getRepositoryItemKey();

  public ITableResultFactory getResultFactory();

  public ITemplateDescription getTemplateDescription();

}
