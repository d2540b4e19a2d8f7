/*
 * Typesafe enumeration of the five sketch property kinds. Each constant is an anonymous subclass
 * whose accept calls the matching method of ISketchGraphicsPropertiesTypeVisitor, so callers
 * switch on the kind through a visitor. The private constructor keeps outside code from adding
 * kinds, and because equals is not overridden, constants compare by identity.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.properties;

public abstract class SketchGraphicsPropertiesType {

  public static final SketchGraphicsPropertiesType IMAGE = new SketchGraphicsPropertiesType(
      "Line") { //$NON-NLS-1$
    @Override
    public void accept(ISketchGraphicsPropertiesTypeVisitor visitor) {
      visitor.visitImageType();
    }
  };

  public static final SketchGraphicsPropertiesType LINE = new SketchGraphicsPropertiesType(
      "Line") { //$NON-NLS-1$
    @Override
    public void accept(ISketchGraphicsPropertiesTypeVisitor visitor) {
      visitor.visitLineType();
    }
  };

  public static final SketchGraphicsPropertiesType POINT = new SketchGraphicsPropertiesType(
      "Line") { //$NON-NLS-1$
    @Override
    public void accept(ISketchGraphicsPropertiesTypeVisitor visitor) {
      visitor.visitPointType();
    }
  };

  public static final SketchGraphicsPropertiesType SURFACE = new SketchGraphicsPropertiesType(
      "Line") { //$NON-NLS-1$
    @Override
    public void accept(ISketchGraphicsPropertiesTypeVisitor visitor) {
      visitor.visitSurfaceType();
    }
  };

  public static final SketchGraphicsPropertiesType TEXT = new SketchGraphicsPropertiesType(
      "Line") { //$NON-NLS-1$
    @Override
    public void accept(ISketchGraphicsPropertiesTypeVisitor visitor) {
      visitor.visitTextType();
    }
  };

  /**
   * Text returned by both getDescription and toString.
   */
  private final String description;

  private SketchGraphicsPropertiesType(String description) {
    this.description = description;
  }

  public String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return description;
  }

  /**
   * Each constant implements this to call exactly one visitor method, so every call of accept
   * reaches the visitor once.
   */
  public abstract void accept(ISketchGraphicsPropertiesTypeVisitor visitor);
}
