/*
 * Builds dom4j elements used in OGC capabilities documents: OnlineResource elements that carry an
 * xlink reference, and BoundingBox elements derived from a world box and a spatial reference
 * system. The create method returns a detached element in a chosen namespace. The add methods
 * append a child to a given parent and return that child for further changes.
 */
package de.gallanix.gis.webmapserver.capabilities.util;

import de.gallanix.gis.core.srs.Srs;
import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.gfx.util.WorldBoxUtilities;
import de.gallanix.gis.webmapserver.capabilities.WmsCapabilitiesConstants;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;

/**
 * Helper class for operations with org.dom4j.Document classes.
 */
public class OgcDocumentUtilities implements WmsCapabilitiesConstants {

  /**
   * Creates an OnlineResource element for the given namespace, xlink and
   * string.
   */
  public static Element createOnlineResourceElement(Namespace defaultNamespace, Namespace xlinkNamespace, String url) {
    Element onlineResourceElement = DocumentHelper.createElement(new QName(WMS_ONLINE_RESOURCE, defaultNamespace));
    // Marks the link as a simple xlink, and the URL then goes into the xlink href attribute.
    onlineResourceElement.addAttribute(new QName("type", xlinkNamespace), "simple"); //$NON-NLS-1$ //$NON-NLS-2$
    onlineResourceElement.addAttribute(new QName(WMS_HREF, xlinkNamespace), url);
    return onlineResourceElement;
  }

  /**
   * Appends an OnlineResource element for the given xlink and string TO THE
   * GIVEN ELEMENT.
   */
  public static Element addOnlineResourceElement(Element parentElement, Namespace xlinkNamespace, String url) {
    // Unlike createOnlineResourceElement, no namespace is passed for the element name here.
    Element onlineResourceElement = parentElement.addElement(WMS_ONLINE_RESOURCE);
    onlineResourceElement.addAttribute(new QName("type", xlinkNamespace), "simple"); //$NON-NLS-1$ //$NON-NLS-2$
    onlineResourceElement.addAttribute(new QName(WMS_HREF, xlinkNamespace), url);
    return onlineResourceElement;
  }

  public static Element addBoundingBoxElement(Element parentElement, IWorldBox worldBox, Srs srs) {
    Element boundingBoxElement = parentElement.addElement(WMS_BOUNDING_BOX);
    // The four entries are written as minx, miny, maxx and maxy in that order, and the SRS
    // attribute carries the reference system's name.
    String[] boundingBox = WorldBoxUtilities.getBoundingBoxFromWorldBox(worldBox);
    boundingBoxElement.addAttribute(WMS_SRS, srs.getName());
    boundingBoxElement.addAttribute("minx", boundingBox[0]); //$NON-NLS-1$
    boundingBoxElement.addAttribute("miny", boundingBox[1]); //$NON-NLS-1$
    boundingBoxElement.addAttribute("maxx", boundingBox[2]); //$NON-NLS-1$
    boundingBoxElement.addAttribute("maxy", boundingBox[3]); //$NON-NLS-1$
    return boundingBoxElement;
  }
}
