/*
 * Holds the restriction root that is read from or written to a restrictionRoot XML element.
 * serializeBody writes the value as a single element with text, and the inner Unmarshaller fills
 * the same field from SAX events with a small state machine. Because the Unmarshaller is an inner
 * class, eatText1 writes directly into the outer instance on which createUnmarshaller was called.
 * createRawValidator supplies a validator over a schema fragment cached in a static field.
 */
package de.gallanix.cadenza.filesystem.config.generated.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.filesystem.config.generated.FilesystemConfigurationType;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.Util;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FilesystemConfigurationTypeImpl implements FilesystemConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null until set or unmarshalled; serialized as the element text.
     */
    protected String _RestrictionRoot;
    public static final Class version = de.gallanix.cadenza.filesystem.config.generated.impl.JAXBVersion.class;
    /**
     * Shared by all instances and loaded on the first call to createRawValidator.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return FilesystemConfigurationType.class;
    }

    public String getRestrictionRoot() {
        return _RestrictionRoot;
    }

    public void setRestrictionRoot(String value) {
        _RestrictionRoot = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new de.gallanix.cadenza.filesystem.config.generated.impl.FilesystemConfigurationTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the restrictionRoot element with no namespace, no attributes and the field as its
     * text. A conversion exception goes to Util.handlePrintConversionException instead of escaping
     * directly.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "restrictionRoot");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_RestrictionRoot, "RestrictionRoot");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Empty because the type writes no attributes of its own.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return FilesystemConfigurationType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // Deserialized once; after that, every call wraps the same grammar in a new declaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * In state 0 it waits for the restrictionRoot start tag, in state 1 for its text and in state
     * 2 for its end tag. State 3 means the element is done, so every further event is handed back
     * to the parent. For <restrictionRoot>/data</restrictionRoot> the states run 0, 1, 2, 3 and
     * the field ends up as /data.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Overrides the state set by the one-argument constructor so the caller can resume in a
         * given state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return FilesystemConfigurationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  0 :
                    // The == tests compare string identity, so they match only names that are the
                    // same String objects as these literals, such as interned ones.
                    if (("restrictionRoot" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
            }
            // Any event not handled above, such as a different element in state 0, goes to the
            // superclass.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    if (("restrictionRoot" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // In states 0 and 2, text matches no case and is dropped without any call.
                switch (state) {
                    case  1 :
                        // The state moves to 2 before the value is stored, so the end tag is
                        // expected next even if storing fails.
                        state = 2;
                        eatText1(value);
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text are reported through
                // handleUnexpectedTextException together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                _RestrictionRoot = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
