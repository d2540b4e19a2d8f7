/*
 * Interface for property sets that reference an image file and the resolution in dpi used with it;
 * both values can be read and set.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;

public interface IImagedGraphicsProperties {

  public IPrintNamedFilePath getImageFilePath();

  public void setImageFilePath(IPrintNamedFilePath imagePath);

  public int getImageResolution();

  public void setImageResolution(int resolutionInDpi);

}
