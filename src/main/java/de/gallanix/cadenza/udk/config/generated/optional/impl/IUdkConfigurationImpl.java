/*
 * Maps the XML element "udkConfiguration" to a Java object: it adds the element's own name and
 * namespace on top of the content handling it inherits from UdkConfigurationTypeImpl. On output,
 * serializeBody writes the wrapping element and hands its namespaces, attributes and content to
 * the parent class. On input, the nested Unmarshaller is a state machine that accepts the start
 * tag, passes a "baseConfiguration" child to the parent type's handler, accepts the end tag, and
 * then returns control to its own parent handler. The cached schemaFragment is shared by all
 * instances and is used only to build validators.
 */
package de.gallanix.cadenza.udk.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.udk.config.generated.optional.IUdkConfiguration;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>Die folgende Klasse ist Implementierung von Java-Schnittstelle zu XSD-Element "udkConfiguration".<p>
 */
public class IUdkConfigurationImpl
    extends UdkConfigurationTypeImpl
    implements IUdkConfiguration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = JAXBVersion.class;
    /**
     * Built on the first createRawValidator call and then reused by every instance, because the
     * field is static.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return IUdkConfiguration.class;
    }

    /**
     * <p>Liefert dem XSD-Element des Objektes entsprechenden XML-Namensraum.</p>
     */
    public String ____jaxb_ri____getNamespaceURI() {
        // Together with the local name below, this gives the element identity that serializeBody
        // writes and that the Unmarshaller checks against.
        return "";
    }

    /**
     * <p>Liefert den lokalen Namen des dem Objekt entsprechdenen XML-Elementes.</p>
     */
    public String ____jaxb_ri____getLocalName() {
        return "udkConfiguration";
    }

    /**
     * <p>Liefert einen Deserialisierungs-Handler des zuständigen Unmarshallers.</p>
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new IUdkConfigurationImpl.Unmarshaller(context);
    }

    /**
     * Calls the serializer in a fixed order: open the element, declare namespaces, close the
     * declarations, write attributes, close the attributes, write the content, close the element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "udkConfiguration");
        // Calls the parent's versions directly, so the empty overrides below are bypassed and the
        // parent's namespaces and attributes land inside this element.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty, so callers outside serializeBody get nothing extra for this element.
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
        return IUdkConfiguration.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The check-then-assign is not synchronized, so concurrent first calls may each
        // deserialize once; the last assignment wins.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * <p>Zustandsautomat zur Deserialisierung des Elementes "udkConfiguration".</p>
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler resume partway through the element; for example, state 2 means the
         * content is done and the end tag is expected.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * Returns the enclosing instance, so values read by this handler are stored in the object
         * that created it.
         */
        public Object owner() {
            return IUdkConfigurationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (this.state) {
                case  0 :
                    // State 0 accepts only the start tag "udkConfiguration" with no namespace; its
                    // attributes are pushed here and popped again when the end tag arrives in
                    // state 2.
                    if (("udkConfiguration" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        this.state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                        // Runs the parent type's handler on the same object for the child element;
                        // when that handler gives control back, this one continues in state 2.
                        this.spawnHandlerFromEnterElement((((UdkConfigurationTypeImpl) IUdkConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Any event that no case accepts is passed to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  2 :
                    // Only the matching end tag moves from state 2 to state 3, which means the
                    // element is complete.
                    if (("udkConfiguration" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        this.state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    // Once the element is complete, every later event belongs to the enclosing
                    // handler and is handed back to it.
                    this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  3 :
                    this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  3 :
                    this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Text in states other than 3 falls through the switch and is ignored.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                switch (this.state) {
                    case  3 :
                        this.revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handing text back is passed, together with the
                // text, to the base handler's text-error path.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
