package net.gallanix.commons.swing.fontchooser.view;

/**
 * Display options for the font chooser controls.
 */
public interface IFontDialogProperties {

  /** Whether the combos show their entries in the font they stand for. */
  public boolean isDisplaySelectedFontInControlsEnabled();
}
