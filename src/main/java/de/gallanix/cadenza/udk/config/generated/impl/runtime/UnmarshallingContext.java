package de.gallanix.cadenza.udk.config.generated.impl.runtime;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.UnmarshalException;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.helpers.ValidationEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Drives the generated state machines from the SAX events of one document: keeps the handler
 * stack and the attributes of the open elements, delivers text and reports problems. With
 * validation on, stray text and attributes that no state took are reported too.
 */
public class UnmarshallingContext extends DefaultHandler implements SAXUnmarshallerHandler {

  private final GrammarInfo grammarInfo;
  private final ValidationEventHandler eventHandler;
  private final boolean validating;
  /**
   * handlers and mementos are parallel stacks. The memento pushed with a handler is the state its
   * parent resumes in when that handler is popped.
   */
  private final List<UnmarshallingEventHandler> handlers = new ArrayList<UnmarshallingEventHandler>();
  private final List<Integer> mementos = new ArrayList<Integer>();
  /** Per open element: its attributes, which of them are taken, whether its text is collected. */
  private final List<Object[]> frames = new ArrayList<Object[]>();
  /**
   * Text may arrive in several characters calls, so it is gathered until the next start or end
   * tag.
   */
  private final StringBuilder text = new StringBuilder();
  private Locator locator;
  private Object result;
  /** Depth inside an element that was reported as unexpected and is passed over. */
  private int skipped;

  public UnmarshallingContext(GrammarInfo grammarInfo, ValidationEventHandler eventHandler, boolean validating) {
    this.grammarInfo = grammarInfo;
    this.eventHandler = eventHandler;
    this.validating = validating;
  }

  @Override
  public void setDocumentLocator(Locator locator) {
    this.locator = locator;
  }

  @Override
  public void startElement(String uri, String local, String qname, Attributes atts) throws SAXException {
    // Inside a skipped element only the depth is tracked and nothing reaches the handlers.
    // Example: <x><y/></x> skipped at x goes 1, 2, 1, 0.
    if (skipped > 0) {
      skipped++;
      return;
    }
    // Text before a child tag belongs to the parent, so it must be delivered before the child is
    // entered.
    processText(true);
    if (handlers.isEmpty()) {
      UnmarshallingEventHandler root = grammarInfo.createUnmarshaller(uri, local, this);
      // handleEvent with canRecover false always throws, so root is never null below.
      if (root == null) {
        handleEvent(new ValidationEventImpl(ValidationEvent.FATAL_ERROR, "Unexpected root element <" + qname + ">",
            getLocation()), false);
      }
      // The result is the root object, set as soon as the root element starts.
      result = root.owner();
      pushContentHandler(root, 0);
    }
    getCurrentHandler().enterElement(uri, local, qname, atts);
  }

  @Override
  public void endElement(String uri, String local, String qname) throws SAXException {
    if (skipped > 0) {
      skipped--;
      // Text inside the skipped content is discarded.
      text.setLength(0);
      return;
    }
    // Unlike text before a child, blank text here is delivered, so whitespace-only values are
    // kept.
    processText(false);
    getCurrentHandler().leaveElement(uri, local, qname);
  }

  @Override
  public void characters(char[] ch, int start, int length) {
    text.append(ch, start, length);
  }

  /** Hands the collected text to the current handler; blank text before a child is dropped. */
  private void processText(boolean ignorable) throws SAXException {
    String value = text.toString();
    text.setLength(0);
    boolean blank = value.trim().length() == 0;
    // Text outside every element frame is dropped, and so is blank text before a child tag.
    if (frames.isEmpty() || ignorable && blank) {
      return;
    }
    // Slot 2 holds the collectText flag given to pushAttributes.
    if ((Boolean) frames.get(frames.size() - 1)[2]) {
      getCurrentHandler().text(value);
    } else if (!blank && validating) {
      report("Unexpected text \"" + value.trim() + "\"", null);
    }
  }

  /** Passes over the element just started, with all its content. */
  public void skipElement() {
    // This is set after the start event was handled, so the end tag of this element brings it back
    // to zero.
    skipped = 1;
  }

