/*
 * Shared file chooser settings for importing and exporting interval labels, offering XML files
 * only. The export and import configurations extend it and add just a title and, for import, a
 * selection mode.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.export;

import de.gallanix.lib.gui.filechooser.configuration.AbstractFileChooserConfiguration;

import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;

public abstract class AbstractIntervalLabelsFileChooserConfiguration extends AbstractFileChooserConfiguration {

  public AbstractIntervalLabelsFileChooserConfiguration() {
    super(true, false);
  }

  public final FileFilter[] getChoosableFileFilters() {
    return new FileFilter[] { getDefaultFileFilter() };
  }

  public final FileFilter getDefaultFileFilter() {
    return ExtensionFileFilter.XML_FILE_FILTER;
  }

  public final String getDefaultExtension() {
    return "xml"; //$NON-NLS-1$
  }
}
