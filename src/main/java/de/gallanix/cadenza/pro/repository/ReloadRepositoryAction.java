/*
 * Action that reloads the current model's repository behind a progress dialog and whose enabled
 * state follows the configured feature set. The model is fetched from the provider on each call,
 * so every call works on whatever model the provider holds at that moment. adjustEnabled and
 * isActive share one check, for the RELOAD_REPOSITORY feature.
 */
package de.gallanix.cadenza.pro.repository;

import de.gallanix.cadenza.core.config.features.CadenzaConfigurationFeatureType;
import de.gallanix.cadenza.core.config.features.ICadenzaConfigurationFeatureSet;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.provider.IProvider;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public final class ReloadRepositoryAction extends SmartAction {
  private final IProvider<ICadenzaModel> cadenzaModelProvider;

  public ReloadRepositoryAction(IProvider<ICadenzaModel> cadenzaModelProvider) {
    super("&Repository neu einlesen", BasicActionIconResources.REFRESH_REPOSITORY);
    Ensure.ensureArgumentNotNull(cadenzaModelProvider);
    this.cadenzaModelProvider = cadenzaModelProvider;
  }

  @Override
  public void execute(Component parent) {
    final ProgressMonitorDialog dialog = new ProgressMonitorDialog(parent, "Repository neu einlesen");
    try {
      // The dialog runs the reload and passes in its monitor, so reloadRepository can report
      // progress to the dialog; the runnable is the non-interruptable variant.
      dialog.run(new INonInterruptableRunnableWithProgress() {
        @Override
        public void run(IProgressMonitor monitor) {
          cadenzaModelProvider.getObject().getRepositoryModel().reloadRepository(monitor);
        }
      });
    }
    catch (InvocationTargetException e) {
      // A failure inside the reload arrives wrapped in InvocationTargetException and is rethrown
      // unchecked, because execute declares no checked exceptions.
      throw new RuntimeException(e);
    }
  }

  /**
   * Uses a feature set the caller already holds instead of reading one through the provider.
   */
  public final void adjustEnabled(ICadenzaConfigurationFeatureSet allowedFeatures) {
    setEnabled(isActive(allowedFeatures));
  }

  public final boolean isActive() {
    // Reads the allowed features from the model that the provider currently returns.
    final ICadenzaConfigurationFeatureSet allowedFeatures = cadenzaModelProvider.getObject().getAllowedFeatures();
    return isActive(allowedFeatures);
  }

  private boolean isActive(ICadenzaConfigurationFeatureSet allowedFeatures) {
    return allowedFeatures.containsFeature(CadenzaConfigurationFeatureType.RELOAD_REPOSITORY);
  }

}
