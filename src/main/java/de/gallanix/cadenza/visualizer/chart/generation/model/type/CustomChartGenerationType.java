/*
 * A chart generation type identified by a string id held by AbstractKey. accept dispatches to
 * visitCustomChartGenerationType.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.type;

import de.gallanix.cadenza.core.template.AbstractKey;

public final class CustomChartGenerationType extends AbstractKey implements IChartGenerationType {

  public CustomChartGenerationType(final String id) {
    super(id);
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append('{');
    sb.append("id=");
    sb.append(getKeyString());
    sb.append("}");
    // For an id "abc" this yields "CustomChartGenerationType{id=abc}".
    return getClass().getSimpleName() + sb;
  }

  public void accept(final IChartGenerationTypeVisitor visitor) {
    visitor.visitCustomChartGenerationType(this);
  }
}
