/*
 * Supplies repository parsers with shared XML handling: parseUrl turns a URL into a root DOM
 * element, subclasses check its tag and walk the children with an ElementIterator, and the static
 * checks reject absent or empty attributes with XmlParseException. One DocumentBuilder is created
 * lazily per instance and reused under the instance lock, so parses through one parser object run
 * one at a time.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.config.LoggingErrorHandler;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.repository.HelpDesc;
import de.gallanix.cadenza.core.repository.HelpDescription;
import de.gallanix.cadenza.core.repository.MetaDesc;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom.DOMUtilities;
import de.gallanix.lib.xml.dom.ElementIterator;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.ITransformer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;

public abstract class AbstractRepositoryParser implements IRepositoryConstants {

  public static final ErrorHandler ERROR_HANDLER = null;
  /**
   * Built on the first parseUrl call and reused for every later parse by this instance; it is only
   * touched inside the synchronized parseUrl.
   */
  private DocumentBuilder documentBuilder;

  /**
   * Compares the DOM tag name exactly, and that name includes any namespace prefix, so a prefixed
   * root does not match an unprefixed rootTag.
   */
  protected final static void checkRoot(Element root, String rootTag) throws XmlParseException {
    if (!root.getTagName().equals(rootTag)) {
      MessageFormat msg = new MessageFormat("Root Element must be \"{0}\"!");
      throw new XmlParseException(msg.format(new Object[] { rootTag }));
    }
  }

  /**
   * Reads type from the XML Schema instance namespace, so it must be written as a namespaced
   * attribute such as xsi:type; a plain type attribute is not seen and the check throws.
   */
  protected final static String getXsiType(Element elem) throws XmlParseException {
    String type = elem.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");
    checkAttNotEmpty(elem, "type", type);
    return type;
  }

  /**
   * Null and the empty string are treated alike, because DOM getAttribute returns an empty string
   * for an absent attribute; for attribute "type" on "dataSource" the message reads Attribute
   * "type" is missing in "dataSource"!
   */
  protected final static void checkAttNotEmpty(Element elem, String attribute, String value)
      throws XmlParseException {
    if (value == null || value.equals("")) {
      MessageFormat msg = new MessageFormat("Attribute \"{0}\" is missing in \"{1}\"!");
      throw new XmlParseException(msg.format(new Object[] { attribute, elem.getTagName() }));
    }
  }

  /**
   * Synchronized because the cached DocumentBuilder is not thread-safe and must be created only
   * once; the stream is closed in the finally block whether parsing succeeds or throws.
   */
  protected final synchronized Element parseUrl(URL url) throws FactoryConfigurationError,
      ParserConfigurationException, SAXException, IOException {
    InputStream stream = null;
    try {
      stream = url.openStream();
      DocumentBuilder builder = getDocumentBuilder();
      Document document = builder.parse(stream);
      return document.getDocumentElement();
    }
    finally {
      IOUtilities.close(stream);
    }
  }

  private DocumentBuilder getDocumentBuilder() throws FactoryConfigurationError,
      ParserConfigurationException {
    if (documentBuilder == null) {
      documentBuilder = DOMUtilities.createDocumentBuilder(ERROR_HANDLER);
    }
    return documentBuilder;
  }

  public static final BeanEnvironmentPropertyResolver createSystemPropertyResolver(
      EnvironmentPropertyProvider provider) {
    return new BeanEnvironmentPropertyResolver(new LoggingErrorHandler("repository"), provider);
  }

  /**
   * Takes up to six child elements through the caller's iterator, in the order version, author,
   * date, description, comment, help; the caller positions the iterator and continues from
   * wherever this leaves it.
   */
  public final MetaDesc createMeta(Map<String, HelpDescription> help, ElementIterator it)
      throws XmlParseException {
    String version = DOMUtilities.getText(it.nextElement(TAG_VERSION, false));
    String author = DOMUtilities.getText(it.nextElement(TAG_AUTHOR, false));
    String dateString = DOMUtilities.getText(it.nextElement(TAG_DATE, false));
    Date date = null;
    if (dateString != null) {
      try {
        // A new SimpleDateFormat on each call, because instances are not thread-safe; text that
        // does not match the year-month-day pattern ends in XmlParseException.
        date = new SimpleDateFormat(DATE_TAG_FORMAT).parse(dateString);
      }
      catch (ParseException e) {
        throw new XmlParseException("Bad format in \"date\" Tag!");
      }
    }
    String description = DOMUtilities.getText(it.nextElement(TAG_DESCRIPTION, false));
    String comment = DOMUtilities.getText(it.nextElement(TAG_COMMENT, false));
    HelpDesc helpDesc = null;
    Element helpElem = it.nextElement(TAG_HELP, false);
    if (helpElem != null) {
      String helpTag = helpElem.getAttribute(ATT_TAG);
      // A non-empty tag attribute refers to a shared entry in the help map; an unknown tag leaves
      // the help null, and a value stored under that tag must be a HelpDesc for the cast.
      if (helpTag != null && !helpTag.equals("")) {
        helpDesc = (HelpDesc) help.get(helpTag);
      }
      else {
        helpDesc = new HelpDesc(null, helpElem.getAttribute(ATT_URL));
      }
    }
    return new MetaDesc(version, author, date, description, comment, helpDesc);
  }

  public final static String getRequiredAttribute(Element elem, String attribute)
      throws XmlParseException {
    String value = elem.getAttribute(attribute);
    checkAttNotEmpty(elem, attribute, value);
    return value;
  }

  /**
   * Joins with a comma and a space, so {"a", "b"} gives "a, b".
   */
  public static String asListString(String[] attributeNames) {
    return StringConcatenationBuilder.createConcatenatedString(", ", attributeNames);
  }

  /**
   * Maps each attribute to its logical name and then joins the names like the string overload.
   */
  public static String asListString(IAttributeWithMapping[] attributes) {
    final String[] attributeNames = ArrayUtilities.transform(attributes, String.class,
        new ITransformer<IAttributeWithMapping, String>() {
          @Override
          public String transform(IAttributeWithMapping input) {
            return input.getAttribute().getLogicalName();
          }
        });
    return asListString(attributeNames);
  }
}
