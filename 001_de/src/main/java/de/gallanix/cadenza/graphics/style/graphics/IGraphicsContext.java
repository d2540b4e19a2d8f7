/*
 * Declares a mutable set of drawing properties as paired setters and getters. The properties cover
 * line width, style, signature type and start and end decorations; foreground, background and
 * border colours; a fill flag, fill style, fill signature type and fill image with its resolution;
 * point signature type, marker id, size and angle; a font; and an image file path with its
 * resolution. Only storing and returning these values is expressed here, so what each value means
 * and which values are accepted depends on the implementing class.
 */
package de.gallanix.cadenza.graphics.style.graphics;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.gis.gisterm.gfx.common.fill.FillStyle;
import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.feature.FillSignatureType;
import de.gallanix.gis.gisterm.map.layer.feature.LineSignatureType;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

import java.awt.Color;
import java.awt.Font;

public interface IGraphicsContext {

  /**
   * Widths, sizes, resolutions, marker id and angle are plain ints with no declared unit or range,
   * so each implementation decides which values it accepts.
   */
  public void setLineWidth(int width);

  public void setLineStyle(LineStyle lineStyle);

  public void setForegroundColor(Color foregroundColor);

  public void setPointSignatureType(PointSignatureType pointSignatureType);

  public void setFont(Font font);

  public void setMarkerSize(int markerSize);

  public void setBorderColor(Color borderColor);

  public void setImageFilePath(IPrintNamedFilePath imageFilePath);

  public void setImageResolution(int imageResolution);

  public void setFillImageFilePath(IPrintNamedFilePath fillImageFilePath);

  public void setFillImageResolution(int fillImageResolution);

  public void setMarkerID(int markerID);

  public void setMarkerAngle(int markerAngle);

  public void setBorder(boolean border);

  public void setFill(boolean fill);

  public void setFillStyle(FillStyle fillStyle);

  public void setBackgroundColor(Color backgroundColor);

  public void setLineStartDecoration(LineDecoration lineStartDecoration);

  public void setLineEndDecoration(LineDecoration lineEndDecoration);

  public int getLineWidth();

  public LineStyle getLineStyle();

  public Color getForegroundColor();

  public boolean getFill();

  public FillStyle getFillStyle();

  public Color getBorderColor();

  public Color getBackgroundColor();

  public boolean getBorder();

  public PointSignatureType getPointSignatureType();

  public Font getFont();

  public int getMarkerSize();

  public IPrintNamedFilePath getImageFilePath();

  public int getImageResolution();

  public IPrintNamedFilePath getFillImageFilePath();

  public int getFillImageResolution();

  public int getMarkerID();

  public int getMarkerAngle();

  public LineDecoration getLineStartDecoration();

  public LineDecoration getLineEndDecoration();

  public LineSignatureType getLineSignatureType();

  public void setLineSignatureType(LineSignatureType lineSignatureType);

  public FillSignatureType getFillSignatureType();

  public void setFillSignatureType(FillSignatureType fillSignatureType);
}
