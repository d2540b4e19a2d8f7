package de.gallanix.lib.xml.dom4j;

import de.gallanix.lib.io.XmlParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.QName;

/**
 * Ermöglicht gezieltes Navigieren im Element-Tree. Über das required-Flag wird entschieden,
 * ob bei fehlenden Elementen eine XmlParseException geworfen oder null zurückgegeben wird.
 */
public class ElementIterator {

 /**
  * Sibling elements in document order; the iterator reads this list and never modifies it.
  */
 private final List<Element> fElements;
 /**
  * Index of the next element to consume; it only moves forward, by one per consumed element.
  */
 private int fCurrentIndex = 0;

 public ElementIterator(final Element parentElement) {
  this(ElementUtilities.getElements(parentElement));
 }

 public ElementIterator(final List<Element> elements) {
  // The list is used as passed, not copied, so later changes to it are visible to the iterator.
  fElements = elements;
 }

 public ElementIterator(final Element[] elements) {
  fElements = Arrays.asList(elements);
 }

 public Element nextElement(final String tag, final boolean required)
   throws XmlParseException {
  return nextElement(new QName(tag), required);
 }

 public Element nextElement(final QName tag, final boolean required)
   throws XmlParseException {
  // Only the element at the current position is checked; a matching element further on is not
  // searched for, and the position stays unchanged on a miss.
  if (!hasNext(tag)) {
   return nullOrExceptionDependingOnRequiredFlag(required, "Tag \""
     + tag.getQualifiedName() + "\" missing!");
  }
  final Element elem = getCurrent();
  fCurrentIndex++;
  return elem;
 }

 /**
  * @return <code>true</code>, if there are more elements in this iterator.
  */
 public boolean hasNext() {
  return fCurrentIndex < fElements.size();
 }

 /**
  * @return the element at the current position of this iterator.
  */
 public Element getCurrent() {
  return fElements.get(fCurrentIndex);
 }

 /**
  * Note that <code>hasNext(x) => !hasNext(y)</code> <br>
  * for <code>x != y</code>.
  * 
  * @return <code>true</code>, if there is another element in this iterator and
  *         it has the given tag name
  */
 public boolean hasNext(final String tagname) {
  return hasNext(new QName(tagname));
 }

 /**
  * Note that <code>hasNext(x) => !hasNext(y)</code> <br>
  * for <code>x != y</code>.
  * 
  * @return <code>true</code>, if there is another element in this iterator and
  *         it has the given tag name
  */
 public boolean hasNext(final QName tag) {
  // The whole QName is compared, so both the local name and the namespace have to match.
  return hasNext() && getCurrent().getQName().equals(tag);
 }

 private Element nullOrExceptionDependingOnRequiredFlag(final boolean required,
   final String message) throws XmlParseException {
  if (required) {
   throw new XmlParseException(message);
  }
  return null;
 }

 public Element[] nextElements(final String tag, final boolean required)
   throws XmlParseException {
  return nextElements(new QName(tag), required);
 }

 /**
  * @param tag
  * @param required
  *         one element required with this tag
  * @return all elements with the given tag name from the current position,
  *         required the first one.
  */
 public Element[] nextElements(final QName tag, final boolean required)
   throws XmlParseException {
  final List<Element> elementList = new ArrayList<Element>();
  // When required, a missing first element throws before anything else is collected; with required
  // false the result can be empty.
  if (required) {
   elementList.add(nextElement(tag, /* required = */true));
  }
  Element elem;
  // Consumes consecutive matching elements and stops at the first one with a different tag or at
  // the end.
  while ((elem = nextElement(tag, /* required = */false)) != null) {
   elementList.add(elem);
  }
  return elementList.toArray(new Element[elementList.size()]);
 }

 public void checkForNoMoreElements() throws XmlParseException {
  if (hasNext()) {
   // Consumes the offending element only to read its name for the message.
   throw new XmlParseException("Unexpected Tag: \""
     + nextElement().getName() + "\"!");
  }

 }

 /**
  * @return the next element without any filtering, where the current iterator positioned
  * @throws XmlParseException
  *           if {@link #hasNext()} returns false.
  */
 public Element nextElement() throws XmlParseException {
  if (!hasNext()) {
   throw new XmlParseException("Tag(s) missing!");
  }
  // Post-increment returns the current element and then advances the position.
  return fElements.get(fCurrentIndex++);
 }

 public Element previousElement() throws XmlParseException {
  if (fCurrentIndex == 0) {
   throw new XmlParseException("no previous element");
  }
  // Returns the element consumed most recently without moving the position, so repeated calls give
  // the same element.
  return fElements.get(fCurrentIndex - 1);
 }
}
