/*
 * Defines three annotation formatting modes as anonymous subclasses, each of which calls its own
 * method on the given visitor. When each constant is built, it records itself in a static map
 * under its logical name, and getByLogicalName looks it up there. The constructor is private, so
 * these three constants are the only instances.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.ToStringBuilder;

public abstract class AxisAnnotationFormatting {

  /**
   * Must be declared before the constants: static initializers run in textual order, and each
   * constant's constructor puts itself into this map.
   */
  private static final Map formattingsByLogicalName = new HashMap();

  public static final AxisAnnotationFormatting DEFAULT = new AxisAnnotationFormatting("default") {

    @Override
    public void accept(final IAxisAnnotationFormattingVisitor visitor) {
      visitor.visitDefault();
    }
  };

  public static final AxisAnnotationFormatting FROM_RESULT = new AxisAnnotationFormatting(
      "fromResult") {

    @Override
    public void accept(final IAxisAnnotationFormattingVisitor visitor) {
      visitor.visitFromResult();
    }
  };

  public static final AxisAnnotationFormatting FIXED = new AxisAnnotationFormatting("fixed") {

    @Override
    public void accept(final IAxisAnnotationFormattingVisitor visitor) {
      visitor.visitFixed();
    }
  };

  private final String logicalName;

  private AxisAnnotationFormatting(String base) {
    logicalName = base;
    // Registers the instance under its name; a second instance with the same name would replace
    // the first in the lookup.
    formattingsByLogicalName.put(logicalName, this);
  }

  public abstract void accept(final IAxisAnnotationFormattingVisitor visitor);

  public String getLogicalName() {
    return logicalName;
  }

  public static AxisAnnotationFormatting getByLogicalName(String logicalName) {
    // Returns null for a name that no constant registered.
    return (AxisAnnotationFormatting) formattingsByLogicalName.get(logicalName);
  }

  @Override
  public String toString() {
    // Reflective, so the output shows the logical name field.
    return ToStringBuilder.reflectionToString(this);
  }
}
