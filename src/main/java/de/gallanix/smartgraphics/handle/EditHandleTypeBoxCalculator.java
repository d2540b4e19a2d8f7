/*
 * Computes where each handle's 6x6 marker sits around an edit box, just outside its edges; INSIDE
 * and OUTSIDE get an empty rectangle. calculate builds a fresh visitor holding the box, lets the
 * handle type call its own visit method, and returns the rectangle that method stored.
 */
package de.gallanix.smartgraphics.handle;

import java.awt.Rectangle;

import net.gallanix.commons.swing.geometry.SmartRectangle;

public class EditHandleTypeBoxCalculator {

  private static class CalculationVisitor implements IEditHandleTypeVisitor {

    /**
     * The literal 3 used below is half of MARKER_SIZE, and the literal 6 in visitNorthEast equals
     * it.
     */
    private final static int MARKER_SIZE = 6;
    private Rectangle calculatedBox;
    private final SmartRectangle box;

    public CalculationVisitor(SmartRectangle box) {
      this.box = box;
    }

    @Override
    public void visitEast(EditHandleType visitedType) {
      // East and west markers are placed at box.y + height/2 - 4. Example: y=10, height=20 gives a
      // marker spanning rows 16 to 21.
      calculatedBox = new Rectangle(box.getLrx(), box.y + box.height / 2 - 1 - 3, MARKER_SIZE, MARKER_SIZE);

    }

    @Override
    public void visitInside(EditHandleType visitedType) {
      // A zero-size rectangle contains no point, so INSIDE and OUTSIDE never match by marker;
      // EditingHandleBox decides them separately.
      calculatedBox = new Rectangle(0, 0, 0, 0);
    }

    @Override
    public void visitNorth(EditHandleType visitedType) {
      // Example: box x=10, width=20, y=10 gives a marker at (17, 3). It spans columns 17 to 22 and
      // rows 3 to 8, leaving row 9 clear above the box.
      calculatedBox = new Rectangle(box.x + box.width / 2 - 3, box.y - 1 - MARKER_SIZE, MARKER_SIZE, MARKER_SIZE);
    }

    @Override
    public void visitNorthEast(EditHandleType visitedType) {
      calculatedBox = new Rectangle(box.getLrx(), box.y - 1 - 6, MARKER_SIZE, MARKER_SIZE);

    }

    @Override
    public void visitNorthWest(EditHandleType visitedType) {
      // The left and top offsets are edge - 1 - MARKER_SIZE. A box at (10, 10) puts this marker at
      // (3, 3).
      calculatedBox = new Rectangle(box.x - 1 - MARKER_SIZE, box.y - 1 - MARKER_SIZE, MARKER_SIZE, MARKER_SIZE);
    }

    @Override
    public void visitOutside(EditHandleType visitedType) {
      calculatedBox = new Rectangle(0, 0, 0, 0);
    }

    @Override
    public void visitSouth(EditHandleType visitedType) {
      // Markers on the south side start at the box's getLry() value, and east-side markers start
      // at getLrx().
      calculatedBox = new Rectangle(box.x + box.width / 2 - 3, box.getLry(), MARKER_SIZE, MARKER_SIZE);
    }

    @Override
    public void visitSouthEast(EditHandleType visitedType) {
      calculatedBox = new Rectangle(box.getLrx(), box.getLry(), MARKER_SIZE, MARKER_SIZE);

    }

    @Override
    public void visitSouthWest(EditHandleType visitedType) {
      calculatedBox = new Rectangle(box.x - 1 - MARKER_SIZE, box.getLry(), MARKER_SIZE, MARKER_SIZE);
    }

    @Override
    public void visitWest(EditHandleType visitedType) {
      calculatedBox = new Rectangle(box.x - 1 - MARKER_SIZE, box.y + box.height / 2 - 1 - 3, MARKER_SIZE, MARKER_SIZE);
    }

  }

  public Rectangle calculate(EditHandleType type, SmartRectangle editBox) {
    CalculationVisitor visitor = new CalculationVisitor(editBox);
    type.accept(visitor);
    return visitor.calculatedBox;
  }

}
