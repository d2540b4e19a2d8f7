/*
 * Holds a list of fixed-attribute child objects and lets the JAXB runtime read it from, and write
 * it as, a run of fixedAttribute elements. The list is created on first use, and its modified flag
 * backs isSetFixedAttribute and unsetFixedAttribute. Serialization walks the list; for each entry
 * it opens an element, lets the child write its namespace URIs, then its attributes, then its
 * body, and closes the element. Unmarshalling uses the inner state machine. States 0 and 3 accept
 * a fixedAttribute start tag. State 1 waits for the name attribute and spawns a
 * FixedAttributeTypeImpl child, resuming in state 2. The end tag then leads to state 3, where any
 * other event goes back to the parent handler.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.validator.SchemaDeserializer;

import net.gallanix.cadenza.objecttypes.schema.FixedAttributeListType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

public class FixedAttributeListTypeImpl implements
        FixedAttributeListType, com.sun.xml.bind.JAXBObject,
        UnmarshallableObject,
        XMLSerializable,
        ValidatableObject {

    /**
     * Backing list for the property; it stays null until first accessed, and its modified flag
     * records whether the property counts as set.
     */
    protected com.sun.xml.bind.util.ListImpl _FixedAttribute;
    public final static java.lang.Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);

    /**
     * Shared by all instances; it is built on the first createRawValidator call and reused after
     * that.
     */
    private static Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (FixedAttributeListType.class);
    }

    /**
     * Creates the wrapper over an empty ArrayList on first call, so callers never get null. Later
     * calls return the same object, so edits made through getFixedAttribute go straight into this
     * property.
     */
    protected com.sun.xml.bind.util.ListImpl _getFixedAttribute() {
        if (_FixedAttribute == null) {
            _FixedAttribute = new com.sun.xml.bind.util.ListImpl(
                    new java.util.ArrayList());
        }
        return _FixedAttribute;
    }

    public java.util.List getFixedAttribute() {
        return this._getFixedAttribute();
    }

    public boolean isSetFixedAttribute() {
        // Returns false when the list was never created; otherwise it reports the list's modified
        // flag rather than whether it holds entries.
        return ((this._FixedAttribute == null) ? false : this._FixedAttribute
                .isModified());
    }

    public void unsetFixedAttribute() {
        // Clears the existing list and resets its flag instead of dropping it. Lists already
        // handed out stay valid but empty, and isSetFixedAttribute then reports false.
        if (this._FixedAttribute != null) {
            this._FixedAttribute.clear();
            this._FixedAttribute.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(
            UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(
            XMLSerializer context)
            throws org.xml.sax.SAXException {
        int idx = 0;
        // The size is read once. A null list gives 0, so no element is written.
        int len = ((this._FixedAttribute == null) ? 0 : this._FixedAttribute
                .size());
        while (idx != len) {
            context.startElement(
                    "http://www.gallanix.net/cadenza/objecttypes/schema",
                    "fixedAttribute");
            // idx2 and idx3 are copies of idx, so the URI pass, the attribute pass and the body
            // pass all receive the same entry; only the body call advances idx. With two entries,
            // entry 0 gets all three passes, then idx becomes 1 and entry 1 does the same.
            int idx2 = idx;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._FixedAttribute
                    .get(idx2++)), "FixedAttribute");
            // The serializer expects namespace declarations to close before attributes, and
            // attributes before body content, so these calls must keep this order.
            context.endNamespaceDecls();
            int idx3 = idx;
            context
                    .childAsAttributes(
                            ((com.sun.xml.bind.JAXBObject) this._FixedAttribute
                                    .get(idx3++)), "FixedAttribute");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._FixedAttribute
                    .get(idx++)), "FixedAttribute");
            context.endElement();
        }
    }

    public void serializeAttributes(
            XMLSerializer context)
            throws org.xml.sax.SAXException {
        int len = ((this._FixedAttribute == null) ? 0 : this._FixedAttribute
                .size());
        int idx = 0;
        while (idx != len) {
            idx += 1;
        }
    }

    public void serializeURIs(
            XMLSerializer context)
            throws org.xml.sax.SAXException {
        int len = ((this._FixedAttribute == null) ? 0 : this._FixedAttribute
                .size());
        int idx = 0;
        while (idx != len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (FixedAttributeListType.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                    (""));
        }
        // Each call returns a new declaration, while all of them share the one cached grammar.
        return new REDocumentDeclaration(
                        schemaFragment);
    }

    public class Unmarshaller extends
            AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(
                UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(
                UnmarshallingContext context,
                int startState) {
            // Lets a caller resume parsing in a chosen state instead of the constructor's default
            // one.
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (FixedAttributeListTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri,
                java.lang.String ___local, java.lang.String ___qname,
                org.xml.sax.Attributes __atts) throws org.xml.sax.SAXException {
            int attIdx;
            switch (state) {
            case (3):
                // The == tests compare references, so a tag matches only when the context passes
                // the very same String instances as these literals.
                if (("fixedAttribute" == ___local)
                        && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                // In state 3 at least one element has been read, so an event that starts any other
                // element ends the list and returns control to the parent.
                revertToParentFromEnterElement(___uri, ___local, ___qname,
                        __atts);
                return;
            case (0):
                if (("fixedAttribute" == ___local)
                        && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                }
                // In state 0 no element has been read yet, so a non-matching tag falls through to
                // the base class rather than back to the parent.
                break;
            case (1):
                // State 1 means the element's attributes were pushed but its name attribute not
                // yet handled. Consuming it first lets the child be spawned; the same event is
                // then re-sent to whichever handler is current.
                if (((attIdx = context.getAttribute("", "name")) >= 0)) {
                    context.consumeAttribute(attIdx);
                    context.getCurrentHandler().enterElement(___uri, ___local,
                            ___qname, __atts);
                    return;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri,
                java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
            int attIdx;
            switch (state) {
            case (3):
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            case (1):
                if (((attIdx = context.getAttribute("", "name")) >= 0)) {
                    context.consumeAttribute(attIdx);
                    context.getCurrentHandler().leaveElement(___uri, ___local,
                            ___qname);
                    return;
                }
                break;
            case (2):
                // Closing the element pops the attributes pushed on entry, keeping the context's
                // attribute stack balanced. The move to state 3 allows another fixedAttribute or
                // the end of the list.
                if (("fixedAttribute" == ___local)
                        && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri,
                java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
            switch (state) {
            case (3):
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            case (1):
                // The name attribute starts a child object, which is added to the list at once.
                // The 2 passed here is the state this handler resumes in once the child finishes.
                if (("name" == ___local) && ("" == ___uri)) {
                    _getFixedAttribute().add(
                            ((FixedAttributeTypeImpl) spawnChildFromEnterAttribute(
                                    (FixedAttributeTypeImpl.class), 2, ___uri,
                                    ___local, ___qname)));
                    return;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri,
                java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
            int attIdx;
            switch (state) {
            case (3):
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            case (1):
                if (((attIdx = context.getAttribute("", "name")) >= 0)) {
                    context.consumeAttribute(attIdx);
                    context.getCurrentHandler().leaveAttribute(___uri, ___local,
                            ___qname);
                    return;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException {
            // Runtime exceptions raised while handling text, in this handler or in a child it
            // re-dispatches to, are routed to handleUnexpectedTextException instead of escaping.
            try {
                int attIdx;
                switch (state) {
                case (3):
                    revertToParentFromText(value);
                    return;
                case (1):
                    // Text arriving before the name attribute is handled takes the same path as
                    // the element events: consume the attribute, then pass the text to the current
                    // handler.
                    if (((attIdx = context.getAttribute("", "name")) >= 0)) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().text(value);
                        return;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
