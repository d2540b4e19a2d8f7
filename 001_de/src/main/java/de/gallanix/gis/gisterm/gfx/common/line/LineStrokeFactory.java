/*
 * Turns a LineStyle and a line width into a java.awt Stroke. getStroke first looks in a cache
 * keyed by style and width and, on a miss, builds the stroke by visiting the style. The visitor
 * chooses a dash pattern scaled by the width. Every stroke uses butt caps, miter joins with limit
 * 10 and dash phase 0.
 */
package de.gallanix.gis.gisterm.gfx.common.line;

import de.gallanix.lib.tools.cache.LRUCache;

import java.awt.BasicStroke;
import java.awt.Stroke;

public class LineStrokeFactory {

  private static final float[] stdDashStroke = new float[] { 12, 5, 12, 5 };
  private static final float[] stdDotStroke = new float[] { 1, 3, 1, 3 };
  private static final float[] stdDashdotStroke = new float[] { 8, 4, 1, 4 };
  private static final float[] stdDashdotdotStroke = new float[] { 8, 4, 1, 4, 1, 4 };

  /**
   * A width-0 BasicStroke, which Java2D draws as the thinnest line the device can render.
   */
  public static final Stroke stdStroke = new BasicStroke(0);
  /**
   * Shared by all callers through getStroke, so equal style and width requests get the same Stroke
   * instance after the first build.
   */
  private static final LRUCache<StrokeKey, Stroke> strokeCache = new LRUCache<StrokeKey, Stroke>(20);

  public static Stroke getStroke(LineStyle lineStyle, float width) {
    final StrokeKey key = new StrokeKey(lineStyle, width);
    Stroke stroke = strokeCache.get(key);
    if (stroke == null) {
      stroke = createStroke(lineStyle, width);
      strokeCache.put(key, stroke);
    }
    return stroke;
  }

  private static Stroke createStroke(LineStyle lineStyle, final float width) {
    // A one-element array lets the anonymous visitor hand its result back, because captured locals
    // cannot be reassigned from inside it.
    final Stroke[] strokeStyle = new Stroke[1];
    // A hairline (width 0) uses the unscaled dash pattern.
    final float dashScale = width == 0 ? 1 : width;
    lineStyle.accept(new ILineStyleVisitor() {
      @Override
      public void visitSolid(LineStyle style) {
        // Solid lines take no dash array, so dashScale is unused here.
        strokeStyle[0] = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f);
      }

      @Override
      public void visitDash(LineStyle style) {
        strokeStyle[0] = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, createDashStroke(dashScale), 0);
      }

      @Override
      public void visitDot(LineStyle style) {
        strokeStyle[0] = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, createDotStroke(dashScale), 0);
      }

      @Override
      public void visitDashDot(LineStyle style) {
        strokeStyle[0] = new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, createDashDotStroke(dashScale), 0);
      }

      @Override
      public void visitDashDotDot(LineStyle style) {
        strokeStyle[0] = new BasicStroke(
            width,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10.0f,
            createDashDotDotStroke(dashScale),
            0);
      }
    });
    return strokeStyle[0];
  }

  /**
   * Example: width 2 gives dashes 24, 10, 24, 10. A width of 0 would give all-zero lengths, which
   * BasicStroke rejects, so createStroke passes 1 for a hairline.
   */
  private static float[] createDashStroke(float width) {
    return new float[] { width * stdDashStroke[0], width * stdDashStroke[1], width * stdDashStroke[2], width * stdDashStroke[3] };
  }

  /**
   * Example: width 3 gives 3 on, 9 off, 3 on, 9 off.
   */
  private static float[] createDotStroke(float width) {
    return new float[] { width * stdDotStroke[0], width * stdDotStroke[1], width * stdDotStroke[2], width * stdDotStroke[3] };
  }

  /**
   * Example: width 2 gives 16 on, 8 off, 2 on, 8 off: a long dash, then a short dot.
   */
  private static float[] createDashDotStroke(float width) {
    return new float[] {
        width * stdDashdotStroke[0],
        width * stdDashdotStroke[1],
        width * stdDashdotStroke[2],
        width * stdDashdotStroke[3] };
  }

  /**
   * Example: width 2 gives 16, 8, 2, 8, 2, 8: one dash followed by two dots.
   */
  private static float[] createDashDotDotStroke(float width) {
    return new float[] {
        width * stdDashdotdotStroke[0],
        width * stdDashdotdotStroke[1],
        width * stdDashdotdotStroke[2],
        width * stdDashdotdotStroke[3],
        width * stdDashdotdotStroke[4],
        width * stdDashdotdotStroke[5] };
  }

  private final static class StrokeKey {

    private final float width;
    private final LineStyle lineStyle;

    public StrokeKey(LineStyle lineStyle, float width) {
      this.lineStyle = lineStyle;
      this.width = width;
    }

    /**
     * Truncating the width only coarsens the hash. Widths 1.2 and 1.7 share a bucket, but equals
     * still tells them apart because it compares the exact floats. lineStyle uses identity
     * hashing, which matches the == test in equals.
     */
    @Override
    public int hashCode() {
      return (int)width + lineStyle.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
      if (!(obj instanceof StrokeKey)) {
        return false;
      }
      StrokeKey other = (StrokeKey)obj;
      return other.lineStyle == lineStyle && other.width == width;
    }
  }
}
