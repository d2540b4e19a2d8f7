/*
 * Loads and saves workflow documents for a repository item. The item URL is built from the object
 * type registered as "Workflow" and the item key, so reading and writing address the same
 * location. Reading parses the URL into a document and hands it to WorkflowReader. Writing renders
 * the workflow with WorkflowWriter and saves to the file that the URL maps to.
 */
package de.gallanix.cadenza.workflow.persistence;

import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorContext;
import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.result.editable.persistence.IEditableResultSourceDataPersister;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.workflow.IWorkflow;
import de.gallanix.cadenza.workflow.TemplateWorkflow;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.dom4j.Document;

public class WorkflowPersister {

  /**
   * Supplies the URL creator, object type registry and the editable result source data persister
   * registry shared by reading and writing.
   */
  private final IRawNodeGeneratorContext context;

  public WorkflowPersister(IRawNodeGeneratorContext context) {
    this.context = context;
  }

  public IWorkflow readWorkFlow(IRepositoryItemKey itemKey, String[] pathInNavigator)
      throws DisyIOException {

    URL itemUrl = context.getUrlCreator().createUrl(
        context.getObjectTypeRegistry().getObjectType("Workflow"), itemKey);

    Document document = DocumentUtilities.read(itemUrl);
    // The item key's repository reference and the navigator path are passed on so that nested
    // result source data is resolved against the same repository.
    return new WorkflowReader(context.getEditableResultSourceDataPersisterRegistry(), itemKey
        .getRepositoryReference(), pathInNavigator).read(document);
  }

  public void writeWorkflow(TemplateWorkflow workflow, IRepositoryItemKey itemKey)
      throws DisyIOException {

    URL itemUrl = context.getUrlCreator().createUrl(
        context.getObjectTypeRegistry().getObjectType("Workflow"), itemKey);
    // Writing needs a file on disk, so the item URL must be convertible to a local file.
    File itemFile = FileUtilities.toFile(itemUrl);

    PersisterRegistry<IEditableResultSourceDataPersister> persisterRegistry = context
        .getEditableResultSourceDataPersisterRegistry();

    Document document = new WorkflowWriter(persisterRegistry).write(workflow);

    try {
      DocumentUtilities.save(document, itemFile);
    }
    catch (IOException e) {
      // Wrapped so that callers see the same exception type for failed saves as for failed reads.
      throw new DisyIOException(e);
    }
  }

}
