/*
 * Rasterizes lines, ellipses and circles into integer pixel positions and hands each position to
 * an IPixelPaintable callback instead of drawing anything itself. drawLine steps one unit along
 * the longer axis and uses an integer error term to decide when to also step the shorter axis. The
 * ellipse and circle routines trace one quarter arc with an incremental error term and mirror
 * every traced point into all four quadrants, while fillCircle paints vertical spans between the
 * mirrored points. The class has no fields, and the callback may receive the same pixel more than
 * once, for example where mirrored points coincide.
 */
package de.gallanix.smartgraphics.util.algorithm;

import de.gallanix.smartgraphics.util.IPixelPaintable;

import java.awt.Point;

// Bresenham s Line Algorithm
public class BresenhamAlgorithm {
  /**
   * Paints every pixel from p1 to p2 with both endpoints included; equal points produce a single
   * paint call.
   */
  public void drawLine(IPixelPaintable paintable, Point p1, Point p2) {
    int x = p1.x;
    int y = p1.y;
    int d = 0;
    int hx = p2.x - p1.x;
    int hy = p2.y - p1.y;
    int xInc = 1;
    int yInc = 1;
    if (hx < 0) {
      xInc = -1;
      hx = -hx;
    }
    if (hy < 0) {
      yInc = -1;
      hy = -hy;
    }
    // Slopes of at most 45 degrees advance x each iteration and steeper ones advance y, so each
    // iteration paints exactly one pixel along the major axis.
    if (hy <= hx) {
      int c = 2 * hx;
      int m = 2 * hy;
      for (;;) {
        paintable.paint(x, y);
        // Termination relies on x moving by exactly one toward p2.x, so it always lands on it.
        if (x == p2.x) {
          break;
        }
        x += xInc;
        d += m;
        // d grows by 2*hy per step and is tested against hx; subtracting 2*hx after a minor step
        // keeps it bounded. For (0,0) to (4,2), the pixels are (0,0), (1,0), (2,1), (3,1) and
        // (4,2), with d going 4, then 8→0, then 4, then 8→0.
        if (d > hx) {
          y += yInc;
          d -= c;
        }
      }
    } else {
      int c = 2 * hy;
      int m = 2 * hx;
      for (;;) {
        paintable.paint(x, y);
        if (y == p2.y) {
          break;
        }
        y += yInc;
        d += m;
        if (d > hy) {
          x += xInc;
          d -= c;
        }
      }
    }
  }

  // Draws an axis-aligned ellipse around (x, y); degenerate radii fall back to a line
  public void drawEllipse(int x, int y, int radiusX, int radiusY, IPixelPaintable paintable) {
    // A zero radius degenerates to a straight segment; if both radii are zero, it becomes one
    // point.
    if (radiusX == 0) {
      new BresenhamAlgorithm().drawLine(paintable, new Point(x, y - radiusY), new Point(x, y
          + radiusY));
    } else if (radiusY == 0) {
      new BresenhamAlgorithm().drawLine(paintable, new Point(x - radiusX, y), new Point(x + radiusX,
          y));
    } else if (radiusY <= radiusX) {
      int currentX = 0;
      int currentY = radiusY;
      int xE = 0;
      int yE = radiusX * radiusX;
      int e = -yE / 2;
      // c is the amount yE drops per row step; integer division truncates it.
      int c = yE / radiusY;

      // A positive e moves one row inward, while otherwise the inner loop widens currentX until e
      // turns positive. For radiusX=2 and radiusY=1, this paints (0,±1) and (±1,±1), then the
      // final (±2,0).
      do {
        if (e > 0) {
          paintable.paint(x + currentX, y + currentY);
          paintable.paint(x - currentX, y + currentY);
          paintable.paint(x + currentX, y - currentY);
          paintable.paint(x - currentX, y - currentY);
          currentY--;
          yE -= c;
          e -= yE;
        } else {
          do {
            paintable.paint(x + currentX, y + currentY);
            paintable.paint(x - currentX, y + currentY);
            paintable.paint(x + currentX, y - currentY);
            paintable.paint(x - currentX, y - currentY);
            currentX++;

            xE += radiusY;
            e += xE;
          } while (e <= 0);
          currentY--;
          yE -= c;
          e -= yE;
        }
      } while (currentY != 0);
      // The loop stops when currentY reaches 0, so the horizontal extremes on the centre row are
      // painted here.
      paintable.paint(x + currentX, y);
      paintable.paint(x - currentX, y);
    } else {
      int currentX = 0;
      int currentY = radiusX;
      int xE = 0;
      int yE = radiusY * radiusY;
      int e = -yE / 2;
      int c = yE / radiusX;

      do {
        if (e > 0) {
          paintable.paint(x + currentY, y + currentX);
          paintable.paint(x - currentY, y + currentX);
          paintable.paint(x + currentY, y - currentX);
          paintable.paint(x - currentY, y - currentX);
          currentY--;
          yE -= c;
          e -= yE;
        } else {
          do {
            paintable.paint(x + currentY, y + currentX);
            paintable.paint(x - currentY, y + currentX);
            paintable.paint(x + currentY, y - currentX);
            paintable.paint(x - currentY, y - currentX);

            currentX++;

            xE += radiusX;
            e += xE;
          } while (e <= 0);
          currentY--;
          yE -= c;
          e -= yE;
        }
      } while (currentY != 0);
      paintable.paint(x, y + currentX);
      paintable.paint(x, y - currentX);
    }
  }

