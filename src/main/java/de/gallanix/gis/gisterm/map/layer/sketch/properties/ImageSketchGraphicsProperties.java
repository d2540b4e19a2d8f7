/*
 * Sketch properties for an image referenced by a URL, which is fixed at construction. Equality and
 * hash code depend only on that URL, and updateGraphicsContext leaves the context untouched.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;

import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class ImageSketchGraphicsProperties extends AbstractSketchGraphicsProperties {

  private final URL url;

  public ImageSketchGraphicsProperties(URL url) {
    super(SketchGraphicsPropertiesType.IMAGE);
    Ensure.ensureArgumentNotNull(url);

    this.url = url;
  }

  public URL getUrl() {
    return url;
  }

  /**
   * Null or any other class is unequal; two instances are equal when their URLs are equal, which
   * keeps equals consistent with hashCode.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ImageSketchGraphicsProperties)) {
      return false;
    }
    ImageSketchGraphicsProperties other = (ImageSketchGraphicsProperties) obj;
    return other.url.equals(url);
  }

  @Override
  public int hashCode() {
    return url.hashCode();
  }

  @Override
  public void accept(ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitImageProperties(this);
  }

  @Override
  public void updateGraphicsContext(IGraphicsContext graphicsContext) {
    // do nothing - no properties are supported.
  }
}
