/*
 * Stores each type's values in one map keyed by element name and drives both directions of XML
 * conversion from the kind-prefixed name list a subclass passes in. serializeBody walks that list
 * in order and writes each present value. The inner Unmarshaller reverses this: it reads text
 * children, hands complex children to spawned handlers and appends list entries.
 * ElementUnmarshaller wraps the same content reading in a named start and end tag. Because both
 * handlers are inner classes, every value they read lands in the enclosing object.
 */
package de.gallanix.cadenza.core.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.Util;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Common part of the configuration types: each type names its child elements in document order,
 * with the kind of value as prefix (s string, i int, b boolean, d double, c complex child, l list
 * of elements); values are kept by element name, and the state machine and the serialization
 * follow from the names.
 */
public abstract class ContentImpl
    implements JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

  /**
   * Shared by all instances and built on the first createRawValidator call.
   */
  private static Grammar schemaFragment;
  /**
   * Entries look like s:title, with one kind letter, a separator and the element name; the code
   * strips the first two characters to get the name.
   */
  private final String[] elements;
  /**
   * An absent key means unset. Values are String, Integer, Boolean, Double, child objects or a
   * list, matching each name's kind.
   */
  private final Map<String, Object> values = new HashMap<String, Object>();

  protected ContentImpl(String... elements) {
    this.elements = elements;
  }

  /** Implementation class of a complex child element or of the entries of a list. */
  protected Class childType(String element) {
    return null;
  }

  protected Object get(String element) {
    return values.get(element);
  }

  /**
   * Null removes the entry, so set(name, null) and unset(name) leave the same state.
   */
  protected void set(String element, Object value) {
    if (value == null) {
      values.remove(element);
    } else {
      values.put(element, value);
    }
  }

  protected boolean isSet(String element) {
    return values.containsKey(element);
  }

  protected void unset(String element) {
    values.remove(element);
  }

  /**
   * Unset gives 0; a value stored under an i: name must be an Integer, or the unboxing cast fails.
   */
  protected int intValue(String element) {
    return isSet(element) ? (Integer) get(element) : 0;
  }

  /**
   * Unset gives false; a value that is set must be a Boolean.
   */
  protected boolean booleanValue(String element) {
    return isSet(element) && (Boolean) get(element);
  }

  protected double doubleValue(String element) {
    return isSet(element) ? (Double) get(element) : 0;
  }

  /**
   * Creates and stores an empty list on first access, so after any call isSet(element) is true
   * even when there are no entries.
   */
  protected List list(String element) {
    if (!isSet(element)) {
      set(element, new ListImpl(new ArrayList()));
    }
    return (List) get(element);
  }

  /**
   * Linear search by bare name: for i:port, kind("port") is "i", and an undeclared name gives
   * null.
   */
  private String kind(String local) {
    for (String element : elements) {
      if (element.substring(2).equals(local)) {
        return element.substring(0, 1);
      }
    }
    return null;
  }

  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new Unmarshaller(context);
  }

  /**
   * Unset values are skipped, and output follows the order of the constructor names.
   */
  public void serializeBody(XMLSerializer context) throws SAXException {
    for (String element : elements) {
      String kind = element.substring(0, 1);
      String name = element.substring(2).intern();
      Object value = get(name);
      if (value == null) {
        continue;
      }
      // List entries go through childAsBody alone, because each entry writes its own tags, as
      // IModuleImpl does.
      if (kind.equals("l")) {
        for (Object entry : (List) value) {
          context.childAsBody((JAXBObject) entry, name);
        }
        continue;
      }
      // Text and complex children get their start tag here and their content from the stored
      // value.
      context.startElement("", name);
      if (kind.equals("c")) {
        context.childAsURIs((JAXBObject) value, name);
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject) value, name);
        context.endAttributes();
        context.childAsBody((JAXBObject) value, name);
      } else {
        context.endNamespaceDecls();
        context.endAttributes();
        try {
          // Any kind other than s, i or b falls through to printDouble, so a value under a d: name
          // must be a Double.
          context.text(kind.equals("s") ? (String) value
              : kind.equals("i") ? DatatypeConverter.printInt((Integer) value)
              : kind.equals("b") ? DatatypeConverter.printBoolean((Boolean) value)
              : DatatypeConverter.printDouble((Double) value), name);
        } catch (Exception e) {
          // Conversion failures are passed to Util.handlePrintConversionException; if that
          // returns, the element is still closed below.
          Util.handlePrintConversionException(this, e, context);
        }
      }
      context.endElement();
    }
  }

  public void serializeAttributes(XMLSerializer context) throws SAXException {
  }

  public void serializeURIs(XMLSerializer context) throws SAXException {
  }

  /**
   * The first interface declared by the runtime class itself, e.g. ConfigurationType for
   * ConfigurationTypeImpl and IModule for IModuleImpl.
   */
  public Class getPrimaryInterface() {
    return getClass().getInterfaces()[0];
  }

  /**
   * Each call returns a new declaration over the one shared grammar.
   */
  public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = SchemaDeserializer.deserialize("");
    }
    return new REDocumentDeclaration(schemaFragment);
  }

  /**
   * States: 0 in the content, 1 in a text child before its text, 2 after it, 3 in a complex child
   * before its content handler is spawned, 4 after it.
   */
  public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

    /**
     * Bare name of the text or complex child being read in states 1 to 4.
     */
    private String child;

    public Unmarshaller(UnmarshallingContext context) {
      super(context, "-----");
    }

    public Object owner() {
      return ContentImpl.this;
    }

    public void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException {
      // Namespaced elements count as unknown, because every declared child is in no namespace.
      String kind = "".equals(uri) ? kind(local) : null;
      if (state == 0 && kind == null) {
        // the content ends only with the end tag of its element
        super.enterElement(uri, local, qname, atts);
      } else if (state == 0 && kind.equals("l")) {
        // State stays 0, so further entries of the same list keep appending; each entry's handler
        // starts at the entry's own start tag.
        list(local).add(spawnChildFromEnterElement(childType(local), 0, uri, local, qname, atts));
      } else if (state == 0) {
        child = local;
        // Passes true for text children and false for complex ones; the attributes are popped at
        // the matching end tag.
        context.pushAttributes(atts, !kind.equals("c"));
        state = kind.equals("c") ? 3 : 1;
      } else if (state == 3) {
        set(child, spawnChildFromEnterElement(childType(child), 4, uri, local, qname, atts));
      } else {
        super.enterElement(uri, local, qname, atts);
      }
    }

    public void leaveElement(String uri, String local, String qname) throws SAXException {
      if (state == 0) {
        // An end tag in state 0 ends this content, so control returns to the parent handler.
        revertToParentFromLeaveElement(uri, local, qname);
      } else if (state == 3) {
        set(child, spawnChildFromLeaveElement(childType(child), 4, uri, local, qname));
      } else if ((state == 2 || state == 4) && local.equals(child) && "".equals(uri)) {
        // Only the end tag of the current child, in no namespace, returns the handler to state 0.
        context.popAttributes();
        state = 0;
      } else {
        super.leaveElement(uri, local, qname);
      }
    }

    public void enterAttribute(String uri, String local, String qname) throws SAXException {
      if (state == 0) {
        revertToParentFromEnterAttribute(uri, local, qname);
      } else if (state == 3) {
        set(child, spawnChildFromEnterAttribute(childType(child), 4, uri, local, qname));
      } else {
        super.enterAttribute(uri, local, qname);
      }
    }

    public void leaveAttribute(String uri, String local, String qname) throws SAXException {
      if (state == 0) {
        revertToParentFromLeaveAttribute(uri, local, qname);
      } else if (state == 3) {
        set(child, spawnChildFromLeaveAttribute(childType(child), 4, uri, local, qname));
      } else {
        super.leaveAttribute(uri, local, qname);
      }
    }

    public void handleText(String value) throws SAXException {
      if (state == 0) {
        revertToParentFromText(value);
      } else if (state == 3) {
        set(child, spawnChildFromText(childType(child), 4, value));
      } else if (state == 1) {
        // State moves to 2 before parsing, so a value that fails to convert still leaves the
        // handler waiting for the child's end tag.
        state = 2;
        String kind = kind(child);
        // Strings keep their whitespace, while numbers and flags are trimmed first, e.g. " 8080 "
        // becomes Integer 8080.
        try {
          set(child, kind.equals("s") ? value
              : kind.equals("i") ? (Object) Integer.valueOf(DatatypeConverter.parseInt(value.trim()))
              : kind.equals("b") ? (Object) parseBoolean(value.trim())
              : (Object) Double.valueOf(DatatypeConverter.parseDouble(value.trim())));
        } catch (Exception e) {
          handleParseConversionException(e);
        }
      } else {
        super.handleText(value);
      }
    }

    /**
     * Accepts exactly true, false, 1 and 0: "1" gives true, while "yes" throws and reaches
     * handleParseConversionException.
     */
    private Boolean parseBoolean(String value) {
      if (!value.matches("true|false|1|0")) {
        throw new IllegalArgumentException("Not a boolean: " + value);
      }
      return value.equals("true") || value.equals("1");
    }
  }

  /** State machine of an element class: the start tag, then the content of its type, then the end tag. */
  public class ElementUnmarshaller extends AbstractUnmarshallingEventHandlerImpl {

    /**
     * Local name of the wrapping tag, accepted only in no namespace.
     */
    private final String name;

    public ElementUnmarshaller(UnmarshallingContext context, String name) {
      super(context, "----");
      this.name = name;
    }

    public Object owner() {
      return ContentImpl.this;
    }

    public void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException {
      // State 0 accepts only the wrapping tag itself; its attributes are popped when that tag
      // ends.
      if (state == 0 && name.equals(local) && "".equals(uri)) {
        context.pushAttributes(atts, false);
        state = 1;
      } else if (state == 1) {
        // The first event inside the tag, whether a start tag, end tag or text, hands over to a
        // content Unmarshaller for this same object and sets state 2.
        spawnHandlerFromEnterElement(new Unmarshaller(context), 2, uri, local, qname, atts);
      } else if (state == 3) {
        revertToParentFromEnterElement(uri, local, qname, atts);
      } else {
        super.enterElement(uri, local, qname, atts);
      }
    }

    public void leaveElement(String uri, String local, String qname) throws SAXException {
      if (state == 1) {
        spawnHandlerFromLeaveElement(new Unmarshaller(context), 2, uri, local, qname);
      } else if (state == 2 && name.equals(local) && "".equals(uri)) {
        // After the wrapping end tag, state 3 sends every further event back to the parent.
        context.popAttributes();
        state = 3;
      } else if (state == 3) {
        revertToParentFromLeaveElement(uri, local, qname);
      } else {
        super.leaveElement(uri, local, qname);
      }
    }

    public void enterAttribute(String uri, String local, String qname) throws SAXException {
      if (state == 3) {
        revertToParentFromEnterAttribute(uri, local, qname);
      } else {
        super.enterAttribute(uri, local, qname);
      }
    }

    public void leaveAttribute(String uri, String local, String qname) throws SAXException {
      if (state == 3) {
        revertToParentFromLeaveAttribute(uri, local, qname);
      } else {
        super.leaveAttribute(uri, local, qname);
      }
    }

    public void handleText(String value) throws SAXException {
      if (state == 1) {
        spawnHandlerFromText(new Unmarshaller(context), 2, value);
      } else if (state == 3) {
        revertToParentFromText(value);
      } else {
        super.handleText(value);
      }
    }
  }
}
