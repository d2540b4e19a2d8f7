/*
 * Represents the visualization element of the package namespace, wrapped around the content model
 * inherited from VisualizationTypeImpl. The nested Unmarshaller matches only the start and end
 * tags and keeps the element's attributes pushed on the context between them. Everything inside is
 * handed to the superclass's own Unmarshaller, which fills this same object. serializeBody
 * likewise writes the tag and leaves namespace declarations, attributes and content to the
 * superclass.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import net.gallanix.cadenza.objecttypes.schema.Visualization;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VisualizationImpl extends VisualizationTypeImpl
    implements Visualization, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public static final Class version = JAXBVersion.class;
    /**
     * Built on the first createRawValidator call of this class and reused after that.
     */
    private static Grammar schemaFragment;

    public String ____jaxb_ri____getNamespaceURI() {
        // This namespace and the local name below must match the tag tests in the Unmarshaller and
        // the tag that serializeBody writes.
        return "http://www.gallanix.net/cadenza/objecttypes/schema";
    }

    public String ____jaxb_ri____getLocalName() {
        return "visualization";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new VisualizationImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context) throws SAXException {
        // The superclass parts are written inside this element's own tag. Each group is closed by
        // its end call before the next one opens: namespace declarations, then attributes, then
        // content.
        context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "visualization");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because the element's attributes are written inside the tag that serializeBody opens;
     * asking for attributes here yields none.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return Visualization.class;
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            // No state character is 'L', so every text event reaches handleText whole.
            super(context, "----");
        }

        public Object owner() {
            return VisualizationImpl.this;
        }

        private UnmarshallingEventHandler content() {
            // The cast selects the superclass's Unmarshaller, since this nested class hides that
            // name. The new handler is bound to this same object, so the content lands in fields
            // this instance inherits.
            return ((VisualizationTypeImpl) VisualizationImpl.this).new Unmarshaller(context);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            switch (state) {
                case 0:
                    // Only the expected start tag leaves state 0; any other tag falls through to
                    // the base handler, which reports and skips it.
                    if (("visualization" == ___local) && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // The attributes stay on the context until the matching end tag pops them,
                        // so handlers below can look them up there.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;
                case 1:
                    // The first event after the start tag, whatever it is, creates the content
                    // handler and is forwarded to it. The memento 2 pushed with it is the state in
                    // which the end tag is expected.
                    spawnHandlerFromEnterElement(content(), 2, ___uri, ___local, ___qname, __atts);
                    return;
                case 3:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
                case 1:
                    // The handler is spawned even for an empty element, so the content handler
                    // still receives the end tag.
                    spawnHandlerFromLeaveElement(content(), 2, ___uri, ___local, ___qname);
                    return;
                case 2:
                    // In state 2 only this element's end tag is accepted; popAttributes undoes the
                    // push made at the start tag.
                    if (("visualization" == ___local) && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case 3:
                    // State 3 is final: once the element is closed, every event belongs to the
                    // parent.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
                case 1:
                    spawnHandlerFromEnterAttribute(content(), 2, ___uri, ___local, ___qname);
                    return;
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
                case 1:
                    spawnHandlerFromLeaveAttribute(content(), 2, ___uri, ___local, ___qname);
                    return;
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value) throws SAXException {
            try {
                // Text in states 0 and 2 matches no case and is dropped without a report, unlike
                // in the base handleText.
                switch (state) {
                    case 1:
                        spawnHandlerFromText(content(), 2, value);
                        return;
                    case 3:
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }
}
