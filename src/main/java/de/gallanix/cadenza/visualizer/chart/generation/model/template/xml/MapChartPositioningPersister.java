/*
 * Converts a MapChartPositioning to and from a dom4j element: the chart size becomes width and
 * height attributes, and each geo coordinate becomes one "offset" child holding its east/north
 * position and its dx/dy offset. addElement asks the positioning for all of its coordinates and
 * writes one offset element per coordinate. read builds the positioning from the size first and
 * then passes each offset element back through setMapChartOffset. Both directions use the same
 * attribute names, and every value is written as a double string and read back as a required
 * double attribute.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.diag.DOffset;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartPositioning;
import de.gallanix.lib.gui.java2d.DoubleDimension;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.List;

import org.dom4j.Element;

public class MapChartPositioningPersister implements IPersistenceConstants {

  /**
   * The caller chooses the element name, and read must later be given that same element.
   */
  public void addElement(final Element parentElement, final String elementName, final MapChartPositioning positioning) {
    final Element positioningElement = parentElement.addElement(elementName);
    positioningElement.addAttribute(
        "width",
        String.valueOf(positioning.getMapChartSize().getWidth()));
    positioningElement.addAttribute(
        "height",
        String.valueOf(positioning.getMapChartSize().getHeight()));
    // Each offset is looked up from the positioning by its own coordinate, so the output holds
    // exactly the pairs the positioning reports. An empty array gives an element with only width
    // and height.
    final DGeoCoordinate[] coordinates = positioning.getAllGeoCoordinates();
    for (int i = 0; i < coordinates.length; i++) {
      final DGeoCoordinate coordinate = coordinates[i];
      final DOffset offset = positioning.getMapChartOffset(coordinate);
      addOffsetElement(positioningElement, coordinate, offset);
    }
  }

  private void addOffsetElement(
      final Element positioningElement,
      final DGeoCoordinate coordinate,
      final DOffset offset) {
    final Element offsetElement = positioningElement.addElement("offset");
    offsetElement.addAttribute(
        "east",
        String.valueOf(coordinate.getEast().doubleValue()));
    // Coordinates are stored through doubleValue(), which matches the double-argument
    // DGeoCoordinate constructor used in readOffsets.
    offsetElement.addAttribute("north", String.valueOf(coordinate.getNorth().doubleValue()));
    offsetElement.addAttribute("dx", String.valueOf(offset.getDx()));
    offsetElement.addAttribute("dy", String.valueOf(offset.getDy()));
  }

  public MapChartPositioning read(final Element element) throws XmlParseException {
    final double width = ElementUtilities.getRequiredDoubleAttributeValue(element, "width");
    final double height = ElementUtilities.getRequiredDoubleAttributeValue(element, "height");
    // The size is given to the constructor, so offsets can only be added after this point.
    final MapChartPositioning positioning = new MapChartPositioning(new DoubleDimension(width, height));
    readOffsets(element, positioning);
    return positioning;
  }

  private void readOffsets(final Element element, final MapChartPositioning positioning)
      throws XmlParseException {
    // Only direct "offset" children are read, in document order. With none, the positioning keeps
    // its size and no offsets. A missing east, north, dx or dy attribute on any element fails the
    // whole read with XmlParseException.
    final List offsetElements = element.elements("offset");
    for (int i = 0; i < offsetElements.size(); i++) {
      final Element offsetElement = (Element) offsetElements.get(i);
      final double east = ElementUtilities.getRequiredDoubleAttributeValue(offsetElement, "east");
      final double north = ElementUtilities.getRequiredDoubleAttributeValue(offsetElement, "north");
      final double dx = ElementUtilities.getRequiredDoubleAttributeValue(offsetElement, "dx");
      final double dy = ElementUtilities.getRequiredDoubleAttributeValue(offsetElement, "dy");
      positioning.setMapChartOffset(new DGeoCoordinate(east, north), new DOffset(dx, dy));
    }
  }

}
