/*
 * Base for properties that can draw with an image. It holds an image file path, which starts null,
 * and a resolution in dpi, which starts at the screen resolution. Each setter fires a change event
 * only when the value really changes. The accessors are final, so subclasses cannot bypass that
 * check.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.lib.image.ImageResolution;

import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class AbstractImagedSketchGraphicsProperties extends AbstractSketchGraphicsProperties implements
    IImagedGraphicsProperties {

  private IPrintNamedFilePath imageFilePath;
  private int imageResolution = ImageResolution.SCREEN.getDpi();

  public AbstractImagedSketchGraphicsProperties(SketchGraphicsPropertiesType type) {
    super(type);
  }

  @Override
  public final IPrintNamedFilePath getImageFilePath() {
    return imageFilePath;
  }

  @Override
  public final void setImageFilePath(IPrintNamedFilePath imageFilePath) {
    // The path starts out null, so it is compared through ObjectUtilities instead of by calling
    // equals on it.
    if (ObjectUtilities.equals(this.imageFilePath, imageFilePath)) {
      return;
    }
    this.imageFilePath = imageFilePath;
    fireChangeEvent();
  }

  @Override
  public final void setImageResolution(int imageResolution) {
    // No range check is made, so zero or negative dpi values are stored as given.
    if (imageResolution == this.imageResolution) {
      return;
    }
    this.imageResolution = imageResolution;
    fireChangeEvent();
  }

  @Override
  public final int getImageResolution() {
    return imageResolution;
  }

  /**
   * Copies the path first and then the resolution, and each one can fire its own change event.
   */
  protected final void adoptImagedGraphicsProperties(AbstractImagedSketchGraphicsProperties properties) {
    setImageFilePath(properties.getImageFilePath());
    setImageResolution(properties.getImageResolution());
  }

}
