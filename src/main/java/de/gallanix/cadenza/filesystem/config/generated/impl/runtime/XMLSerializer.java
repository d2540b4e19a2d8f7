/*
 * Callers follow a fixed order for each element: startElement, then startAttribute, text and
 * endAttribute for each attribute, then endAttributes, then body text and children, then
 * endElement. The element waits in pending until endAttributes, because attribute prefixes have to
 * be declared before the SAX start tag carries them. Namespace scopes are pushed per element in a
 * NamespaceSupport and popped at endElement. Body text is buffered and flushed before the next
 * start or end tag. Problems go through reportError, which throws a SAXException wrapping a
 * MarshalException when there is no handler or the handler refuses.
 */
package de.gallanix.cadenza.filesystem.config.generated.impl.runtime;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.bind.MarshalException;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.helpers.ValidationEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.NamespaceSupport;

import com.sun.xml.bind.JAXBObject;

/**
 * Turns the serialize calls of the generated classes into SAX events: an element is written once
 * its attributes are complete; namespaces get the default prefix for elements and ns1, ns2, ...
 * for attributes.
 */
public class XMLSerializer {

  private final ContentHandler out;
  private final ValidationEventHandler eventHandler;
  private final NamespaceSupport namespaces = new NamespaceSupport();
  private final List<String[]> open = new ArrayList<String[]>();
  private final AttributesImpl attributes = new AttributesImpl();
  private final StringBuilder text = new StringBuilder();
  /**
   * The started element not yet written, held as URI, local name and qualified name.
   */
  private String[] pending;
  /**
   * The value buffer of the open attribute, null between attributes. While it is set, text goes
   * here instead of into the body.
   */
  private StringBuilder attribute;
  /**
   * Counts generated attribute prefixes over the whole serializer, so numbering continues across
   * elements rather than restarting.
   */
  private int prefixCount;

  public XMLSerializer(ContentHandler out, ValidationEventHandler eventHandler) {
    this.out = out;
    this.eventHandler = eventHandler;
  }

  public void startDocument() throws SAXException {
    out.startDocument();
  }

  public void endDocument() throws SAXException {
    out.endDocument();
  }

  public void startElement(String uri, String local) throws SAXException {
    // Text buffered so far belongs to the parent and must come before this child's start tag.
    flushText();
    namespaces.pushContext();
    String defaultUri = namespaces.getURI("");
    // The default namespace is redeclared only when it changes. For example, a child in its
    // parent's URI inherits the default and declares nothing.
    if (!uri.equals(defaultUri == null ? "" : defaultUri)) {
      namespaces.declarePrefix("", uri);
    }
    // Elements always use the default prefix, so the qualified name is just the local name.
    pending = new String[] {uri, local, local};
    attributes.clear();
  }

  public void endNamespaceDecls() {
    // namespaces are declared as elements and attributes need them
  }

  public void startAttribute(String uri, String local) {
    // Added with an empty value and the local name as qualified name. endAttribute fixes both once
    // the value and prefix are known.
    attributes.addAttribute(uri, local, local, "CDATA", "");
    attribute = new StringBuilder();
  }

  public void endAttribute() {
    int index = attributes.getLength() - 1;
    String uri = attributes.getURI(index);
    // An attribute in a namespace needs a real prefix, because the default one does not apply to
    // attributes. An existing prefix for the URI is reused; otherwise the next one is declared.
    // For example, the first namespaced attribute becomes ns1:local.
    if (uri.length() > 0) {
      String prefix = namespaces.getPrefix(uri);
      if (prefix == null) {
        prefix = "ns" + (++prefixCount);
        namespaces.declarePrefix(prefix, uri);
      }
      attributes.setQName(index, prefix + ":" + attributes.getLocalName(index));
    }
    attributes.setValue(index, attribute.toString());
    attribute = null;
  }

  public void endAttributes() throws SAXException {
    // Each prefix declared in this element's context is announced before the start tag. A default
    // that was cleared maps to the empty URI.
    for (Enumeration<?> e = namespaces.getDeclaredPrefixes(); e.hasMoreElements();) {
      String prefix = (String) e.nextElement();
      String prefixUri = namespaces.getURI(prefix);
      out.startPrefixMapping(prefix, prefixUri == null ? "" : prefixUri);
    }
    out.startElement(pending[0], pending[1], pending[2], attributes);
    // Kept on the open stack so endElement closes it with the same names.
    open.add(pending);
  }

  public void endElement() throws SAXException {
    flushText();
    String[] element = open.remove(open.size() - 1);
    out.endElement(element[0], element[1], element[2]);
    // The same prefixes are ended after the end tag, before their context is dropped.
    for (Enumeration<?> e = namespaces.getDeclaredPrefixes(); e.hasMoreElements();) {
      out.endPrefixMapping((String) e.nextElement());
    }
    namespaces.popContext();
  }

  /** Writes a value into the open attribute or element; several values form a list. */
  public void text(String value, String fieldName) throws SAXException {
    if (value == null) {
      reportMissing(fieldName);
      return;
    }
    // Values in one target are joined by single spaces. For example, "a" then "b" gives "a b".
    StringBuilder target = attribute != null ? attribute : text;
    if (target.length() > 0) {
      target.append(' ');
    }
    target.append(value);
  }

  private void flushText() throws SAXException {
    if (text.length() > 0) {
      out.characters(text.toString().toCharArray(), 0, text.length());
      text.setLength(0);
    }
  }

  public void childAsBody(JAXBObject child, String fieldName) throws SAXException {
    if (child == null) {
      reportMissing(fieldName);
    } else {
      ((XMLSerializable) child).serializeBody(this);
    }
  }

  public void childAsAttributes(JAXBObject child, String fieldName) throws SAXException {
    // A null child adds no attributes and, unlike in childAsBody, is not reported.
    if (child != null) {
      ((XMLSerializable) child).serializeAttributes(this);
    }
  }

  public void childAsURIs(JAXBObject child, String fieldName) throws SAXException {
    if (child != null) {
      ((XMLSerializable) child).serializeURIs(this);
    }
  }

  private void reportMissing(String fieldName) throws SAXException {
    reportError(new ValidationEventImpl(ValidationEvent.ERROR, "Missing value of " + fieldName,
        new ValidationEventLocatorImpl()));
  }

  public void reportError(ValidationEvent event) throws SAXException {
    // Having no handler, or a handler that returns false, stops serialization by throwing.
    if (eventHandler == null || !eventHandler.handleEvent(event)) {
      throw new SAXException(new MarshalException(event.getMessage(), event.getLinkedException()));
    }
  }
}
