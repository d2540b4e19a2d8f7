/*
 * Holds the drawing attributes used to render graphics styles. These cover line width, dash style
 * and start and end decorations; point signature type, marker ID, size and angle, and image path;
 * the fill flag, fill style and background colour; the border flag and border colour; and the
 * foreground colour and font. Each of the sixteen setters has a matching getter for the same
 * attribute. Boolean flags are read through getFill and getBorder rather than an "is" prefix.
 */
package de.gallanix.cadenza.graphics.style.graphics;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.gis.gisterm.gfx.common.fill.FillStyle;
import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

import java.awt.Color;
import java.awt.Font;

public interface IGraphicsContext {

	public void setLineWidth(int width);

	public void setLineStyle(LineStyle style);

	public void setForegroundColor(Color color);

	public void setPointSignatureType(PointSignatureType pointSignatureType);

	public void setFont(Font font);

	public void setMarkerSize(int size);

	public void setBorderColor(Color color);

	public void setImageFilePath(IPrintNamedFilePath imagePath);

	public void setMarkerID(int markerID);

	public void setMarkerAngle(int markerAngle);

	public void setBorder(boolean border);

	public void setFill(boolean fill);

	public void setFillStyle(FillStyle fillStyle);

	public void setBackgroundColor(Color color);

	public void setLineStartDecoration(LineDecoration decoration);

	public void setLineEndDecoration(LineDecoration decoration);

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

	public int getMarkerID();

	public int getMarkerAngle();

	public LineDecoration getLineStartDecoration();

	public LineDecoration getLineEndDecoration();

}
