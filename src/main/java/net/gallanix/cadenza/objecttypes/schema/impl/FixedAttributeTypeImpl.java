/*
 * Holds the name, type and value strings of one fixed attribute entry and converts it to and from
 * XML attributes with those names in the empty namespace. Writing goes through
 * serializeAttributes, which emits name, type and value in that order and nothing else. Reading
 * goes through the inner Unmarshaller, a state machine that fills the three fields of the
 * enclosing object in that same order. The isSet and unset methods treat null as absent, so a
 * field that parsing never reached reads as unset. createRawValidator shares one lazily built
 * grammar across all instances.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import net.gallanix.cadenza.objecttypes.schema.FixedAttributeType;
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

public class FixedAttributeTypeImpl implements FixedAttributeType, JAXBObject, UnmarshallableObject, XMLSerializable,
        ValidatableObject {

    /**
     * These back the three properties, and null means not set, which is exactly what the isSet
     * methods test.
     */
    protected String _Type;
    protected String _Value;
    protected String _Name;
    /**
     * Ties this class to JAXBVersion, which holds the binding runtime version string.
     */
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by every instance, filled on the first createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface that getPrimaryInterface returns.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return FixedAttributeType.class;
    }

    /**
     * Obtains the value of the type property.
     * 
     * @return possible object is {@link String }
     */
    public String getType() {
        return _Type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setType(String value) {
        _Type = value;
    }

    /**
     * True whenever the field is non-null, so an empty string still counts as set.
     */
    public boolean isSetType() {
        return (this._Type != null);
    }

    public void unsetType() {
        this._Type = null;
    }

    /**
     * Obtains the value of the value property.
     * 
     * @return possible object is {@link String }
     */
    public String getValue() {
        return _Value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setValue(String value) {
        _Value = value;
    }

    public boolean isSetValue() {
        return (this._Value != null);
    }

    public void unsetValue() {
        this._Value = null;
    }

    /**
     * Obtains the value of the name property.
     * 
     * @return possible object is {@link String }
     */
    public String getName() {
        return _Name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     */
    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (this._Name != null);
    }

    public void unsetName() {
        this._Name = null;
    }

    /**
     * Each call builds a fresh handler bound to this object, so the values it parses land in this
     * instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes nothing, because all of this object's data is carried in attributes.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
    }

    /**
     * Each attribute is opened with the empty namespace, filled and then closed. A conversion
     * failure goes to Util.handlePrintConversionException, and endAttribute still runs afterwards,
     * so the serializer's start and end calls stay paired even when one value fails.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        context.startAttribute("", "name");
        try {
            context.text((_Name), "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "type");
        try {
            context.text((_Type), "Type");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "value");
        try {
            context.text((_Value), "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Declares no namespace URIs, since every attribute written here uses the empty namespace.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return (net.gallanix.cadenza.objecttypes.schema.FixedAttributeType.class);
    }

    /**
     * Builds the grammar only when schemaFragment is still null and caches it there. Each call
     * still returns a new REDocumentDeclaration wrapping that cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine reading the name, type and value attributes in turn.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Runs the normal constructor and then overrides state so parsing can resume partway
         * through. For example, a start state of 3 means name is already taken and type is
         * expected next.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports the enclosing object as the one this handler fills.
         */
        public Object owner() {
            return (FixedAttributeTypeImpl.this);
        }

        /**
         * States 0, 3 and 6 wait for name, type and value, and state 9 means all three are read.
         * On an element start, each awaited attribute is looked up in the context's pending
         * attributes, consumed, stored, and the loop repeats. With all three present, one call
         * runs 0 to 3 to 6 to 9 and then hands the event back to the parent. If the awaited
         * attribute is missing, the event goes to the base handler instead.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int ___found = (-1);
            // Each continue re-enters the switch with the new state, so the next attribute is
            // taken within the same call.
            do {
                switch (state) {
                    case (9):
                        // This object is finished, so the event belongs to the surrounding element
                        // and is passed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case (3):
                        ___found = context.getAttribute("", "type");
                        if (___found >= 0) {
                            String v = context.eatAttribute(___found);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        break;
                    case (0):
                        ___found = context.getAttribute("", "name");
                        if (___found >= 0) {
                            String v = context.eatAttribute(___found);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case (6):
                        ___found = context.getAttribute("", "value");
                        if (___found >= 0) {
                            String v = context.eatAttribute(___found);
                            state = 9;
                            eatText3(v);
                            continue;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            } while (true);
        }

        /**
         * These three helpers store into the enclosing object's fields: eatText1 sets name,
         * eatText2 sets type and eatText3 sets value. Any failure is reported through
         * handleParseConversionException.
         */
        private void eatText1(final String value)
                throws SAXException {
            try {
                _Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
                throws SAXException {
            try {
                _Type = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final String value)
                throws SAXException {
            try {
                _Value = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Uses the same lookup chain as enterElement. Attributes not yet consumed when the element
         * closes are still picked up before control returns to the parent at state 9.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int ___found = (-1);
            do {
                switch (state) {
                    case (9):
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case (3):
                        ___found = context.getAttribute("", "type");
                        if (___found >= 0) {
                            String v = context.eatAttribute(___found);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        break;
                    case (0):
                        ___found = context.getAttribute("", "name");
                        if (___found >= 0) {
                            String v = context.eatAttribute(___found);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case (6):
                        ___found = context.getAttribute("", "value");
                        if (___found >= 0) {
                            String v = context.eatAttribute(___found);
                            state = 9;
                            eatText3(v);
                            continue;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            } while (true);
        }

        /**
         * Handles attributes delivered as separate events. The expected attribute moves state 0, 3
         * or 6 to 1, 4 or 7, where handleText then stores its value. An attribute that arrives out
         * of order, such as type in state 0, falls through to the base handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case (9):
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case (0):
                    if (("name" == ___local) && ("" == ___uri)) {
                        state = 1;
                        return;
                    }
                    break;
                case (3):
                    if (("type" == ___local) && ("" == ___uri)) {
                        state = 4;
                        return;
                    }
                    break;
                case (6):
                    if (("value" == ___local) && ("" == ___uri)) {
                        state = 7;
                        return;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute opened through enterAttribute: states 2, 5 and 8 advance to 3, 6 and
         * 9 once the matching attribute ends. States 0, 3 and 6 also retry the context lookup, as
         * enterElement does. For example, ending name in state 2 gives state 3, and a later
         * element event then finds type.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int ___found = (-1);
            do {
                switch (state) {
                    case (9):
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case (8):
                        if (("value" == ___local) && ("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case (3):
                        ___found = context.getAttribute("", "type");
                        if (___found >= 0) {
                            String v = context.eatAttribute(___found);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        break;
                    case (0):
                        ___found = context.getAttribute("", "name");
                        if (___found >= 0) {
                            String v = context.eatAttribute(___found);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case (6):
                        ___found = context.getAttribute("", "value");
                        if (___found >= 0) {
                            String v = context.eatAttribute(___found);
                            state = 9;
                            eatText3(v);
                            continue;
                        }
                        break;
                    case (5):
                        if (("type" == ___local) && ("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case (2):
                        if (("name" == ___local) && ("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            } while (true);
        }

        /**
         * In states 1, 4 and 7 an attribute is open, so the text is its value. The value is stored
         * and the state moves to 2, 5 or 8 to wait for leaveAttribute. In 0, 3 and 6 the text
         * itself is discarded, but pending attributes are still consumed. Any other state, such as
         * 2 between an attribute's text and its end, drops the text.
         */
        public void handleText(final String value)
                throws SAXException {
            try {
                int ___found = (-1);
                do {
                    switch (state) {
                        case (9):
                            revertToParentFromText(value);
                            return;
                        case (7):
                            state = 8;
                            eatText3(value);
                            return;
                        case (3):
                            ___found = context.getAttribute("", "type");
                            if (___found >= 0) {
                                String v = context.eatAttribute(___found);
                                state = 6;
                                eatText2(v);
                                continue;
                            }
                            return;
                        case (0):
                            ___found = context.getAttribute("", "name");
                            if (___found >= 0) {
                                String v = context.eatAttribute(___found);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            return;
                        case (6):
                            ___found = context.getAttribute("", "value");
                            if (___found >= 0) {
                                String v = context.eatAttribute(___found);
                                state = 9;
                                eatText3(v);
                                continue;
                            }
                            return;
                        case (1):
                            state = 2;
                            eatText1(value);
                            return;
                        case (4):
                            state = 5;
                            eatText2(value);
                            return;
                        default:
                            return;
                    }
                } while (true);
            } catch (RuntimeException e) {
                // Any RuntimeException from the lookup or the stores above is routed here,
                // together with the text that triggered it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
