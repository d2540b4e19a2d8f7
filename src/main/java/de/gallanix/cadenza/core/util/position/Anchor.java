/*
 * Enumerates nine placement positions. Each has a display description, a numeric id and its own
 * visitor dispatch. Lookups by description or by id scan every constant and throw
 * IllegalArgumentException when nothing matches. Declaration order differs from id order, so
 * ordinal() and getId() give different numbers for most constants.
 */
package de.gallanix.cadenza.core.util.position;

public enum Anchor {

  /**
   * Ids are independent of declaration order. NORTH is 0 and EAST is 1, while SOUTH_EAST, which is
   * declared first, is 7, and the nine ids cover 0 to 8 without duplicates.
   */
  SOUTH_EAST("Southeast", 7) { //$NON-NLS-1$
    @Override
    public void accept(IAnchorVisitor visitor) {
      visitor.visitSouthEast(this);
    }
  },
  SOUTH("South", 2) { //$NON-NLS-1$
    @Override
    public void accept(IAnchorVisitor visitor) {
      visitor.visitSouth(this);
    }
  },
  SOUTH_WEST("Southwest", 8) { //$NON-NLS-1$
    @Override
    public void accept(IAnchorVisitor visitor) {
      visitor.visitSouthWest(this);
    }
  },
  EAST("East", 1) { //$NON-NLS-1$
    @Override
    public void accept(IAnchorVisitor visitor) {
      visitor.visitEast(this);
    }
  },
  CENTER("Center", 4) { //$NON-NLS-1$
    @Override
    public void accept(IAnchorVisitor visitor) {
      visitor.visitCenter(this);
    }
  },
  WEST("West", 3) { //$NON-NLS-1$
    @Override
    public void accept(IAnchorVisitor visitor) {
      visitor.visitWest(this);
    }
  },
  NORTH_EAST("Northeast", 5) { //$NON-NLS-1$
    @Override
    public void accept(IAnchorVisitor visitor) {
      visitor.visitNorthEast(this);
    }
  },
  NORTH("North", 0) { //$NON-NLS-1$
    @Override
    public void accept(IAnchorVisitor visitor) {
      visitor.visitNorth(this);
    }
  },
  NORTH_WEST("Northwest", 6) { //$NON-NLS-1$
    @Override
    public void accept(IAnchorVisitor visitor) {
      visitor.visitNorthWest(this);
    }
  };

  public static Anchor[] getAll() {
    return values();
  }

  /**
   * The match is exact and case-sensitive: "South" returns SOUTH, while "south" or null throws
   * IllegalArgumentException.
   */
  public static Anchor getByDescription(String description) {
    for (final Anchor anchor : getAll()) {
      if (anchor.getDescription().equals(description)) {
        return anchor;
      }
    }
    throw new IllegalArgumentException("No Anchor defined for description '" + description + "'."); //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * For example, id 4 returns CENTER, while id 9 or -1 matches no constant and throws.
   */
  public static Anchor getById(int id) {
    for (final Anchor anchor : getAll()) {
      if (anchor.getId() == id) {
        return anchor;
      }
    }
    throw new IllegalArgumentException("No Anchor defined for id '" + id + "'."); //$NON-NLS-1$ //$NON-NLS-2$
  }

  private final String description;
  private final int id;

  private Anchor(String description, int id) {
    this.description = description;
    this.id = id;
  }

  public String getDescription() {
    return description;
  }

  public int getId() {
    return id;
  }

  protected Object readResolve() {
    return getByDescription(getDescription());
  }

  @Override
  public String toString() {
    return description;
  }

  /**
   * Every constant implements this by calling the visitor method named after that constant and
   * passing itself.
   */
  public abstract void accept(IAnchorVisitor visitor);

  /**
   * Builds a new array on each call, in the order north-west, north-east, south-west, south-east,
   * so callers may modify it freely.
   */
  public static Anchor[] getCornerAnchors() {
    return new Anchor[] {
        NORTH_WEST,
        NORTH_EAST,
        SOUTH_WEST,
        SOUTH_EAST };
  }
}
