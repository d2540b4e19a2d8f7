/*
 * Interface for property sets that describe how a line is drawn: signature type, style, width and
 * image path can be read, but only style and width can be set through it.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.feature.LineSignatureType;

public interface ILineDefiningGraphicsProperties {

  public LineSignatureType getLineSignatureType();

  public LineStyle getLineStyle();

  public int getLineWidth();

  public IPrintNamedFilePath getImageFilePath();

  public void setLineStyle(LineStyle lineStyle);

  public void setLineWidth(int lineWidth);

}
