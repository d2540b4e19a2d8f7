/*
 * Integer code for marker style; only the circle style, 0, is defined.
 */
package gis.gistermserver.abstraction.legend;

public interface MarkerSymbolConstants {
  public static final int MARKERSTYLE_CIRCLE = 0;

}
