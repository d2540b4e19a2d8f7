/*
 * Visitor with one callback per workflow kind: template or result.
 */
package de.gallanix.cadenza.workflow;

public interface ICadenzaWorkflowVisitor {

	void visitTemplateWorkflow(TemplateCadenzaWorkflow workflowTemplate);

	void visitResultWorkflow(ResultCadenzaWorkflow workflowTemplate);
}
