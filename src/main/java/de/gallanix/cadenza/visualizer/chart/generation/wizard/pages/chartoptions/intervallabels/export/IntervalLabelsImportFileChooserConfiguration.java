/*
 * Open dialog settings for importing interval labels, adding a title and file-only selection to
 * the shared XML filter.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.export;

import javax.swing.JFileChooser;

import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;

public class IntervalLabelsImportFileChooserConfiguration extends AbstractIntervalLabelsFileChooserConfiguration
    implements
    IFileChooserOpenConfiguration {
  @Override
  public String getTitle() {
    return "Bereichsbeschriftungen importieren"; //$NON-NLS-1$
  }

  @Override
  public int getFileSelectionMode() {
    // Directories cannot be chosen, so the selected entry is a file rather than a directory.
    return JFileChooser.FILES_ONLY;
  }
}
