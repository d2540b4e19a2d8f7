/*
 * Offers the action of saving the current template as a workflow. The constructor fixes the
 * template description. It overrides createDialogPage and createWorkflow from
 * AbstractWorkflowProcessing. createWorkflow turns the dialog model's choices into a
 * TemplateWorkflow. To do so it serializes the result factory held in the result cache to XML,
 * reads the data source name if the current result has one, and builds a repository reference from
 * the template's repository name and the model's modifiable location.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingBaseObject;
import de.gallanix.cadenza.core.businessobject.processing.TemplateProcessingType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.persistence.TableResultFactoryWriter;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.pro.processing.IProTemplateProcessing;
import de.gallanix.cadenza.workflow.IWorkflow;
import de.gallanix.cadenza.workflow.TemplateWorkflow;
import de.gallanix.cadenza.workflow.XmlResultFactoryFactory;
import de.gallanix.cadenza.workflow.pro.dialog.SaveWorkflowDialogModel;
import de.gallanix.cadenza.workflow.pro.dialog.SaveWorkflowDialogPage;
import de.gallanix.lib.io.DisyIOException;

import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;

import org.dom4j.Element;

public class SaveAsTemplateWorkflowTemplateProcessing extends AbstractWorkflowProcessing implements
    IProTemplateProcessing {

  /**
   * The template this processing acts on. getTemplateDescription returns it as is, and
   * getBaseObject wraps it.
   */
  private final ITemplateDescription templateDescription;

  public SaveAsTemplateWorkflowTemplateProcessing(final ICadenzaModel cadenzaModel, final ITableResultFactory resultFactory, final ITemplateDescription templateDescription) {
    super(resultFactory, cadenzaModel);
    this.templateDescription = templateDescription;
  }

  @Override
  public ITemplateDescription getTemplateDescription() {
    return templateDescription;
  }

  @Override
  public TemplateProcessingType getProcessingType() {
    return TemplateProcessingType.SAVE_AS_WORKFLOW;
  }

  @Override
  protected IDialogPage createDialogPage(final SaveWorkflowDialogModel model, final String[] existingPrintNames) {
    return new SaveWorkflowDialogPage(model, existingPrintNames, true); 
  }

  @Override
  protected IWorkflow createWorkflow(final SaveWorkflowDialogModel model, final IEditableResultSourceData resultSourceData)
      throws DisyIOException {
    final TemplateType templateType = templateDescription.getTemplateType();
    final IRepositoryItemKey itemKey = templateDescription.getItemKey();
    final ICadenzaModel cadenzaModel = getCadenzaModel();
    // The writer uses the model's persister registry, so it can only serialize factory types that
    // are registered there.
    final TableResultFactoryWriter resultFactoryPersister = new TableResultFactoryWriter(
        cadenzaModel.getResultRegistryManagement().getResultFactoryPersisterRegistry());
    // Captures the factory that is in the result cache at this moment as an XML element. The
    // workflow therefore carries a serialized snapshot, not the live factory object.
    final Element templateResultFactoryElement = resultFactoryPersister.writeResultFactory(getResultCache()
        .getResultFactory());
    final XmlResultFactoryFactory factory = new XmlResultFactoryFactory(templateResultFactoryElement);
    final RepositoryLocation repositoryLocation = cadenzaModel.getModifiableRepositoryLocation();
    // Stays null when the current result's metadata has no data source, and TemplateWorkflow then
    // receives null as the name.
    String dataSourceName = null;
    final IDataSourceDescription dataSource = getResultContext().getResult().getMetaData().getDataSource();
    if (dataSource != null) {
      dataSourceName = dataSource.getId().getName();
    }
    // Keeps the repository name from the template's item key but replaces its location with the
    // modifiable one. For example, a template in repository "R" gives a reference named "R" at the
    // model's modifiable location.
    final RepositoryReference repositoryReference = new RepositoryReference(itemKey.getRepositoryReference()
        .getRepositoryName(), repositoryLocation);
    // The set-result, editable and asynchronous choices from the dialog model are passed straight
    // through, together with the item key and template type of the original template.
    return new TemplateWorkflow(repositoryReference, dataSourceName, templateType, itemKey,
        model.isSetResult(), model.isEditable(), model.isAsynchronous(), 
        resultSourceData, factory);
  }

  @Override
  public final TemplateProcessingBaseObject getBaseObject() {
    // Builds a new object on each call. It pairs the fixed description with whatever factory the
    // result cache holds when the call is made.
    return new TemplateProcessingBaseObject(templateDescription, getResultCache().getResultFactory());
  }
}
