/*
 * Represents the root visualizerConfiguration element in the empty namespace by wrapping the base
 * configuration type. Serialization writes this element's tags and lets the base class write its
 * namespaces, attributes and content between them. Reading goes through the inner Unmarshaller, a
 * state machine that consumes the start tag, hands the content to the base type's handler,
 * consumes the end tag, then gives control back to its parent. A statically cached grammar, built
 * on first use, backs raw validation.
 */
package de.gallanix.cadenza.diag.config.generated.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.diag.config.generated.IVisualizerConfiguration;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IVisualizerConfigurationImpl
    extends VisualizerConfigurationTypeImpl
    implements RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject, IVisualizerConfiguration
{

    public final static Class version = JAXBVersion.class;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return IVisualizerConfiguration.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "visualizerConfiguration";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The steps run in a fixed order: start tag, then namespace declarations, then attributes,
     * then child content. The superclass versions are called here so that the base type's data
     * lands inside this element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "visualizerConfiguration");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty, as is serializeURIs, so the wrapper adds nothing through these hooks; the base
     * type's versions run from serializeBody instead.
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
        return IVisualizerConfiguration.class;
    }

    /**
     * Shared by all instances and set on the first createRawValidator call, while each call still
     * returns a new REDocumentDeclaration.
     */
    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * In state 0 the handler waits for the opening tag, and in state 1 it is inside the element
     * before content is handled. In state 2 it waits for the closing tag, and in state 3 the
     * element is done and events go to the parent. Events that no state handles fall through to
     * the superclass method.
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
            return IVisualizerConfigurationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Only this exact local name with an empty URI opens the element. Its
                    // attributes are pushed here and popped at the closing tag.
                    if (("visualizerConfiguration" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("areaChartNormedToZero" == ___local)&&("" == ___uri)) {
                        // The cast makes this create the base class's inner Unmarshaller bound to
                        // this same object, so that handler fills this object's fields. Both
                        // branches do the same, and 2 is the state to resume in afterwards.
                        spawnHandlerFromEnterElement(((VisualizerConfigurationTypeImpl) IVisualizerConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    } else {
                        spawnHandlerFromEnterElement(((VisualizerConfigurationTypeImpl) IVisualizerConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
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
                case  1 :
                    // An element with no content reaches its end tag still in state 1, so the base
                    // type's handler is spawned from that event too.
                    spawnHandlerFromLeaveElement(((VisualizerConfigurationTypeImpl) IVisualizerConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Only the matching closing tag moves the handler to state 3.
                    if (("visualizerConfiguration" == ___local)&&("" == ___uri)) {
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
                case  1 :
                    spawnHandlerFromEnterAttribute(((VisualizerConfigurationTypeImpl) IVisualizerConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                    return ;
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
                case  1 :
                    spawnHandlerFromLeaveAttribute(((VisualizerConfigurationTypeImpl) IVisualizerConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text that arrives in state 0 or 2 is ignored. A RuntimeException goes to
         * handleUnexpectedTextException instead of propagating.
         */
        public void handleText(String value) throws SAXException {
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText(((VisualizerConfigurationTypeImpl) IVisualizerConfigurationImpl.this).new Unmarshaller(context), 2, value);
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
