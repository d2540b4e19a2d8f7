/*
 * Double-dispatch target for FillStyle: each constant's accept calls exactly one of these eleven
 * methods and passes itself, so an implementation handles every style without checking keys.
 */
package de.gallanix.gis.gisterm.gfx.common.fill;

public interface IFillStyleVisitor {

  void visitSolid(FillStyle fillStyle);

  void visitTransparent(FillStyle fillStyle);

  void visitHorizontal(FillStyle fillStyle);

  void visitVertical(FillStyle fillStyle);

  void visitDiagonalUp(FillStyle fillStyle);

  void visitDiagonalDown(FillStyle fillStyle);

  void visitCross(FillStyle fillStyle);

  void visitDiagonalCross(FillStyle fillStyle);

  void visitLightGray(FillStyle fillStyle);

  void visitGray(FillStyle fillStyle);

  void visitDarkGray(FillStyle fillStyle);
}
