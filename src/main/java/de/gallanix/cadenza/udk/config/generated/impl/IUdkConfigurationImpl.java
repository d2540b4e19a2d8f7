/*
 * Binds the udkConfiguration root element to the configuration object, while the field content
 * itself comes from UdkConfigurationTypeImpl. For reading, it supplies a SAX-driven Unmarshaller:
 * the handler claims the start tag and hands the urlTemplate child to the superclass's handler. It
 * then claims the end tag and gives every later event back to its parent. For writing,
 * serializeBody wraps the inherited content in the element. createRawValidator lazily builds one
 * shared schema grammar for validation.
 */
package de.gallanix.cadenza.udk.config.generated.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.udk.config.generated.IUdkConfiguration;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IUdkConfigurationImpl
    extends UdkConfigurationTypeImpl
    implements IUdkConfiguration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    public final static java.lang.Class version = (JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return IUdkConfiguration.class;
    }

    /**
     * The element lives in no namespace; the Unmarshaller below checks the same empty URI and the
     * same local name.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "udkConfiguration";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new IUdkConfigurationImpl.Unmarshaller(context);
    }

    /**
     * The serializer takes namespace declarations, then attributes, then content, each phase
     * closed before the next; so the inherited URIs and attributes are emitted here between
     * startElement and endAttributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "udkConfiguration");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's attributes are written inside serializeBody; an enclosing
     * serializer calling this gets nothing extra.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (IUdkConfiguration.class);
    }

    /**
     * The grammar is deserialized on the first call and kept in the static field, so later calls
     * on any instance reuse it; each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    /**
     * State 0 is before the root start tag and state 1 is inside the root, awaiting urlTemplate.
     * State 2 is after the child handler returns, awaiting the root end tag, and state 3 is
     * finished, handing events back to the parent. Events that fit none of these go to the
     * superclass handlers.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, ("----"));
        }

        /**
         * Lets a caller resume this handler at a chosen state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return IUdkConfigurationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int action0 = 0;
            switch (state) {
                case  0 :
                    // The == tests compare references, so they match only when the parser passes
                    // the same String instances as these literals.
                    if (("udkConfiguration" == ___local)&&("" == ___uri)) {
                        // The root's attributes are pushed here and popped on the matching end tag
                        // in state 2, so they stay available while the child content is read.
                        context.pushAttributes(__atts, false);
                        state = 1;
                    } else {
                        action0 = 1;
                    }
                    break;
                case  3 :
                    action0 = 4;
                    break;
                case  1 :
                    if (("urlTemplate" == ___local)&&("" == ___uri)) {
                        action0 = 2;
                    } else {
                        action0 = 1;
                    }
                    break;
                default:
                    action0 = 1;
                    break;
            }
            switch (action0) {
                case  2 :
                    // The child element goes to the inherited type's own Unmarshaller, bound to
                    // this same object; the 2 is the state this handler resumes in once that
                    // handler finishes.
                    spawnHandlerFromEnterElement((((UdkConfigurationTypeImpl) IUdkConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    break;
                case  4 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    break;
                case  1 :
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action1 = 0;
            switch (state) {
                case  2 :
                    // Leaving the root completes the element; from state 3 on, every event belongs
                    // to the parent handler.
                    if (("udkConfiguration" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                    } else {
                        action1 = 1;
                    }
                    break;
                case  3 :
                    action1 = 2;
                    break;
                default:
                    action1 = 1;
                    break;
            }
            switch (action1) {
                case  2 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                case  1 :
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * Attribute events are only redirected once the element is finished; before that the
         * superclass handles them.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Only state 3 reacts to text; in states 0 to 2 text reaching this handler is
                // ignored.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException while passing text on is routed to the unexpected-text
                // handling instead of escaping to the parser.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
