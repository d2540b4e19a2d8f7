/*
 * Integer codes for legend line decoration: 0 for none, 1 for an arrow.
 */
package gis.gistermserver.abstraction.legend;

public interface LineSymbolConstants {
  public static final int LINE_DECORATION_NONE = 0;
  public static final int LINE_DECORATION_ARROW = 1;

}
