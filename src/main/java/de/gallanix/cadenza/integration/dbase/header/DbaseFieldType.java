/*
 * Defines a fixed set of dBase column types as type-safe constants. Each constant is an anonymous
 * subclass whose accept calls the matching visitor method, so callers branch on type by double
 * dispatch rather than by comparisons. Each constant also carries a display name and a Java class
 * for its values.
 */
package de.gallanix.cadenza.integration.dbase.header;

import java.util.Date;

public abstract class DbaseFieldType {

  public static final DbaseFieldType STRING = new DbaseFieldType("String", Object.class) {

    public void accept(final IDbaseFieldTypeVisitor visitor) {
      visitor.visitString(this);
    }
  };

  public static final DbaseFieldType DATE = new DbaseFieldType("Date", Date.class) {
    public void accept(final IDbaseFieldTypeVisitor visitor) {
      visitor.visitDate(this);
    }
  };

  public static final DbaseFieldType INTEGER = new DbaseFieldType(
      "Integer", Integer.class) {
    public void accept(final IDbaseFieldTypeVisitor visitor) {
      visitor.visitInteger(this);
    }
  };

  /**
   * DOUBLE and FLOAT both report Number.class, and STRING reports Object.class, so getTypeClass
   * alone cannot tell DOUBLE from FLOAT; use accept for that.
   */
  public static final DbaseFieldType DOUBLE = new DbaseFieldType("Double", Number.class) {
    public void accept(final IDbaseFieldTypeVisitor visitor) {
      visitor.visitDouble(this);
    }
  };

  public static final DbaseFieldType BOOLEAN = new DbaseFieldType("Boolean", Boolean.class) {
    public void accept(final IDbaseFieldTypeVisitor visitor) {
      visitor.visitBoolean(this);
    }
  };

  public static final DbaseFieldType LONG = new DbaseFieldType("Long", Long.class) {
    public void accept(final IDbaseFieldTypeVisitor visitor) {
      visitor.visitLong(this);
    }
  };

  public static final DbaseFieldType FLOAT = new DbaseFieldType("Float", Number.class) {
    public void accept(final IDbaseFieldTypeVisitor visitor) {
      visitor.visitFloat(this);
    }
  };
  
  private String name;

  private Class typeClass;

  /**
   * The constructor is private, so the seven constants are the only instances and can be compared
   * by identity.
   */
  private DbaseFieldType(final String name, final Class clazz) {
    this.name = name;
    this.typeClass = clazz;
  }

  public String toString() {
    return this.name;
  }

  public abstract void accept(IDbaseFieldTypeVisitor visitor);
  
  public Class getTypeClass() {
    return this.typeClass;
  }

}
