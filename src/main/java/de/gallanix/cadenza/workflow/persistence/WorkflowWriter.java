/*
 * Renders a workflow as an XML document in the layout WorkflowReader expects. The writer always
 * emits the workflow root with its asynchronous flag and a source element holding the data source
 * name, editable flag and the serialized result source data. A visitor then adds the set-result
 * flag and template element only for template workflows, so result workflows end after the source
 * element.
 */
package de.gallanix.cadenza.workflow.persistence;

import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.editable.persistence.EditableResultSourceDataWriter;
import de.gallanix.cadenza.core.result.editable.persistence.IEditableResultSourceDataPersister;
import de.gallanix.cadenza.workflow.IWorkflow;
import de.gallanix.cadenza.workflow.IWorkflowVisitor;
import de.gallanix.cadenza.workflow.ResultWorkflow;
import de.gallanix.cadenza.workflow.TemplateWorkflow;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Document;
import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class WorkflowWriter implements IWorkflowPersistenceConstants {

  /**
   * Chooses the persister for each kind of result source data; a null registry is rejected in the
   * constructor.
   */
  private final PersisterRegistry<IEditableResultSourceDataPersister> persisterRegistry;

  public WorkflowWriter(
      PersisterRegistry<IEditableResultSourceDataPersister> persisterRegistry) {
    Ensure.ensureArgumentNotNull(persisterRegistry);
    this.persisterRegistry = persisterRegistry;
  }

  public Document write(IWorkflow workflow) {
    Document document = DocumentFactory.getInstance().createDocument();
    final Element workflowElement = document.addElement(IWorkflowPersistenceConstants.TAG_WORKFLOW);

    ElementUtilities.addAttribute(workflowElement, ATTRIBUTE_ASYNCHRONOUS, workflow
        .isAsynchronous());
    final Element sourceElement = workflowElement
        .addElement(IWorkflowPersistenceConstants.TAG_SOURCE);
    // A null data source name leaves the attribute out, and the reader's attributeValue then
    // returns null again.
    if (workflow.getDataSourceName() != null) {
      sourceElement.addAttribute(ATTRIBUTE_DATA_SOURCE, workflow
          .getDataSourceName());
    }
    ElementUtilities.addAttribute(sourceElement, ATTRIBUTE_EDITABLE, workflow.isEditable());

    IEditableResultSourceData resultSourceData = workflow.getResultSourceData();
    // Result source data always goes through the registered persisters, which produce the element
    // nested under the source.
    Element resultSourceDataElement = new EditableResultSourceDataWriter(persisterRegistry)
        .writeResultSourceData(resultSourceData);
    sourceElement.add(resultSourceDataElement);

    workflow.accept(new IWorkflowVisitor() {

      @Override
      public void visitTemplateWorkflow(TemplateWorkflow templateWorkflow) {
        // Written on the source element with false as its default value, matching where the reader
        // looks for it.
        ElementUtilities.addAttribute(sourceElement, ATTRIBUTE_SET_RESULT, templateWorkflow
            .isSetResult(), false);
        addTemplateElement(templateWorkflow, workflowElement);
      }

      @Override
      public void visitResultWorkflow(ResultWorkflow workflow) {
      }
    });

    return document;
  }

  private void addTemplateElement(TemplateWorkflow workflow, Element workflowElement) {
    Element templateElement = workflowElement.addElement(TAG_TEMPLATE);
    // The user authorization type is stored because the reader maps that string back with
    // TemplateType.getByUserAuthorizationType.
    templateElement.addAttribute(ATTRIBUTE_TYPE, workflow.getTemplateType()
        .getUserAuthorizationType());
    templateElement.addAttribute(ATTRIBUTE_NAME, workflow.getItemKey().getItemName());
    // Only the repository location's local flag is stored; the repository name is not written and
    // the reader takes it from the reference it was created with.
    ElementUtilities.addAttribute(templateElement, ATTRIBUTE_LOCAL, workflow
        .getItemKey().getRepositoryReference().getRepositoryLocation().isLocal(), false);
    // The result factory factory writes its own definition into the template element, and the
    // reader requires exactly that ResultFactory child.
    workflow.getResultFactoryFactory().save(templateElement);

  }

}
