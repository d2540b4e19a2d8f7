/*
 * Action that saves the current interval label options of an IntervalLabelsModel to an XML file
 * the user picks in a save dialog, and shows an error dialog when writing fails.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.export;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.export.IntervalLabelsExport;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.IntervalLabelsModel;
import de.gallanix.lib.gui.resources.ExtendedActionResources;

import java.awt.Component;
import java.io.File;
import java.io.IOException;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.filechooser.SmartFileChooser;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;
import net.gallanix.commons.swing.filechooser.result.IFileChooserSaveResult;

public class IntervalLabelsExportAction extends SmartAction {

  private final IntervalLabelsModel model;

  public IntervalLabelsExportAction(IntervalLabelsModel model) {
    super(ExtendedActionResources.EXPORT);
    // The model is required up front, since execute reads it on every run.
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    setToolTipText("Bereichsbeschriftungen in Datei exportieren");
  }

  @Override
  protected void execute(Component parentComponent) {
    IFileChooserSaveConfiguration exportConfiguration = new IntervalLabelsExportFileChooserConfiguration();
    IFileChooserSaveResult saveResult = SmartFileChooser.getInstance().performSaveFileChooser(
        parentComponent,
        exportConfiguration,
        "Labels"); //$NON-NLS-1$
    // A cancelled dialog ends the action before any file is chosen or written.
    if (saveResult.isCanceled()) {
      return;
    }
    File file = saveResult.getSelectedFile();
    try {
      // Options are read at the moment of export, so the file reflects the model's current state
      // rather than its state when the action was built.
      IntervalLabelOptions options = model.getOptions();
      IntervalLabelsExport.exportIntervalLabels(file, options);
    }
    catch (IOException e) {
      // Only IOException is caught; it is shown with the file's absolute path instead of
      // propagating.
      IoDialogUtilities.showUnableToSaveFileErrorMessage(parentComponent, file, e);
    }
  }

}
