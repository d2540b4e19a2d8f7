/*
 * Holds a list of property entries and converts it to and from a sequence of property XML
 * elements. The list is created lazily and shared by the accessors, by serializeBody (which writes
 * one element per item) and by the nested Unmarshaller. The Unmarshaller appends a new
 * PropertyTypeImpl for each property element, in document order. It loops between reading a
 * property element and checking whether another follows. The first event that does not start a
 * property hands control back to the parent handler.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.cadenza.objecttypes.schema.PropertyListType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PropertyListTypeImpl implements PropertyListType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null until first accessed through _getProperty; the serialize methods treat null as an empty
     * list.
     */
    protected ListImpl _Property;
    public static final Class version = JAXBVersion.class;
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PropertyListType.class;
    }

    /**
     * Creates the list on demand, so getProperty never returns null.
     */
    protected ListImpl _getProperty() {
        if (_Property == null) {
            _Property = new ListImpl(new ArrayList());
        }
        return _Property;
    }

    @Override
    public List getProperty() {
        return _getProperty();
    }

    @Override
    public boolean isSetProperty() {
        // Being set depends on ListImpl's modified flag rather than on the list's size; a list
        // that was never created counts as unset.
        return (_Property == null) ? false : _Property.isModified();
    }

    @Override
    public void unsetProperty() {
        // Keeps the same list instance, so a list returned earlier by getProperty is seen emptied;
        // resetting the flag makes isSetProperty report false.
        if (_Property != null) {
            _Property.clear();
            _Property.setModified(false);
        }
    }

    @Override
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PropertyListTypeImpl.Unmarshaller(context);
    }

    @Override
    public void serializeBody(XMLSerializer context) throws SAXException {
        // Writes one property element per item, in list order. For two items this emits item 0
        // then item 1; for a null list it writes nothing.
        int idx = 0;
        int len = (_Property == null) ? 0 : _Property.size();
        while (idx != len) {
            context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "property");
            // idx2 and idx3 are copies so that the URI and attribute passes read the same item as
            // the body pass. Only the body call advances idx, by exactly one per loop.
            int idx2 = idx;
            context.childAsURIs(((JAXBObject) _Property.get(idx2++)), "Property");
            context.endNamespaceDecls();
            int idx3 = idx;
            context.childAsAttributes(((JAXBObject) _Property.get(idx3++)), "Property");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Property.get(idx++)), "Property");
            context.endElement();
        }
    }

    @Override
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        // Writes nothing: each item's attributes belong to its own property element, written by
        // serializeBody. The loop only walks the indexes, and serializeURIs below does the same
        // for namespace URIs.
        int idx = 0;
        int len = (_Property == null) ? 0 : _Property.size();
        while (idx != len) {
            idx += 1;
        }
    }

    @Override
    public void serializeURIs(XMLSerializer context) throws SAXException {
        int idx = 0;
        int len = (_Property == null) ? 0 : _Property.size();
        while (idx != len) {
            idx += 1;
        }
    }

    @Override
    public Class getPrimaryInterface() {
        return (PropertyListType.class);
    }

    @Override
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("" + "" + "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 expects the first property start tag, and state 1 waits for its name attribute,
     * which starts the child. State 2 waits for the closing property tag. State 3 either starts
     * another property (back to 1) or returns the event to the parent. Two properties give the
     * path 0, 1, 2, 3, 1, 2, 3, then the parent. State 0 matches only a property start tag, so at
     * least one property is expected.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts at startState; assigned after this(context) so it overrides whatever state the
         * public constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
        public Object owner() {
            return (PropertyListTypeImpl.this);
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            int attIdx;
            switch (state) {
                case 0:
                    // Names are compared with ==, so they must be the very String instances of the
                    // literals.
                    if (("property" == ___local) && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    break;
                case 3:
                    if (("property" == ___local) && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    // Any other start tag after a finished property ends the list, and the parent
                    // handler receives it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case 1:
                    // While name is still pending, the event consumes it first and is then
                    // forwarded to whichever handler the context reports as current.
                    if ((attIdx = (context.getAttribute("", "name"))) >= 0) {
                        final int idx = attIdx;
                        context.consumeAttribute(idx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            int attIdx;
            switch (state) {
                case 2:
                    if (("property" == ___local) && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Balances the push from state 0 or 3 and moves to state 3 to look for
                        // another property.
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case 1:
                    if ((attIdx = (context.getAttribute("", "name"))) >= 0) {
                        final int idx = attIdx;
                        context.consumeAttribute(idx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch (state) {
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case 1:
                    if (("name" == ___local) && ("" == ___uri)) {
                        // The child is added to the list when it is created, before its content is
                        // read, so list order follows document order. The child resumes this
                        // handler in state 2.
                        _getProperty().add(((PropertyTypeImpl) spawnChildFromEnterAttribute((PropertyTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            int attIdx;
            switch (state) {
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case 1:
                    if ((attIdx = (context.getAttribute("", "name"))) >= 0) {
                        final int idx = attIdx;
                        context.consumeAttribute(idx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void handleText(String value)
                throws SAXException {
            try {
                int attIdx;
                switch (state) {
                    case 3:
                        revertToParentFromText(value);
                        return;
                    case 1:
                        // Text only triggers consumption of a pending name attribute. Other text
                        // in state 1, and any text in states 0 and 2, is ignored.
                        if ((attIdx = (context.getAttribute("", "name"))) >= 0) {
                            final int idx = attIdx;
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        break;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions during text handling go to handleUnexpectedTextException
                // instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }
    }
}
