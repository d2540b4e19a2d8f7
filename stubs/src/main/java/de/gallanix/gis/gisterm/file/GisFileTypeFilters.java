// Stand-in for the map engine (GISterm): file chooser filters for GIS files.
package de.gallanix.gis.gisterm.file;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class GisFileTypeFilters {

  public static final FileFilter SHAPE_FILE_FILTER = new FileNameExtensionFilter("Shape-Dateien (*.shp)", "shp");
}
