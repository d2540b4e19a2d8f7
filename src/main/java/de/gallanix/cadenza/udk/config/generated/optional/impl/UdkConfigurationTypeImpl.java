/*
 * Holds two text settings, a base configuration and an optional URL template, and maps them to and
 * from XML child elements. serializeBody writes them in a fixed order. The inner Unmarshaller
 * fills the same two fields from SAX events through an integer state machine. When that machine
 * reaches its final state, it returns control to the enclosing handler. createRawValidator
 * supplies a schema grammar for validation, built on first use and then kept in a static field
 * shared by all instances.
 */
package de.gallanix.cadenza.udk.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.udk.config.generated.optional.UdkConfigurationType;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.Util;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the public interface plus the runtime contracts for unmarshalling, XML serialization
 * and validation, so the runtime can handle it without knowing its fields.
 */
public class UdkConfigurationTypeImpl implements de.gallanix.cadenza.udk.config.generated.optional.UdkConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Optional value. Null means the urlTemplate element is absent, so it is left out on output.
     */
    protected java.lang.String _UrlTemplate;
    /**
     * Required value. It has no unset method, and serializeBody writes its element even when the
     * field is null.
     */
    protected java.lang.String _BaseConfiguration;
    public final static java.lang.Class version = (de.gallanix.cadenza.udk.config.generated.optional.impl.JAXBVersion.class);

    /**
     * Returns the same interface class that getPrimaryInterface returns.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return de.gallanix.cadenza.udk.config.generated.optional.UdkConfigurationType.class;
    }

    public java.lang.String getUrlTemplate() {
        return _UrlTemplate;
    }

    public void setUrlTemplate(java.lang.String value) {
        _UrlTemplate = value;
    }

    /**
     * Only the URL template has isSet and unset methods, because only its element may be missing
     * from the XML.
     */
    public boolean isSetUrlTemplate() {
        return(_UrlTemplate!= null);
    }

    public void unsetUrlTemplate() {
        _UrlTemplate = null;
    }

    public java.lang.String getBaseConfiguration() {
        return _BaseConfiguration;
    }

    public void setBaseConfiguration(java.lang.String value) {
        _BaseConfiguration = value;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so parsed text lands in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new UdkConfigurationTypeImpl.Unmarshaller(context);
    }

    /**
     * The order baseConfiguration, then urlTemplate, must match the order the Unmarshaller accepts
     * (states 0 and 3). Otherwise output written here could not be read back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "baseConfiguration");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_BaseConfiguration, "BaseConfiguration");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // An unset template produces no element, which matches the unmarshaller skipping from
        // state 3 straight to state 6.
        if (_UrlTemplate!= null) {
            context.startElement("", "urlTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_UrlTemplate, "UrlTemplate");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Neither value is an attribute and no namespace URIs are used, so both of these hooks write
     * nothing.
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
        return (de.gallanix.cadenza.udk.config.generated.optional.UdkConfigurationType.class);
    }

    /**
     * The grammar is deserialized once and cached. Each call still wraps it in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    /**
     * States run 0 to 6. 0 expects the baseConfiguration start, 1 its text, and 2 its end. 3 may
     * accept a urlTemplate start, 4 expects its text, 5 its end, and 6 means done. For example, b
     * followed by u moves through states 0, 1, 2, 3, 4, 5 and 6.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller start the machine part way through, for example at state 3, instead of at
         * 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return (de.gallanix.cadenza.udk.config.generated.optional.impl.UdkConfigurationTypeImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            // a state change followed by "continue" re-dispatches the event in the new state
            while (true) {
                switch (state) {
                    case  0 :
                        // Attributes are pushed on entry and popped in leaveElement on the
                        // matching end tag, so each push has one pop.
                        if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("urlTemplate" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Any other element in state 3 means the template is absent. The state
                        // moves to 6 and the same event is processed again there.
                        state = 6;
                        continue;
                    case  6 :
                        // Hands this event back to the parent handler, so an element after this
                        // object's content is processed by the enclosing type.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Events that match no case here go to the base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // If the enclosing element closes right after baseConfiguration, the state
                    // passes through 6 and the end tag goes to the parent.
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("urlTemplate" == ___local)&&("" == ___uri)) {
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
            }
        }

        /**
         * No attributes are expected. In state 3 an attribute event also ends this object's
         * content and is passed up to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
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
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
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
            }
        }

        /**
         * Text is consumed only in states 1 and 4, and the state advances before storing it. With
         * no template, text arriving in state 3 is passed to the parent through state 6.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                while (true) {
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
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        // Text in the other states (0, 2 and 5) is dropped without error.
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while handling text is passed, together with the text,
                // to the base handler's error routine.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the raw text into the enclosing object's URL template with no conversion.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                de.gallanix.cadenza.udk.config.generated.optional.impl.UdkConfigurationTypeImpl.this._UrlTemplate = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the raw text as the base configuration. This is reached only from state 1.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                de.gallanix.cadenza.udk.config.generated.optional.impl.UdkConfigurationTypeImpl.this._BaseConfiguration = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
