/*
 * Fixed set of three separator styles, each an anonymous subclass whose accept forwards to the
 * matching visitor method. The private constructor registers each constant in a shared list in
 * declaration order. getAll returns them in that order, and getByName finds one by its exact name.
 */
package de.gallanix.cadenza.diag.intervallabels;

import java.util.ArrayList;
import java.util.List;

public abstract class IntervalLabelSeparatorStyle {

  /**
   * Must be declared before the constants: static fields initialise top to bottom, and each
   * constant's constructor adds itself here.
   */
  private final static List ALL = new ArrayList();

  public final static IntervalLabelSeparatorStyle NONE =
    new IntervalLabelSeparatorStyle("None") {
    public void accept(IIntervalLabelSeparatorStyleVisitor visitor) {
      visitor.visitNone(this);
    }
  };

  public final static IntervalLabelSeparatorStyle LINE_ONLY =
    new IntervalLabelSeparatorStyle("LineOnly") {
    public void accept(IIntervalLabelSeparatorStyleVisitor visitor) {
      visitor.visitLineOnly(this);
    }
  };

  public final static IntervalLabelSeparatorStyle LINE_AND_VALUE =
    new IntervalLabelSeparatorStyle("LineAndValue") {
    public void accept(IIntervalLabelSeparatorStyleVisitor visitor) {
      visitor.visitLineAndValue(this);
    }
  };

  private final String name;

  private IntervalLabelSeparatorStyle(String name) {
    ALL.add(this);
    this.name = name;
  }

  public static IntervalLabelSeparatorStyle[] getAll() {
    return (IntervalLabelSeparatorStyle[]) ALL.toArray(
      new IntervalLabelSeparatorStyle
        [ALL.size()]);
  }

  public String toString() {
    return "IntervalLabelSeparatorStyle{" + name + "}";
  }

  public abstract void accept(IIntervalLabelSeparatorStyleVisitor visitor);

  public String getName() {
    return name;
  }

  /**
   * Exact, case-sensitive name match; returns null when no style has that name.
   */
  public static IntervalLabelSeparatorStyle getByName(String name) {
    for (int i = 0; i < ALL.size(); i++) {
      IntervalLabelSeparatorStyle style = (IntervalLabelSeparatorStyle) ALL.get(i);
      if (style.getName().equals(name)) {
        return style;
      }
    }
    return null;
  }

}
