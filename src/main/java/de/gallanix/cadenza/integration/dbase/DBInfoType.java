/*
 * Fixed set of seven column value types, each a constant with a display name returned by toString
 * and an integer code returned by getValue. Each constant is an anonymous subclass whose accept
 * calls its own visitor method, so callers branch on type by implementing IDBInfoTypeVisitor
 * instead of testing codes; the private constructor stops other code from adding types.
 */
package de.gallanix.cadenza.integration.dbase;

public abstract class DBInfoType {

  private int value;
  private String name;

  public static final DBInfoType STRING = new DBInfoType("String", 0) {
    public void accept(IDBInfoTypeVisitor visitor) {
      visitor.visitString(this);
    }
  };
  /**
   * Codes do not follow declaration order: DATE is 3 while INTEGER, declared after it, is 1.
   */
  public static final DBInfoType DATE = new DBInfoType("Date", 3) {
    public void accept(IDBInfoTypeVisitor visitor) {
      visitor.visitDate(this);
    }
  };
  public static final DBInfoType INTEGER = new DBInfoType("Integer", 1) {
    public void accept(IDBInfoTypeVisitor visitor) {
      visitor.visitInteger(this);
    }
  };
  public static final DBInfoType DOUBLE = new DBInfoType("Double", 2) {
    public void accept(IDBInfoTypeVisitor visitor) {
      visitor.visitDouble(this);
    }
  };
  public static final DBInfoType BOOLEAN = new DBInfoType("Boolean", 4) {
    public void accept(IDBInfoTypeVisitor visitor) {
      visitor.visitBoolean(this);
    }
  };
  public static final DBInfoType LONG = new DBInfoType("Long", 5) {
    public void accept(IDBInfoTypeVisitor visitor) {
      visitor.visitLong(this);
    }
  };
  public static final DBInfoType FLOAT = new DBInfoType("Float", 6) {
    public void accept(IDBInfoTypeVisitor visitor) {
      visitor.visitFloat(this);
    }
  };

  private DBInfoType(String name, int value) {
    this.value = value;
    this.name = name;
  }

  public int getValue() {
    return this.value;
  }

  public String toString() {
    return this.name;
  }

  public abstract void accept(IDBInfoTypeVisitor v);
}
