/*
 * Registers the kinds of sketch objects as named singletons, each dispatching to its matching
 * visitor method. Each constructor checks its name with Ensure and stores the instance in a shared
 * static map under that name, and getByName reads from that map. An unknown name yields null
 * rather than an exception.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.object;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public abstract class SketchObjectType {

  /**
   * This field must be declared before the constants, because their constructors put themselves
   * into it during static initialization. If two types shared a name, the later one would replace
   * the earlier entry.
   */
  private static Map<String, SketchObjectType> ALL = new HashMap<String, SketchObjectType>();

  public static final SketchObjectType TEXT = new SketchObjectType("text") { //$NON-NLS-1$
    @Override
    public void accept(ISketchObjectTypeVisitor visitor) {
      visitor.visitText(this);
    }
  };
  public static final SketchObjectType IMAGE = new SketchObjectType("imageObject") { //$NON-NLS-1$
    @Override
    public void accept(ISketchObjectTypeVisitor visitor) {
      visitor.visitImage(this);
    }
  };
  public static final SketchObjectType OVAL = new SketchObjectType("oval") { //$NON-NLS-1$
    @Override
    public void accept(ISketchObjectTypeVisitor visitor) {
      visitor.visitOval(this);
    }
  };
  public static final SketchObjectType POINT = new SketchObjectType("point") { //$NON-NLS-1$
    @Override
    public void accept(ISketchObjectTypeVisitor visitor) {
      visitor.visitPoint(this);
    }
  };
  public static final SketchObjectType POLYGON = new SketchObjectType("polygon") { //$NON-NLS-1$
    @Override
    public void accept(ISketchObjectTypeVisitor visitor) {
      visitor.visitPolygon(this);
    }
  };
  public static final SketchObjectType RECTANGLE = new SketchObjectType("rectangle") { //$NON-NLS-1$
    @Override
    public void accept(ISketchObjectTypeVisitor visitor) {
      visitor.visitRectangle(this);
    }
  };
  public static final SketchObjectType POLYLINE = new SketchObjectType("polyline") { //$NON-NLS-1$
    @Override
    public void accept(ISketchObjectTypeVisitor visitor) {
      visitor.visitPolyline(this);
    }
  };
  public static final SketchObjectType LINE = new SketchObjectType("line") { //$NON-NLS-1$
    @Override
    public void accept(ISketchObjectTypeVisitor visitor) {
      visitor.visitLine(this);
    }
  };

  private final String name;

  /**
   * The name is checked with Ensure before it becomes the map key.
   */
  private SketchObjectType(String name) {
    Ensure.ensureArgumentNotNull(name);
    this.name = name;
    ALL.put(name, this);
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Produces text such as "SketchObjectType{oval}", while getName returns the bare "oval".
    return "SketchObjectType{" + name + "}"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Returns null when nothing is registered under the name. For example, "image" gives null
   * because the image type is registered as "imageObject".
   */
  public static SketchObjectType getByName(String name) {
    return ALL.get(name);
  }

  /**
   * Each constant calls exactly one visitor method, so callers can branch on the type without
   * instanceof checks.
   */
  public abstract void accept(ISketchObjectTypeVisitor visitor);
}
