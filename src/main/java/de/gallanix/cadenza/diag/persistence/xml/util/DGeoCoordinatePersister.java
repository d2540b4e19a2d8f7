/*
 * Stores a geographic coordinate as east and north attributes on an element and builds it again
 * from them; save and load use the same attribute names, so the two methods pair up.
 */
package de.gallanix.cadenza.diag.persistence.xml.util;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class DGeoCoordinatePersister {

  public void saveGeoCoordinate(Element element, DGeoCoordinate coordinate) {
    ElementUtilities.addAttribute(element, "east", coordinate.getEast());
    ElementUtilities.addAttribute(element, "north", coordinate.getNorth());
  }

  public DGeoCoordinate load(Element element) {
    Number east = ElementUtilities.getNumberAttribute(element, "east");
    Number north = ElementUtilities.getNumberAttribute(element, "north");
    return new DGeoCoordinate(east, north);
  }
}
