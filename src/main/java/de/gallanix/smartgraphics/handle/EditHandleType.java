/*
 * A type-safe enumeration of ten handle kinds. There are eight compass-point resize handles, plus
 * INSIDE for moving the object and OUTSIDE for a point that hits no handle. Each constant is an
 * anonymous subclass whose accept calls the matching visitor method, and each carries a mouse
 * cursor and a resize flag. The constructor gives every constant a sequential id and registers it
 * in ALL. After deserialization, readResolve maps the id back to the existing constant, so
 * comparing handle types with == remains valid.
 */
package de.gallanix.smartgraphics.handle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.swing.mousecursor.CursorId;

public abstract class EditHandleType implements Serializable {

  /**
   * ALL and nextId must be declared before the constants. Static initializers run in textual
   * order, so ALL would still be null when the constructors add to it.
   */
  private final static List<EditHandleType> ALL = new ArrayList<EditHandleType>();
  /**
   * Ids follow declaration order, NORTH_EAST=0 through OUTSIDE=9. Reordering the constants changes
   * which type a serialized id resolves to.
   */
  private static int nextId = 0;

  public final static EditHandleType NORTH_EAST = new EditHandleType("NorthEast", CursorId.NE_RESIZE, true) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitNorthEast(this);
    }
  };
  public final static EditHandleType SOUTH_EAST = new EditHandleType("SouthEast", CursorId.SE_RESIZE, true) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitSouthEast(this);
    }
  };
  public final static EditHandleType NORTH_WEST = new EditHandleType("NorthWest", CursorId.NW_RESIZE, true) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitNorthWest(this);
    }
  };
  public final static EditHandleType SOUTH_WEST = new EditHandleType("SouthWest", CursorId.SW_RESIZE, true) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitSouthWest(this);
    }
  };
  public final static EditHandleType SOUTH = new EditHandleType("South", CursorId.S_RESIZE, true) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitSouth(this);
    }
  };
  public final static EditHandleType WEST = new EditHandleType("West", CursorId.W_RESIZE, true) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitWest(this);
    }
  };
  public final static EditHandleType EAST = new EditHandleType("East", CursorId.E_RESIZE, true) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitEast(this);
    }
  };
  public final static EditHandleType NORTH = new EditHandleType("North", CursorId.N_RESIZE, true) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitNorth(this);
    }
  };
  public final static EditHandleType INSIDE = new EditHandleType("Inside", CursorId.MOVE, false) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitInside(this);
    }
  };
  public final static EditHandleType OUTSIDE = new EditHandleType("Outside", CursorId.DEFAULT, false) {

    @Override
    public void accept(IEditHandleTypeVisitor visitor) {
      visitor.visitOutside(this);
    }
  };
  /**
   * This is the only non-transient field, so the id is all that serialization writes.
   */
  private final int id;
  private final transient String description;
  private final transient CursorId mouseCursor;
  /**
   * Transient fields come back empty in a deserialized copy; readResolve replaces that copy with
   * the constant that holds the real values.
   */
  private final transient boolean isResize;

  private EditHandleType(String description, CursorId mouseCursor, boolean isResize) {
    this.description = description;
    id = nextId++;
    this.mouseCursor = mouseCursor;
    this.isResize = isResize;
    ALL.add(this);
  }

  @Override
  public String toString() {
    return description;
  }

  /**
   * Deserialization returns the existing singleton with the same id and discards the freshly read
   * object.
   */
  public Object readResolve() {
    return getById(id);
  }

  public CursorId getMouseCursor() {
    return mouseCursor;
  }

  public abstract void accept(IEditHandleTypeVisitor visitor);

  public static EditHandleType[] getAll() {
    // The array lists the types in declaration order, corners first, then edges, then INSIDE and
    // OUTSIDE. EditingHandleBox hit-tests in this order.
    return ALL.toArray(new EditHandleType[ALL.size()]);
  }

  private static Object getById(int id) {
    for (EditHandleType type : ALL) {
      if (type.id == id) {
        return type;
      }
    }
    // An id that no constant has, such as one from a stream with a different constant list, fails
    // here.
    throw new IllegalArgumentException("No EditHandleType with id '" + id + "' found");
  }

  public boolean isResize() {
    return isResize;
  }

}
