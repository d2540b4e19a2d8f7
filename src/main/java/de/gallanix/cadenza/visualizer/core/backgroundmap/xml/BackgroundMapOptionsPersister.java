/*
 * Stores a BackgroundMapOptions' map file reference as text child elements of a dom4j element, and
 * restores it from them. addElement always creates the named element but fills it only when a path
 * is set. read restores the path only when the URL element exists and is non-empty, and otherwise
 * leaves the options untouched.
 */
package de.gallanix.cadenza.visualizer.core.backgroundmap.xml;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.cadenza.core.file.PrintNamedFilePath;
import de.gallanix.cadenza.visualizer.core.backgroundmap.BackgroundMapOptions;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class BackgroundMapOptionsPersister implements IPersistenceConstants {

  public void addElement(final Element parentElement, String elementName, BackgroundMapOptions mapOptions) {
    Element backgroundMapElement = parentElement.addElement(elementName);
    IPrintNamedFilePath mmlFilePath = mapOptions.getMmlFilePath();
    if (mmlFilePath != null) {
      ElementUtilities.addTextElement(backgroundMapElement, ELEMENT_MML_URL, mmlFilePath.getFilePath());
      ElementUtilities.addTextElement(backgroundMapElement, ELEMENT_MML_PRINTNAME, mmlFilePath.getPrintName());
    }
  }

  public void read(Element backgroundMapElement, BackgroundMapOptions mapOptions) throws XmlParseException {
    if (backgroundMapElement.element(ELEMENT_MML_URL) != null) {
      String mmlFilePath = ElementUtilities.getRequiredTextElementValue(backgroundMapElement, ELEMENT_MML_URL);
      if (mmlFilePath.length() > 0) {
        // The print name defaults to the path itself, so a URL element of "maps/a.mml" with no
        // print-name element reads back as path and print name "maps/a.mml".
        String mmlPrintName = mmlFilePath;
        if (backgroundMapElement.element(ELEMENT_MML_PRINTNAME) != null) {
          mmlPrintName = ElementUtilities.getRequiredTextElementValue(backgroundMapElement, ELEMENT_MML_PRINTNAME);
        }
        mapOptions.setMmlFilePath(new PrintNamedFilePath(mmlFilePath, mmlPrintName));
      }
    }
  }
}
