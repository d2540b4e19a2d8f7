/*
 * Holds an object type's print name, attribute list, optional mappings and optional property list,
 * and converts them to and from XML. serializeBody writes these four as child elements, in that
 * order, and the nested Unmarshaller reads SAX events in the same order through numbered states.
 * It stores printName text directly and passes each list element to a spawned child handler, whose
 * object lands in the matching field. A null field counts as unset, which is how serializeBody
 * leaves out the two optional elements. createRawValidator builds one grammar that every instance
 * shares.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import net.gallanix.cadenza.objecttypes.schema.AttributeListType;
import net.gallanix.cadenza.objecttypes.schema.CadenzaObjectTypeType;
import net.gallanix.cadenza.objecttypes.schema.MappingsType;
import net.gallanix.cadenza.objecttypes.schema.PropertyListType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.Util;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CadenzaObjectTypeTypeImpl implements CadenzaObjectTypeType, JAXBObject, UnmarshallableObject,
    XMLSerializable, ValidatableObject {

  /**
   * Each of these four fields is null while unset; the isSet and unset methods below only test or
   * assign null.
   */
  protected AttributeListType _AttributeList;
  protected MappingsType _Mappings;
  protected String _PrintName;
  protected PropertyListType _PropertyList;
  public static final java.lang.Class version = (JAXBVersion.class);
  /**
   * Built on the first createRawValidator call and then reused by every instance of this class.
   */
  private static com.sun.msv.grammar.Grammar schemaFragment;

  private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
    return CadenzaObjectTypeType.class;
  }

  public AttributeListType getAttributeList() {
    return _AttributeList;
  }

  public void setAttributeList(AttributeListType value) {
    _AttributeList = value;
  }

  /**
   * serializeBody does not check this before writing attributeList, so the attributeList element
   * is written even while this returns false.
   */
  public boolean isSetAttributeList() {
    return (_AttributeList!= null);
  }

  public void unsetAttributeList() {
    _AttributeList = null;
  }

  public MappingsType getMappings() {
    return _Mappings;
  }

  public void setMappings(MappingsType value) {
    _Mappings = value;
  }

  public boolean isSetMappings() {
    return (_Mappings!= null);
  }

  public void unsetMappings() {
    _Mappings = null;
  }

  public String getPrintName() {
    return _PrintName;
  }

  public void setPrintName(String value) {
    _PrintName = value;
  }

  /**
   * serializeBody also writes printName whether or not this is set.
   */
  public boolean isSetPrintName() {
    return (_PrintName!= null);
  }

  public void unsetPrintName() {
    _PrintName = null;
  }

  public PropertyListType getPropertyList() {
    return _PropertyList;
  }

  public void setPropertyList(PropertyListType value) {
    _PropertyList = value;
  }

  public boolean isSetPropertyList() {
    return (_PropertyList!= null);
  }

  public void unsetPropertyList() {
    _PropertyList = null;
  }

  /**
   * The handler is an inner instance bound to this object, so everything it unmarshals is stored
   * in this object's fields.
   */
  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new CadenzaObjectTypeTypeImpl.Unmarshaller(context);
  }

  /**
   * Element order here must match the order the Unmarshaller states expect: printName,
   * attributeList, mappings, propertyList.
   */
  public void serializeBody(XMLSerializer context)
      throws SAXException {
    context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "printName");
    context.endNamespaceDecls();
    context.endAttributes();
    try {
      // A conversion failure is passed to Util rather than thrown, so the printName element is
      // still closed by the endElement after it.
      context.text((_PrintName), "PrintName");
    } catch (Exception e) {
      Util.handlePrintConversionException(this, e, context);
    }
    context.endElement();
    context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "attributeList");
    // Each child element follows the same order: the child's namespace URIs, then the end of the
    // namespace declarations, then its attributes, then the end of the attributes, then its body.
    context.childAsURIs(((JAXBObject) _AttributeList), "AttributeList");
    context.endNamespaceDecls();
    context.childAsAttributes(((JAXBObject) _AttributeList), "AttributeList");
    context.endAttributes();
    context.childAsBody(((JAXBObject) _AttributeList), "AttributeList");
    context.endElement();
    // The optional elements are written only when their field is non-null, so unsetMappings
    // removes the mappings element from the output.
    if (_Mappings!= null) {
      context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "mappings");
      context.childAsURIs(((JAXBObject) _Mappings), "Mappings");
      context.endNamespaceDecls();
      context.childAsAttributes(((JAXBObject) _Mappings), "Mappings");
      context.endAttributes();
      context.childAsBody(((JAXBObject) _Mappings), "Mappings");
      context.endElement();
    }
    if (_PropertyList!= null) {
      context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "propertyList");
      context.childAsURIs(((JAXBObject) _PropertyList), "PropertyList");
      context.endNamespaceDecls();
      context.childAsAttributes(((JAXBObject) _PropertyList), "PropertyList");
      context.endAttributes();
      context.childAsBody(((JAXBObject) _PropertyList), "PropertyList");
      context.endElement();
    }
  }

  /**
   * Has no attributes of its own, because all content is in child elements.
   */
  public void serializeAttributes(XMLSerializer context)
      throws SAXException {
  }

  public void serializeURIs(XMLSerializer context)
      throws SAXException {
  }

  public java.lang.Class getPrimaryInterface() {
    return CadenzaObjectTypeType.class;
  }

  public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
        ""));
    }
    // Each call returns a new declaration over the shared grammar.
    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
  }

  // State machine reading printName, attributeList, then the optional mappings and propertyList
  public class Unmarshaller
      extends AbstractUnmarshallingEventHandlerImpl
  {


    public Unmarshaller(UnmarshallingContext context) {
      super(context, "-------------");
    }

    /**
     * Lets a caller resume the machine at a given state rather than at the start.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      state = startState;
    }

    public Object owner() {
      return CadenzaObjectTypeTypeImpl.this;
    }

    /**
     * Names are compared with ==, so they match only when the SAX layer passes the same String
     * instances as these literals. The loop lets a case change state and use continue to examine
     * the same event again. A break hands the event to the superclass.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException {
      while (true) {
        switch (state) {
          case 0:
            if (("printName" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              // The element stays open until case 2 of leaveElement, which pops these attributes.
              context.pushAttributes(__atts, true);
              state = 1;
              return ;
            }
            break;
          case 3:
            if (("attributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              context.pushAttributes(__atts, (false));
              state = 4;
              return ;
            }
            break;
          case 4:
            if (("attribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              // The child handler consumes the attribute elements; when it finishes, control
              // returns here at state 5.
              _AttributeList = ((AttributeListTypeImpl)spawnChildFromEnterElement((AttributeListTypeImpl.class),5, ___uri, ___local, ___qname, __atts));
              return ;
            }
            break;
          case 6:
            if (("mappings" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              context.pushAttributes(__atts, (false));
              state = 7;
              return ;
            }
            // mappings is optional: any other element moves to state 9 and is checked again there.
            // For example, after attributeList a propertyList start tag fails here, becomes state
            // 9, and then matches case 9, which leads to state 10.
            state = 9;
            continue;
          case 7:
            if (("dataSourceMapping" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              _Mappings = ((MappingsTypeImpl)spawnChildFromEnterElement((MappingsTypeImpl.class),8, ___uri, ___local, ___qname, __atts));
              return ;
            }
            break;
          case 9:
            if (("propertyList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              context.pushAttributes(__atts, (false));
              state = 10;
              return ;
            }
            // propertyList is optional as well, so an unmatched element moves on to the final
            // state 12.
            state = 12;
            continue;
          case 10:
            if (("property" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              _PropertyList = ((PropertyListTypeImpl)spawnChildFromEnterElement((PropertyListTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
              return ;
            }
            // In state 10 any element, whether or not it is named property, is handed to a
            // PropertyList child.
            _PropertyList = ((PropertyListTypeImpl)spawnChildFromEnterElement((PropertyListTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
            return ;
          case 12:
            // State 12 means this object's content is complete, so the event goes back to the
            // parent handler.
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return ;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
        break;
      }
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException {
      while (true) {
        switch (state) {
          case 2:
            // State 2 is reached only after printName text has been read in handleText.
            if (("printName" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              context.popAttributes();
              state = 3;
              return ;
            }
            break;
          case 5:
            if (("attributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              context.popAttributes();
              state = 6;
              return ;
            }
            break;
          // An end tag in state 6 means both optional elements are absent. The state passes
          // through 9 to 12, and the parent receives the end tag.
          case 6:
            state = 9;
            continue;
          case 8:
            if (("mappings" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              context.popAttributes();
              state = 9;
              return ;
            }
            break;
          case 9:
            state = 12;
            continue;
          case 10:
            // An end tag right after the propertyList start tag, with no properties, still creates
            // a child, so _PropertyList is non-null after an empty list.
            _PropertyList = ((PropertyListTypeImpl)spawnChildFromLeaveElement((PropertyListTypeImpl.class),11, ___uri, ___local, ___qname));
            return ;
          case 11:
            if (("propertyList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
              context.popAttributes();
              state = 12;
              return ;
            }
            break;
          case 12:
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return ;
        }
        super.leaveElement(___uri, ___local, ___qname);
        break;
      }
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException {
      while (true) {
        switch (state) {
          // An attribute event in states 6 or 9 also means the optional elements are absent, so
          // the same skip chain runs.
          case 6:
            state = 9;
            continue;
          case 9:
            state = 12;
            continue;
          case 10:
            // As in enterElement, any attribute in state 10 is delegated to a new PropertyList
            // child, which returns here at state 11.
            _PropertyList = ((PropertyListTypeImpl)spawnChildFromEnterAttribute((PropertyListTypeImpl.class),11, ___uri, ___local, ___qname));
            return ;
          case 12:
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return ;
        }
        super.enterAttribute(___uri, ___local, ___qname);
        break;
      }
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException {
      while (true) {
        switch (state) {
          case 6:
            state = 9;
            continue;
          case 9:
            state = 12;
            continue;
          case 10:
            // A leaving attribute in state 10 is delegated the same way.
            _PropertyList = ((PropertyListTypeImpl)spawnChildFromLeaveAttribute((PropertyListTypeImpl.class),11, ___uri, ___local, ___qname));
            return ;
          case 12:
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return ;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
        break;
      }
    }

    /**
     * Text in states not listed here breaks out of the loop and is ignored, because there is no
     * superclass call after the loop.
     */
    public void handleText(String value)
        throws SAXException {
      try {
        while (true) {
          switch (state) {
            case 1:
              // The state advances before the text is stored, so a conversion problem reported by
              // eatText1 does not leave the machine waiting for text again.
              state = 2;
              eatText1(value);
              return ;
            case 6:
              state = 9;
              continue;
            case 9:
              state = 12;
              continue;
            case 10:
              _PropertyList = ((PropertyListTypeImpl)spawnChildFromText((PropertyListTypeImpl.class),11, value));
              return ;
            case 12:
              revertToParentFromText(value);
              return ;
          }
          break;
        }
      } catch (RuntimeException e) {
        // A runtime failure while handling text is reported through the base handler instead of
        // propagating to the SAX parser.
        handleUnexpectedTextException(value, e);
      }
    }

    /**
     * Stores the raw text as the print name, without trimming or type conversion.
     */
    private void eatText1(String value)
        throws SAXException {
      try {
        _PrintName = value;
      } catch (java.lang.Exception e) {
        handleParseConversionException(e);
      }
    }

  }

}
