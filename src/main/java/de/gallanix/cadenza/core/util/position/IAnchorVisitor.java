/*
 * Visitor over the nine anchor positions, the centre and eight compass directions, with one
 * callback per position that receives the visited anchor.
 */
package de.gallanix.cadenza.core.util.position;

public interface IAnchorVisitor {
  public void visitCenter(Anchor anchor);

  public void visitEast(Anchor anchor);

  public void visitNorth(Anchor anchor);

  public void visitNorthEast(Anchor anchor);

  public void visitNorthWest(Anchor anchor);

  public void visitSouth(Anchor anchor);

  public void visitSouthEast(Anchor anchor);

  public void visitSouthWest(Anchor anchor);

  public void visitWest(Anchor anchor);

}
