// Stand-in for the map engine (GISterm): reads GIS files (e.g. shape files) into themes.
package de.gallanix.gis.gisterm.file.extension;

import de.gallanix.gis.gisterm.map.theme.ITheme;

import java.io.File;
import java.io.IOException;

public interface IGisFileTypeProvider {

  public ITheme openFile(File file) throws IOException;
}
