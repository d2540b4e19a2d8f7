/*
 * Save dialog settings for exporting interval labels: the XML-only filter from the shared base
 * class plus the export dialog title.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.export;

import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;

public class IntervalLabelsExportFileChooserConfiguration extends AbstractIntervalLabelsFileChooserConfiguration
    implements
    IFileChooserSaveConfiguration {

  @Override
  public String getTitle() {
    return "Bereichsbeschriftungen exportieren"; //$NON-NLS-1$
  }
}
