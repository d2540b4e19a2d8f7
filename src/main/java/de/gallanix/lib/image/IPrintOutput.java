/*
 * Adds resolution, a settable screen size, transparency and a final write to a stream to the
 * graphics target.
 */
package de.gallanix.lib.image;

import de.gallanix.lib.io.DisyIOException;

import java.awt.Dimension;
import java.io.IOException;

public interface IPrintOutput extends IGraphicsOutput {

  public void writeGraphicsToOutputStream() throws DisyIOException, IOException;

  public ImageResolution getResolution();

  public void setScreenSize(Dimension dimension);

  public void makeTransparent();
}
