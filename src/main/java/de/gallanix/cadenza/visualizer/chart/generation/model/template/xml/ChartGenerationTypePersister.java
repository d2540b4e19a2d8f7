/*
 * Serialises an IChartGenerationType as a single generationType child. Its type attribute selects
 * the variant and its text holds the payload: the key string for custom types, the chart type
 * description for default ones. write picks the variant through the visitor, and read through a
 * string comparison of the type attribute, so a new variant needs both a visitor method and a
 * branch in read.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.CustomChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.DefaultChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationTypeVisitor;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class ChartGenerationTypePersister implements IPersistenceConstants {

  public IChartGenerationType read(Element parentElement) throws XmlParseException {
    Element element = parentElement.element("generationType");
    // A missing generationType child yields null rather than an exception, so callers must handle
    // a null type.
    if (element == null) {
      return null;
    }
    String type = ElementUtilities.getRequiredStringAttributeValue(element, "type");
    if ("custom".equals(type)) {
      String id = ElementUtilities.getNonEmptyTextValue(element);
      return new CustomChartGenerationType(id);
    }
    else if ("default".equals(type)) {
      String chartTypeValue = ElementUtilities.getNonEmptyTextValue(element);
      DChartType chartType = DChartType.getByDescription(chartTypeValue);
      return new DefaultChartGenerationType(chartType);
    }
    else {
      // The comparison is case-sensitive, so any other type value, for example "Custom", is
      // rejected.
      throw new XmlParseException("Unknown chart generation type '" + type + "'.");
    }
  }

  public void write(final Element parentElement, final IChartGenerationType generationType) {
    // Double dispatch through accept calls the one visit method matching the concrete type, so no
    // instanceof checks are needed here.
    generationType.accept(new IChartGenerationTypeVisitor() {
      @Override
      public void visitDefaultChartGenerationType(DefaultChartGenerationType type) {
        Element element = ElementUtilities.addTextElement(parentElement, "generationType", type
            .getChartType().getDescription());
        element.addAttribute("type", "default");
      }

      @Override
      public void visitCustomChartGenerationType(CustomChartGenerationType type) {
        Element element = ElementUtilities.addTextElement(parentElement, "generationType", type
            .getKeyString());
        element.addAttribute("type", "custom");
      }
    });
  }
}
