/*
 * Read-only access to a palette as indexed Color entries.
 */
package de.gallanix.tools.imaging.colormodel;

import java.awt.Color;

public interface IColorLookupTable {

  public int getColorEntryCount();

  public Color getColorEntry(int index);
}
