/*
 * Represents one saved workflow as a leaf in the navigator tree, and runs it when the node's
 * default action fires. A workflow that is not editable gets its result factory built inside a
 * progress dialog, and that factory goes straight to the subclass's executeTemplate. An editable
 * workflow first loads an editable result source and opens it in the result source editor. When
 * the editor calls back through processResult, the source is executed, a factory is built and
 * executeTemplate runs. Failures end up in an error message dialog. delete removes the item from
 * the repository tree and from every raw navigator tree.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.IModuleContext;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.editable.AttributeContext;
import de.gallanix.cadenza.core.result.editable.EditableResultSourceFactoryRegistry;
import de.gallanix.cadenza.core.result.editable.IEditableResultSource;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceExecutor;
import de.gallanix.cadenza.core.result.editable.ResultSourceEditModel;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.result.IProResultSourceEditContext;
import de.gallanix.cadenza.pro.result.IProResultSourceEditor;
import de.gallanix.cadenza.pro.view.icon.IconDecoration;
import de.gallanix.cadenza.pro.view.template.TemplateTypeUi;
import de.gallanix.cadenza.workflow.IWorkflow;
import de.gallanix.cadenza.workflow.WorkflowItemNodeData;
import de.gallanix.cadenza.workflow.WorkflowUtilities;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.VisibleTypeNavigationNodeConfiguration;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.progress.INonInterruptableResultReturningRunnableWithProgress;
import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

/**
 * Subclasses decide what happens with a finished result factory by implementing executeTemplate;
 * everything before that step is shared here.
 */
public abstract class AbstractWorkflowNavigationNode extends DefaultNavigationNode {

  private static final WorkflowProResources RESOURCES = WorkflowProResources.getInstance();

  /**
   * All five fields are final and are set once in the constructor, four of them from the node
   * data.
   */
  private final IWorkflow workflow;
  private final ICadenzaModel cadenzaModel;
  private final IRepositoryItemKey itemKey;
  private final DataSourceCategory dataSourceCategory;
  private final IProResultSourceEditor<IEditableResultSource> resultSourceEditor;

  public AbstractWorkflowNavigationNode(
      ICadenzaModel cadenzaModel,
      WorkflowItemNodeData data,
      IProResultSourceEditor<IEditableResultSource> resultSourceEditor) {
    // The node configuration is built from the platform's object type registry and the node data,
    // with null as its third argument.
    super(new VisibleTypeNavigationNodeConfiguration(
        cadenzaModel.getPlatform().getObjectTypeRegistry(),
        data,
        null));
    this.cadenzaModel = cadenzaModel;
    this.resultSourceEditor = resultSourceEditor;
    // The workflow and model must be assigned before getUndecoratedIcon runs below, since that
    // method reads both.
    this.workflow = data.getWorkflow();
    this.itemKey = data.getItemKey();
    this.dataSourceCategory = data.getDataSourceCategory();
    // Workflow nodes are leaves, so the tree never offers to expand them.
    setAllowsChildren(false);
    Icon defaultIcon = getUndecoratedIcon();
    // Items from a local repository location get the local decoration over the base icon; all
    // other items keep the plain type icon.
    if (data.getRepositoryReference().getRepositoryLocation().isLocal()) {
      defaultIcon = IconDecoration.createDecoratedIcon(defaultIcon, IconDecoration.LOCAL_DECORATION);
    }
    setDefaultIcon(defaultIcon);
  }

  /**
   * Picks the icon from the workflow's object type string: a known user-authorization type is
   * mapped to a TemplateType and uses the template icon, and any other string is looked up in the
   * object type registry.
   */
  private Icon getUndecoratedIcon() {
    String typeDescription = workflow.getObjectType();
    if (TemplateType.isKnownUserAuthorizationType(typeDescription)) {
      return new TemplateTypeUi().getIcon(TemplateType.getByUserAuthorizationType(typeDescription));
    }
    return cadenzaModel.getPlatform().getObjectTypeRegistry().getIcon(typeDescription);
  }

  @Override
  public final INavigatorAction getDefaultAction() {
    // Each call returns a new action in the EXECUTE group, and that action only forwards to
    // performExecuteWorkflow.
    return new DisyNavigatorAction(ActionGroupId.EXECUTE) {
      @Override
      protected void execute(Component parentComponent) {
        performExecuteWorkflow(parentComponent);
      }
    };
  }

