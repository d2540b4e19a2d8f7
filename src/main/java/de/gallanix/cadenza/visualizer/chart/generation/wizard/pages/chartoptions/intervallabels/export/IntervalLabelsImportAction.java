/*
 * Action that loads interval label options from an XML file picked in an open dialog and installs
 * them in an IntervalLabelsModel, showing a load error dialog when reading fails.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.export;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.export.IntervalLabelsExport;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.IntervalLabelsModel;
import de.gallanix.lib.gui.resources.ExtendedActionResources;
import de.gallanix.lib.io.DisyIOException;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.filechooser.SmartFileChooser;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.gallanix.commons.swing.filechooser.result.FileChooserOpenResult;

public class IntervalLabelsImportAction extends SmartAction {

  private final IntervalLabelsModel model;

  public IntervalLabelsImportAction(IntervalLabelsModel model) {
    super(ExtendedActionResources.IMPORT);
    // A null model is rejected here rather than failing later in execute.
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    setToolTipText("Bereichsbeschriftungen aus Datei importieren"); //$NON-NLS-1$
  }

  @Override
  protected void execute(Component parentComponent) {
    IFileChooserOpenConfiguration importConfiguration = new IntervalLabelsImportFileChooserConfiguration();
    FileChooserOpenResult openResult = SmartFileChooser.getInstance().performOpenFileChooser(parentComponent,
        importConfiguration);
    // Cancelling returns without touching the model.
    if (openResult.isCanceled()) {
      return;
    }
    File inputFile = openResult.getSelectedFile();
    try {
      // The model is updated only after the import returns, so a failed read leaves the existing
      // options in place.
      IntervalLabelOptions options = IntervalLabelsExport.importIntervalLabels(inputFile);
      model.setOptions(options);
    }
    catch (IOException e) {
      // IOException goes to the overload that tells a missing file apart from other read errors.
      IoDialogUtilities.showUnableToLoadFileErrorMessage(parentComponent, inputFile, e);
    }
    catch (DisyIOException e) {
      // DisyIOException takes its own overload, which always reports the generic format message.
      IoDialogUtilities.showUnableToLoadFileErrorMessage(parentComponent, inputFile, e);
    }
  }
}
