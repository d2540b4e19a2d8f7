/*
 * Holds one chosen character next to the FontModel it is taken from. It fires a change event
 * through the base class only when the character really changes.
 */
package net.gallanix.commons.swing.fontchooser.view.character;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.fontchooser.model.FontModel;

/** The character chosen from the characters of a font. */
public class FontCharacterChooserModel extends AbstractChangeableModel {

  private final FontModel fontModel;
  private char character;

  public FontCharacterChooserModel(FontModel fontModel, char character) {
    Ensure.ensureArgumentNotNull(fontModel);
    this.fontModel = fontModel;
    this.character = character;
  }

  public FontModel getFontModel() {
    return fontModel;
  }

  public char getCharacter() {
    return character;
  }

  public void setCharacter(char character) {
    // Setting the same character again fires nothing.
    if (this.character == character) {
      return;
    }
    this.character = character;
    fireChangeEvent();
  }
}
