/*
 * Computes how far to move a label's top-left corner so the label sits in the anchor's direction
 * from a target point. North puts it above the point and centred, and SouthEast puts it below and
 * to the right. Example: a 40x20 label anchored North gives (-20, -20), so its bottom centre lands
 * on the target.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import de.gallanix.cadenza.diag.DPositionVisitor;

import java.awt.Dimension;
import java.awt.Point;

public class AnchorTranslationVisitor implements DPositionVisitor {

  private final Dimension labelSize;
  /**
   * Null until accept has called one of the visit methods, so getTranslation returns null before
   * then.
   */
  private Point translation;

  public AnchorTranslationVisitor(Dimension labelSize) {
    this.labelSize = labelSize;
  }

  public void visitNorth() {
    this.translation = new Point(-labelSize.width / 2, -labelSize.height);
  }

  public void visitNorthEast() {
    this.translation = new Point(0, -labelSize.height);
  }

  public void visitNorthWest() {
    this.translation = new Point(-labelSize.width, -labelSize.height);
  }

  public void visitEast() {
    this.translation = new Point(0, -labelSize.height / 2);
  }

  public void visitWest() {
    this.translation = new Point(-labelSize.width, -labelSize.height / 2);
  }

  public void visitSouth() {
    this.translation = new Point(-labelSize.width / 2, 0);
  }

  public void visitSouthEast() {
    // The top-left corner is already the anchor point, so no shift is needed.
    this.translation = new Point(0, 0);
  }

  public void visitSouthWest() {
    this.translation = new Point(-labelSize.width, 0);
  }

  public void visitCenter() {
    this.translation = new Point(-labelSize.width / 2, -labelSize.height / 2);
  }

  public Point getTranslation() {
    return translation;
  }
}
