/*
 * Walks the element nodes of a DOM NodeList in order with one forward-only cursor. hasNext moves
 * the cursor past non-element nodes so that it rests on an element or at the end. The nextElement
 * variants rely on this, either consuming the current element or leaving it when it does not match
 * the requested QName. DOMUtilities builds on these moves to read expected children and to reject
 * unexpected trailing elements.
 */
package de.gallanix.lib.xml.dom;

import de.gallanix.lib.io.XmlParseException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import net.gallanix.commons.core.util.ObjectUtilities;

import org.dom4j.Namespace;
import org.dom4j.QName;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Iterates over the element nodes of a node list, skipping all other nodes.
 */
public class ElementIterator implements Iterator<Element> {
  private final NodeList nodeList;
  /**
   * Only increases. After hasNext it points at an element or equals listLength.
   */
  private int currentIndex = 0;
  /**
   * Fixed at construction, so later growth of a live NodeList is not seen.
   */
  private final int listLength;

  public ElementIterator(NodeList nodeList) {
    this.nodeList = nodeList;
    this.listLength = nodeList.getLength();
  }

  public int getListLength() {
    return this.listLength;
  }

  public ElementIterator(Element element) {
    this(element.getChildNodes());
  }

  @Override
  public boolean hasNext() {
    while (currentIndex < listLength
        && nodeList.item(currentIndex).getNodeType() != Node.ELEMENT_NODE) {
      currentIndex++;
    }
    return currentIndex < listLength;
  }

  public boolean hasNext(final String tagname) {
    return hasNext(new QName(tagname));
  }

  /**
   * A match requires an equal local name and either equal namespace URIs, or a null element URI
   * with a QName in NO_NAMESPACE. A mismatch does not move the cursor.
   */
  public boolean hasNext(final QName tag) {
    return hasNext()
        && (getCurrent().getLocalName().equals(tag.getName()))
        && (ObjectUtilities.equals(getCurrent().getNamespaceURI(), tag.getNamespaceURI())
            || (getCurrent().getNamespaceURI() == null && tag.getNamespace() == Namespace.NO_NAMESPACE));
  }

  public Element nextElement() throws XmlParseException {
    if (!hasNext()) {
      throw new XmlParseException("Tag(s) missing!");
    }
    // hasNext has already placed the cursor on an element, so the cast holds; the post-increment
    // consumes it.
    return (Element)nodeList.item(currentIndex++);
  }

  public Element[] nextElements() throws XmlParseException {
    List<Element> elements = new ArrayList<Element>();
    while (hasNext()) {
      elements.add(nextElement());
    }
    return elements.toArray(new Element[elements.size()]);
  }

  public Element nextElement(String tag, boolean required)
      throws XmlParseException {
    return nextElement(new QName(tag), required);
  }

  /**
   * Consumes the current element only when it matches. A mismatch returns null or throws without
   * moving the cursor, so the caller can try another tag.
   */
  public Element nextElement(QName tag, boolean required)
      throws XmlParseException {
    if (!hasNext(tag)) {
      return nullOrExceptionDependingOnRequiredFlag(required,
          "Tag \"" + tag.getQualifiedName() + "\" missing!");
    }
    Element elem = getCurrent();
    currentIndex++;
    return elem;
  }

  private Element getCurrent() {
    return (Element)nodeList.item(currentIndex);
  }

  private Element nullOrExceptionDependingOnRequiredFlag(
      boolean required, String message) throws XmlParseException {
    if (required) {
      throw new XmlParseException(message);
    }
    return null;
  }

  public Element[] nextElements(
      final String tag, final boolean required) throws XmlParseException {
    return nextElements(new QName(tag), required);
  }

  /**
   * With required set, at least one match is demanded. Matching then continues over consecutive
   * elements and stops at the first element that does not match, which is left unconsumed.
   */
  public Element[] nextElements(final QName tag, final boolean required)
      throws XmlParseException {
    List<Element> elements = new ArrayList<Element>();
    if (required) {
      elements.add(nextElement(tag, true));
    }
    Element elem;
    while ((elem = nextElement(tag, false)) != null) {
      elements.add(elem);
    }
    return elements.toArray(new Element[elements.size()]);
  }

  /**
   * Reads zero or more consecutive matches, each parsed with DOMUtilities.getIntValue.
   */
  public int[] nextIntValues(final String tag) throws XmlParseException {
    final Element[] elements = nextElements(tag, false);
    final int[] indices = new int[elements.length];
    for (int i = 0; i < elements.length; i++) {
      indices[i] = DOMUtilities.getIntValue(elements[i]);
    }
    return indices;
  }

  /**
   * When throwing, this consumes the offending element so that its name can go in the message.
   */
  public void checkForNoMoreElements() throws XmlParseException {
    if (hasNext()) {
      throw new XmlParseException("Unexpected Tag: \""
          + nextElement().getTagName() + "\"!");
    }
  }

  /**
   * Iterator.next cannot throw checked exceptions, so a missing element becomes
   * NoSuchElementException.
   */
  @Override
  public Element next() {
    try {
      return nextElement();
    } catch (XmlParseException e) {
      throw new NoSuchElementException();
    }
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException();
  }
}
