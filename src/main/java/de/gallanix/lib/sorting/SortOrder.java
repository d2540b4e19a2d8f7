/*
 * Fixed set of sort orders, each a singleton registered in ALL on construction and dispatched to a
 * visitor through accept.
 */
package de.gallanix.lib.sorting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class SortOrder implements Serializable {

  /**
   * Must stay declared above ASCENDING and DESCENDING, because static fields initialise in order
   * and the constructor adds to this list.
   */
  private final static List<SortOrder> ALL = new ArrayList<SortOrder>();

  public final static SortOrder ASCENDING = new SortOrder("ascending") {

    @Override
    public void accept(ISortOrderVisitor visitor) {
      visitor.visitAscending(this);
    }
  };

  public final static SortOrder DESCENDING = new SortOrder("descending") {

    @Override
    public void accept(ISortOrderVisitor visitor) {
      visitor.visitDescending(this);
    }
  };

  private final String id;

  private SortOrder(String id) {
    ALL.add(this);
    this.id = id;
  }

  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return id;
  }

  /**
   * Swaps a deserialized copy for the registered instance, so identity checks such as isAscending
   * still hold.
   */
  public Object readResolve() {
    return getById(id);
  }

  /**
   * Unknown ids throw IllegalArgumentException, as readResolve relies on.
   */
  public static SortOrder getById(String id) {
    for (SortOrder style : ALL) {
      if (id.equals(style.id)) {
        return style;
      }
    }
    throw new IllegalArgumentException("Unknown sort order for id: " + id);
  }

  public abstract void accept(ISortOrderVisitor visitor);

  public static SortOrder[] getAll() {
    return ALL.toArray(new SortOrder[ALL.size()]);
  }

  public boolean isAscending() {
    return (this == ASCENDING);
  }

}
