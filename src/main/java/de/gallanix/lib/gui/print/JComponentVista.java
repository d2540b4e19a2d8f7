/*
 * Prints one component over a grid of pages and serves as both the Pageable and the Printable for
 * every page. The scale, set directly or by the fit methods, decides how large the component
 * appears. The page count is pages across times pages down of the scaled size. print finds the
 * page's column and row, shifts by that many printable areas, clips, and paints the whole scaled
 * component. The fit methods read the component's current size, so they work only once the
 * component has been laid out.
 */
package de.gallanix.lib.gui.print;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

import javax.swing.JComponent;

/**
 * Prints a component, scaled, over as many pages as it needs (rows of pages from left to right).
 */
public class JComponentVista implements Pageable, Printable {

  private final JComponent component;
  private final PageFormat pageFormat;
  /**
   * At 1.0, one component pixel becomes one unit of page space.
   */
  private double scaleX = 1.0;
  private double scaleY = 1.0;

  public JComponentVista(JComponent component, PageFormat pageFormat) {
    this.component = component;
    this.pageFormat = pageFormat;
  }

  public void setScale(double scaleX, double scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  /** Scales so the component is one page wide. */
  public void scaleToFitX() {
    final double scale = pageFormat.getImageableWidth() / component.getWidth();
    setScale(scale, scale);
  }

  /** Scales so the component is one page high. */
  public void scaleToFitY() {
    final double scale = pageFormat.getImageableHeight() / component.getHeight();
    setScale(scale, scale);
  }

  /** Scales so the component fits on one page, keeping its proportions where asked. */
  public void scaleToFit(boolean keepProportions) {
    final double x = pageFormat.getImageableWidth() / component.getWidth();
    final double y = pageFormat.getImageableHeight() / component.getHeight();
    if (keepProportions) {
      setScale(Math.min(x, y), Math.min(x, y));
    }
    else {
      setScale(x, y);
    }
  }

  private int getColumnCount() {
    // Example: a component 1200 wide at scale 0.5 is 600 wide; against a printable width of 450
    // that gives ceil(1.33) = 2 columns. There is always at least one column.
    return Math.max(1, (int) Math.ceil(component.getWidth() * scaleX / pageFormat.getImageableWidth()));
  }

  private int getRowCount() {
    return Math.max(1, (int) Math.ceil(component.getHeight() * scaleY / pageFormat.getImageableHeight()));
  }

  @Override
  public int getNumberOfPages() {
    return getColumnCount() * getRowCount();
  }

  @Override
  public PageFormat getPageFormat(int pageIndex) {
    return pageFormat;
  }

  @Override
  public Printable getPrintable(int pageIndex) {
    return this;
  }

  @Override
  public int print(Graphics graphics, PageFormat format, int pageIndex) {
    // The printing system asks for pages until this answer comes back.
    if (pageIndex >= getNumberOfPages()) {
      return NO_SUCH_PAGE;
    }
    final Graphics2D g = (Graphics2D) graphics.create();
    // Pages are numbered row by row: with 2 columns, page index 3 is column 1 of row 1.
    final int column = pageIndex % getColumnCount();
    final int row = pageIndex / getColumnCount();
    g.translate(format.getImageableX(), format.getImageableY());
    // The clip is set while the origin is at the printable area's corner, so only this page's
    // slice of the component reaches the paper.
    g.clipRect(0, 0, (int) format.getImageableWidth(), (int) format.getImageableHeight());
    // The shift is in page units before scaling, so it moves the already scaled image by whole
    // printable areas.
    g.translate(-column * format.getImageableWidth(), -row * format.getImageableHeight());
    g.scale(scaleX, scaleY);
    component.printAll(g);
    g.dispose();
    return PAGE_EXISTS;
  }
}
