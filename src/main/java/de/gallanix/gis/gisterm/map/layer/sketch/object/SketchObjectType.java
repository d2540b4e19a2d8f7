/*
 * Defines the eight sketch object kinds as named constants and indexes them in a map by name for
 * lookup. Each constant's accept calls its own visitor method. Unlike the key-based type classes,
 * this one is not Serializable and has no readResolve.
 */
package de.gallanix.gis.gisterm.map.layer.sketch.object;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public abstract class SketchObjectType {

  /**
   * Maps each name to its constant. The constructors fill it, so it must be declared before the
   * constants.
   */
  private static Map ALL = new HashMap();

  public static final SketchObjectType TEXT = new SketchObjectType( "text" ) { //$NON-NLS-1$
    @Override
    public void accept( final ISketchObjectTypeVisitor visitor ) {
      visitor.visitText( this );
    }
  };
  public static final SketchObjectType IMAGE = new SketchObjectType( "imageObject" ) { //$NON-NLS-1$
    @Override
    public void accept( final ISketchObjectTypeVisitor visitor ) {
      visitor.visitImage( this );
    }
  };
  public static final SketchObjectType OVAL = new SketchObjectType( "oval" ) { //$NON-NLS-1$
    @Override
    public void accept( final ISketchObjectTypeVisitor visitor ) {
      visitor.visitOval( this );
    }
  };
  public static final SketchObjectType POINT = new SketchObjectType( "point" ) { //$NON-NLS-1$
    @Override
    public void accept( final ISketchObjectTypeVisitor visitor ) {
      visitor.visitPoint( this );
    }
  };
  public static final SketchObjectType POLYGON = new SketchObjectType( "polygon" ) { //$NON-NLS-1$
    @Override
    public void accept( final ISketchObjectTypeVisitor visitor ) {
      visitor.visitPolygon( this );
    }
  };
  public static final SketchObjectType RECTANGLE = new SketchObjectType( "rectangle" ) { //$NON-NLS-1$
    @Override
    public void accept( final ISketchObjectTypeVisitor visitor ) {
      visitor.visitRectangle( this );
    }
  };
  public static final SketchObjectType POLYLINE = new SketchObjectType( "polyline" ) { //$NON-NLS-1$
    @Override
    public void accept( final ISketchObjectTypeVisitor visitor ) {
      visitor.visitPolyline( this );
    }
  };
  public static final SketchObjectType LINE = new SketchObjectType( "line" ) { //$NON-NLS-1$
    @Override
    public void accept( final ISketchObjectTypeVisitor visitor ) {
      visitor.visitLine( this );
    }
  };

  private final String name;

  /**
   * Only the eight constants below can exist, because the constructor is private.
   */
  private SketchObjectType( final String name ) {
    Ensure.ensureArgumentNotNull( name );
    this.name = name;
    // A duplicate name would replace the earlier entry, so getByName would return the later
    // constant; all eight names here are different.
    ALL.put( name, this );
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Example: OVAL prints as SketchObjectType{oval}.
    return "SketchObjectType{" + name + "}"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Returns null for an unknown name instead of throwing. For example, "imageObject" returns
   * IMAGE, but "image" returns null, and so does any name with different letter case.
   */
  public static SketchObjectType getByName( final String name ) {
    return ( SketchObjectType )ALL.get( name );
  }

  public abstract void accept( ISketchObjectTypeVisitor visitor );
}
