/*
 * Gives the unmarshalling state machines their default behaviour and their way of moving between
 * handlers. Each default event method reports the event as an error through the shared context,
 * and subclasses override the events their states accept. A spawn method pushes a handler onto the
 * context's stack together with a memento state, then replays the current event to it, so the
 * child also sees the event that started it. A revert method pops the current handler and replays
 * the event to the parent, which the context has already resumed in the remembered memento state.
 * Text in list-typed states is split into whitespace tokens, and each token goes to whichever
 * handler is current at that moment.
 */
package de.gallanix.cadenza.executecsv.config.generated.impl.runtime;

import java.util.StringTokenizer;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.ParseConversionEventImpl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Base of the generated state machines: an event that no state takes is reported; spawn and
 * revert hand the event on to a child handler or back to the parent.
 */
public abstract class AbstractUnmarshallingEventHandlerImpl implements UnmarshallingEventHandler {

  /**
   * Holds the handler stack and the error reporting; children spawned here are created with this
   * same context.
   */
  protected final UnmarshallingContext context;
  /** One character per state; 'L' marks a state whose text is a whitespace separated list. */
  private final String stateTextTypes;
  /**
   * Current state of the machine; it indexes stateTextTypes and is set by subclasses and by
   * leaveChild when a child returns.
   */
  protected int state;

  public AbstractUnmarshallingEventHandlerImpl(UnmarshallingContext context, String stateTextTypes) {
    this.context = context;
    this.stateTextTypes = stateTextTypes;
  }

  /**
   * Default for an element that no state accepts: it is reported, then the context skips the
   * element with all its content, so its children reach no handler.
   */
  public void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException {
    context.report("Unexpected element <" + qname + ">", null);
    context.skipElement();
  }

  /**
   * Only reported; unlike enterElement nothing is skipped, and the state stays as it was.
   */
  public void leaveElement(String uri, String local, String qname) throws SAXException {
    context.report("Unexpected end of element </" + qname + ">", null);
  }

  public void enterAttribute(String uri, String local, String qname) throws SAXException {
    context.report("Unexpected attribute " + qname, null);
  }

  public void leaveAttribute(String uri, String local, String qname) throws SAXException {
    context.report("Unexpected end of attribute " + qname, null);
  }

  /**
   * Final so that list splitting cannot be bypassed; subclasses override handleText instead. With
   * stateTextTypes "-L" and state 1, the text "a b" becomes a call for "a" and then one for "b";
   * in any other state, including one beyond the string's length, the whole value goes to
   * handleText.
   */
  public final void text(String value) throws SAXException {
    if (state < stateTextTypes.length() && stateTextTypes.charAt(state) == 'L') {
      for (StringTokenizer tokens = new StringTokenizer(value); tokens.hasMoreTokens();) {
        String token = tokens.nextToken();
        // a token may spawn a child or revert to the parent, so later tokens go to the current handler
        UnmarshallingEventHandler current = context.getCurrentHandler();
        if (current == this) {
          handleText(token);
        } else {
          current.text(token);
        }
      }
    } else {
      handleText(value);
    }
  }

  /**
   * Text that is only whitespace is accepted silently; anything else is reported, trimmed, as
   * unexpected.
   */
  public void handleText(String value) throws SAXException {
    if (value.trim().length() > 0) {
      context.report("Unexpected text \"" + value.trim() + "\"", null);
    }
  }

  /**
   * Called by the context after a child handler is popped, with the memento that was given when
   * the child was pushed.
   */
  public void leaveChild(int nextState) throws SAXException {
    state = nextState;
  }

  private UnmarshallingEventHandler push(UnmarshallingEventHandler handler, int memento) {
    context.pushContentHandler(handler, memento);
    return handler;
  }

  /**
   * Builds the child object through its no-argument constructor and pushes the handler the object
   * creates for itself; reflection failures become SAXExceptions.
   */
  private UnmarshallableObject spawn(Class type, int memento) throws SAXException {
    try {
      UnmarshallableObject child = (UnmarshallableObject) type.getDeclaredConstructor().newInstance();
      push(child.createUnmarshaller(context), memento);
      return child;
    } catch (ReflectiveOperationException e) {
      throw new SAXException(e);
    }
  }

