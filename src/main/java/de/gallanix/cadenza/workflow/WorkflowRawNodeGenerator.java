/*
 * Navigator generator for the "Workflow" type. It creates a fresh WorkflowRepositoryNodeHandler
 * for each generator context, and that handler builds the nodes.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.navigator.AbstractTypeNodeGenerator;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorContext;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;

public class WorkflowRawNodeGenerator extends AbstractTypeNodeGenerator {

  public WorkflowRawNodeGenerator() {
    super("Workflow");
  }

  @Override
  protected IRepositoryNodeHandler createNodeHandler(IRawNodeGeneratorContext context) {
    return new WorkflowRepositoryNodeHandler(context);
  }

}
