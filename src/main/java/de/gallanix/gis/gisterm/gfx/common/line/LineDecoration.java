/*
 * Defines a fixed set of line decorations as constants with integer keys. The constants are kept
 * in a registry list so they can be looked up by key and restored as the same instances after
 * deserialization. Each constant's accept calls its own visitor method.
 */
package de.gallanix.gis.gisterm.gfx.common.line;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class LineDecoration implements Serializable {

  /**
   * The constructor fills this list as the constants below are created, so it must be declared
   * before them; declared after, it would still be null when they register.
   */
  private static final List ALL = new ArrayList();

  public static final LineDecoration NONE = new LineDecoration( 0, "None" ) {
    @Override
    public void accept( final ILineDecorationVisitor visitor ) {
      visitor.visitNone( this );
    }
  };
  public static final LineDecoration ARROW = new LineDecoration( 1, "Arrow" ) {
    @Override
    public void accept( final ILineDecorationVisitor visitor ) {
      visitor.visitArrow( this );
    }
  };

  private final int key;
  private final String name;

  /**
   * The constructor is public, so any new subclass instance also joins the registry.
   */
  public LineDecoration( final int key, final String name ) {
    this.name = name;
    this.key = key;
    ALL.add( this );
  }

  public int getKey() {
    return key;
  }

  /**
   * Swaps a deserialized copy for the registered constant, so comparisons by identity keep
   * working.
   */
  public Object readResolve() {
    return getByKey( key );
  }

  public static LineDecoration getByKey( final int key ) {
    final Iterator allStyles = ALL.iterator();
    while( allStyles.hasNext() ) {
      final LineDecoration style = ( LineDecoration )allStyles.next();
      if( style.getKey() == key ) {
        return style;
      }
    }
    throw new IllegalArgumentException( "Unknown line style for key: " + key ); //$NON-NLS-1$
  }

  public static LineDecoration[] getAll() {
    return ( LineDecoration[] )ALL.toArray( new LineDecoration[ALL.size()] );
  }

  @Override
  public String toString() {
    return name;
  }

  public abstract void accept( final ILineDecorationVisitor visitor );
}
