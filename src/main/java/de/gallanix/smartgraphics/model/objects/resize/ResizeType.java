/*
 * Closed set of resize kinds, each an anonymous subclass constant that dispatches to its own
 * visitor method. Each kind has a description, the edit handles it supports and the handles it
 * treats as transparent. The constructor registers every instance in a static list, which getAll
 * returns in declaration order.
 */
package de.gallanix.smartgraphics.model.objects.resize;

import de.gallanix.smartgraphics.handle.EditHandleType;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.ArrayUtilities;

public abstract class ResizeType {

  /**
   * Registry filled by the constructor; it must be declared before the constants so that it exists
   * when they are created.
   */
  private static final List<ResizeType> ALL = new ArrayList<>();

  /**
   * Shared empty array; like the registry, it must be set before the constants that pass it to the
   * constructor.
   */
  private static final EditHandleType[] NO_HANDLES = new EditHandleType[0];

  /**
   * Supports no handles and treats all of them as transparent, the same handle sets as FIXED.
   */
  public static final ResizeType GREEDY_WIDTH = new ResizeType(
      "Greedy Width",
      NO_HANDLES,
      EditHandleType.getAll()) {
    @Override
    public void accept(IResizeTypeVisitor visitor) {
      visitor.visitGreedyWidth();
    }
  };

  public static final ResizeType FIXED = new ResizeType("Fixed", NO_HANDLES, EditHandleType.getAll()) {
    @Override
    public void accept(IResizeTypeVisitor visitor) {
      visitor.visitFixed();
    }
  };

  /**
   * The opposite of FIXED: every handle is supported and none is transparent.
   */
  public static final ResizeType FREE = new ResizeType("Free", EditHandleType.getAll(), NO_HANDLES) {
    @Override
    public void accept(IResizeTypeVisitor visitor) {
      visitor.visitFree();
    }
  };

  /**
   * Only the four corner handles are supported.
   */
  public static final ResizeType RATIO_PRESERVING = new ResizeType(
      "RatioPreserving",
      new EditHandleType[] {
          EditHandleType.NORTH_EAST,
          EditHandleType.NORTH_WEST,
          EditHandleType.SOUTH_EAST,
          EditHandleType.SOUTH_WEST },
      NO_HANDLES) {
    @Override
    public void accept(IResizeTypeVisitor visitor) {
      visitor.visitRatioPreserving();
    }
  };

  public static final ResizeType STATIC_HEIGHT = new ResizeType(
      "FixedHeight",
      new EditHandleType[] { EditHandleType.WEST, EditHandleType.EAST },
      NO_HANDLES) {

    @Override
    public void accept(IResizeTypeVisitor visitor) {
      visitor.visitFixedHeight();
    }
  };

  public static final ResizeType STATIC_WIDTH = new ResizeType(
      "FixedWidth",
      new EditHandleType[] { EditHandleType.NORTH, EditHandleType.SOUTH },
      NO_HANDLES) {

    @Override
    public void accept(IResizeTypeVisitor visitor) {
      visitor.visitFixedWidth();
    }
  };

  private final String description;
  private final EditHandleType[] supportedHandles;
  private final EditHandleType[] transparentHandles;

  private ResizeType(String description, EditHandleType[] supportedHandles, EditHandleType[] transparentHandles) {
    this.description = description;
    this.supportedHandles = supportedHandles;
    this.transparentHandles = transparentHandles;
    // Registration happens for every constant, so getAll yields GREEDY_WIDTH, FIXED, FREE,
    // RATIO_PRESERVING, STATIC_HEIGHT and STATIC_WIDTH in that order.
    ALL.add(this);
  }

  public abstract void accept(final IResizeTypeVisitor visitor);

  @Override
  public String toString() {
    return description;
  }

  public EditHandleType[] getSupportedHandles() {
    return supportedHandles;
  }

  public boolean supports(EditHandleType type) {
    // Example: RATIO_PRESERVING.supports(NORTH) is false, because only corner handles are in its
    // array.
    return ArrayUtilities.contains(supportedHandles, type);
  }

  public EditHandleType[] getTransparentHandles() {
    return transparentHandles;
  }

  public static ResizeType[] getAll() {
    // A new array is built on each call from the registry.
    return ALL.toArray(new ResizeType[ALL.size()]);
  }
}
