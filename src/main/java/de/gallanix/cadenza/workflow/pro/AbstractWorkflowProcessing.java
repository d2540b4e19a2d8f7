/*
 * Saves the current result as a new workflow item. execute shows a dialog page built by the
 * subclass and seeded with the print names already in the root repository tree; if the dialog is
 * canceled, nothing is saved. Otherwise saveWorkflow takes the result source data from the current
 * result context, asks the subclass to create the workflow and writes it as an XML document. It
 * stores the bytes in the repository, registers the item in the repository tree and adds a node to
 * every raw navigator tree.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.result.IResultContext;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.core.result.editable.IResultSourceState;
import de.gallanix.cadenza.core.result.editable.persistence.IResultSourceStatePersister;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.pro.processing.AbstractResultProProcessing;
import de.gallanix.cadenza.workflow.IWorkflow;
import de.gallanix.cadenza.workflow.WorkflowItemNodeData;
import de.gallanix.cadenza.workflow.persistence.WorkflowWriter;
import de.gallanix.cadenza.workflow.pro.dialog.SaveWorkflowDialogModel;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.swing.Icon;

import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

import org.dom4j.Document;

public abstract class AbstractWorkflowProcessing extends AbstractResultProProcessing {

  private final ICadenzaModel cadenzaModel;

  public AbstractWorkflowProcessing(ITableResultFactory resultFactory, ICadenzaModel cadenzaModel) {
    super(resultFactory);
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public final String getPrintName() {
    return WorkflowProResources.getInstance().getString("SaveAsWorkflowTemplateProcessing.PrintName"); //$NON-NLS-1$
  }

  @Override
  public final Icon getIcon() {
    return WorkflowProResources.WORKFLOW_ICON;
  }

  @Override
  public final void execute(Component parentComponent) throws ExecutionFailedException, PreconditionFailedException {
    final SaveWorkflowDialogModel saveAsTemplateDialogModel = new SaveWorkflowDialogModel();
    // The names cover only the items of the root repository tree and are handed unchanged to the
    // subclass's dialog page.
    String[] names = getExistingPrintNames();
    UserDialog userDialog = new UserDialog(parentComponent, createDialogPage(saveAsTemplateDialogModel, names));
    userDialog.show();
    if (userDialog.isCanceled()) {
      return;
    }
    // IO, login and repository IO failures are all reported to the caller as
    // ExecutionFailedException.
    try {
      saveWorkflow(saveAsTemplateDialogModel);
    }
    catch (IOException e) {
      throw new ExecutionFailedException(e);
    }
    catch (LoginLostException e) {
      throw new ExecutionFailedException(e);
    }
    catch (DisyIOException e) {
      throw new ExecutionFailedException(e);
    }
  }

  protected abstract IDialogPage createDialogPage(SaveWorkflowDialogModel model, String[] names);

  private void saveWorkflow(SaveWorkflowDialogModel model) throws IOException, LoginLostException, DisyIOException {
    String printName = model.getPrintName();
    IEditableResultSourceData resultSourceData;
    // For an editable workflow the stored source data is kept as it is. Otherwise the current
    // source state is first written by the persister registered for its type string, and the data
    // is then taken from that state.
    if (model.isEditable()) {
      resultSourceData = getResultContext().getResultSourceData();
    }
    else {
      IResultSourceState resultSourceState = getResultContext().getResultSourceState();
      String resultSourceStateType = resultSourceState.getType();
      @SuppressWarnings("unchecked")
      // it is safe, because I know that the state has this type
      IResultSourceStatePersister<IResultSourceState> persister =
          (IResultSourceStatePersister<IResultSourceState>) cadenzaModel.getResultRegistryManagement()
              .getResultSourceStatePersisterRegistry().getPersister(resultSourceStateType);
      // The state is written before its source data is read on the next line.
      persister.write(resultSourceState);
      resultSourceData = resultSourceState.getResultSourceData();
    }
    IWorkflow workflow = createWorkflow(model, resultSourceData);
    WorkflowWriter writer = new WorkflowWriter(cadenzaModel.getPlatform().getEditableResultSourceDataPersisterRegistry());
    Document doc = writer.write(workflow);
    // The document is serialized into memory, and the resulting byte array is what gets stored in
    // the repository.
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    DocumentUtilities.save(doc, outputStream);
    // The item is stored under the Workflow object type in the repository named by the source
    // data, so the workflow lands in the same repository as its source.
    IRepositoryItemKey itemKey = cadenzaModel.getRepositoryModel().getRepositoryManagement().saveToRepository(
        cadenzaModel.getUserData(),
        0,
        cadenzaModel.getPlatform().getObjectTypeRegistry().getObjectType("Workflow"),
        resultSourceData.getRepositoryReference().getRepositoryName(),
        outputStream.toByteArray());
    // The workflow is placed at the source's own navigator path, with the item name from the
    // returned key and the print name entered in the dialog.
    String[] path = resultSourceData.getPathInNavigator();
    cadenzaModel.getRepositoryPersistence().saveToRepositoryTree(
        path,
        "Workflow",
        itemKey.getRepositoryReference().getRepositoryName(),
        itemKey.getItemName(),
        printName,
        null);
    IRawNavigatorTreeList rawNavigatorTreeList = cadenzaModel.getRawNavigatorTreeList();
    // Each raw tree gets its own node data carrying that tree's data source category, while all of
    // them share the one workflow instance.
    for (int i = 0; i < rawNavigatorTreeList.getRawNavigatorTreeCount(); i++) {
      IRawNavigatorTree raw = rawNavigatorTreeList.getRawNavigatorTree(i);
      DataSourceCategory dataSourceCategory = raw.getDataSourceCategory();
      raw.addNode(
          path,
          new WorkflowItemNodeData(itemKey, null, dataSourceCategory, printName, workflow, null));
    }
  }

  protected IResultContext getResultContext() {
    return cadenzaModel.getResultManagement().getResultContext();
  }

  protected abstract IWorkflow createWorkflow(SaveWorkflowDialogModel model, IEditableResultSourceData resultSourceData) throws DisyIOException;

  /**
   * The array has exactly the item count of the root repository tree, in index order; an empty
   * tree gives an empty array.
   */
  private String[] getExistingPrintNames() {
    final IRepositoryTreeDescription repositoryTree = cadenzaModel
        .getRepositoryModel()
        .getRepository()
        .getRepositoryMap()
        .getRootRepository()
        .getRepositoryTree();
    int itemCount = repositoryTree.getItemCount();
    final String[] printNames = new String[itemCount];
    for (int i = 0; i < itemCount; i++) {
      printNames[i] = repositoryTree.getItem(i).getPrintName();
    }
    return printNames;
  }

  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }
}
