/*
 * Holds the urlTemplate value of the Udk configuration and maps it to and from XML. serializeBody
 * writes the value as a single urlTemplate element without a namespace. The inner Unmarshaller is
 * a state machine that reads the same element's text into the field and then returns control to
 * the parent handler. createRawValidator builds a validator from a schema fragment that is parsed
 * on first use and kept in a static field shared by all instances.
 */
package de.gallanix.cadenza.udk.config.generated.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.udk.config.generated.UdkConfigurationType;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.Util;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class UdkConfigurationTypeImpl implements UdkConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means unset; isSetUrlTemplate and unsetUrlTemplate work only through this null check.
     */
    protected String _UrlTemplate;
    public static final Class version = de.gallanix.cadenza.udk.config.generated.impl.JAXBVersion.class;
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return UdkConfigurationType.class;
    }

    public String getUrlTemplate() {
        return _UrlTemplate;
    }

    public void setUrlTemplate(String value) {
        _UrlTemplate = value;
    }

    public boolean isSetUrlTemplate() {
        return _UrlTemplate != null;
    }

    public void unsetUrlTemplate() {
        _UrlTemplate = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new de.gallanix.cadenza.udk.config.generated.impl.UdkConfigurationTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The start tag is closed by ending the namespace declarations and then the attributes
        // before the text is written; endElement closes the element afterwards.
        context.startElement("", "urlTemplate");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_UrlTemplate, "UrlTemplate");
        } catch (Exception e) {
            // Conversion failures while printing are passed to Util with this object as source.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return UdkConfigurationType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // Parsed once on the first call; later calls reuse the cached grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // The four-character state text types hold no 'L', so text in any state goes whole to
            // handleText.
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Lets a caller resume the machine at a given state.
            state = startState;
        }

        public Object owner() {
            return UdkConfigurationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // States: 0 before urlTemplate, 1 inside it awaiting text, 2 after its text, 3 after
            // its end tag. In state 3 every event is handed back to the parent.
            switch (state) {
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  0 :
                    // Names are compared by reference, so this matches only when the context
                    // delivers interned strings equal to the literals.
                    if (("urlTemplate" == ___local)&&("" == ___uri)) {
                        // Attributes pushed here are popped at the matching end tag in state 2.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // A leave in state 1, for an element whose text never arrived, falls through to the
            // base class and is reported.
            switch (state) {
                case  2 :
                    if (("urlTemplate" == ___local)&&("" == ___uri)) {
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
                // Text in states 0 and 2 matches no case and is dropped without a report.
                switch (state) {
                    case  1 :
                        // For <urlTemplate>x</urlTemplate>: state 0 goes to 1 on the start tag, to
                        // 2 here with x stored, and to 3 on the end tag.
                        state = 2;
                        eatText1(value);
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling the text is reported as unexpected text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                _UrlTemplate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
