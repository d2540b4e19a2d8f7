package net.gallanix.commons.swing.fontchooser.view;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.fontchooser.model.FontModel;
import net.gallanix.commons.swing.fontchooser.view.button.IconFontChooserButtonConfiguration;

/** Button showing the model's font (as text, or as an icon); a click opens the font dialog. */
public class FontChooserButton {

  private final JButton button = new JButton();
  private final FontModel model;
  private final boolean showText;

  public FontChooserButton(FontModel model) {
    this(model, null);
  }

  /** @param configuration null: the button shows the font's name */
  public FontChooserButton(FontModel model, IconFontChooserButtonConfiguration configuration) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    // With an icon configuration the font shows only in the tooltip.
    this.showText = configuration == null;
    if (configuration != null) {
      button.setIcon(configuration.getIcon());
    }
    // Each click opens a new dialog on the shared model.
    button.addActionListener(e -> new FontChooserDialog(button, model).show());
    model.addChangeListener(() -> update());
    // Run once so text and tooltip show before the first change.
    update();
  }

  private void update() {
    // For example "Dialog, <style name>, 12".
    String description = model.getFontFamilyName()
        + ", " + FontChooserPanel.getStyleName(model.getFontStyle()) //$NON-NLS-1$
        + ", " + model.getFontSize(); //$NON-NLS-1$
    button.setToolTipText(description);
    if (showText) {
      button.setText(description);
    }
  }

  public AbstractButton getContent() {
    return button;
  }
}
