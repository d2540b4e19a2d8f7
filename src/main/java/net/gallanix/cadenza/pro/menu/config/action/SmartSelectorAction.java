/*
 * Runs a named selector from a menu action and puts its result into the workbench. On each
 * execution it builds a fresh Cadenza context from the provider's current model and looks up the
 * selector's descriptor. It then loads and executes the selector inside a progress dialog and
 * passes the result to the workbench API. Failures from loading or executing become a message
 * carrying the configured error text.
 */
package net.gallanix.cadenza.pro.menu.config.action;

import de.gallanix.cadenza.api.ICadenzaContext;
import de.gallanix.cadenza.api.exception.ProcessConfigurationException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.selection.ISelector;
import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.cadenza.api.workbench.IWorkbenchApi;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelProvider;
import de.gallanix.cadenza.engine.api.CadenzaContextFactory;
import de.gallanix.cadenza.selection.engine.api.SelectorDescriptor;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public class SmartSelectorAction extends SmartAction {

  public SmartSelectorAction(IActionConfiguration actionConfiguration,
      ICadenzaModelProvider cadenzaModelProvider, String selectorName, String errorMessageText) {
    super(actionConfiguration);

    this.cadenzaModelProvider = cadenzaModelProvider;
    this.selectorName = selectorName;
    this.errorMessageText = errorMessageText;
  }

  @Override
  protected void execute(Component parentComponent) {
    ICadenzaModel cadenzaModel = cadenzaModelProvider.getCadenzaModel();
    // A new context is created per invocation, so a model the provider has swapped in since the
    // last run is picked up.
    ICadenzaContext cadenzaContext = getCadenzaContext(cadenzaModel);
    final ISelectionApi selectionApi = cadenzaContext.getSelectionApi();
    // The cast throws ClassCastException if the selection API returns a different descriptor
    // implementation.
    final SelectorDescriptor selectorDescriptor = (SelectorDescriptor) selectionApi
        .getSelectorDescriptor(selectorName);
    final IWorkbenchApi workbenchApi = cadenzaContext.getWorkbenchApi();

    execute(parentComponent, selectionApi, workbenchApi, selectorDescriptor);
  }

  private void execute(Component parentComponent, final ISelectionApi selectionApi,
      final IWorkbenchApi workbenchApi, final SelectorDescriptor selectorDescriptor) {
    // The dialog is owned by the invoking component and titled with the action name.
    ProgressMonitorDialog monitorDialog = new ProgressMonitorDialog(parentComponent, getName());
    try {
      monitorDialog.run(new INonInterruptableRunnableWithProgress() {

        @Override
        public void run(IProgressMonitor monitor) throws InvocationTargetException {
          // Starts an indeterminate task, since no step count is reported while the selector loads
          // and runs.
          monitor.beginTaskWithUnknownTotalWork("Lade Selector-Ergebnis"); //$NON-NLS-1$
          try {
            ISelector selector = selectionApi.loadSelector(selectorDescriptor);
            ISelectorResult result = selectionApi.execute(selector);
            // Reached only when both load and execute succeed, so on failure the previous
            // workbench result stays in place.
            workbenchApi.setCurrentResult(result);
          }
          catch (ProcessConfigurationException exception) {
            // The checked process exceptions are wrapped because run may only throw
            // InvocationTargetException. The wrapper then reaches the outer catch.
            throw new InvocationTargetException(exception);
          }
          catch (ProcessExecutionFailedException exception) {
            throw new InvocationTargetException(exception);
          }
          finally {
            // Placed in finally so the monitor is ended whether the selector succeeds or fails.
            monitor.done();
          }
        }
      });
    }
    catch (InvocationTargetException exception) {

      // Shows the configured error text with the caught exception attached, anchored to the
      // invoking component. The action then returns normally.
      SwingMessageIndicator.showMessage(parentComponent, new Message(errorMessageText, exception));
    }
  }

  /**
   * Assumes the platform has the engine module registered, which registers the context factory as
   * a platform extension; otherwise this throws.
   */
  private ICadenzaContext getCadenzaContext(ICadenzaModel cadenzaModel) {
    CadenzaContextFactory contextFactory = cadenzaModel.getPlatform().getExtensionProvider()
        .getRequiredExtension(CadenzaContextFactory.class);
    return contextFactory.createCadenzaContext(cadenzaModel);
  }

  /**
   * Asked for the current model each time the action runs.
   */
  private final ICadenzaModelProvider cadenzaModelProvider;
  /**
   * Looked up in the selection API on every execution.
   */
  private final String selectorName;

  /**
   * Text of the message shown when loading or executing the selector fails.
   */
  private final String errorMessageText;
}
