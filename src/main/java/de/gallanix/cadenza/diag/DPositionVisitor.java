/*
 * Callback per DPosition constant; each constant's accept calls exactly one of these nine methods.
 */
package de.gallanix.cadenza.diag;

public interface DPositionVisitor {

  public void visitNorth();

  public void visitNorthEast();

  public void visitNorthWest();

  public void visitEast();

  public void visitWest();

  public void visitSouth();

  public void visitSouthEast();

  public void visitSouthWest();

  public void visitCenter();
}