  /**
   * Paints y0 through y1 inclusive, and nothing when y0 > y1.
   */
  private static final void paintVerticalLine(IPixelPaintable g, int x, int y0, int y1) {
    for (int y = y0; y <= y1; y++) {
      g.paint(x, y);
    }
  }

  /**
   * Fits the circle into the diameter-by-diameter box whose top-left is (x,y). For even diameters
   * the centre is half-integral, for example 1.5 for diameter 4, so ceil on the right side and
   * floor on the left push the halves outward.
   */
  public void drawCircle(int x, int y, int diameter, IPixelPaintable paintable) {
    double xx = x + ((diameter - 1) / 2.0);
    double yy = y + ((diameter - 1) / 2.0);
    double radius = (diameter - 1) / 2.0;
    // A diameter of 1 gives radius 0 and a single pixel.
    if (radius == 0) {
      paintable.paint(x, y);
      return;
    }
    double currentX = 0;
    double currentY = radius;
    double xE = 0;
    double yE = radius * radius;
    double e = -yE / 2;
    // Uses the same scheme as the ellipse in doubles with equal radii, so c equals radius.
    double c = yE / radius;

    do {
      if (e > 0) {
        paintable.paint((int) Math.ceil(xx + currentX), (int) Math.round(yy + currentY));
        paintable.paint((int) Math.floor(xx - currentX), (int) Math.round(yy + currentY));
        paintable.paint((int) Math.ceil(xx + currentX), (int) Math.round(yy - currentY));
        paintable.paint((int) Math.floor(xx - currentX), (int) Math.round(yy - currentY));
        currentY--;
        yE -= c;
        e -= yE;
      } else {
        do {
          paintable.paint((int) Math.ceil(xx + currentX), (int) Math.round(yy + currentY));
          paintable.paint((int) Math.floor(xx - currentX), (int) Math.round(yy + currentY));
          paintable.paint((int) Math.ceil(xx + currentX), (int) Math.round(yy - currentY));
          paintable.paint((int) Math.floor(xx - currentX), (int) Math.round(yy - currentY));
          currentX++;
          xE += radius;
          e += xE;
        } while (e <= 0);
        currentY--;
        yE -= c;
        e -= yE;
      }
    } while (currentY > 0);
    paintable.paint((int) Math.floor(xx + currentX), (int) Math.round(yy));
    paintable.paint((int) Math.round(xx - currentX), (int) Math.round(yy));
  }

  /**
   * Follows drawCircle's traversal, but paints the whole vertical span between each traced top and
   * bottom point, so inner columns are repainted as currentY shrinks.
   */
  public void fillCircle(int x, int y, int diameter, IPixelPaintable paintable) {
    double xx = x + ((diameter - 1) / 2.0);
    double yy = y + ((diameter - 1) / 2.0);
    double radius = (diameter - 1) / 2.0;
    if (radius == 0) {
      paintable.paint(x, y);
      return;
    }

    double currentX = 0;
    double currentY = radius;

    double xE = 0;
    double yE = radius * radius;

    double e = -yE / 2;
    double c = yE / radius;

    do {
      if (e > 0) {
        paintVerticalLine(paintable,
            (int) Math.ceil(xx + currentX),
            (int) Math.round(yy - currentY),
            (int) Math.round(yy + currentY));
        paintVerticalLine(paintable,
            (int) Math.floor(xx - currentX),
            (int) Math.round(yy - currentY),
            (int) Math.round(yy + currentY));

        currentY--;
        yE -= c;
        e -= yE;
      } else {
        do {
          paintVerticalLine(paintable,
              (int) Math.ceil(xx + currentX),
              (int) Math.round(yy - currentY),
              (int) Math.round(yy + currentY));
          paintVerticalLine(paintable,
              (int) Math.floor(xx - currentX),
              (int) Math.round(yy - currentY),
              (int) Math.round(yy + currentY));

          currentX++;
          xE += radius;
          e += xE;
        } while (e <= 0);

        currentY--;
        yE -= c;
        e -= yE;
      }
    } while (currentY > 0);

    // Once currentY is no longer positive, the centre-row extremes are painted as single points.
    paintable.paint((int) Math.floor(xx + currentX), (int) Math.round(yy));
    paintable.paint((int) Math.round(xx - currentX), (int) Math.round(yy));
  }
}
