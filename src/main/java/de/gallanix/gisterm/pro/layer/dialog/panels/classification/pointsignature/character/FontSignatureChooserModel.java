/*
 * Holds the rotation angle, character code and font models that the character signature editors
 * share. The char accessors convert between the spinner's Integer values and char.
 * clearListenerLists removes the listeners from all three models.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.character;

import javax.swing.SpinnerNumberModel;

import net.gallanix.commons.swing.fontchooser.model.FontModel;
import net.gallanix.commons.swing.util.GuiUtilities;

public class FontSignatureChooserModel {

  /**
   * Rotation runs from 0 to 359 in steps of 10, so the arrows give 0, 10, … 350; 360 is excluded
   * because it equals 0.
   */
  private final SpinnerNumberModel rotateAngleModel = new SpinnerNumberModel(0, 0, 359, 10);
  /**
   * Starts at 65, and the range 0 to 65535 covers every char value, so getAsciiCode's cast never
   * loses information.
   */
  private final SpinnerNumberModel asciiCodeModel = new SpinnerNumberModel(65, 0, 65535, 1);
  private final FontModel fontModel = new FontModel();

  public SpinnerNumberModel getAsciiCodeModel() {
    return asciiCodeModel;
  }

  public FontModel getFontModel() {
    return fontModel;
  }

  public SpinnerNumberModel getRotateAngleModel() {
    return rotateAngleModel;
  }

  public char getAsciiCode() {
    return (char) asciiCodeModel.getNumber().intValue();
  }

  public void setAsciiCode(char asciiCode) {
    asciiCodeModel.setValue(new Integer(asciiCode));
  }

  public int getRotationAngle() {
    return getRotateAngleModel().getNumber().intValue();
  }

  public void setRotationAngle(int rotationAngle) {
    getRotateAngleModel().setValue(new Integer(rotationAngle));
  }

  public void clearListenerLists() {
    GuiUtilities.clearChangeListeners(asciiCodeModel);
    fontModel.clearListenerList();
    GuiUtilities.clearChangeListeners(rotateAngleModel);
  }
}
