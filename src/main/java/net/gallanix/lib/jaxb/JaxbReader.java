/*
 * Reads an XML stream into objects of the JAXB classes in one package, using the context that
 * JaxbUtilities caches per package name. The constructor fixes the package from a class, and
 * readJaxb builds a namespace-aware SAX reader with external entities and DTD loading off, then
 * unmarshals through it.
 */
package net.gallanix.lib.jaxb;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import net.gallanix.commons.core.exception.ConfigurationException;

/**
 * Reads an XML input stream into JAXB objects of the package of the given class. JAXB exceptions are converted to
 * {@link ConfigurationException}.
 * 
 */

public class JaxbReader<T> {

  private final String packageName;

  /**
   * Any class of the target package works here, because only its package name is kept.
   */
  public JaxbReader(Class<T> clazz) {
    this.packageName = clazz.getPackage().getName();
  }

  @SuppressWarnings("unchecked")
  public T readJaxb(InputStream stream) throws ConfigurationException {
    try {
      JAXBContext context = JaxbUtilities.createJaxbContext(packageName);
      Unmarshaller unmarshaller = context.createUnmarshaller();
      // parse without resolving external entities or DTDs
      SAXParserFactory parserFactory = SAXParserFactory.newInstance();
      parserFactory.setNamespaceAware(true);
      parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
      // The root object is cast unchecked, so a different root type only fails where the caller
      // uses it as T.
      return (T) unmarshaller.unmarshal(new SAXSource(xmlReader, new InputSource(stream)));
    }
    catch (JAXBException e) {
      throw new ConfigurationException("Invalid XML file.", e);
    }
    catch (ParserConfigurationException | SAXException e) {
      // Reached when the parser cannot be built or does not accept one of the features above;
      // parse errors arrive as JAXBException instead.
      throw new ConfigurationException("Unable to create XML parser.", e);
    }
  }

}
