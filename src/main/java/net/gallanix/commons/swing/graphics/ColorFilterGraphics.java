/*
 * Wraps a Graphics2D and draws through it with colours and images first run through an
 * RGBImageFilter, so a component can paint itself in a filtered look with its usual painting code.
 * Colours are filtered when they are set, so shapes, lines and text drawn later pick up the
 * filtered colour from the wrapped graphics with no further work. Images are filtered each time
 * they are drawn, and the component is used to build the filtered image. getColor reports the
 * unfiltered colour the caller set, while the wrapped graphics holds the filtered one. Other state
 * and drawing calls go straight to the wrapped graphics.
 */
package net.gallanix.commons.swing.graphics;

import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageObserver;
import java.awt.image.RGBImageFilter;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.color.DisabledFilter;

/** Graphics that passes every colour and image through a colour filter before drawing. */
public class ColorFilterGraphics extends Graphics2D {

  /**
   * The wrapped graphics that does the real drawing; it is given only filtered colours.
   */
  private final Graphics2D graphics;
  /**
   * Used only to create filtered images.
   */
  private final Component component;
  private final RGBImageFilter filter;
  /**
   * The colour as last set by the caller, before filtering; getColor returns it.
   */
  private Color color;

  /** Filters with the usual disabled look (grey and light). */
  public ColorFilterGraphics(Graphics2D graphics, Component component) {
    // Passes fixed settings to DisabledFilter.
    this(graphics, component, new DisabledFilter(0x000001c0, 3.0));
  }

  public ColorFilterGraphics(Graphics2D graphics, Component component, RGBImageFilter filter) {
    Ensure.ensureArgumentNotNull(graphics);
    Ensure.ensureArgumentNotNull(component);
    Ensure.ensureArgumentNotNull(filter);
    this.graphics = graphics;
    this.component = component;
    this.filter = filter;
    // Takes the wrapped graphics' current colour as the unfiltered one and replaces it there with
    // its filtered form. This way, drawing right after construction already looks filtered.
    this.color = graphics.getColor();
    graphics.setColor(filter(color));
  }

  /**
   * Used only by create. It skips the checks and the colour filtering because the copied graphics
   * already carries the filtered colour.
   */
  private ColorFilterGraphics(Graphics2D graphics, Component component, RGBImageFilter filter, Color color) {
    this.graphics = graphics;
    this.component = component;
    this.filter = filter;
    this.color = color;
  }

  private Color filter(Color color) {
    // The filter is asked about the pixel at 0,0, so a position-dependent filter sees the same
    // place for every colour. The true flag keeps the alpha the filter returns, and null stays
    // null.
    return color == null ? null : new Color(filter.filterRGB(0, 0, color.getRGB()), true);
  }

  private Image filter(Image image) {
    // Builds a new image from a filtered image source on every call. Nothing is cached, so
    // repeated draws of the same image filter it again.
    return image == null ? null : component.createImage(new FilteredImageSource(image.getSource(), filter));
  }

  @Override
  public Graphics create() {
    // The copy shares the component and filter and keeps the caller's unfiltered colour, so
    // getColor on it answers as it does here.
    return new ColorFilterGraphics((Graphics2D) graphics.create(), component, filter, color);
  }

  @Override
  public void setColor(Color color) {
    // Keeps the raw colour for getColor and hands only the filtered one to the wrapped graphics.
    this.color = color;
    graphics.setColor(filter(color));
  }

  @Override
  public Color getColor() {
    return color;
  }

  @Override
  public void setPaint(Paint paint) {
    // Only a plain Color is filtered and remembered; gradients and other paints pass through
    // unchanged.
    if (paint instanceof Color) {
      color = (Color) paint;
    }
    graphics.setPaint(paint instanceof Color ? filter((Color) paint) : paint);
  }

  @Override
  public Paint getPaint() {
    // Returns what the wrapped graphics holds, so a Color paint comes back in its filtered form,
    // unlike getColor.
    return graphics.getPaint();
  }

