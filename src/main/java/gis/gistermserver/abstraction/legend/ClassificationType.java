/*
 * Enumerates legend classification kinds, each with a fixed numeric id for storage and its own
 * visitor dispatch.
 */
package gis.gistermserver.abstraction.legend;

public enum ClassificationType {

  NONE(0) {
    @Override
    public void accept(IClassificationTypeVisitor visitor) {
      visitor.visitNone();
    }
  },

  INTERVALS(1) {
    @Override
    public void accept(IClassificationTypeVisitor visitor) {
      visitor.visitIntervals();
    }
  },

  UNIQUE_VALUES(2) {
      @Override
      public void accept(IClassificationTypeVisitor visitor) {
          visitor.visitUniqueValues();
      }
  };

  /**
   * Linear search over values(); e.g. id 2 returns UNIQUE_VALUES, and an id outside 0–2 throws
   * IllegalArgumentException.
   */
  public static ClassificationType getById(int id) {
    for (ClassificationType type : values()) {
      if (type.getId() == id) {
        return type;
      }
    }
    throw new IllegalArgumentException("classification type not found for id " + id); //NON-NLS
  }

  private final int id;

  private ClassificationType(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  /**
   * Each constant calls its own visit method, so any new constant must implement this.
   */
  public abstract void accept(IClassificationTypeVisitor visitor);


}
