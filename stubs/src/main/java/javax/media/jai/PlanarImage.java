// Stand-in for Java Advanced Imaging (javax.media.jai.PlanarImage): a rendered image held as a BufferedImage, with its own origin.
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Vector;

public abstract class PlanarImage implements RenderedImage {

  final BufferedImage image;
  final int minX;
  final int minY;

  PlanarImage(BufferedImage image, int minX, int minY) {
    this.image = image;
    this.minX = minX;
    this.minY = minY;
  }

  /** The pixels as a BufferedImage (whose origin is always 0, 0). */
  public BufferedImage getAsBufferedImage() {
    // The held image itself is returned, not a copy as in JAI, so writing to it changes this image
    // and every result sharing it.
    return image;
  }

  public Rectangle getBounds() {
    return new Rectangle(minX, minY, image.getWidth(), image.getHeight());
  }

  public ColorModel getColorModel() {
    return image.getColorModel();
  }

  public SampleModel getSampleModel() {
    return image.getSampleModel();
  }

  public int getWidth() {
    return image.getWidth();
  }

  public int getHeight() {
    return image.getHeight();
  }

  public int getMinX() {
    return minX;
  }

  public int getMinY() {
    return minY;
  }

  public int getNumXTiles() {
    return 1;
  }

  public int getNumYTiles() {
    return 1;
  }

  public int getMinTileX() {
    return 0;
  }

  public int getMinTileY() {
    return 0;
  }

  public int getTileWidth() {
    return image.getWidth();
  }

  public int getTileHeight() {
    return image.getHeight();
  }

  public int getTileGridXOffset() {
    return minX;
  }

  public int getTileGridYOffset() {
    return minY;
  }

  public Raster getTile(int tileX, int tileY) {
    // Any tile index gives the whole image as one tile.
    return getData();
  }

  public Raster getData() {
    return image.getData().createTranslatedChild(minX, minY);
  }

  public Raster getData(Rectangle rect) {
    Rectangle r = new Rectangle(rect.x - minX, rect.y - minY, rect.width, rect.height);
    return image.getData(r).createTranslatedChild(rect.x, rect.y);
  }

  public WritableRaster copyData(WritableRaster raster) {
    WritableRaster target = raster != null ? raster
        : image.getRaster().createCompatibleWritableRaster(minX, minY, image.getWidth(), image.getHeight());
    target.setRect(getData());
    return target;
  }

  public Vector<RenderedImage> getSources() {
    return null;
  }

  public Object getProperty(String name) {
    return image.getProperty(name);
  }

  public String[] getPropertyNames() {
    return image.getPropertyNames();
  }
}
