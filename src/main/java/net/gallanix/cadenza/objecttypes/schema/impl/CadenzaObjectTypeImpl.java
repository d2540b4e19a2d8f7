/*
 * Binds the cadenzaObjectType element in the schema namespace to an object whose content comes
 * from CadenzaObjectTypeTypeImpl. Serialization wraps the inherited namespace declarations,
 * attributes and body in one start and end tag for that element. Unmarshalling runs a four-state
 * handler on the same object. State 0 waits for the element's start, state 1 hands a nested
 * printName start to the superclass's handler, state 2 waits for the element's end, and state 3
 * passes each later event back to the parent handler. Validation builds a verifier from a grammar
 * cached in a static field.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

public class CadenzaObjectTypeImpl
    extends net.gallanix.cadenza.objecttypes.schema.impl.CadenzaObjectTypeTypeImpl
    implements net.gallanix.cadenza.objecttypes.schema.CadenzaObjectType, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable, net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then reused by every instance, since the
     * field is static.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (net.gallanix.cadenza.objecttypes.schema.CadenzaObjectType.class);
    }

    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "http://www.gallanix.net/cadenza/objecttypes/schema";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "cadenzaObjectType";
    }

    public net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
        return new net.gallanix.cadenza.objecttypes.schema.impl.CadenzaObjectTypeImpl.Unmarshaller(context);
    }

    /**
     * Calls the serializer in the order it expects: element start, namespace declarations closed
     * by endNamespaceDecls, attributes closed by endAttributes, then content and the end tag. The
     * superclass's matching method fills each section.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "cadenzaObjectType");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty override, like serializeURIs below. The inherited attributes and namespace URIs are
     * written only inside serializeBody, within this element's own tags, never onto an enclosing
     * element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (net.gallanix.cadenza.objecttypes.schema.CadenzaObjectType.class);
    }

    /**
     * Deserializes the grammar only while schemaFragment is null, then wraps the cached grammar in
     * a new REDocumentDeclaration on each call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * The delegated constructor runs first, so this assignment replaces whatever state it set
         * and the handler resumes at startState.
         */
        protected Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // Returns the enclosing instance. The object being filled, including the fields the
            // spawned superclass handler sets, is therefore this element object.
            return net.gallanix.cadenza.objecttypes.schema.impl.CadenzaObjectTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // action0 handles the element itself and leaving to the parent, action1 the nested printName
            int action0 = 0;
            int action1 = 0;
            switch (state) {
                case  0 :
                    // Strings are compared by reference here. A match needs the incoming uri and
                    // local name to be the same interned instances as these literals.
                    if (("cadenzaObjectType" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        action0 = 1;
                        break;
                    }
                    break;
                case  1 :
                    if (("printName" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        action1 = 1;
                        break;
                    }
                    break;
                // In state 3 the element is complete, so any following start tag belongs to the
                // parent and is handed back to it.
                case  3 :
                    action0 = 2;
                    break;
            }
            switch (action0) {
                case  2 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  1 :
                    // Pushed here and popped in leaveElement when the element closes in state 2,
                    // so each push has exactly one pop.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
            }
            switch (action1) {
                case  1 :
                    // The cast makes the qualified new create CadenzaObjectTypeTypeImpl's own
                    // inner Unmarshaller, bound to this same object, rather than this class's.
                    // When that handler gives control back, this one continues in state 2.
                    spawnHandlerFromEnterElement((((net.gallanix.cadenza.objecttypes.schema.impl.CadenzaObjectTypeTypeImpl) net.gallanix.cadenza.objecttypes.schema.impl.CadenzaObjectTypeImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    break;
                default:
                    // Reached for a non-matching start in state 0, a non-printName start in state
                    // 1, or any start in state 2.
                    super.enterElement(___uri, ___local, ___qname, __atts);
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = 0;
            int action1 = 0;
            switch (state) {
                // Example: after the spawned handler returns in state 2, the closing
                // cadenzaObjectType tag pops the attributes pushed in state 0 and moves the
                // handler to state 3.
                case  2 :
                    if (("cadenzaObjectType" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        action0 = 2;
                        break;
                    }
                    break;
                case  3 :
                    action1 = 1;
                    break;
            }
            switch (action0) {
                case  2 :
                    context.popAttributes();
                    state = 3;
                    return;
            }
            switch (action1) {
                case  1 :
                    // In state 3 this end tag closes the parent's element, so it is forwarded to
                    // the parent handler.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Only state 3 acts here. In every other state the base class decides how the
            // attribute event is handled.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Text in states 0 to 2 matches no case and is ignored. In state 3 the text belongs to
            // the parent.
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while the parent handles the text goes to
                // handleUnexpectedTextException instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
