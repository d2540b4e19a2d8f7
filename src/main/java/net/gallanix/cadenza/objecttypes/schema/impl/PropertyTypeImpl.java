/*
 * Binds an element that carries a name attribute and text content to two string fields. The nested
 * Unmarshaller moves a state counter from the attribute to the text and writes each value straight
 * into the enclosing instance. Once the text is stored, it hands every further event back to the
 * parent handler. For output, serializeAttributes writes the attribute and serializeBody writes
 * the text.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import net.gallanix.cadenza.objecttypes.schema.PropertyType;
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

public class PropertyTypeImpl implements PropertyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means the name was neither read nor set; isSetName and unsetName test and clear exactly
     * this.
     */
    protected String _Name;
    protected String _Value;
    public static final Class version = JAXBVersion.class;
    /**
     * Built on the first createRawValidator call and then shared by every instance of this class.
     */
    private static Grammar schemaFragment;

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return _Name != null;
    }

    public void unsetName() {
        _Name = null;
    }

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public boolean isSetValue() {
        return _Value != null;
    }

    public void unsetValue() {
        _Value = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PropertyTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context) throws SAXException {
        try {
            // Any exception from writing the text, checked or not, goes to
            // Util.handlePrintConversionException together with this object.
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
        // The attribute has no namespace. endAttribute below runs even when writing its text
        // failed, because the catch does not rethrow.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return PropertyType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // Later calls reuse the cached grammar, but each call still wraps it in a new
        // REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /** States: 0 before the name attribute, 1 in it, 2 after its text, 3 after the attribute, 4 after the text content. */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            // None of the five state characters is 'L', so the base text method never splits text
            // and handleText gets each text event whole.
            super(context, "-----");
        }

        public Object owner() {
            return PropertyTypeImpl.this;
        }

        /** In state 0 the attribute is taken from the element's attributes before any other event. */
        private boolean eatAttribute() throws SAXException {
            // A negative index means the element has no unnamespaced name attribute, and nothing
            // is taken.
            int attIdx = context.getAttribute("", "name");
            if (state != 0 || attIdx < 0) {
                return false;
            }
            String v = context.eatAttribute(attIdx);
            // State 3 is the same state that the enterAttribute, text and leaveAttribute route
            // reaches.
            state = 3;
            eatText1(v);
            return true;
        }

        private void eatText1(String value) throws SAXException {
            try {
                // Stored as is, with no conversion; both routes to the name, eatAttribute and
                // attribute text in state 1, end here.
                _Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            eatAttribute();
            // Only after the text (state 4) does a start tag end this object; in states 0 to 3 a
            // child element falls to the base handler, which reports and skips it.
            if (state == 4) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            eatAttribute();
            // An end tag in state 3, before any text, is not reverted but reported as unexpected
            // by the base handler.
            if (state == 4) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            if (state == 0 && ("name" == ___local) && ("" == ___uri)) {
                state = 1;
                return;
            }
            if (state == 4) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            // State 2 means the attribute's text was seen, so closing the attribute completes the
            // name.
            if (state == 2 && ("name" == ___local) && ("" == ___uri)) {
                state = 3;
                return;
            }
            eatAttribute();
            if (state == 4) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value) throws SAXException {
            try {
                // This is checked before eatAttribute because in state 1 the text is the attribute
                // value, not the element content.
                if (state == 1) {
                    state = 2;
                    eatText1(value);
                    return;
                }
                // Worked case: with name="color" and text "red" in state 0, this call first stores
                // "color" and moves to 3, then the check below stores "red" and moves to 4.
                eatAttribute();
                if (state == 3) {
                    state = 4;
                    _Value = value;
                    return;
                }
                // A second text event goes to the parent. Text in state 0 with no name attribute,
                // or in state 2, matches no branch and is dropped without a report.
                if (state == 4) {
                    revertToParentFromText(value);
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }
}
