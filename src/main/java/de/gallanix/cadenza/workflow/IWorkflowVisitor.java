/*
 * Visitor with one callback per workflow kind, invoked from each kind's accept.
 */
package de.gallanix.cadenza.workflow;

public interface IWorkflowVisitor {

  public void visitTemplateWorkflow(TemplateWorkflow workflow);

  public void visitResultWorkflow(ResultWorkflow workflow);

}
