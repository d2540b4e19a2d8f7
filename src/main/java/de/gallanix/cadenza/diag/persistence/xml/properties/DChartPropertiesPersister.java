/*
 * Reads and writes chart display settings as attributes and child elements of one XML element.
 * load starts from a new DChartProperties and uses each of its current values as the fallback for
 * a missing attribute, so a sparse element yields the defaults. save writes the same names that
 * load reads, including the nested ScaleOverrun element. The label format is stored as a
 * DecimalFormat pattern string.
 */
package de.gallanix.cadenza.diag.persistence.xml.properties;

import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.diag.DChartProperties;
import de.gallanix.cadenza.diag.persistence.xml.DomUtil;
import de.gallanix.cadenza.diag.properties.ScaleOverrunConfiguration;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.awt.Color;
import java.text.DecimalFormat;

import org.dom4j.Element;

public class DChartPropertiesPersister {

  public DChartProperties load(Element propertiesElement) throws XmlParseException {
    DChartProperties properties = new DChartProperties();
    properties.setBackgroundColor(DomUtil.restoreColor(propertiesElement, "BackgroundColor", properties
        .getBackgroundColor()));
    properties.setOpaque(DomUtil.restoreBoolean(propertiesElement, "opaque", properties.isOpaque()));
    properties.showToolTips(DomUtil.restoreBoolean(propertiesElement, "showToolTip", properties.showsToolTips()));
    properties.showChartLabels(DomUtil.restoreBoolean(
        propertiesElement,
        "showChartLabels",
        properties.showsChartLabels()));
    // The format is replaced only when the attribute exists; otherwise the default format stays. A
    // malformed pattern makes the DecimalFormat constructor throw IllegalArgumentException rather
    // than XmlParseException.
    String labelFormat = propertiesElement.attributeValue("chartLabelFormat");
    if (labelFormat != null) {
      properties.setChartLabelFormat(new DecimalFormat(labelFormat));
    }
    Element scaleOverrunElement = propertiesElement.element("ScaleOverrun");
    properties.setScaleOverrunConfiguration(loadScaleOverrunConfiguration(scaleOverrunElement));
    return properties;
  }

  /**
   * A missing ScaleOverrun element returns a default configuration. When the element is present,
   * each of size, isDataSeriesColor and StaticColor still falls back on its own to the default
   * instance's value.
   */
  private ScaleOverrunConfiguration loadScaleOverrunConfiguration(Element element) throws XmlParseException {
    ScaleOverrunConfiguration defaultConfiguration = new ScaleOverrunConfiguration();
    if (element == null) {
      return defaultConfiguration;
    }
    int size = ElementUtilities.getIntAttributeValue(element, "size", defaultConfiguration.getSize());
    boolean isDataSeriesColor = ElementUtilities.getBooleanAttributeValue(
        element,
        "isDataSeriesColor",
        defaultConfiguration.isDataSeriesColor());
    Color staticColor = ColorAttribute.restore(element, "StaticColor", defaultConfiguration.getStaticColor());
    return new ScaleOverrunConfiguration(size, isDataSeriesColor, staticColor);
  }

  public void save(Element element, DChartProperties properties) {
    // The format is stored through toPattern so that load can build a DecimalFormat again from the
    // same pattern string.
    element.addAttribute("chartLabelFormat", properties.getChartLabelFormat().toPattern());
    ElementUtilities.addAttribute(element, "opaque", properties.isOpaque());
    ElementUtilities.addAttribute(element, "showToolTip", properties.showsToolTips());
    ElementUtilities.addAttribute(element, "showChartLabels", properties.showsChartLabels());
    DomUtil.appendColorChild(element, "BackgroundColor", properties.getBackgroundColor());
    saveScaleOverrunConfiguration(element, properties.getScaleOverrunConfiguration());
  }

  /**
   * Always appends a new ScaleOverrun child, so saving twice into the same element leaves two
   * children, and load reads only the first of them.
   */
  private void saveScaleOverrunConfiguration(Element parent, ScaleOverrunConfiguration scaleOverrun) {
    Element scaleOverrunElement = parent.addElement("ScaleOverrun");
    ElementUtilities.addAttribute(scaleOverrunElement, "isDataSeriesColor", scaleOverrun.isDataSeriesColor());
    ElementUtilities.addAttribute(scaleOverrunElement, "size", scaleOverrun.getSize());
    ColorAttribute.add(scaleOverrunElement, "StaticColor", scaleOverrun.getStaticColor());
  }
}
