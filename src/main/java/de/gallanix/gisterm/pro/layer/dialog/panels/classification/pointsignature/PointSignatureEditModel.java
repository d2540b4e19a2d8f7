/*
 * Edit model for a point signature. Getters and setters map onto a PointSketchGraphicsProperties:
 * border width to line width, rotate angle to character angle, ASCII code to character, and symbol
 * size to signature size. Each setter returns without notifying when the value is unchanged;
 * otherwise it writes the property and fires a change event. Edits go to the current properties,
 * and applyChanges copies them onto the original.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.PointSketchGraphicsProperties;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.AbstractImagedStyleEditModel;

import java.awt.Color;
import java.awt.Font;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public final class PointSignatureEditModel extends AbstractImagedStyleEditModel {

  public PointSignatureEditModel(PointSketchGraphicsProperties properties) {
    super(properties);
  }

  /**
   * The cast holds only while the superclass keeps the PointSketchGraphicsProperties passed to the
   * constructor.
   */
  private PointSketchGraphicsProperties getPointProperties() {
    return (PointSketchGraphicsProperties) getCurrentProperties();
  }

  public PointSignatureType getPointSignatureType() {
    return getPointProperties().getPointSignatureType();
  }

  public void setPointSignatureType(PointSignatureType pointSignatureType) {
    // Compared by identity, since signature types are shared constants.
    if (pointSignatureType == getPointSignatureType()) {
      return;
    }
    getPointProperties().setPointSignatureType(pointSignatureType);
    fireChangeEvent();
  }

  public void setColor(Color color) {
    if (ObjectUtilities.equals(color, getColor())) {
      return;
    }
    getPointProperties().setForegroundColor(color);
    fireChangeEvent();
  }

  public Color getColor() {
    return getPointProperties().getForegroundColor();
  }

  public Color getBorderColor() {
    return getPointProperties().getBorderColor();
  }

  public int getBorderWidth() {
    return getPointProperties().getLineWidth();
  }

  public void setBorderWidth(int borderWidth) {
    if (getBorderWidth() == borderWidth) {
      return;
    }
    getPointProperties().setLineWidth(borderWidth);
    fireChangeEvent();
  }

  public void setBorderColor(Color borderColor) {
    // Null is rejected before the comparison.
    Ensure.ensureArgumentNotNull(borderColor);
    if (getBorderColor().equals(borderColor)) {
      return;
    }
    getPointProperties().setBorderColor(borderColor);
    fireChangeEvent();
  }

  public int getSymbolSize() {
    return getPointProperties().getSignatureSize();
  }

  public void setSymbolSize(int symbolSize) {
    if (symbolSize == getSymbolSize()) {
      return;
    }
    getPointProperties().setSignatureSize(symbolSize);
    fireChangeEvent();
  }

  public void setRotateAngle(int rotateAngle) {
    if (rotateAngle == getRotateAngle()) {
      return;
    }
    getPointProperties().setCharacterAngle(rotateAngle);
    fireChangeEvent();
  }

  public int getRotateAngle() {
    return getPointProperties().getCharacterAngle();
  }

  public Font getFont() {
    return getPointProperties().getFont();
  }

  public char getAsciiCode() {
    return getPointProperties().getCharacter();
  }

  public void setAsciiCode(char asciiCode) {
    if (asciiCode == getAsciiCode()) {
      return;
    }
    getPointProperties().setCharacter(asciiCode);
    fireChangeEvent();
  }

  public void setFont(Font font) {
    if (ObjectUtilities.equals(getFont(), font)) {
      return;
    }
    getPointProperties().setFont(font);
    fireChangeEvent();
  }

  /**
   * Fires no change event; the current properties are left as they are.
   */
  @Override
  public void applyChanges() {
    ((PointSketchGraphicsProperties) getOriginalProperties()).adopt(getPointProperties());
  }
}
