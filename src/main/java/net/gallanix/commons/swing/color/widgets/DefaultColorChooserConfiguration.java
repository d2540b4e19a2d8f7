package net.gallanix.commons.swing.color.widgets;

/** Settings of the colour chooser dialog of a {@link ColorChooserButton}. */
public class DefaultColorChooserConfiguration {

  /**
   * Passed to JColorChooser.showDialog as its transparency flag.
   */
  private final boolean transparencySelectionEnabled;

  /** Opaque colours only. */
  public DefaultColorChooserConfiguration() {
    this(false);
  }

  /** @param transparencySelectionEnabled whether the dialog lets the user set the alpha value */
  public DefaultColorChooserConfiguration(boolean transparencySelectionEnabled) {
    this.transparencySelectionEnabled = transparencySelectionEnabled;
  }

  public boolean isTransparencySelectionEnabled() {
    return transparencySelectionEnabled;
  }

  public String getTitle() {
    // The same fixed title for every configuration.
    return "Farbe auswählen"; //$NON-NLS-1$
  }
}
