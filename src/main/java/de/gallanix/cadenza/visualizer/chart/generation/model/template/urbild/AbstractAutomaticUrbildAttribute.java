/*
 * Base class for Urbild attributes that compute their value from the row position rather than
 * reading a result attribute. accept sends every subclass to the visitor's single overload for
 * this abstract type.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild;

/**
 * Attribute of an Urbild without Concrete ResultAttribute
 */
public abstract class AbstractAutomaticUrbildAttribute implements IUrbildAttribute {

  @Override
  public void accept(IUrbildAttributeVisitor visitor) {
    visitor.visit(this);
  }

  public abstract IRowIndexValueProvider getRowIndexValueProvider();
}
