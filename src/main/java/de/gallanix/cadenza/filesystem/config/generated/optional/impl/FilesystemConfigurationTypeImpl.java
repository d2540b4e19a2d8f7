/*
 * Holds the two configuration strings and converts them to and from XML. serializeBody writes
 * baseConfiguration every time and restrictionRoot only when it is non-null. The inner
 * Unmarshaller is a state machine driven by element, attribute and text events; it stores element
 * text directly into the enclosing instance's fields, then hands control back to its parent once
 * the sequence is finished. createRawValidator builds a validation grammar on first use and keeps
 * it in a static field shared by all instances.
 */
package de.gallanix.cadenza.filesystem.config.generated.optional.impl;

public class FilesystemConfigurationTypeImpl implements de.gallanix.cadenza.filesystem.config.generated.optional.FilesystemConfigurationType, com.sun.xml.bind.JAXBObject, de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallableObject, de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.XMLSerializable, de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.ValidatableObject
{

    /**
     * Stays null until set or unmarshalled; serializeBody still writes its element when it is
     * null.
     */
    protected java.lang.String _BaseConfiguration;
    /**
     * Null means the optional element is absent: isSetRestrictionRoot, unsetRestrictionRoot and
     * serializeBody all rely on that, so setRestrictionRoot(null) has the same effect as
     * unsetRestrictionRoot().
     */
    protected java.lang.String _RestrictionRoot;
    public static final java.lang.Class version = (de.gallanix.cadenza.filesystem.config.generated.optional.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (de.gallanix.cadenza.filesystem.config.generated.optional.FilesystemConfigurationType.class);
    }

    public java.lang.String getBaseConfiguration() {
        return _BaseConfiguration;
    }

    public void setBaseConfiguration(java.lang.String value) {

        _BaseConfiguration = value;

    }

    public java.lang.String getRestrictionRoot() {
        return _RestrictionRoot;
    }

    public void setRestrictionRoot(java.lang.String value) {

        _RestrictionRoot = value;

    }

    /**
     * Only a null check, so an empty string counts as set and is serialized as an empty element.
     */
    public boolean isSetRestrictionRoot() {
        return(_RestrictionRoot!= null);
    }

    public void unsetRestrictionRoot() {
        _RestrictionRoot = null;
    }

    public de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallingContext context) {
        return new de.gallanix.cadenza.filesystem.config.generated.optional.impl.FilesystemConfigurationTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The element has no namespace and no attributes, so both sections are closed at once,
        // before its text is written.
        context.startElement("", "baseConfiguration");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_BaseConfiguration, "BaseConfiguration");
        } catch (java.lang.Exception e) {
            // A failure while writing the text goes to the runtime's conversion handler instead of
            // leaving the method directly, and endElement still runs after it.
            de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The optional element is left out entirely when the value is null, which matches
        // minOccurs="0".
        if ((_RestrictionRoot!= null)) {
            context.startElement("", "restrictionRoot");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_RestrictionRoot, "RestrictionRoot");
            } catch (java.lang.Exception e) {
                de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * The type has no attributes, so there is nothing to write here or in serializeURIs.
     */
    public void serializeAttributes(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (de.gallanix.cadenza.filesystem.config.generated.optional.FilesystemConfigurationType.class);
    }

    /**
     * The grammar is built only on the first call; each later call wraps the cached grammar in a
     * new declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * States: 0 waits for the baseConfiguration start tag; 1 waits for its text; 2 waits for its
     * end tag; 3 means restrictionRoot may start; 4 waits for its text; 5 waits for its end tag; 6
     * means this type is finished and further events go back to the parent.
     */
    public class Unmarshaller
        extends de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * The start state lets a caller resume partway through the sequence instead of at state 0.
         */
        protected Unmarshaller(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public java.lang.Object owner() {
            return (de.gallanix.cadenza.filesystem.config.generated.optional.impl.FilesystemConfigurationTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        if ((("baseConfiguration" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    // In state 3, any element other than restrictionRoot means the optional
                    // element is absent, so the state becomes 6 and the loop handles the same
                    // event again through case 6.
                    case  3 :
                        if ((("restrictionRoot" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Events that the current state does not match go to the base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while(true);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  2 :
                        if ((("baseConfiguration" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Reaching an end tag in state 3 means the parent is closing without a
                    // restrictionRoot. For example, base start (0→1), text (1→2), base end (2→3),
                    // then the parent's end tag (3→6), which hands control back to the parent.
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if ((("restrictionRoot" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while(true);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    // An attribute event in state 3 also ends this type's content, so control
                    // passes to the parent through state 6.
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while(true);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    // Same as in enterAttribute: state 3 moves to 6, and the loop reverts to the
                    // parent.
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while(true);
        }

        /**
         * Text is stored only in states 1 and 4. The state is advanced before the text is stored,
         * so the following end tag matches state 2 or 5. Text arriving in states 0, 2 or 5 drops
         * through the switch and is ignored.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                do {
                    switch (state) {
                        case  3 :
                            state = 6;
                            continue;
                        case  1 :
                            state = 2;
                            eatText2(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatText1(value);
                            return ;
                        // Text that arrives after this type is complete belongs to the parent, so
                        // it is handed back.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                } while(true);
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text as it is, because the element is a plain string; nothing is converted or
         * trimmed.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _RestrictionRoot = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills the required baseConfiguration value in the same way, with the text taken exactly
         * as received.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _BaseConfiguration = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
