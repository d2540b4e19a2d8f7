/*
 * Writes and reads one data series element: either a named series (attribute name and series name)
 * or a grouping series (one attribute value), both followed by shared style children for color,
 * symbol and line width. Reading tolerates missing style children by falling back to a line width
 * of 1, a color from the default color server and a symbol from the symbol factory. The color
 * server and symbol factory are obtained once per instance in the constructor.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.core.data.persistence.AttributeTypeValuePersister;
import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.VisualizerModule;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.diag.util.ColorServer;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesDescription;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.awt.Color;

import org.dom4j.Element;

public class DataSeriesPersister implements IPersistenceConstants {

  private final ColorServer colorServer;

  /**
   * Index handed to the color server when a series element has no seriesColor child; each instance
   * starts at zero.
   */
  private int colorIndex = 0;
  private final ChartSymbolFactory symbolFactory;

  public DataSeriesPersister() {
    super();
    colorServer = VisualizerModule.getInstance().getDefaultColorServer();
    symbolFactory = new ChartSymbolFactory();
  }

  public void write(AttributeNameDataSeriesDescription series, Element element) {
    ElementUtilities.addTextElement(element, "attributeName", series.getAttributeName());
    ElementUtilities.addTextElement(element, "seriesName", series.getName());
    writeAdditionalAttributes(element, series.getSymbolStyle());
  }

  /**
   * Style children are written in color, symbol, line order; the symbol is stored as its
   * description text, which readSeriesSymbol maps back with DSymbol.getByDescription.
   */
  private void writeAdditionalAttributes(Element element, ChartDataSeriesStyleOptions symbolStyle) {
    ColorAttribute.add(element, "seriesColor", symbolStyle.getColor());
    ElementUtilities.addTextElement(element, "seriesSymbol", symbolStyle.getSymbol().getDescription());
    Element lineElement = element.addElement("seriesLine");
    ElementUtilities.addAttribute(lineElement, "width", symbolStyle.getLineWidth());
  }

  public AttributeNameDataSeriesDescription readAttributeNameDataSeriesDescription(Element element)
      throws XmlParseException {
    String attributeName = ElementUtilities.getRequiredTextElementValue(element, "attributeName");
    String seriesName = ElementUtilities.getRequiredTextElementValue(element, "seriesName");
    ChartDataSeriesStyleOptions symbolStyle = readAdditionalAttributes(element);
    return new AttributeNameDataSeriesDescription(seriesName, attributeName, symbolStyle);
  }

  /**
   * Each style part is read independently, so a series can mix stored and default values.
   */
  private ChartDataSeriesStyleOptions readAdditionalAttributes(Element element) throws XmlParseException {
    int lineWidth = readSeriesLineWidth(element);
    Color color = readSeriesColor(element);
    DSymbol symbol = readSeriesSymbol(element);
    return new ChartDataSeriesStyleOptions(color, symbol, lineWidth);
  }

  /**
   * A seriesLine element without a width is an error, but a missing seriesLine element means width
   * 1, which covers the older layout that had no line child.
   */
  private int readSeriesLineWidth(Element element) throws XmlParseException {
    Element lineElement = element.element("seriesLine");
    if (lineElement == null) {
      return 1;
    }
    return ElementUtilities.getRequiredIntAttributeValue(lineElement, "width");
  }

  private Color readSeriesColor(Element element) throws XmlParseException {
    if (element.element("seriesColor") != null) {
      return ColorAttribute.restore(element.element("seriesColor"));
    }
    return colorServer.getColor(colorIndex);
  }

  /**
   * A present seriesSymbol must have its required text; only when the element is absent is a new
   * symbol taken from the factory.
   */
  private DSymbol readSeriesSymbol(Element element) throws XmlParseException {
    if (element.element("seriesSymbol") != null) {
      String symbolName = ElementUtilities.getRequiredTextElementValue(element, "seriesSymbol");
      return DSymbol.getByDescription(symbolName);
    }
    return symbolFactory.createSymbol();
  }

  /**
   * The value is turned into text by AttributeTypeValuePersister, so the reader must parse it back
   * with the grouping attribute's type.
   */
  public void write(AttributeValueDataSeriesDescription series, AttributeType groupingAttributeType, Element seriesElement) {
    Object value = series.getValue();
    String persistenceString = new AttributeTypeValuePersister().getPersistenceString(value);
    ElementUtilities.addTextElement(seriesElement, "attributeValue", persistenceString);
    writeAdditionalAttributes(seriesElement, series.getSymbolStyle());
  }

  public AttributeValueDataSeriesDescription readAttributeValueDataSeriesDescription(
      Element seriesElement,
      AttributeType attributeType) throws XmlParseException {
    // Uses the optional text lookup, so a missing attributeValue is passed on to
    // parseAttributeValue rather than raising an error here.
    String stringValue = ElementUtilities.getTextElementValue(seriesElement, "attributeValue");
    Object attributeValue = new AttributeTypeValuePersister().parseAttributeValue(attributeType, stringValue);
    ChartDataSeriesStyleOptions symbolStyle = readAdditionalAttributes(seriesElement);
    return new AttributeValueDataSeriesDescription(attributeValue, symbolStyle);
  }

}
