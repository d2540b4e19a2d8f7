/*
 * Dialog configuration built around a FontCharacterChooserDialogPage for the given model.
 * FontSignatureChooserComponent passes it to a UserDialog for picking a character.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.character;

import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.fontchooser.view.character.FontCharacterChooserModel;

public class FontCharacterChooserDialogConfiguration extends DefaultDialogConfiguration {

  public FontCharacterChooserDialogConfiguration(FontCharacterChooserModel model) {
    super(new FontCharacterChooserDialogPage(model));
  }

}
