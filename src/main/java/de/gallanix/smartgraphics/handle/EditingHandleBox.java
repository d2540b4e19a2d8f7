/*
 * Hit-tests a point against the handles of a box. It tries each supported handle type's marker
 * rectangle in array order and returns the first that contains the point. Failing that, it returns
 * INSIDE when box.minSize(5) contains the point, and OUTSIDE otherwise.
 */
package de.gallanix.smartgraphics.handle;

import java.awt.Point;
import java.awt.Rectangle;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.geometry.SmartRectangle;

public class EditingHandleBox {

  private final SmartRectangle box;
  public final static int MARKER_BOX_WIDTH = 6;
  private final EditHandleTypeBoxCalculator handleBoxCalculator = new EditHandleTypeBoxCalculator();
  private final EditHandleType[] supportedTypes;

  public EditingHandleBox(Rectangle box) {
    this(new SmartRectangle(box));
  }

  public EditingHandleBox(SmartRectangle box) {
    // This defaults to all types. The empty markers of INSIDE and OUTSIDE never match, so
    // including them is harmless.
    this(box, EditHandleType.getAll());
  }

  public EditingHandleBox(SmartRectangle box, EditHandleType[] supportedTypes) {
    Ensure.ensureNotNull(box);
    this.supportedTypes = supportedTypes;
    this.box = box;
  }

  public EditHandleType getHandleType(Point point) {
    for (int index = 0; index < supportedTypes.length; index++) {
      // Markers are tested before the box interior, and the first match in array order wins where
      // markers overlap.
      if (handleBoxCalculator.calculate(supportedTypes[index], box).contains(point)) {
        return supportedTypes[index];
      }
    }
    if (isInside(point)) {
      return EditHandleType.INSIDE;
    }
    return EditHandleType.OUTSIDE;
  }

  private boolean isInside(Point point) {
    return box.minSize(5).contains(point);
  }

  /**
   * This convenience form builds a throwaway instance for a single query.
   */
  public static EditHandleType getHandleType(EditHandleType[] supportedHandles, Point point, SmartRectangle boundaries) {
    return new EditingHandleBox(boundaries, supportedHandles).getHandleType(point);
  }
}
