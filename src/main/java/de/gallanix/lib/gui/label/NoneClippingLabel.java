package de.gallanix.lib.gui.label;

import javax.swing.JLabel;

/**
 * A label that always shows its whole text.
 */
public class NoneClippingLabel extends JLabel {

  public NoneClippingLabel(String text) {
    super(text);
    // One shared UI instance for all such labels.
    setUI(NoneClippingLabelUI.INSTANCE);
  }

  @Override
  public void updateUI() {
    // Keeps the non-clipping UI when the look and feel changes, instead of the default label UI.
    setUI(NoneClippingLabelUI.INSTANCE);
  }
}
