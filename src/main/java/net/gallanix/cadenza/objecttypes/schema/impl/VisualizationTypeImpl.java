/*
 * Holds five optional attributes of a visualization entry (format, description, printName,
 * shortName and a visible flag) and converts them to and from XML attributes. Each string field
 * uses null to mean unset, while the boolean pairs its value with the separate has_Visible flag.
 * serializeAttributes writes each set field as an attribute with an empty namespace. The inner
 * Unmarshaller reads those attributes back by stepping a state machine over the same five names in
 * a fixed order, writing each value straight into the enclosing object's fields.
 * createRawValidator builds a grammar once and shares it across all instances.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;

import javax.xml.bind.DatatypeConverter;

import net.gallanix.cadenza.objecttypes.schema.VisualizationType;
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

public class VisualizationTypeImpl
  implements VisualizationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
  /**
   * The string fields use null for "absent": the isSet methods test for null, the unset methods
   * assign it, and serializeAttributes skips null fields.
   */
  protected String _Format;
  protected String _Description;
  /**
   * A boolean cannot be null, so this flag records whether _Visible holds a value that was set or
   * parsed.
   */
  protected boolean has_Visible;
  protected boolean _Visible;
  protected String _ShortName;
  protected String _PrintName;
  public final static Class version = (JAXBVersion.class);
  /**
   * Built on the first createRawValidator call and kept in a static field, so every instance
   * reuses the same grammar afterward.
   */
  private static com.sun.msv.grammar.Grammar schemaFragment;
  private final static Class PRIMARY_INTERFACE_CLASS() {
    return (VisualizationType.class);
  }

  public String getFormat() {
    return _Format;
  }

  public void setFormat(String value) {
    _Format = value;
  }

  public boolean isSetFormat() {
    return((_Format) != null);
  }

  public void unsetFormat() {
    _Format = null;
  }

  public String getDescription() {
    return _Description;
  }

  public void setDescription(String value) {
    _Description = value;
  }

  public boolean isSetDescription() {
    return((_Description) != null);
  }

  public void unsetDescription() {
    _Description = null;
  }

  /**
   * With no value recorded, the literal "true" goes through installHook and then parseBoolean, so
   * an unset flag reads as true rather than as the field's stored value.
   */
  public boolean isVisible() {
    if (!has_Visible) {
      return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("true"));
    }
    return _Visible;
  }

  public void setVisible(boolean value) {
    _Visible = value;
    has_Visible = true;
  }

  public boolean isSetVisible() {
    return has_Visible;
  }

  /**
   * Only the flag is cleared; _Visible keeps its old value, but isVisible and serializeAttributes
   * ignore it until setVisible or unmarshalling sets the flag again.
   */
  public void unsetVisible() {
    has_Visible = false;
  }

  public String getShortName() {
    return _ShortName;
  }

  public void setShortName(String value) {
    _ShortName = value;
  }

  public boolean isSetShortName() {
    return((_ShortName) != null);
  }

  public void unsetShortName() {
    _ShortName = null;
  }

  public String getPrintName() {
    return _PrintName;
  }

  public void setPrintName(String value) {
    _PrintName = value;
  }

  public boolean isSetPrintName() {
    return((_PrintName) != null);
  }

  public void unsetPrintName() {
    _PrintName = null;
  }

  /**
   * Each call returns a new handler; because it is an inner class, everything it parses is stored
   * in this instance's fields.
   */
  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new net.gallanix.cadenza.objecttypes.schema.impl.VisualizationTypeImpl.Unmarshaller(context);
  }

  /**
   * Nothing is written as element content, because all five properties are serialized as
   * attributes.
   */
  public void serializeBody(XMLSerializer context)
    throws SAXException
  {
  }

  /**
   * Attributes are written in the order description, format, printName, shortName, visible. A
   * conversion failure goes to Util.handlePrintConversionException, and endAttribute still runs
   * afterward so the attribute is closed.
   */
  public void serializeAttributes(XMLSerializer context)
    throws SAXException
  {
    if (_Description!= null) {
      context.startAttribute("", "description");
      try {
        context.text(_Description, "Description");
      } catch (Exception e) {
        Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
    }
    if (_Format!= null) {
      context.startAttribute("", "format");
      try {
        context.text(_Format, "Format");
      } catch (Exception e) {
        Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
    }
    if (_PrintName!= null) {
      context.startAttribute("", "printName");
      try {
        context.text(_PrintName, "PrintName");
      } catch (Exception e) {
        Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
    }
    if (_ShortName!= null) {
      context.startAttribute("", "shortName");
      try {
        context.text(_ShortName, "ShortName");
      } catch (Exception e) {
        Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
    }
    // The test is on has_Visible, not on the value, so an unset flag writes no attribute, and the
    // default true is not emitted; a set false is written via printBoolean.
    if (has_Visible) {
      context.startAttribute("", "visible");
      try {
        context.text(DatatypeConverter.printBoolean(_Visible), "Visible");
      } catch (Exception e) {
        Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
    }
  }

  /**
   * No namespace URIs are declared, since every attribute uses the empty namespace.
   */
  public void serializeURIs(XMLSerializer context)
    throws SAXException
  {
  }

  public Class getPrimaryInterface() {
    return (VisualizationType.class);
  }

  /**
   * The lazy check means deserialization happens only once; later calls just wrap the cached
   * grammar in a new REDocumentDeclaration.
   */
  public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(("") );
    }
    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
  }

  /**
   * States come in groups of three per attribute: 0, 3, 6, 9 and 12 are "before" description,
   * format, printName, shortName and visible; the next number of each group (1, 4, 7, 10, 13)
   * means inside that attribute awaiting text; the one after that (2, 5, 8, 11, 14) means text
   * read, awaiting the attribute's end; 15 means all five are done.
   */
  public class Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
  {

    public Unmarshaller(UnmarshallingContext context) {
      super(context, "----------------");
    }

    /**
     * Starts the machine at a chosen state instead of the one the public constructor leaves in
     * place.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      state = startState;
    }

    public Object owner() {
      return VisualizationTypeImpl.this;
    }

    /**
     * From any "before" state, this sweeps the remaining attributes still held by the context,
     * eating each one that exists and skipping each one that doesn't. For example, with only
     * visible="false" present, state 0 falls through 3, 6 and 9, then state 12 eats "false", sets
     * state 15 and stores false; the loop then reaches 15 and hands the element to the parent.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
      throws SAXException
    {
      int attIdx;
      while (true) {
        switch (state) {
          case  0 :
            attIdx = context.getAttribute("", "description");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 3;
              // State is advanced before the value is stored, so the next loop pass continues with
              // the following attribute.
              eatText3(v);
              continue;
            } else {
              state = 3;
              continue;
            }
          case  3 :
            attIdx = context.getAttribute("", "format");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 6;
              eatText1(v);
              continue;
            } else {
              state = 6;
              continue;
            }
          case  6 :
            attIdx = context.getAttribute("", "printName");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 9;
              eatText5(v);
              continue;
            } else {
              state = 9;
              continue;
            }
          case  9 :
            attIdx = context.getAttribute("", "shortName");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 12;
              eatText4(v);
              continue;
            } else {
              state = 12;
              continue;
            }
          case  12 :
            attIdx = context.getAttribute("", "visible");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 15;
              eatText2(v);
              continue;
            } else {
              state = 15;
              continue;
            }
          case  15 :
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return ;
        }
        // Reached only for states with no case here (the inside and after-text states), which are
        // passed to the base class handler.
        break;
      }
      super.enterElement(___uri, ___local, ___qname, __atts);
    }

    /**
     * The eatText numbers map to fields as 1 format, 2 visible, 3 description, 4 shortName, 5
     * printName; each one routes any exception to handleParseConversionException.
     */
    private void eatText1(String value)
      throws SAXException
    {
      try {
        VisualizationTypeImpl.this._Format = value;
      } catch (Exception e) {
        handleParseConversionException(e);
      }
    }

    private void eatText2(String value)
      throws SAXException
    {
      try {
        // Whitespace is collapsed first, so a value such as " true " parses the same as "true".
        VisualizationTypeImpl.this._Visible = DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
        // The flag is set only after parseBoolean returns, so an exception there leaves
        // has_Visible as it was.
        VisualizationTypeImpl.this.has_Visible = true;
      } catch (Exception e) {
        handleParseConversionException(e);
      }
    }

    private void eatText3(String value)
      throws SAXException
    {
      try {
        VisualizationTypeImpl.this._Description = value;
      } catch (Exception e) {
        handleParseConversionException(e);
      }
    }

    private void eatText4(String value)
      throws SAXException
    {
      try {
        VisualizationTypeImpl.this._ShortName = value;
      } catch (Exception e) {
        handleParseConversionException(e);
      }
    }

    private void eatText5(String value)
      throws SAXException
    {
      try {
        VisualizationTypeImpl.this._PrintName = value;
      } catch (Exception e) {
        handleParseConversionException(e);
      }
    }

    /**
     * Performs the same sweep of pending attributes as enterElement before the element closes, so
     * attributes are stored even when the element has no child events.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname)
      throws SAXException
    {
      int attIdx;
      while (true) {
        switch (state) {
          case  0 :
            attIdx = context.getAttribute("", "description");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 3;
              eatText3(v);
              continue;
            } else {
              state = 3;
              continue;
            }
          case  3 :
            attIdx = context.getAttribute("", "format");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 6;
              eatText1(v);
              continue;
            } else {
              state = 6;
              continue;
            }
          case  6 :
            attIdx = context.getAttribute("", "printName");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 9;
              eatText5(v);
              continue;
            } else {
              state = 9;
              continue;
            }
          case  9 :
            attIdx = context.getAttribute("", "shortName");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 12;
              eatText4(v);
              continue;
            } else {
              state = 12;
              continue;
            }
          case  12 :
            attIdx = context.getAttribute("", "visible");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 15;
              eatText2(v);
              continue;
            } else {
              state = 15;
              continue;
            }
          case  15 :
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return ;
        }
        break;
      }
      super.leaveElement(___uri, ___local, ___qname);
    }

    /**
     * Handles attribute events that arrive one by one. A matching name moves into that attribute's
     * inside state; a non-matching name skips ahead. For example, "format" at state 0 fails the
     * description test, moves to 3, matches and stops at 4.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
      throws SAXException
    {
      while (true) {
        switch (state) {
          case  0 :
            // Names are compared with ==, so a match depends on the incoming strings being the
            // same instances as these literals, such as interned names.
            if (("description" == ___local)&&("" == ___uri)) {
              state = 1;
              return ;
            }
            state = 3;
            continue;
          case  3 :
            if (("format" == ___local)&&("" == ___uri)) {
              state = 4;
              return ;
            }
            state = 6;
            continue;
          case  6 :
            if (("printName" == ___local)&&("" == ___uri)) {
              state = 7;
              return ;
            }
            state = 9;
            continue;
          case  9 :
            if (("shortName" == ___local)&&("" == ___uri)) {
              state = 10;
              return ;
            }
            state = 12;
            continue;
          case  12 :
            if (("visible" == ___local)&&("" == ___uri)) {
              state = 13;
              return ;
            }
            state = 15;
            continue;
          // An attribute arriving after all five have been handled belongs to the parent.
          case  15 :
            break;
          // An attribute arriving in an inside or after-text state goes to the base class.
          default:
            super.enterAttribute(___uri, ___local, ___qname);
            return ;
        }
        break;
      }
      revertToParentFromEnterAttribute(___uri, ___local, ___qname);
      return ;
    }

    /**
     * In the after-text states, the closing event must name the same attribute; it then moves to
     * the next "before" state. A mismatched name breaks out to the base class handler.
     */
    public void leaveAttribute(String ___uri, String ___local, String ___qname)
      throws SAXException
    {
      int attIdx;
      while (true) {
        switch (state) {
          case  0 :
            attIdx = context.getAttribute("", "description");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 3;
              eatText3(v);
              continue;
            } else {
              state = 3;
              continue;
            }
          // State 2 follows description text stored by handleText in state 1; closing
          // "description" here moves on to format at state 3.
          case  2 :
            if (("description" == ___local)&&("" == ___uri)) {
              state = 3;
              return ;
            }
            break;
          case  3 :
            attIdx = context.getAttribute("", "format");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 6;
              eatText1(v);
              continue;
            } else {
              state = 6;
              continue;
            }
          case  5 :
            if (("format" == ___local)&&("" == ___uri)) {
              state = 6;
              return ;
            }
            break;
          case  6 :
            attIdx = context.getAttribute("", "printName");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 9;
              eatText5(v);
              continue;
            } else {
              state = 9;
              continue;
            }
          case  8 :
            if (("printName" == ___local)&&("" == ___uri)) {
              state = 9;
              return ;
            }
            break;
          case  9 :
            attIdx = context.getAttribute("", "shortName");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 12;
              eatText4(v);
              continue;
            } else {
              state = 12;
              continue;
            }
          case  11 :
            if (("shortName" == ___local)&&("" == ___uri)) {
              state = 12;
              return ;
            }
            break;
          case  12 :
            attIdx = context.getAttribute("", "visible");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              state = 15;
              eatText2(v);
              continue;
            } else {
              state = 15;
              continue;
            }
          case  14 :
            if (("visible" == ___local)&&("" == ___uri)) {
              state = 15;
              return ;
            }
            break;
          // Once every attribute is handled, the closing event belongs to the parent.
          case  15 :
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return ;
        }
        break;
      }
      super.leaveAttribute(___uri, ___local, ___qname);
      return ;
    }

    /**
     * In an inside state, the text is that attribute's value. For example, text "x" in state 4
     * stores "x" into _Format and moves to 5, where leaveAttribute("format") moves on to 6. In the
     * "before" states, it first sweeps the pending attributes, as enterElement does.
     */
    public void handleText(String value)
      throws SAXException
    {
      try {
        int attIdx;
        while (true) {
          switch (state) {
            case  0 :
              attIdx = context.getAttribute("", "description");
              if (attIdx >= 0) {
                String v = context.eatAttribute(attIdx);
                state = 3;
                eatText3(v);
                continue;
              } else {
                state = 3;
                continue;
              }
            case  3 :
              attIdx = context.getAttribute("", "format");
              if (attIdx >= 0) {
                String v = context.eatAttribute(attIdx);
                state = 6;
                eatText1(v);
                continue;
              } else {
                state = 6;
                continue;
              }
            case  6 :
              attIdx = context.getAttribute("", "printName");
              if (attIdx >= 0) {
                String v = context.eatAttribute(attIdx);
                state = 9;
                eatText5(v);
                continue;
              } else {
                state = 9;
                continue;
              }
            case  9 :
              attIdx = context.getAttribute("", "shortName");
              if (attIdx >= 0) {
                String v = context.eatAttribute(attIdx);
                state = 12;
                eatText4(v);
                continue;
              } else {
                state = 12;
                continue;
              }
            case  12 :
              attIdx = context.getAttribute("", "visible");
              if (attIdx >= 0) {
                String v = context.eatAttribute(attIdx);
                state = 15;
                eatText2(v);
                continue;
              } else {
                state = 15;
                continue;
              }
            case  15 :
              // Text arriving after all attributes are handled is passed up to the parent.
              revertToParentFromText(value);
              return ;
            case  4 :
              state = 5;
              eatText1(value);
              return ;
            case  1 :
              state = 2;
              eatText3(value);
              return ;
            case  7 :
              state = 8;
              eatText5(value);
              return ;
            case  10 :
              state = 11;
              eatText4(value);
              return ;
            case  13 :
              state = 14;
              eatText2(value);
              return ;
          }
          break;
        }
      } catch (RuntimeException e) {
        handleUnexpectedTextException(value, e);
      }
    }

  }

}
