/*
 * Copies chart area properties between a DChartAreaProperties object and the attributes of one
 * dom4j element: the opaque flag, the axis bounding box flag, and the chart area and plot area
 * colors. Restore starts from a fresh object and uses each of its current values as the fallback
 * for a missing attribute, so an element with no attributes yields the defaults.
 */
package de.gallanix.cadenza.diag.persistence.xml.dom4j;

import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.diag.DChartAreaProperties;
import de.gallanix.cadenza.diag.persistence.xml.PersistenceConstants;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class DChartAreaPropertiesDom4jPersister implements PersistenceConstants {

  public static DChartAreaProperties restoreChartAreaProperties(Element element) throws XmlParseException {
    DChartAreaProperties properties = new DChartAreaProperties();
    properties.setOpaque(ElementUtilities.getBooleanAttributeValue(element, "opaque", properties.isOpaque()));
    properties.setAxisBoundingBox(ElementUtilities.getBooleanAttributeValue(element, "axisBoundingBox", properties
        .getAxisBoundingBox()));
    properties.setChartAreaColor(ColorAttribute.restore(element, "ChartAreaColor", properties.getChartAreaColor()));
    properties.setPlotAreaColor(ColorAttribute.restore(element, "PlotAreaColor", properties.getPlotAreaColor()));
    return properties;
  }

  /**
   * Writes the same four names that restore reads; renaming only one side would make loads quietly
   * fall back to the defaults.
   */
  public static void persistChartAreaProperties(Element element, DChartAreaProperties properties) {
    ElementUtilities.addAttribute(element, "opaque", properties.isOpaque());
    ElementUtilities.addAttribute(element, "axisBoundingBox", properties.getAxisBoundingBox());
    ColorAttribute.add(element, "ChartAreaColor", properties.getChartAreaColor());
    ColorAttribute.add(element, "PlotAreaColor", properties.getPlotAreaColor());
  }

}
