/*
 * Converts LineStyle values to the keys "Solid", "Dash", "Dot", "DashDot" and "DashDotDot" with a
 * visitor, and parses those keys back.
 */
package gis.services.mml.symbols;

import de.gallanix.gis.gisterm.gfx.common.line.ILineStyleVisitor;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;

import net.gallanix.commons.core.util.Ensure;

public class LineStylePersister {
  public static String getPersistenceString(LineStyle style) {
    // Array holder because the anonymous visitor cannot assign a local variable; it stays null if
    // accept calls no visit method.
    final String[] value = new String[1];
    style.accept(new ILineStyleVisitor() {
      @Override
      public void visitSolid(LineStyle solid) {
        value[0] = "Solid";
      }
      @Override
      public void visitDash(LineStyle dash) {
        value[0] = "Dash";
      }
      @Override
      public void visitDot(LineStyle dot) {
        value[0] = "Dot";
      }
      @Override
      public void visitDashDot(LineStyle dashDot) {
        value[0] = "DashDot";
      }
      @Override
      public void visitDashDotDot(LineStyle dashDotDot) {
        value[0] = "DashDotDot";
      }
    });
    return value[0];

  }

  /**
   * Matching ignores case, so both "DashDot" and "DASHDOT" give LineStyle.DASH_DOT; any other text
   * throws IllegalArgumentException.
   */
  public static LineStyle getFromPersistenceString(String style) {
    Ensure.ensureArgumentNotNull("Line style must not be null.", style);
    if (style.equalsIgnoreCase("dash")) {
      return LineStyle.DASH;
    }
    if (style.equalsIgnoreCase("dashdot")) {
      return LineStyle.DASH_DOT;
    }
    if (style.equalsIgnoreCase("dashdotdot")) {
      return LineStyle.DASH_DOT_DOT;
    }
    if (style.equalsIgnoreCase("dot")) {
      return LineStyle.DOT;
    }
    if (style.equalsIgnoreCase("solid")) {
      return LineStyle.SOLID;
    }
    throw new IllegalArgumentException("Illegal line style '" + style + "'");
  }
}
