/*
 * Defines the five line styles as constants with integer keys. The constants are registered in a
 * list so they can be found by key, listed in declaration order, and restored as the same
 * instances after deserialization. Each constant's accept calls its own visitor method, which is
 * how LineStrokeFactory picks a dash pattern.
 */
package de.gallanix.gis.gisterm.gfx.common.line;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LineStyle implements Serializable {

  /**
   * Filled by the constructor as each constant is created, so it must be declared before the
   * constants.
   */
  private static final List ALL = new ArrayList();

  public static final LineStyle SOLID = new LineStyle( 0, "Solid" ) {
    @Override
    public void accept( final ILineStyleVisitor visitor ) {
      visitor.visitSolid( this );
    }
  };
  public static final LineStyle DASH = new LineStyle( 1, "Dash" ) {
    @Override
    public void accept( final ILineStyleVisitor visitor ) {
      visitor.visitDash( this );
    }
  };
  public static final LineStyle DOT = new LineStyle( 2, "Dot" ) {
    @Override
    public void accept( final ILineStyleVisitor visitor ) {
      visitor.visitDot( this );
    }
  };
  public static final LineStyle DASH_DOT = new LineStyle( 3, "DashDot" ) {
    @Override
    public void accept( final ILineStyleVisitor visitor ) {
      visitor.visitDashDot( this );
    }
  };
  public static final LineStyle DASH_DOT_DOT = new LineStyle( 4, "DashDotDot" ) {
    @Override
    public void accept( final ILineStyleVisitor visitor ) {
      visitor.visitDashDotDot( this );
    }
  };

  private final int key;
  private final String name;

  /**
   * The constructor is private, so these five anonymous subclasses are the only instances, and a
   * visitor that handles all five methods covers every case.
   */
  private LineStyle( final int key, final String name ) {
    this.name = name;
    this.key = key;
    ALL.add( this );
  }

  public int getKey() {
    return key;
  }

  /**
   * Returns the registered constant in place of the deserialized copy, which keeps identity checks
   * such as StrokeKey.equals correct.
   */
  public Object readResolve() {
    return getByKey( key );
  }

  /**
   * Linear search in declaration order; for example, key 3 returns DASH_DOT, and key 5 throws
   * IllegalArgumentException.
   */
  public static LineStyle getByKey( final int key ) {
    final Iterator allStyles = ALL.iterator();
    while( allStyles.hasNext() ) {
      final LineStyle style = ( LineStyle )allStyles.next();
      if( style.getKey() == key ) {
        return style;
      }
    }
    throw new IllegalArgumentException( "Unknown line style for key: " + key ); //$NON-NLS-1$
  }

  /**
   * Returns a new array, so changing it leaves the registry untouched.
   */
  public static LineStyle[] getAll() {
    return ( LineStyle[] )ALL.toArray( new LineStyle[ALL.size()] );
  }

  @Override
  public String toString() {
    return name;
  }

  public abstract void accept( final ILineStyleVisitor visitor );
}