  /**
   * Called on both execution paths with the factory built for this workflow; the checked
   * exceptions it throws are turned into error messages by the callers.
   */
  protected abstract void executeTemplate(Component parentComponent, ITableResultFactory resultFactory)
      throws ExecutionFailedException, PreconditionFailedException;

  private void handleWorkflowExcecutionException(Component parentComponent, Throwable e) {
    // The message has the error type, and the throwable is attached to the localized text so the
    // dialog can show the cause.
    Message message = new Message(
        RESOURCES.getString("WorkflowNavigationNode.ExecuteError"), MessageType.ERROR, e); //$NON-NLS-1$
    SwingMessageIndicator.showMessage(parentComponent, message);
  }

  @Override
  public final boolean isDeletable() {
    // allow to delete only Nodes that are in the modifiable repository
    return itemKey.getRepositoryReference().getRepositoryLocation() == cadenzaModel
        .getModifiableRepositoryLocation();
  }

  @Override
  public final void delete() {
    // One id path is used both for the repository deletion and for every raw tree, so all of them
    // remove the same entry; the repository is changed before the trees.
    String[] path = getIdPathWithoutRoot();
    cadenzaModel.getRepositoryPersistence().deleteFromRepositoryTree(
        path,
        itemKey.getRepositoryReference().getRepositoryName());
    IRawNavigatorTreeList rawNavigatorTreeList = cadenzaModel.getRawNavigatorTreeList();
    // Every raw navigator tree in the list gets the removal, not just the tree that showed this
    // node.
    for (int i = 0; i < rawNavigatorTreeList.getRawNavigatorTreeCount(); i++) {
      rawNavigatorTreeList.getRawNavigatorTree(i).removeNode(path);
    }
  }

  public final ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  /**
   * The anonymous runnable cannot assign a local variable, so it writes its factory into slot 0 of
   * the one-element array. It may only throw InvocationTargetException, so both checked workflow
   * failures are wrapped in one; performExecuteWorkflow unwraps them again with getCause.
   */
  private INonInterruptableRunnableWithProgress createWorkflowRunnable(
      final ITableResultFactory[] resultFactoryHolder) {
    return new INonInterruptableRunnableWithProgress() {
      @Override
      public void run(IProgressMonitor monitor) throws InvocationTargetException {
        try {
          // The total of -1 starts the task without a known amount of work.
          monitor.beginTask(RESOURCES.getString("WorkflowNavigationNode.CreateResultTask"), //$NON-NLS-1$
              -1);
          ITableResultFactory resultFactory = WorkflowUtilities.createResultFactoryAndSetResultIfNeeded(
              cadenzaModel,
              workflow,
              dataSourceCategory,
              new AttributeContext());
          resultFactoryHolder[0] = resultFactory;
        }
        catch (PreconditionFailedException e) {
          throw new InvocationTargetException(e);
        }
        catch (ExecutionFailedException e) {
          throw new InvocationTargetException(e);
        }
      }
    };
  }

  private void performExecuteWorkflow(Component parentComponent) {
    try {
      // The workflow's editable flag picks the path: editor first, or direct execution.
      if (workflow.isEditable()) {
        activateEditableWorkflow(parentComponent);
      }
      else {
        performExecuteUneditableWorkflow(parentComponent);
      }
    }
    catch (InvocationTargetException e) {
      // The caught exception is only a wrapper from the progress runnable, so its cause is what
      // the user is shown.
      handleWorkflowExcecutionException(parentComponent, e.getCause());
    }
    catch (ExecutionFailedException e) {
      handleWorkflowExcecutionException(parentComponent, e);
    }
    catch (PreconditionFailedException e) {
      handleWorkflowExcecutionException(parentComponent, e);
    }

  }

  private void performExecuteUneditableWorkflow(Component parentComponent) throws InvocationTargetException, ExecutionFailedException, PreconditionFailedException {
    // Holds the factory that the progress runnable produces. If the runnable fails, the dialog's
    // run throws and executeTemplate below is never reached.
    final ITableResultFactory[] resultFactoryHolder = new ITableResultFactory[1];
    new ProgressMonitorDialog(
        parentComponent,
        RESOURCES.getString("WorkflowNavigationNode.ProgressMonitorTitle")).run( //$NON-NLS-1$
        createWorkflowRunnable(resultFactoryHolder));
    // This runs after the progress dialog has returned, so slot 0 already holds the factory from
    // the runnable.
    executeTemplate(parentComponent, resultFactoryHolder[0]);
  }

