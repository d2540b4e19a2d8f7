/*
 * Maps chart visualization types to and from the string stored in a visualizationType XML
 * attribute. Writing dispatches through the type's visitor, so each visit method either sets one
 * attribute value or rejects the type. Reading compares the required attribute against the same
 * three strings, so only the 2D business, 3D business and map chart types survive a round trip.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.model.visualization.IDChartVisualizationTypeVisitor;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class DChartVisualizationTypePersister implements IPersistenceConstants {

  /**
   * The element is final so the anonymous visitor can add the attribute to it; an unsupported type
   * throws before anything is written to the element.
   */
  public void writeVisualizationTypeAttribute(DChartVisualizationType visualizationType, final Element element) {
    visualizationType.accept(new IDChartVisualizationTypeVisitor() {

      public void visitVisualizationTypeNone(DChartVisualizationType type) {
        throw new UnsupportedOperationException("Chart type " + type + " is not supported for saving.");
      }

      public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
        element.addAttribute("visualizationType", "businessChart2d");
      }

      public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
        element.addAttribute("visualizationType", "businessChart3d");
      }

      public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
        element.addAttribute("visualizationType", "mapChart");
      }

      public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
        throw new UnsupportedOperationException("Chart type " + type + " is not supported for saving.");
      }
    });
  }

  /**
   * The attribute is required, so a missing one raises XmlParseException from ElementUtilities;
   * any string other than the three written above also fails at the end instead of returning a
   * default.
   */
  public DChartVisualizationType readVisualizationTypeAtribute(Element element) throws XmlParseException {
    String typeName = ElementUtilities.getRequiredStringAttributeValue(element, "visualizationType");
    if ("businessChart2d".equals(typeName)) {
      return DChartVisualizationType.BUSINESS_CHART_2D;
    }
    if ("businessChart3d".equals(typeName)) {
      return DChartVisualizationType.BUSINESS_CHART_3D;
    }
    if ("mapChart".equals(typeName)) {
      return DChartVisualizationType.MAP_CHART;
    }
    throw new XmlParseException("Unsupported visualization type '" + typeName + "'");
  }

}
