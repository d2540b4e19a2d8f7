/*
 * Defines the point symbol kinds as constants with integer keys. The constants are registered in a
 * list so they can be found by key, listed, and restored as the same instances after
 * deserialization. Each constant's accept calls its own visitor method.
 */
package de.gallanix.gis.gisterm.map.layer.feature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class PointSignatureType implements Serializable {

  /**
   * Holds the constants in declaration order: Circle, Square, Diamond, Triangle, Character, Image.
   * It must be declared before them because their constructors add to it.
   */
  private static final List ALL = new ArrayList();

  public static final PointSignatureType CIRCLE = new PointSignatureType( "Circle", 0 ) { //$NON-NLS-1$
    @Override
    public void accept( final IPointSignatureTypeVisitor visitor ) {
      visitor.visitCircle( this );
    }
  };

  public static final PointSignatureType SQUARE = new PointSignatureType( "Square", 1 ) { //$NON-NLS-1$
    @Override
    public void accept( final IPointSignatureTypeVisitor visitor ) {
      visitor.visitSquare( this );
    }
  };

  /**
   * The keys do not follow declaration order and leave gaps: 0, 1, 5, 2, 4 and 8 are used.
   */
  public static final PointSignatureType DIAMOND = new PointSignatureType( "Diamond", 5 ) { //$NON-NLS-1$
    @Override
    public void accept( final IPointSignatureTypeVisitor visitor ) {
      visitor.visitDiamond( this );
    }
  };

  public static final PointSignatureType TRIANGLE = new PointSignatureType( "Triangle", 2 ) { //$NON-NLS-1$
    @Override
    public void accept( final IPointSignatureTypeVisitor visitor ) {
      visitor.visitTriangle( this );
    }
  };

  public static final PointSignatureType CHARACTER = new PointSignatureType( "Character", 4 ) { //$NON-NLS-1$
    @Override
    public void accept( final IPointSignatureTypeVisitor visitor ) {
      visitor.visitCharacter( this );
    }
  };

  public static final PointSignatureType IMAGE = new PointSignatureType( "Image", 8 ) { //$NON-NLS-1$
    @Override
    public void accept( final IPointSignatureTypeVisitor visitor ) {
      visitor.visitImage( this );
    }
  };

  private int key;
  private String name;

  /**
   * The constructor registers before setting the fields; this works because nothing reads the list
   * while the constants are being created.
   */
  private PointSignatureType( final String name, final int key ) {
    ALL.add( this );
    this.name = name;
    this.key = key;
  }

  @Override
  public String toString() {
    return name;
  }

  public int getKey() {
    return key;
  }

  /**
   * Checks each registered constant in list order. For example, key 5 returns DIAMOND, while keys
   * 3, 6 and 7 throw IllegalArgumentException because no constant has them.
   */
  public static PointSignatureType getByKey( final int key ) {
    for( int i = 0; i < ALL.size(); i++ ) {
      final PointSignatureType type = ( PointSignatureType )ALL.get( i );
      if( type.getKey() == key ) {
        return type;
      }
    }
    throw new IllegalArgumentException( "Unknown key '" + key + "'" ); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Replaces the deserialized copy with the registered constant of the same key, so an unknown key
   * makes deserialization throw.
   */
  public Object readResolve() {
    return PointSignatureType.getByKey( key );
  }

  /**
   * Returns a new array in registration order, not in key order.
   */
  public static PointSignatureType[] getAll() {
    return ( PointSignatureType[] )ALL.toArray( new PointSignatureType[ALL.size()] );
  }

  public abstract void accept( IPointSignatureTypeVisitor visitor );
}