  private void activateEditableWorkflow(final Component parentComponent) throws ExecutionFailedException {
    final EditableResultSourceFactoryRegistry editableResultSourceFactoryRegistry = cadenzaModel.getResultRegistryManagement().getEditableResultSourceFactoryRegistry();
    // The source is loaded inside a progress dialog, and the run call returns the runnable's
    // result directly, so no holder array is needed here.
    final ProgressMonitorDialog monitordialog = new ProgressMonitorDialog(parentComponent, "Selektor laden");
    final IEditableResultSource resultSource = monitordialog.run(new INonInterruptableResultReturningRunnableWithProgress<IEditableResultSource, ExecutionFailedException>() {
      @Override
      public IEditableResultSource run(IProgressMonitor monitor) throws ExecutionFailedException {
        monitor.beginTaskWithUnknownTotalWork("Selektor laden");
        IEditableResultSource resultSource = editableResultSourceFactoryRegistry
            .createResultSource(
                dataSourceCategory,
                workflow.getResultSourceData(),
                new AttributeContext());
        monitor.done();
        return resultSource;
      }
    });
    // The edit model pairs the loaded source with this node's repository key.
    ResultSourceEditModel<IEditableResultSource> editModel = new ResultSourceEditModel<>(resultSource, itemKey);
    // processResult is a callback with no checked exceptions, so its failures are shown as
    // messages rather than thrown. The other two methods pass the model's extension provider and
    // platform through to the editor.
    IProResultSourceEditContext editContext = new IProResultSourceEditContext() {
      @Override
      public void processResult(final Component parentcomponent) {
        try {
          ITableResultFactory resultFactory =
              performCreateResultFactory(editableResultSourceFactoryRegistry, resultSource, parentcomponent);
          executeTemplate(parentComponent, resultFactory);
        }
        catch (ExecutionFailedException e) {
          showFailedMessage(parentComponent, e);
        }
        catch (PreconditionFailedException e) {
          showFailedMessage(parentComponent, e);
        }
      }

      @Override
      public IExtensionProvider<IExtension> getExtensionProvider() {
        return cadenzaModel.getExtensionProvider();
      }

      @Override
      public IModuleContext getModuleContext() {
        return cadenzaModel.getPlatform();
      }
    };

    // Everything after this call happens only when the editor calls back into processResult.
    resultSourceEditor.edit(parentComponent, editModel, editContext);
  }

  private void showFailedMessage(Component parentComponent, Exception e) {
    SwingMessageIndicator.showMessage(
        parentComponent,
        new Message("Beim Ausführen der Weiterverarbeitung ist ein Fehler aufgetreten", e));
  }

  /**
   * The runnable is declared to throw Exception, so run may throw anything. The two checked
   * workflow failures are rethrown as they are, and any other exception caught here is wrapped in
   * the runtime UnreachableCodeReachedException.
   */
  private ITableResultFactory performCreateResultFactory(
      final EditableResultSourceFactoryRegistry editableResultSourceFactoryRegistry,
      final IEditableResultSource resultSource,
      Component parentcomponent) throws ExecutionFailedException, PreconditionFailedException {
    ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(parentcomponent, "Workflow ausführen");
    try {
      return progressMonitorDialog.run(new INonInterruptableResultReturningRunnableWithProgress<ITableResultFactory, Exception>() {
        @Override
        public ITableResultFactory run(IProgressMonitor monitor) throws Exception {
          monitor.beginTaskWithUnknownTotalWork("Selektor ausführen");
          // The executor is created from the source as it stands after editing. It then takes the
          // place of the AttributeContext that the other path passes to the same utility method.
          IEditableResultSourceExecutor resultSourceExecutor = editableResultSourceFactoryRegistry.createResultSourceExecutor(resultSource);
          ITableResultFactory resultFactory = WorkflowUtilities.createResultFactoryAndSetResultIfNeeded(
              cadenzaModel,
              workflow,
              dataSourceCategory,
              resultSourceExecutor);
          monitor.done();
          return resultFactory;
        }
      });
    }
    catch (ExecutionFailedException e) {
      throw e;
    }
    catch (PreconditionFailedException e) {
      throw e;
    }
    catch (Exception e) {
      throw new UnreachableCodeReachedException(e);
    }
  }
}