  @Override
  public void setBackground(Color color) {
    // The background that clearRect uses is filtered too.
    graphics.setBackground(filter(color));
  }

  @Override
  public Color getBackground() {
    // Returns the filtered background.
    return graphics.getBackground();
  }

  @Override
  public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) {
    // The return flag and the observer refer to the newly built filtered image, not to the one
    // passed in.
    return graphics.drawImage(filter(img), xform, obs);
  }

  @Override
  public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
    // Applies the image operation first, then goes through the filtering drawImage overload with
    // no observer.
    drawImage(op == null ? img : op.filter(img, null), x, y, null);
  }

  @Override
  public void drawRenderedImage(RenderedImage img, AffineTransform xform) {
    // Only a BufferedImage is also an Image and can be filtered here; other rendered images are
    // drawn as they are.
    if (img instanceof BufferedImage) {
      drawImage((BufferedImage) img, xform, null);
    }
    else {
      graphics.drawRenderedImage(img, xform);
    }
  }

  @Override
  public void drawRenderableImage(RenderableImage img, AffineTransform xform) {
    // Turns the renderable image into a rendered one so it takes the same path, and it is filtered
    // when that rendering is a BufferedImage.
    drawRenderedImage(img.createDefaultRendering(), xform);
  }

  @Override
  public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
    return graphics.drawImage(filter(img), x, y, observer);
  }

  @Override
  public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) {
    return graphics.drawImage(filter(img), x, y, width, height, observer);
  }

  @Override
  public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
    // The background colour behind transparent pixels is filtered along with the image.
    return graphics.drawImage(filter(img), x, y, filter(bgcolor), observer);
  }

  @Override
  public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) {
    return graphics.drawImage(filter(img), x, y, width, height, filter(bgcolor), observer);
  }

  @Override
  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2,
      ImageObserver observer) {
    return graphics.drawImage(filter(img), dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
  }

  @Override
  public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2,
      Color bgcolor, ImageObserver observer) {
    return graphics.drawImage(filter(img), dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, filter(bgcolor), observer);
  }

  // plain delegation below

  @Override
  public void draw(Shape s) {
    // Shapes, text and lines need no work here because they use the colour or paint that was
    // filtered when it was set.
    graphics.draw(s);
  }

  @Override
  public void drawString(String str, int x, int y) {
    graphics.drawString(str, x, y);
  }

  @Override
  public void drawString(String str, float x, float y) {
    graphics.drawString(str, x, y);
  }

  @Override
  public void drawString(AttributedCharacterIterator iterator, int x, int y) {
    graphics.drawString(iterator, x, y);
  }

  @Override
  public void drawString(AttributedCharacterIterator iterator, float x, float y) {
    graphics.drawString(iterator, x, y);
  }

  @Override
  public void drawGlyphVector(GlyphVector g, float x, float y) {
    graphics.drawGlyphVector(g, x, y);
  }

  @Override
  public void fill(Shape s) {
    graphics.fill(s);
  }

  @Override
  public boolean hit(Rectangle rect, Shape s, boolean onStroke) {
    return graphics.hit(rect, s, onStroke);
  }

  @Override
  public GraphicsConfiguration getDeviceConfiguration() {
    return graphics.getDeviceConfiguration();
  }

  @Override
  public void setComposite(Composite comp) {
    graphics.setComposite(comp);
  }

  @Override
  public void setStroke(Stroke s) {
    graphics.setStroke(s);
  }

  @Override
  public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue) {
    graphics.setRenderingHint(hintKey, hintValue);
  }

  @Override
  public Object getRenderingHint(RenderingHints.Key hintKey) {
    return graphics.getRenderingHint(hintKey);
  }

  @Override
  public void setRenderingHints(Map<?, ?> hints) {
    graphics.setRenderingHints(hints);
  }

  @Override
  public void addRenderingHints(Map<?, ?> hints) {
    graphics.addRenderingHints(hints);
  }

  @Override
  public RenderingHints getRenderingHints() {
    return graphics.getRenderingHints();
  }

  @Override
  public void translate(int x, int y) {
    graphics.translate(x, y);
  }

  @Override
  public void translate(double tx, double ty) {
    graphics.translate(tx, ty);
  }

  @Override
  public void rotate(double theta) {
    graphics.rotate(theta);
  }

  @Override
  public void rotate(double theta, double x, double y) {
    graphics.rotate(theta, x, y);
  }

  @Override
  public void scale(double sx, double sy) {
    graphics.scale(sx, sy);
  }

  @Override
  public void shear(double shx, double shy) {
    graphics.shear(shx, shy);
  }

  @Override
  public void transform(AffineTransform tx) {
    graphics.transform(tx);
  }

  @Override
  public void setTransform(AffineTransform tx) {
    graphics.setTransform(tx);
  }

  @Override
  public AffineTransform getTransform() {
    return graphics.getTransform();
  }

  @Override
  public Composite getComposite() {
    return graphics.getComposite();
  }

  @Override
  public Stroke getStroke() {
    return graphics.getStroke();
  }

  @Override
  public void clip(Shape s) {
    graphics.clip(s);
  }

  @Override
  public FontRenderContext getFontRenderContext() {
    return graphics.getFontRenderContext();
  }

  @Override
  public void setPaintMode() {
    graphics.setPaintMode();
  }

  @Override
  public void setXORMode(Color c1) {
    // The XOR alternation colour is filtered like any other colour.
    graphics.setXORMode(filter(c1));
  }

  @Override
  public Font getFont() {
    return graphics.getFont();
  }

  @Override
  public void setFont(Font font) {
    // Fonts, strokes, composites, hints, transforms and clips are not colours, so they pass
    // through unchanged.
    graphics.setFont(font);
  }

  @Override
  public FontMetrics getFontMetrics(Font f) {
    return graphics.getFontMetrics(f);
  }

  @Override
  public Rectangle getClipBounds() {
    return graphics.getClipBounds();
  }

  @Override
  public void clipRect(int x, int y, int width, int height) {
    graphics.clipRect(x, y, width, height);
  }

  @Override
  public void setClip(int x, int y, int width, int height) {
    graphics.setClip(x, y, width, height);
  }

  @Override
  public Shape getClip() {
    return graphics.getClip();
  }

  @Override
  public void setClip(Shape clip) {
    graphics.setClip(clip);
  }

  @Override
  public void copyArea(int x, int y, int width, int height, int dx, int dy) {
    graphics.copyArea(x, y, width, height, dx, dy);
  }

  @Override
  public void drawLine(int x1, int y1, int x2, int y2) {
    graphics.drawLine(x1, y1, x2, y2);
  }

  @Override
  public void fillRect(int x, int y, int width, int height) {
    graphics.fillRect(x, y, width, height);
  }

  @Override
  public void clearRect(int x, int y, int width, int height) {
    graphics.clearRect(x, y, width, height);
  }

  @Override
  public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
    graphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  @Override
  public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
    graphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  @Override
  public void drawOval(int x, int y, int width, int height) {
    graphics.drawOval(x, y, width, height);
  }

  @Override
  public void fillOval(int x, int y, int width, int height) {
    graphics.fillOval(x, y, width, height);
  }

  @Override
  public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
    graphics.drawArc(x, y, width, height, startAngle, arcAngle);
  }

  @Override
  public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
    graphics.fillArc(x, y, width, height, startAngle, arcAngle);
  }

  @Override
  public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
    graphics.drawPolyline(xPoints, yPoints, nPoints);
  }

  @Override
  public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
    graphics.drawPolygon(xPoints, yPoints, nPoints);
  }

  @Override
  public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
    graphics.fillPolygon(xPoints, yPoints, nPoints);
  }

  @Override
  public void dispose() {
    // Disposes the wrapped graphics, after which this object cannot draw either.
    graphics.dispose();
  }
}
