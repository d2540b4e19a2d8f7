/*
 * Represents the attributeList element in the cadenza objecttypes namespace, wrapping the content
 * model inherited from AttributeListTypeImpl. serializeBody writes the element's start tag and
 * then delegates namespace URIs, attributes and body to the superclass, closing each stage before
 * the next. The inner Unmarshaller matches the element's start and end tags itself. It hands
 * parsing of the content, starting at an attribute child, to the superclass's unmarshaller and
 * takes over again when that handler returns. Like its parent type, it builds its validation
 * grammar once and keeps it in a static field.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import net.gallanix.cadenza.objecttypes.schema.AttributeList;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AttributeListImpl
    extends AttributeListTypeImpl
    implements AttributeList, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    public final static java.lang.Class version = (JAXBVersion.class);

    /**
     * Together with the local name below, this names the element this object serializes as and
     * unmarshals from.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "http://www.gallanix.net/cadenza/objecttypes/schema";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "attributeList";
    }

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return AttributeList.class;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AttributeListImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The order matters: namespace declarations are closed by endNamespaceDecls before
        // attributes are written, and endAttributes comes before the body content. Moving a call
        // would put output in the wrong part of the element.
        context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "attributeList");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody calls the superclass versions directly inside the start
     * tag, so the element's attributes and URIs are written once, there.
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
        return AttributeList.class;
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
        // Built on first use and kept in the static field; each call still wraps it in a new
        // declaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 expects the attributeList start tag, 1 expects an attribute child, 2 waits for the
     * attributeList end tag after the child handler returns, and 3 is finished and passes every
     * event to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return AttributeListImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("attributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Makes the element's attributes available through the context while its
                        // content is parsed; popAttributes in leaveElement must balance this push.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                // An attributeList that ends straight after its start tag reaches leaveElement in
                // state 1 and goes to the base handler.
                case  1 :
                    if (("attribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Delegates to the superclass's unmarshaller bound to this same object,
                        // passing 2 as the state to resume at once that handler gives control
                        // back, along with this start event.
                        spawnHandlerFromEnterElement(((((AttributeListTypeImpl) AttributeListImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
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
                    if (("attributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Matching the end tag only in state 2 means at least one attribute child
                        // was handed off before the element closes.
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
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text is acted on only in state 3; in any other state it is dropped.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
