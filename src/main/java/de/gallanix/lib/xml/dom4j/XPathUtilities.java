/*
 * Builds dom4j XPath objects from a sequence of qualified names and runs them against elements.
 * The QName overload joins each name's qualified form with "/" and records each name's
 * prefix-to-URI binding in a map, which it hands to the resulting DefaultXPath so prefixed steps
 * resolve. The String overload first wraps every tag name in a plain QName and then delegates.
 * selectElements evaluates such an XPath relative to an element and copies the matches into an
 * array.
 */
package de.gallanix.lib.xml.dom4j;

import de.gallanix.lib.tools.ArrayUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

import org.apache.commons.collections.Transformer;
import org.dom4j.Element;
import org.dom4j.QName;
import org.dom4j.XPath;
import org.dom4j.xpath.DefaultXPath;

public class XPathUtilities {

  /**
   * Throwing here means the class cannot be instantiated, even through reflection.
   */
  private XPathUtilities() {
    throw new UnreachableCodeReachedException();
  }

  public static XPath createXPath(QName[] qNames) {
    Map<String, String> namespaceMap = new HashMap<String, String>();
    String path = "";

    // The first name is added without a separator, so qNames must hold at least one entry; an
    // empty array throws ArrayIndexOutOfBoundsException. For example, names a, b, c give the
    // relative path "a/b/c", with no leading slash.
    path = addQName(qNames[0], namespaceMap, path);

    for (int index = 1; index < qNames.length; index++) {
      path = path + "/";
      path = addQName(qNames[index], namespaceMap, path);
    }

    DefaultXPath xPath = new DefaultXPath(path);
    xPath.setNamespaceURIs(namespaceMap);
    return xPath;

  }

  private static String addQName(QName qName, Map<String, String> namespaceMap, String path) {
    String $path = path + qName.getQualifiedName();
    // If two names share a prefix, the later URI replaces the earlier one in the map.
    namespaceMap.put(qName.getNamespacePrefix(), qName.getNamespaceURI());
    return $path;
  }

  public static XPath createXPath(String[] tagNames) {
    QName[] qNames = ArrayUtilities.transform(tagNames, QName.class, new Transformer() {
      @Override
      public Object transform(Object input) {
        return new QName((String) input);
      }
    });
    return createXPath(qNames);
  }

  public static Element[] selectElements(Element element, XPath xPath) {
    List<?> elements = xPath.selectNodes(element);
    // Every selected node must be an Element; any other node type makes toArray throw
    // ArrayStoreException.
    return elements.toArray(new Element[elements.size()]);
  }
}
