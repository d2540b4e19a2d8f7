/*
 * Maps the root element "executeCsvConfiguration" in the empty namespace onto the content
 * inherited from ExecuteCsvConfigurationTypeImpl. Serialization wraps the superclass's namespace
 * URIs, attributes and body in that start and end tag. The nested Unmarshaller is a state machine
 * fed by SAX callbacks: it consumes the root start tag, hands the "baseConfiguration" child to the
 * superclass's unmarshaller, consumes the root end tag and then returns every later event to its
 * parent handler. createRawValidator builds a validator over a schema fragment cached in a static
 * field.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.executecsv.config.generated.optional.IExecuteCsvConfiguration;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IExecuteCsvConfigurationImpl
    extends ExecuteCsvConfigurationTypeImpl
    implements IExecuteCsvConfiguration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (JAXBVersion.class);
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (IExecuteCsvConfiguration.class);
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "executeCsvConfiguration";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new IExecuteCsvConfigurationImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The order matters: namespace declarations, then attributes, then content, each phase
        // closed before the next starts. The super calls reach the inherited versions, bypassing
        // this class's empty overrides.
        context.startElement("", "executeCsvConfiguration");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Writes nothing; serializeBody already emits the root's attributes through the superclass
     * version.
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
        return (IExecuteCsvConfiguration.class);
    }

    public DocumentDeclaration createRawValidator() {
        // the schema fragment is deserialized once and shared by all instances
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a given state instead of starting from 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (IExecuteCsvConfigurationImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // States: 0 waits for the root start tag, 1 is inside the root, 2 means the
            // baseConfiguration child has been handled, 3 means the root has closed. For
            // <executeCsvConfiguration><baseConfiguration>…</baseConfiguration></executeCsvConfiguration>
            // the state goes 0, 1, 2, 3. Unmatched events fall through to the base handler.
            switch (state) {
                case  0 :
                    // The == test matches only when the incoming names are interned strings.
                    if (("executeCsvConfiguration" == ___local)&&("" == ___uri)) {
                        // Pairs with popAttributes when the root closes, so the attribute stack
                        // stays balanced.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                        // The child unmarshaller fills in this same object through the superclass
                        // fields. When it returns, this handler resumes in state 2.
                        spawnHandlerFromEnterElement((((ExecuteCsvConfigurationTypeImpl) IExecuteCsvConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    // The root is complete, so the event belongs to the enclosing handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    // Only the root's own end tag moves the state from 2 to 3.
                    if (("executeCsvConfiguration" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text is ignored in every state except 3, where it is forwarded to the parent
                // handler. Runtime exceptions are reported through handleUnexpectedTextException
                // instead of propagating.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
