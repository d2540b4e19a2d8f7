/*
 * Base for a chart data series description, holding a style options object that may not be null.
 * Subclasses supply the name and add their own fields to equality. clone is a shallow field copy,
 * so a clone shares the style object with its source.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class AbstractDataSeriesDescription implements Cloneable {

  private ChartDataSeriesStyleOptions symbolStyle;

  public AbstractDataSeriesDescription(ChartDataSeriesStyleOptions symbolStyle) {
    Ensure.ensureArgumentNotNull(symbolStyle);
    this.symbolStyle = symbolStyle;
  }

  @Override
  public boolean equals(final Object obj) {
    // At this level any description whose style is equal counts as equal; subclasses add a type
    // check and compare their own fields.
    if(!(obj instanceof AbstractDataSeriesDescription)) {
      return false;
    }
    final AbstractDataSeriesDescription other = (AbstractDataSeriesDescription) obj;
    return ObjectUtilities.equals(symbolStyle, other.symbolStyle);
  }

  @Override
  public Object clone() {
    try {
      // Cannot fail because the class implements Cloneable; the copy is shallow.
      return super.clone();
    }
    catch (final CloneNotSupportedException e) {
      throw new UnreachableCodeReachedException(e);
    }
  }

  public abstract String getName();

  public ChartDataSeriesStyleOptions getSymbolStyle() {
    return symbolStyle;
  }
}