  /**
   * After the pop, the context has already called leaveChild on the parent with the stored
   * memento, so the replayed event meets the parent in its resumed state.
   */
  private UnmarshallingEventHandler pop() throws SAXException {
    context.popContentHandler();
    return context.getCurrentHandler();
  }

  /**
   * These five push the given handler and replay the event straight to it; unlike the spawnChild
   * methods they build no object and return nothing.
   */
  protected void spawnHandlerFromEnterElement(UnmarshallingEventHandler handler, int memento, String uri,
      String local, String qname, Attributes atts) throws SAXException {
    push(handler, memento).enterElement(uri, local, qname, atts);
  }

  protected void spawnHandlerFromLeaveElement(UnmarshallingEventHandler handler, int memento, String uri,
      String local, String qname) throws SAXException {
    push(handler, memento).leaveElement(uri, local, qname);
  }

  protected void spawnHandlerFromEnterAttribute(UnmarshallingEventHandler handler, int memento, String uri,
      String local, String qname) throws SAXException {
    push(handler, memento).enterAttribute(uri, local, qname);
  }

  protected void spawnHandlerFromLeaveAttribute(UnmarshallingEventHandler handler, int memento, String uri,
      String local, String qname) throws SAXException {
    push(handler, memento).leaveAttribute(uri, local, qname);
  }

  protected void spawnHandlerFromText(UnmarshallingEventHandler handler, int memento, String value)
      throws SAXException {
    push(handler, memento).text(value);
  }

  /**
   * The event is replayed to the context's current handler, which is the child's handler just
   * pushed, and the caller receives the new child object.
   */
  protected Object spawnChildFromEnterElement(Class type, int memento, String uri, String local, String qname,
      Attributes atts) throws SAXException {
    UnmarshallableObject child = spawn(type, memento);
    context.getCurrentHandler().enterElement(uri, local, qname, atts);
    return child;
  }

  protected Object spawnChildFromLeaveElement(Class type, int memento, String uri, String local, String qname)
      throws SAXException {
    UnmarshallableObject child = spawn(type, memento);
    context.getCurrentHandler().leaveElement(uri, local, qname);
    return child;
  }

  protected Object spawnChildFromEnterAttribute(Class type, int memento, String uri, String local, String qname)
      throws SAXException {
    UnmarshallableObject child = spawn(type, memento);
    context.getCurrentHandler().enterAttribute(uri, local, qname);
    return child;
  }

  protected Object spawnChildFromLeaveAttribute(Class type, int memento, String uri, String local, String qname)
      throws SAXException {
    UnmarshallableObject child = spawn(type, memento);
    context.getCurrentHandler().leaveAttribute(uri, local, qname);
    return child;
  }

  protected Object spawnChildFromText(Class type, int memento, String value) throws SAXException {
    UnmarshallableObject child = spawn(type, memento);
    context.getCurrentHandler().text(value);
    return child;
  }

  /**
   * For when this machine has finished and the event belongs to an enclosing handler.
   */
  protected void revertToParentFromEnterElement(String uri, String local, String qname, Attributes atts)
      throws SAXException {
    pop().enterElement(uri, local, qname, atts);
  }

  protected void revertToParentFromLeaveElement(String uri, String local, String qname) throws SAXException {
    pop().leaveElement(uri, local, qname);
  }

  protected void revertToParentFromEnterAttribute(String uri, String local, String qname) throws SAXException {
    pop().enterAttribute(uri, local, qname);
  }

  protected void revertToParentFromLeaveAttribute(String uri, String local, String qname) throws SAXException {
    pop().leaveAttribute(uri, local, qname);
  }

  protected void revertToParentFromText(String value) throws SAXException {
    pop().text(value);
  }

  /**
   * A SAXException passes through unchanged; any other conversion failure becomes a recoverable
   * ERROR event, so parsing goes on unless the event handler returns false.
   */
  protected void handleParseConversionException(Exception e) throws SAXException {
    if (e instanceof SAXException) {
      throw (SAXException) e;
    }
    context.handleEvent(new ParseConversionEventImpl(ValidationEvent.ERROR, "Value not convertible: " + e,
        context.getLocation(), e), true);
  }

  /**
   * Unlike handleText, the value is reported untrimmed, with the runtime exception attached as the
   * cause.
   */
  protected void handleUnexpectedTextException(String value, RuntimeException e) throws SAXException {
    context.report("Unexpected text \"" + value + "\"", e);
  }
}
