/*
 * Enumerates the dBase column types. Each constant carries a legacy numeric code and the Java
 * class that a value must be an instance of. Each constant also dispatches to the matching
 * IDbaseFieldTypeVisitor method, so callers can branch on the type without a switch.
 */
package de.gallanix.cadenza.integration.dbase;

import java.util.Date;

public enum DbaseFieldType {
  /**
   * Object as the expected class lets any non-null value be written as text.
   */
  STRING(0, Object.class) {
    @Override
    public void accept(IDbaseFieldTypeVisitor visitor) {
      visitor.visitString(this);
    }
  },
  DATE(3, Date.class) {
    @Override
    public void accept(IDbaseFieldTypeVisitor visitor) {
      visitor.visitDate(this);
    }
  },
  INTEGER(1, Integer.class) {
    @Override
    public void accept(IDbaseFieldTypeVisitor visitor) {
      visitor.visitInteger(this);
    }
  },
  /**
   * DOUBLE and FLOAT accept any Number, whereas INTEGER and LONG require exactly an Integer or a
   * Long.
   */
  DOUBLE(2, Number.class) {
    @Override
    public void accept(IDbaseFieldTypeVisitor visitor) {
      visitor.visitDouble(this);
    }
  },
  BOOLEAN(4, Boolean.class) {
    @Override
    public void accept(IDbaseFieldTypeVisitor visitor) {
      visitor.visitBoolean(this);
    }
  },
  LONG(5, Long.class) {
    @Override
    public void accept(IDbaseFieldTypeVisitor visitor) {
      visitor.visitLong(this);
    }
  },
  FLOAT(6, Number.class) {
    @Override
    public void accept(IDbaseFieldTypeVisitor visitor) {
      visitor.visitFloat(this);
    }
  };

  DbaseFieldType(int value, Class<?> typeClass) {
    this.value = value;
    this.typeClass = typeClass;
  }

  /**
   * These codes do not follow declaration order: DATE has code 3, while its ordinal is 1.
   */
  private int value;
  private final Class<?> typeClass;

  @Deprecated
  public int getValue() {
    return value;
  }

  /**
   * @return Der für die eigene Enums zugehörige Klassen ({@link DbaseFieldType#STRING} = {@link Object}, {@link DbaseFieldType#DOUBLE} = {@link Number}
   *         , usw.
   * 
   */
  public Class<?> getTypeClass() {
    return typeClass;
  }

  public abstract void accept(IDbaseFieldTypeVisitor visitor);

}
