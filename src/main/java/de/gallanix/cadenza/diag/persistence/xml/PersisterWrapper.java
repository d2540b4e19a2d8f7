/*
 * Adapts string-based persisters to the DOM persister interfaces. The wrapped persister produces
 * or consumes a single string, which is stored as CDATA inside a PersisterString child of a named
 * element. The static save and load methods do that wrapping, and the geo wrapper calls them with
 * the GeoPersisterData tag.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.persistence.DDataSourceSourcePersister;
import de.gallanix.cadenza.diag.persistence.DGeoReferenceSource;
import de.gallanix.cadenza.diag.persistence.DGeoReferenceSourcePersister;
import de.gallanix.lib.io.SourceException;

import org.dom4j.Element;

public class PersisterWrapper {
  private static final String TAG_PERSISTER_STRING = "PersisterString";
  /**
   * Same text as PersistenceConstants.TAG_GEO_PERSISTER_DATA; keep both identical.
   */
  public static final String TAG_GEO_PERSISTER_DATA = "GeoPersisterData";
  public static final String ATTRIB_PERSISTER_STRING = "persisterString";

  public static DataSourceSourceDOMPersister wrapPersister(DDataSourceSourcePersister persister) {
    return new StringToXmlSourcePersister(persister);
  }

  public static GeoReferenceSourceDOMPersister wrapPersister(DGeoReferenceSourcePersister persister) {
    return new GeoReferenceSourceDOMPersister() {

      @Override
      public DGeoReferenceSource load(Element rootElement) throws SourceException {
        // The string found under GeoPersisterData is passed unchanged to the wrapped persister.
        return persister.load(PersisterWrapper.load(rootElement, TAG_GEO_PERSISTER_DATA));
      }

      @Override
      public void save(DGeoReferenceSource source, Element rootElement) throws SourceException {
        PersisterWrapper.save(rootElement, persister.save(source), TAG_GEO_PERSISTER_DATA);
      }
    };
  }

  public static void save(Element rootElement, String persisterString, String tagName) {
    // addElement always creates a new child, so saving twice into one root leaves two such
    // elements, and load reads only the first.
    Element persisterElement = rootElement.addElement(tagName);
    Element persisterStringElement = persisterElement.addElement(TAG_PERSISTER_STRING);
    persisterStringElement.addCDATA(persisterString);
  }

  public static String load(Element rootElement, String tagName) {
    Element persisterElement = rootElement.element(tagName);
    // An attribute form is checked first and takes precedence over the nested element, though save
    // never writes it. The named child must exist, since the result of element is used without a
    // null check.
    String attributeValue = persisterElement.attributeValue(ATTRIB_PERSISTER_STRING);
    if (attributeValue != null) {
      return attributeValue;
    }
    Element persisterStringElement = persisterElement.element(TAG_PERSISTER_STRING);
    return persisterStringElement.getText();
  }
}
