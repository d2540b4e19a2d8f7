/*
 * Spacing values for dialog layouts; GAP is derived from PADDING, so it is 3 * 3 = 9.
 */
package de.gallanix.cadenza.diag.dialog;

public interface LayoutConstants {

  public final static int PADDING = 3;
  public final static int GAP = 3 * PADDING;
}
