/*
 * Holds a result function source as two values, a function name string and a source result
 * attribute list, and converts it to and from XML through the JAXB runtime. serializeBody writes
 * the attribute list element first and the function element second, and the nested Unmarshaller
 * expects that same order. The Unmarshaller fills the two fields of its enclosing instance as SAX
 * events arrive. The isSet and unset methods treat null as absent for both fields, and
 * createRawValidator builds its validator from a grammar cached in a static field shared by all
 * instances.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

public class ResultFunctionSourceTypeImpl implements net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType, com.sun.xml.bind.JAXBObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable, net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject
{

    /**
     * Text content of the function element, stored by eatText1 during unmarshalling; null means
     * unset.
     */
    protected java.lang.String _Function;
    /**
     * Child object for the sourceResultAttributeList element, created in Unmarshaller state 1 and
     * cast to JAXBObject when serialized.
     */
    protected net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeListType _SourceResultAttributeList;
    public final static java.lang.Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType.class);
    }

    public java.lang.String getFunction() {
        return _Function;
    }

    public void setFunction(java.lang.String value) {
        _Function = value;
    }

    /**
     * Presence is a null check only, so an empty string still counts as set.
     */
    public boolean isSetFunction() {
        return (_Function!= null);
    }

    public void unsetFunction() {
        _Function = null;
    }

    public net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeListType getSourceResultAttributeList() {
        return _SourceResultAttributeList;
    }

    public void setSourceResultAttributeList(net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeListType value) {
        _SourceResultAttributeList = value;
    }

    public boolean isSetSourceResultAttributeList() {
        return (_SourceResultAttributeList!= null);
    }

    public void unsetSourceResultAttributeList() {
        _SourceResultAttributeList = null;
    }

    /**
     * Each call returns a new inner Unmarshaller, which writes parsed values straight into this
     * object's fields.
     */
    public net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
        return new net.gallanix.cadenza.objecttypes.schema.impl.ResultFunctionSourceTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The child is visited three times, for namespace URIs, attributes and body, matching the
        // serializer phases that endNamespaceDecls and endAttributes close.
        context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "sourceResultAttributeList");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _SourceResultAttributeList), "SourceResultAttributeList");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _SourceResultAttributeList), "SourceResultAttributeList");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _SourceResultAttributeList), "SourceResultAttributeList");
        context.endElement();
        // The function element has no attributes of its own, so both declaration phases are closed
        // at once before its text is written.
        context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "function");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Function, "Function");
        } catch (java.lang.Exception e) {
            // A failure while printing the text is passed to the runtime handler together with
            // this object rather than thrown from here.
            net.gallanix.cadenza.objecttypes.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Both fields are written as child elements in serializeBody, so this element has no
     * attributes of its own to emit.
     */
    public void serializeAttributes(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * No namespace URIs are declared at this level; the child list declares its own in
     * serializeBody.
     */
    public void serializeURIs(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType.class);
    }

    /**
     * The grammar is deserialized on the first call only and reused afterwards, while each call
     * still wraps it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    private static com.sun.msv.grammar.Grammar schemaFragment;

    // State machine: 0-2 read sourceResultAttributeList, 3-5 read function, 6 hands control back to the parent.
    public class Unmarshaller
        extends net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume the machine at a given state instead of the one the public
         * constructor leaves.
         */
        protected Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the enclosing object whose fields this handler fills.
         */
        public java.lang.Object owner() {
            return (net.gallanix.cadenza.objecttypes.schema.impl.ResultFunctionSourceTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Names are compared with ==, so a match needs the incoming local name and URI
                    // to be the very same string instances as these literals.
                    if (("sourceResultAttributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // The attributes pushed here are popped in leaveElement state 2 when the
                        // list element closes.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("sourceResultAttribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // The first sourceResultAttribute start tag is handed to a new
                        // SourceResultAttributeListTypeImpl handler that consumes the child
                        // elements; when it returns control, this machine resumes in state 2,
                        // waiting for the list end tag.
                        _SourceResultAttributeList = ((net.gallanix.cadenza.objecttypes.schema.impl.SourceResultAttributeListTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.SourceResultAttributeListTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  3 :
                    if (("function" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // The flag passed here is true, unlike the false used for the list
                        // element; the matching pop happens in leaveElement state 5.
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    // Once both elements are read, any further start tag belongs to the parent, so
                    // the event is passed back up.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Unmatched events go to the superclass, for example a function start tag arriving in
            // state 0 before the list.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  2 :
                    if (("sourceResultAttributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Closing the list moves to state 3, where only the function start tag is
                        // matched.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  5 :
                    if (("function" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            // Any other end tag, such as a list end tag while in state 5, falls through to the
            // superclass.
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  6 :
                    // Only state 6 defers attributes to the parent; every other state leaves them
                    // to the superclass handling.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Text is stored only in state 4, inside the function element; with no default
                // branch, text arriving in states other than 4 and 6 has no effect.
                switch (state) {
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                    case  4 :
                        // The state advances before storing, so a later text event in state 5 is
                        // not stored and only the first one in state 4 becomes the value.
                        state = 5;
                        eatText1(value);
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime exception raised by either branch is reported with the offending text
                // instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The value is kept as the raw string with no conversion, because the field is a
                // plain String.
                _Function = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
