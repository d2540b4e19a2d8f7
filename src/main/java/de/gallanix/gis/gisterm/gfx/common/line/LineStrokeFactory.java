package de.gallanix.gis.gisterm.gfx.common.line;

import de.gallanix.lib.tools.cache.LRUCache;

import java.awt.BasicStroke;
import java.awt.Stroke;

public class LineStrokeFactory {

  /**
   * Base on/off lengths for a width of 1, alternating opaque and transparent segments.
   */
  private static final float[] stdDashStroke = new float[]{12, 5, 12, 5};
  private static final float[] stdDotStroke = new float[]{1, 3, 1, 3};
  private static final float[] stdDashdotStroke = new float[]{8, 4, 1, 4};
  private static final float[] stdDashdotdotStroke = new float[]{8, 4, 1, 4, 1, 4};

  /**
   * A width of 0 makes Java 2D draw the thinnest line the device can render.
   */
  public static final Stroke stdStroke = new BasicStroke( 0 );

  /**
   * Static and shared by every caller of getStroke, with StrokeKey as the key type.
   */
  private static final LRUCache strokeCache = new LRUCache( 20 );

  public static Stroke getStroke( final LineStyle lineStyle, final int width ) {
    // A new key is built for each call; StrokeKey equality lets repeated requests for the same
    // style and width hit the cached stroke.
    final StrokeKey key = new StrokeKey( lineStyle, width );
    Stroke stroke = ( Stroke )strokeCache.get( key );
    if( stroke == null ) {
      stroke = createStroke( lineStyle, width );
      strokeCache.put( key, stroke );
    }
    return stroke;
  }

  private static Stroke createStroke( final LineStyle lineStyle, final int width ) {
    // The one-element array lets the anonymous visitor pass its result back, since a captured
    // local variable must be final.
    final Stroke[] strokeStyle = new Stroke[1];
    // A hairline (width 0) uses the unscaled dash pattern.
    final int dashScale = width == 0 ? 1 : width;
    // LineStyle has a private constructor and five constants, and each constant's accept calls
    // exactly one of these methods, so strokeStyle[0] is always set before the return.
    lineStyle.accept( new ILineStyleVisitor() {

      @Override
      public void visitSolid( final LineStyle style ) {
        // Solid lines get no dash array; the miter limit of 10 is the same one every branch
        // passes.
        strokeStyle[0] = new BasicStroke( width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f );
      }

      @Override
      public void visitDash( final LineStyle style ) {
        // Dash phase 0 starts the pattern at its first opaque segment.
        strokeStyle[0] = new BasicStroke(
            width,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10f,
            createDashStroke( dashScale ),
            0f );
      }

      @Override
      public void visitDot( final LineStyle style ) {
        strokeStyle[0] = new BasicStroke(
            width,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10f,
            createDotStroke( dashScale ),
            0f );
      }

      @Override
      public void visitDashDot( final LineStyle style ) {
        strokeStyle[0] = new BasicStroke(
            width,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10f,
            createDashDotStroke( dashScale ),
            0f );
      }

      @Override
      public void visitDashDotDot( final LineStyle style ) {
        strokeStyle[0] = new BasicStroke(
            width,
            BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER,
            10f,
            createDashDotDotStroke( dashScale ),
            0f );
      }
    } );
    return strokeStyle[0];
  }

  /**
   * Example: width 2 gives {24, 10, 24, 10}. Width 0 would give all-zero lengths, which BasicStroke
   * rejects with IllegalArgumentException, so createStroke passes 1 for a hairline.
   */
  private static float[] createDashStroke( final int width ) {
    return new float[]{
        width * stdDashStroke[0],
        width * stdDashStroke[1],
        width * stdDashStroke[2],
        width * stdDashStroke[3],
    };
  }

  /**
   * Example: width 3 gives {3, 9, 3, 9}, so each dot is as long as the line is wide and each gap
   * is three times that.
   */
  private static float[] createDotStroke( final int width ) {
    return new float[]{
        width * stdDotStroke[0],
        width * stdDotStroke[1],
        width * stdDotStroke[2],
        width * stdDotStroke[3],
    };
  }

  /**
   * Example: width 2 gives {16, 8, 2, 8}, a long dash followed by a short dot.
   */
  private static float[] createDashDotStroke( final int width ) {
    return new float[]{
        width * stdDashdotStroke[0],
        width * stdDashdotStroke[1],
        width * stdDashdotStroke[2],
        width * stdDashdotStroke[3],
    };
  }

  /**
   * The six entries are dash, gap, dot, gap, dot, gap; width 1 returns the base pattern unchanged.
   */
  private static float[] createDashDotDotStroke( final int width ) {
    return new float[]{
        width * stdDashdotdotStroke[0],
        width * stdDashdotdotStroke[1],
        width * stdDashdotdotStroke[2],
        width * stdDashdotdotStroke[3],
        width * stdDashdotdotStroke[4],
        width * stdDashdotdotStroke[5],
    };
  }

  /**
   * Cache key that pairs a style with a width.
   */
  private static final class StrokeKey {
    private final int width;
    private final LineStyle lineStyle;

    public StrokeKey( final LineStyle lineStyle, final int width ) {
      this.lineStyle = lineStyle;
      this.width = width;
    }

    @Override
    public int hashCode() {
      // The sum can collide, for example when the style hashes differ by exactly the width
      // difference; equals still tells such keys apart.
      return width + lineStyle.hashCode();
    }

    @Override
    public boolean equals( final Object obj ) {
      if( !( obj instanceof StrokeKey ) ) {
        return false;
      }
      else {
        final StrokeKey other = ( StrokeKey )obj;
        // The style is compared by identity, which works because LineStyle values are unique
        // constants that readResolve restores after deserialization.
        return other.lineStyle == lineStyle && other.width == width;
      }
    }
  }
}
