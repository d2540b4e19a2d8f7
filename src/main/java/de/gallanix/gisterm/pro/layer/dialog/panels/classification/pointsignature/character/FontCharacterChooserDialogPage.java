/*
 * Dialog page that shows a FontCharacterChooserPanel over a given chooser model, with a fixed
 * instruction message and title. createContent builds the panel and registers a listener so that
 * any action the panel fires requests the dialog to finish. requestFocus delegates to that panel,
 * so it needs createContent to have run first; before that the panel field is still null.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.character;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.fontchooser.view.character.FontCharacterChooserModel;
import net.gallanix.commons.swing.fontchooser.view.character.FontCharacterChooserPanel;

public class FontCharacterChooserDialogPage extends AbstractDialogPage {

  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      "Wählen Sie ein Zeichen aus dem Zeichenvorrat des Zeichensatzes aus.");
  private final FontCharacterChooserModel model;
  private FontCharacterChooserPanel fontCharacterChooserPanel;

  public FontCharacterChooserDialogPage(FontCharacterChooserModel model) {
    super(DEFAULT_MESSAGE);
    // A null model is rejected here at construction, instead of failing later when createContent
    // builds the panel.
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
  }

  public IBasicMessage createCurrentMessage() {
    // The page has no validation states, so the current message is always the default instruction.
    return getDefaultMessage();
  }

  @Override
  public JComponent createContent() {
    fontCharacterChooserPanel = new FontCharacterChooserPanel(model);
    fontCharacterChooserPanel.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Lets an action inside the chooser panel close the dialog as finished without a separate
        // confirm click.
        fireRequestFinish();
      }
    });
    return fontCharacterChooserPanel.getContent();
  }

  @Override
  public String getTitle() {
    return "Zeichenauswahl";
  }

  public String getDescription() {
    return "Zeichenauswahl";
  }

  public void requestFocus() {
    fontCharacterChooserPanel.requestFocus();
  }
}
