/*
 * Converts a LineStyle to a text name through its visitor and parses such names back. Writing
 * yields capitalized names such as "DashDot". Reading ignores case, so both "DashDot" and
 * "dashdot" give LineStyle.DASH_DOT.
 */
package gis.services.mml.symbols;

import de.gallanix.gis.gisterm.gfx.common.line.ILineStyleVisitor;
import de.gallanix.gis.gisterm.gfx.common.line.LineStyle;

import net.gallanix.commons.core.util.Ensure;

public class LineStylePersister {
  
  public static String getPersistenceString(LineStyle style) {

    // One-element array so the anonymous visitor can hand back the name it chooses.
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

  public static LineStyle getFromPersistenceString(String style) {
    // Null is rejected here before any comparison. An unmatched name, including an empty one,
    // throws IllegalArgumentException quoting it.
    Ensure.ensureArgumentNotNull("Line style must not be null.", style);
    
    if (style.equalsIgnoreCase("dash")) {
      return LineStyle.DASH;
    }
    else if (style.equalsIgnoreCase("dashdot")) {
      return LineStyle.DASH_DOT;
    }
    else if (style.equalsIgnoreCase("dashdotdot")) {
      return LineStyle.DASH_DOT_DOT;
    }
    else if (style.equalsIgnoreCase("dot")) {
      return LineStyle.DOT;
    }
    else if (style.equalsIgnoreCase("solid")) {
      return LineStyle.SOLID;
    }
    else {
      throw new IllegalArgumentException("Illegal line style '" + style + "'");
    }
  }

}
