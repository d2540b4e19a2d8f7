/*
 * Fixed set of axis annotation kinds, each with an index, two library annotation codes (2D and 3D)
 * and a display text. The three constants are the only instances, since the constructor is
 * private. Each registers itself in ALL, which getByIndex searches. accept dispatches to the
 * matching visitor method.
 */
package de.gallanix.cadenza.diag.mapping;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AnnotationMethod {

  /**
   * Declared before the constants so it already exists when their constructors run during class
   * initialization; otherwise ALL.add would hit a null list.
   */
  private static final List ALL = new ArrayList();

  /**
   * The constructors run in declaration order, so ALL holds DATES, LABELS, VALUES in that order.
   */
  public static final AnnotationMethod DATES = new AnnotationMethod(2, 2, 2, "Date") {
    @Override
    public void accept(IAnnotationMethodVisitor visitor) {
      visitor.visitDate(this);
    }
  };

  public static final AnnotationMethod LABELS = new AnnotationMethod(1, 1, 3, "String") {
    @Override
    public void accept(IAnnotationMethodVisitor visitor) {
      visitor.visitString(this);
    }
  };

  public static final AnnotationMethod VALUES = new AnnotationMethod(0, 0, 1, "Number") {
    @Override
    public void accept(IAnnotationMethodVisitor visitor) {
      visitor.visitNumber(this);
    }
  };

  private int index;
  private int sitrakaAnnotation;
  private int sitraka3DAnnotation;
  private String description;

  private AnnotationMethod(int index, int sit2DAnno, int sit3DAnno, String description) {
    this.index = index;
    this.sitrakaAnnotation = sit2DAnno;
    this.sitraka3DAnnotation = sit3DAnno;
    this.description = description;
    ALL.add(this);
  }

  public int getIndex() {
    return this.index;
  }

  public int getSitrakaAnnotation() {
    return this.sitrakaAnnotation;
  }

  /**
   * Linear search over ALL by index. An index matching no constant, for example 5, falls through
   * to LABELS rather than failing.
   */
  public static AnnotationMethod getByIndex(int index) {
    for (Iterator iter = ALL.iterator(); iter.hasNext();) {
      AnnotationMethod method = (AnnotationMethod) iter.next();
      if (method.getIndex() == index) {
        return method;
      }
    }

    // default
    return AnnotationMethod.LABELS;
  }

  @Override
  public String toString() {
    return this.description;
  }

  public abstract void accept(IAnnotationMethodVisitor visitor);

  public int getSitraka3DAnnotation() {
    return sitraka3DAnnotation;
  }
}