  public void pushAttributes(Attributes atts, boolean collectText) {
    // Attributes are copied because SAX parsers may reuse the Attributes object after startElement
    // returns. The boolean array marks which ones are taken.
    frames.add(new Object[] {new AttributesImpl(atts), new boolean[atts.getLength()], collectText});
  }

  public void popAttributes() throws SAXException {
    // Must pair with pushAttributes for the same element. Without validation it only discards the
    // frame.
    Object[] frame = frames.remove(frames.size() - 1);
    Attributes atts = (Attributes) frame[0];
    for (int i = 0; i < atts.getLength(); i++) {
      // Attributes in the XML Schema instance namespace, such as xsi:type, are never reported.
      if (validating && !((boolean[]) frame[1])[i]
          && !"http://www.w3.org/2001/XMLSchema-instance".equals(atts.getURI(i))) {
        report("Unexpected attribute " + atts.getQName(i), null);
      }
    }
  }

  /** Index of the named attribute of the current element that no state took yet, or -1. */
  public int getAttribute(String uri, String local) {
    Object[] frame = frames.get(frames.size() - 1);
    Attributes atts = (Attributes) frame[0];
    for (int i = 0; i < atts.getLength(); i++) {
      // Taken attributes are skipped, so the same attribute is never handed out twice.
      if (!((boolean[]) frame[1])[i] && local.equals(atts.getLocalName(i)) && uri.equals(atts.getURI(i))) {
        return i;
      }
    }
    return -1;
  }

  public String eatAttribute(int index) {
    Object[] frame = frames.get(frames.size() - 1);
    ((boolean[]) frame[1])[index] = true;
    return ((Attributes) frame[0]).getValue(index);
  }

  /** Takes the attribute and fires it to the current handler as attribute events. */
  public void consumeAttribute(int index) throws SAXException {
    Attributes atts = (Attributes) frames.get(frames.size() - 1)[0];
    // These are interned because the state machines compare attribute names with ==.
    String uri = atts.getURI(index).intern();
    String local = atts.getLocalName(index).intern();
    String qname = atts.getQName(index);
    // The attribute is taken before the events fire, so a handler looking up attributes during
    // them cannot take it again.
    String value = eatAttribute(index);
    getCurrentHandler().enterAttribute(uri, local, qname);
    getCurrentHandler().text(value);
    getCurrentHandler().leaveAttribute(uri, local, qname);
  }

  public void pushContentHandler(UnmarshallingEventHandler handler, int memento) {
    handlers.add(handler);
    mementos.add(memento);
  }

  /** Drops the current handler; the parent goes on in the state remembered at the push. */
  public void popContentHandler() throws SAXException {
    handlers.remove(handlers.size() - 1);
    getCurrentHandler().leaveChild(mementos.remove(mementos.size() - 1));
  }

  public UnmarshallingEventHandler getCurrentHandler() {
    return handlers.get(handlers.size() - 1);
  }

  public Object getResult() {
    // result is set at the first root element, so this fails only when no element was ever
    // started.
    if (result == null) {
      throw new IllegalStateException("No document has been unmarshalled");
    }
    return result;
  }

  public void handleEvent(ValidationEvent event, boolean canRecover) throws SAXException {
    // The event handler sees every event, fatal ones too. A refusal or an unrecoverable event
    // aborts the parse, and Util.unwrap later hands back the wrapped UnmarshalException.
    if (!eventHandler.handleEvent(event) || !canRecover) {
      throw new SAXException(new UnmarshalException(event.getMessage(), event.getLinkedException()));
    }
  }

  void report(String message, Throwable cause) throws SAXException {
    // This is always a recoverable error, so parsing continues unless the event handler returns
    // false.
    handleEvent(new ValidationEventImpl(ValidationEvent.ERROR, message, getLocation(), cause), true);
  }

  ValidationEventLocatorImpl getLocation() {
    // Without a locator the location is empty.
    return locator == null ? new ValidationEventLocatorImpl() : new ValidationEventLocatorImpl(locator);
  }
}
