/*
 * Property set for image sketch objects that holds only a fixed URL resource. Equality compares
 * that resource, and nothing is transferred to a graphics context.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

import de.gallanix.cadenza.core.resources.UrlResource;
import de.gallanix.cadenza.graphics.style.graphics.IGraphicsContext;

import net.gallanix.commons.core.util.Ensure;

public class ImageSketchGraphicsProperties extends AbstractSketchGraphicsProperties {

  private final UrlResource urlResource;

  public ImageSketchGraphicsProperties(final UrlResource urlResource) {
    super(SketchGraphicsPropertiesType.IMAGE);
    // The resource is checked with Ensure before it is stored, and equals later calls methods on
    // it.
    Ensure.ensureArgumentNotNull(urlResource);
    this.urlResource = urlResource;
  }

  public UrlResource getUrlResource() {
    return urlResource;
  }

  /**
   * Equality depends only on the URL resource. The instanceof test also returns false for null and
   * for other property classes.
   */
  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof ImageSketchGraphicsProperties)) {
      return false;
    }
    final ImageSketchGraphicsProperties properties = (ImageSketchGraphicsProperties) obj;
    return properties.urlResource.equals(urlResource);
  }

  @Override
  public void accept(final ISketchGraphicsPropertiesVisitor visitor) {
    visitor.visitImageProperties(this);
  }

  @Override
  public void updateGraphicsContext(final IGraphicsContext context) {
    // image properties carry nothing to transfer into the graphics context
  }
}
