/*
 * Converts chart-wide properties to and from the attributes of a dom4j element: background color,
 * opacity, the tool tip and chart label switches, and the number format for chart labels. Restore
 * builds a fresh DChartProperties and keeps its default for each missing attribute.
 */
package de.gallanix.cadenza.diag.persistence.xml.dom4j;

import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.diag.DChartProperties;
import de.gallanix.cadenza.diag.persistence.xml.PersistenceConstants;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.text.DecimalFormat;

import org.dom4j.Element;

public class DChartPropertiesDom4jPersister implements PersistenceConstants {
  public static DChartProperties restoreChartProperties(Element element) throws XmlParseException {
    final DChartProperties properties = new DChartProperties();
    properties.setBackgroundColor(ColorAttribute.restore(element, "BackgroundColor", properties.getBackgroundColor()));
    properties.setOpaque(ElementUtilities.getBooleanAttributeValue(element, "opaque", properties.isOpaque()));
    properties.showToolTips(ElementUtilities.getBooleanAttributeValue(element, "showToolTip", properties.showsToolTips()));
    properties.showChartLabels(ElementUtilities.getBooleanAttributeValue(element, "showChartLabels", properties.showsChartLabels()));
    // The label format is replaced only when the attribute exists. Its text is used as a
    // DecimalFormat pattern, so "0.00" gives two decimals. An invalid pattern throws
    // IllegalArgumentException from DecimalFormat, not XmlParseException.
    if (element.attribute("chartLabelFormat") != null) {
      properties.setChartLabelFormat(new DecimalFormat(element.attributeValue("chartLabelFormat")));
    }
    return properties;
  }

  public static void persistChartProperties(Element element, DChartProperties properties) {
    // The format is stored as its pattern string so restore can rebuild it with new DecimalFormat.
    // The attribute name showToolTip is spelled the same on both sides.
    element.addAttribute("chartLabelFormat", properties.getChartLabelFormat().toPattern());
    ElementUtilities.addAttribute(element, "opaque", properties.isOpaque());
    ElementUtilities.addAttribute(element, "showToolTip", properties.showsToolTips());
    ElementUtilities.addAttribute(element, "showChartLabels", properties.showsChartLabels());
    ColorAttribute.add(element, "BackgroundColor", properties.getBackgroundColor());
  }
}
