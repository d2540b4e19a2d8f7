// Stand-in for the map engine (GISterm): recognizes chart files of the format before the "Chart" root element.
package gis.services.diagx;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

public class OldDiagIdentifier {

  /** Exceptions when the file is no XML at all. */
  public static boolean isOldDiagDescription(String filename) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    String root = factory.newDocumentBuilder().parse(new File(filename)).getDocumentElement().getNodeName();
    return !"Chart".equals(root);
  }
}
