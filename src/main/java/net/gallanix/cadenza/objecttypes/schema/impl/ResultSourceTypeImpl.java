/*
 * Binds an element whose only content is a sourceAttribute attribute to one string field. The
 * nested Unmarshaller reads that attribute either from the element's pushed attributes or from
 * attribute events. It then reaches its final state 3, where every further event, including text
 * and the end tag, goes back to the parent handler. Serialization writes only the attribute; the
 * body and namespace methods write nothing.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import net.gallanix.cadenza.objecttypes.schema.ResultSourceType;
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

public class ResultSourceTypeImpl implements ResultSourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means unset; isSetSourceAttribute and unsetSourceAttribute test and clear exactly this.
     */
    protected String _SourceAttribute;
    public static final Class version = JAXBVersion.class;
    /**
     * Built on the first createRawValidator call and shared by all instances afterwards.
     */
    private static Grammar schemaFragment;

    public String getSourceAttribute() {
        return _SourceAttribute;
    }

    public void setSourceAttribute(String value) {
        _SourceAttribute = value;
    }

    public boolean isSetSourceAttribute() {
        return _SourceAttribute != null;
    }

    public void unsetSourceAttribute() {
        _SourceAttribute = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ResultSourceTypeImpl.Unmarshaller(context);
    }

    /**
     * Empty because the element has no content of its own.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
        // The attribute has no namespace. endAttribute below still runs if writing the text
        // failed, since the catch does not rethrow.
        context.startAttribute("", "sourceAttribute");
        try {
            context.text(_SourceAttribute, "SourceAttribute");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return ResultSourceType.class;
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /** States: 0 before the sourceAttribute attribute, 1 in it, 2 after its text, 3 after the attribute. */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            // None of the four state characters is 'L', so text reaches handleText unsplit.
            super(context, "----");
        }

        public Object owner() {
            return ResultSourceTypeImpl.this;
        }

        /** In state 0 the attribute is taken from the element's attributes before any other event. */
        private boolean eatAttribute() throws SAXException {
            // A negative index means the element has no unnamespaced sourceAttribute attribute,
            // and the state is left as it was.
            int attIdx = context.getAttribute("", "sourceAttribute");
            if (state != 0 || attIdx < 0) {
                return false;
            }
            String v = context.eatAttribute(attIdx);
            // State 3 is both the end of the attribute and the final state, so after this call the
            // next event is handed to the parent.
            state = 3;
            eatText1(v);
            return true;
        }

        private void eatText1(String value) throws SAXException {
            try {
                // Stored unconverted; it is reached both from eatAttribute and from attribute text
                // in state 1.
                _SourceAttribute = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            // This runs first so that an attribute still pending in state 0 is consumed before the
            // state test. A start tag in state 3 is then passed to the parent rather than taken as
            // a child.
            eatAttribute();
            if (state == 3) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            eatAttribute();
            // In state 3 the parent gets the end tag. Without the attribute the state stays 0, and
            // the base handler reports the end tag as unexpected.
            if (state == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            // This is the second route to the value, used when the attribute arrives as events.
            // Any other attribute in state 0 is reported by the base handler.
            if (state == 0 && ("sourceAttribute" == ___local) && ("" == ___uri)) {
                state = 1;
                return;
            }
            if (state == 3) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            // State 2 means the value text was seen, so closing the attribute completes the
            // object.
            if (state == 2 && ("sourceAttribute" == ___local) && ("" == ___uri)) {
                state = 3;
                return;
            }
            eatAttribute();
            if (state == 3) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value) throws SAXException {
            try {
                // This must come before eatAttribute, because in state 1 the text is the
                // attribute's value.
                if (state == 1) {
                    state = 2;
                    eatText1(value);
                    return;
                }
                eatAttribute();
                // Any text in state 3, even whitespace, goes to the parent. Text in state 0 with
                // no attribute, or in state 2, is dropped without a report.
                if (state == 3) {
                    revertToParentFromText(value);
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }
}
