/*
 * Root element object for "configuration": it puts the element's tags around the content inherited
 * from ConfigurationTypeImpl and unmarshals through an ElementUnmarshaller for that name.
 */
package de.gallanix.cadenza.core.config.generated.impl;

import com.sun.xml.bind.RIElement;

import de.gallanix.cadenza.core.config.generated.IConfiguration;
import de.gallanix.cadenza.core.config.generated.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.core.config.generated.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.core.config.generated.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

/** The root element configuration. */
public class IConfigurationImpl extends ConfigurationTypeImpl implements IConfiguration, RIElement {

  public String ____jaxb_ri____getNamespaceURI() {
    return "";
  }

  public String ____jaxb_ri____getLocalName() {
    return "configuration";
  }

  /**
   * The ElementUnmarshaller takes the configuration tag itself and wraps the content handling of
   * the inherited type.
   */
  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new ElementUnmarshaller(context, "configuration");
  }

  /**
   * Namespace declarations, attributes and body must come in this order, closed off by
   * endNamespaceDecls and endAttributes. The super calls write the type's own parts inside this
   * element.
   */
  public void serializeBody(XMLSerializer context) throws SAXException {
    context.startElement("", "configuration");
    super.serializeURIs(context);
    context.endNamespaceDecls();
    super.serializeAttributes(context);
    context.endAttributes();
    super.serializeBody(context);
    context.endElement();
  }
}
