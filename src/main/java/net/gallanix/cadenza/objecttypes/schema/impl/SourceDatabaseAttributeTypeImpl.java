/*
 * Reads, writes and validates an XML type that adds one string attribute, "parameter", to the
 * attributes and content handled by DatabaseAttributeTypeImpl. The _Parameter field is the shared
 * state: the accessors manage it directly, serializeAttributes writes it ahead of the inherited
 * attributes, and the inner Unmarshaller fills it while reading. Reading is driven by SAX-style
 * events passed to the Unmarshaller, whose integer state records progress from the parameter
 * attribute to the inherited one and then back to the parent handler. createRawValidator supplies
 * a grammar for validation, built on first use and then kept in a static field shared by all
 * instances.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

public class SourceDatabaseAttributeTypeImpl extends net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeTypeImpl implements net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeType, com.sun.xml.bind.JAXBObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable, net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject
{

    /**
     * Holds the "parameter" attribute value; null means the attribute is not set, as
     * isSetParameter and unsetParameter treat it.
     */
    protected String _Parameter;
    public final static java.lang.Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeType.class;
    }

    public String getParameter() {
        return this._Parameter;
    }

    public void setParameter(String value) {
        this._Parameter = value;
    }

    /**
     * Reports false both before any value is read or set and after unsetParameter, since each
     * leaves the field null.
     */
    public boolean isSetParameter() {
        return (this._Parameter!= null);
    }

    public void unsetParameter() {
        this._Parameter = null;
    }

    /**
     * Each call returns a new handler starting in state 0 and bound to this instance, so one
     * object can be filled by a fresh unmarshalling pass.
     */
    public net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
        return new net.gallanix.cadenza.objecttypes.schema.impl.SourceDatabaseAttributeTypeImpl.Unmarshaller(context);
    }

    /**
     * No element content of its own; body output comes entirely from the superclass.
     */
    public void serializeBody(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeBody(context);
    }

    /**
     * The parameter attribute is written before the inherited ones, the same order the
     * Unmarshaller expects when reading. A failure converting the value to text goes to
     * Util.handlePrintConversionException instead of escaping, and endAttribute still runs
     * afterwards so the attribute is closed.
     */
    public void serializeAttributes(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "parameter");
        try {
            context.text(this._Parameter, "Parameter");
        } catch (Exception e) {
            net.gallanix.cadenza.objecttypes.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        super.serializeAttributes(context);
    }

    public void serializeURIs(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return (net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeType.class);
    }

    /**
     * The grammar is deserialized only while the static field is still null; later calls reuse it
     * and only build a new REDocumentDeclaration around it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    // State machine: reads the "parameter" attribute, then hands the inherited "attribute" over to a child handler.
    public class Unmarshaller
        extends net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a handler resume partway through the state machine instead of at state 0.
         */
        protected Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object whose fields this handler fills.
         */
        public Object owner() {
            return net.gallanix.cadenza.objecttypes.schema.impl.SourceDatabaseAttributeTypeImpl.this;
        }

        /**
         * States: 0 waits for "parameter", 1 and 2 are inside that attribute before and after its
         * text, 3 waits for the inherited "attribute", 4 means done and returns control to the
         * parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        // If the parameter came as an already-collected attribute rather than
                        // attribute events, it is taken from the context here, stored, and the
                        // loop re-runs the same event in state 3.
                        attIdx = context.getAttribute("", "parameter");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  4 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  3 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            // The child handler spawned in state 3 is the current handler, so
                            // after marking "attribute" as used the event is forwarded to it.
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;
                }
                break;
            }
            // Events no case handled are left to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Every route that stores the parameter passes through here, both text from attribute
         * events and values taken from the context; exceptions are reported through
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Parameter = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same recovery as enterElement: a pending "parameter" in the context is stored and the
         * loop retries in state 3, and state 4 hands the end tag back to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "parameter");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    case  4 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    // Matching on both local name and empty namespace URI means a "parameter" in
                    // any other namespace is not accepted here.
                    if (("parameter" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  3 :
                    if (("attribute" == ___local)&&("" == ___uri)) {
                        // Starts the superclass Unmarshaller on this same object to read the
                        // inherited attribute; the 4 passed along is the state this handler
                        // returns to once that child finishes.
                        spawnHandlerFromEnterAttribute(((((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeTypeImpl) net.gallanix.cadenza.objecttypes.schema.impl.SourceDatabaseAttributeTypeImpl.this).new Unmarshaller(context))), 4, ___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Closing the parameter attribute after its text moves on to state 3, so only
                    // then can the inherited attribute be read.
                    case  2 :
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "parameter");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // Unlike the other events, text in state 0 or 3 with no matching attribute is ignored
            // rather than passed to the base handler.
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        // Text arriving inside the parameter attribute becomes its value; for
                        // example, text "x" in state 1 stores "x" in _Parameter and moves to state
                        // 2.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return;
                        case  0 :
                            attIdx = context.getAttribute("", "parameter");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            return;
                        case  4 :
                            revertToParentFromText(value);
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "attribute");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while processing the text is passed to
                // handleUnexpectedTextException along with the text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
