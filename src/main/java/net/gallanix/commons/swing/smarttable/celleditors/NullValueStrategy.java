package net.gallanix.commons.swing.smarttable.celleditors;

/** How a cell shows a null value. */
public enum NullValueStrategy {
  /** An empty cell. */
  EMPTY(""), //$NON-NLS-1$
  /** The text "<null>". */
  NULL_TEXT("<null>"); //$NON-NLS-1$

  private final String text;

  private NullValueStrategy(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
