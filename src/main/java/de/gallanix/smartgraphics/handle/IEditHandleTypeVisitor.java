/*
 * Declares a visitor with one callback for each edit-handle position: the eight compass
 * directions, plus inside and outside. Each callback receives the EditHandleType being visited.
 */
package de.gallanix.smartgraphics.handle;

public interface IEditHandleTypeVisitor {

  void visitEast(EditHandleType type);

  void visitNorth(EditHandleType type);

  void visitNorthEast(EditHandleType type);

  void visitNorthWest(EditHandleType type);

  void visitSouth(EditHandleType type);

  void visitSouthEast(EditHandleType type);

  void visitSouthWest(EditHandleType type);

  void visitWest(EditHandleType type);

  void visitInside(EditHandleType type);

  void visitOutside(EditHandleType type);

}
