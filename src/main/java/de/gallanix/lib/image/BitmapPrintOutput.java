/*
 * Draws into an ARGB BufferedImage whose size comes from getOutputSize, then encodes it to a
 * stream in the configured file format. The image is created lazily by getGraphics2D or
 * makeTransparent, so the screen size must be set first. After the image exists, the size can no
 * longer change.
 */
package de.gallanix.lib.image;

import de.gallanix.lib.io.DisyIOException;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.OutputStream;

import net.gallanix.commons.core.util.Ensure;

public class BitmapPrintOutput extends AbstractPrintOutput {

  /**
   * Stays null until the first getGraphics2D or makeTransparent call; setScreenSize checks this
   * field.
   */
  private BufferedImage image;
  private Graphics2D graphics;
  private final ImageFileFormat format;
  private final OutputStream output;

  public BitmapPrintOutput(ImageOutputFormatOptions options, OutputStream output) {
    super(options.getResolution());
    this.output = output;
    this.format = options.getFileFormat();

  }

  public BitmapPrintOutput(Dimension screenSize, ImageOutputFormatOptions options, OutputStream output) {
    this(options, output);
    setScreenSize(screenSize);
  }

  public Graphics2D getGraphics2D() {
    // When this call creates the image, it also creates the Graphics2D that later calls return.
    if (image == null) {
      ensureImageCreated();
      graphics = image.createGraphics();
    }
    return graphics;
  }

  @Override
  public void setScreenSize(Dimension screenSize) {
    // Once the image exists its pixel size is fixed, so resizing is only allowed before creation.
    Ensure.ensureNull("No change of size after image creation.", image);
    super.setScreenSize(screenSize);
  }

  private void ensureImageCreated() {
    if (image != null) {
      return;
    }
    this.image = createBufferedImage(getOutputSize());
  }

  public boolean isBackgroundRectPainted() {
    // Always true, so ImageBuilder fills the output area with the background colour before
    // printing.
    return true;
  }

  public void writeGraphicsToOutputStream() throws DisyIOException {
    // Without a stream, encoding is skipped and the image stays available through
    // getBufferedImage.
    if (output == null) {
      return;
    }
    try {
      // This overload encodes with the format's default colour space.
      ImageBuilder.encodeImage(this.image, this.format, this.output);
    }
    catch (Exception exception) {
      // Any encoding failure is rethrown wrapped in DisyIOException.
      throw new DisyIOException(exception);
    }
  }

  private static BufferedImage createBufferedImage(Dimension imageSize) {
    // TYPE_INT_ARGB keeps an alpha channel, which makeTransparent needs to clear pixels to
    // transparent.
    return new BufferedImage(imageSize.width, imageSize.height, BufferedImage.TYPE_INT_ARGB);
  }

  public BufferedImage getBufferedImage() {
    return image;
  }

  /**
   * ImageBuilder uses this for an empty component drawn as a 1x1 transparent image.
   */
  public void makeTransparent() {
    ensureImageCreated();
    ImageUtilities.clearTransparentImage(image);
  }
}
