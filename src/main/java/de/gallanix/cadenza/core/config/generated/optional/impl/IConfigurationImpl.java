/*
 * Binds the root element "configuration" in the empty namespace to the data held by its superclass
 * ConfigurationTypeImpl. Serializing wraps the superclass's namespaces, attributes and body in
 * that element, while this class's own URI and attribute hooks write nothing. Unmarshalling runs
 * the inner Unmarshaller's state machine: the start tag moves it from state 0 to 1, then
 * baseConfiguration is handed to the superclass's handler. That handler resumes this one in state
 * 2, where the closing tag leads to state 3, and from there every event goes back to the parent
 * handler. Validation wraps a grammar that is cached in a static field after its first use.
 */
package de.gallanix.cadenza.core.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.core.config.generated.optional.IConfiguration;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IConfigurationImpl
    extends de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl
    implements IConfiguration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public static final Class version = (JAXBVersion.class);
    /**
     * Shared by every instance; stays null until createRawValidator first runs.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return IConfiguration.class;
    }

    /**
     * Together with the local name below, this gives the element this object stands for, the same
     * pair the unmarshaller matches and serializeBody writes.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "configuration";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new IConfigurationImpl.Unmarshaller(context);
    }

    /**
     * The steps follow the serializer's order: namespace declarations, then attributes, then
     * content. Calling the superclass methods through super skips this class's empty overrides.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "configuration");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty on purpose; serializeBody reaches the superclass version through super, so calls
     * made through this class write nothing.
     */
    @Override
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes.
     */
    @Override
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    @Override
    public Class getPrimaryInterface() {
        return IConfiguration.class;
    }

    @Override
    public DocumentDeclaration createRawValidator() {
        // Only the first call deserializes; later calls reuse the cached grammar but still get a
        // new REDocumentDeclaration each time.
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
         * Lets a caller resume at a chosen state instead of the one the public constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
        public Object owner() {
            // Values this handler collects are stored on the enclosing instance it was created
            // for.
            return IConfigurationImpl.this;
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Trace for <configuration><baseConfiguration/></configuration>: the first start tag
            // moves 0 to 1, the second spawns the child handler, the child resumes this one in
            // state 2, and the end tag moves it to 3.
            switch (state) {
                case  0 :
                    if (("configuration" == ___local)&&("" == ___uri)) {
                        // The pushed attributes stay available until the matching popAttributes in
                        // leaveElement.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                        // The child is the superclass's Unmarshaller bound to this same object, so
                        // baseConfiguration content fills the inherited fields; 2 is the state
                        // this handler resumes in when the child finishes.
                        spawnHandlerFromEnterElement((((de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl) IConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    // The element is complete in state 3, so the event belongs to the enclosing
                    // handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    break;
            }
            // Events that no case consumes fall through to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    // Popping here balances the push made when the start tag was read in state 0.
                    if (("configuration" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attribute events are forwarded to the parent only in state 3; in all other states
            // the base handler receives them.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text is passed on only in state 3; in every other state it is ignored here, and
                // runtime exceptions from the parent go to handleUnexpectedTextException.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
