/*
 * Holds the optional selectorName string and moves it between Java and XML, where it appears as a
 * single attribute with no namespace and no child content. Serialization writes that attribute
 * only when the field is non-null and writes no body or namespace declarations. Reading goes
 * through the inner Unmarshaller, a state machine fed with element, attribute and text events. It
 * fills the field either from the context's pending attribute list or from an enter-attribute,
 * text, leave-attribute sequence, then hands every later event back to its parent. Validation
 * wraps a grammar that is built on first use and shared by all instances.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import net.gallanix.cadenza.objecttypes.schema.AutoChainingType;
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

public class AutoChainingTypeImpl implements AutoChainingType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means the attribute is absent; the isSet, unset and serialize methods all test or set
     * this null.
     */
    protected java.lang.String _SelectorName;
    public final static Class version = (JAXBVersion.class);
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return AutoChainingType.class;
    }

    public java.lang.String getSelectorName() {
        return _SelectorName;
    }

    public void setSelectorName(java.lang.String value) {
        _SelectorName = value;
    }

    /**
     * True after a set or an unmarshal with any non-null value, including an empty string.
     */
    public boolean isSetSelectorName() {
        return (_SelectorName!= null);
    }

    /**
     * After this, serializeAttributes writes no selectorName attribute.
     */
    public void unsetSelectorName() {
        _SelectorName = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AutoChainingTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * On a conversion failure the exception goes to Util.handlePrintConversionException, and
     * endAttribute still runs so the serializer's start/end calls stay paired.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_SelectorName != null) {
            context.startAttribute("", "selectorName");
            try {
                context.text(_SelectorName, "SelectorName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return AutoChainingType.class;
    }

    /**
     * The grammar is built by the first call and kept in a static field, so later calls and other
     * instances reuse it; each call still returns a new REDocumentDeclaration around it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The state field moves 0, then 1 and 2 when the attribute arrives as separate events, then 3.
     * It can also jump from 0 straight to 3 when the attribute is read from the context or is
     * missing. State 3 means this type is finished, and each event is passed back with
     * revertToParent so the parent can process it.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts at a state the caller chooses instead of the default, for example at 3 to skip
         * attribute reading.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, the object whose field this unmarshaller fills.
         */
        public Object owner() {
            return AutoChainingTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // In state 0 any event first checks the context for a pending selectorName
                    // attribute. It consumes the attribute if found and stores it, then loops
                    // again in state 3. If the attribute is absent it also moves to 3, so the
                    // attribute is optional.
                    case  0 :
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "selectorName");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                        }
                        continue;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                // Reached only for states other than 0 and 3, which are left to the base class.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Both attribute paths store the value through this method, so conversion failures go to
         * handleParseConversionException the same way.
         */
        private void eatText1(final java.lang.String value)
            throws SAXException
        {
            try {
                AutoChainingTypeImpl.this._SelectorName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "selectorName");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                        }
                        continue;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // The == tests compare string references, not contents. A match moves to
                        // state 1 so the following text event becomes the value.
                        if (("selectorName" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        // Any other attribute ends this type's part, and the loop forwards the
                        // event to the parent via state 3.
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "selectorName");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                        }
                        continue;
                    // State 2 is reached only after the value text. The matching leave event
                    // completes the attribute, and a non-matching one falls through to the base
                    // class.
                    case  2 :
                        if (("selectorName" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void handleText(final String value) throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "selectorName");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    state = 3;
                                    eatText1(v);
                                    continue;
                                }
                                state = 3;
                            }
                            continue;
                        // Text arriving right after the selectorName attribute started is its
                        // value. For example, text "main" sets the field to "main" and moves to
                        // state 2 to await the leave event.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return;
                        case  3 :
                            revertToParentFromText(value);
                            return;
                    }
                    // In state 2, or any state not listed, the text is dropped without effect.
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text, including those from the parent in state
                // 3, are reported with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
