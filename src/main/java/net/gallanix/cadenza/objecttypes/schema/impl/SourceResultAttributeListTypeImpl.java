/*
 * Binds a list of sourceResultAttribute elements to a lazily created list of child objects, writes
 * them back out as XML, and reads them in through a state-machine unmarshaller. Each list entry is
 * serialized as its own sourceResultAttribute element in the schema namespace. The child object
 * supplies the namespace declarations, the attributes and the body, in that order. The
 * Unmarshaller appends a new child to the same list each time it meets the "attribute" attribute
 * inside such an element, so reading and writing share the one field. isSet and unset follow the
 * list's modified flag rather than whether it is empty.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeListType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SourceResultAttributeListTypeImpl
    implements SourceResultAttributeListType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stays null until first access through _getSourceResultAttribute, so null means no list was
     * ever requested.
     */
    protected ListImpl _SourceResultAttribute;
    public final static Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return(SourceResultAttributeListType.class);
    }

    /**
     * Creates the list on the first call and returns the same instance afterward, so callers of
     * getSourceResultAttribute and the unmarshaller all add to one list.
     */
    protected ListImpl _getSourceResultAttribute() {
        if (_SourceResultAttribute == null) {
            _SourceResultAttribute = new ListImpl(new ArrayList());
        }
        return _SourceResultAttribute;
    }

    public List getSourceResultAttribute() {
        return this._getSourceResultAttribute();
    }

    public boolean isSetSourceResultAttribute() {
        // Reports only the modified flag: a list that was created but never changed counts as
        // unset, and a list emptied by edits still counts as set.
        return ((_SourceResultAttribute == null)?false:_SourceResultAttribute.isModified());
    }

    public void unsetSourceResultAttribute() {
        if (_SourceResultAttribute!= null) {
            _SourceResultAttribute.clear();
            // The flag is reset after clear() so that isSetSourceResultAttribute returns false
            // afterward.
            _SourceResultAttribute.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SourceResultAttributeListTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // A list that was never created serializes as zero elements.
        int len = ((_SourceResultAttribute == null)? 0 :_SourceResultAttribute.size());
        // Only the childAsBody call advances idx, once per pass; idx_2 and idx_3 are copies, so
        // the URI and attribute calls read the same entry. For example, with two entries the loop
        // writes the element for index 0, then for index 1, and stops when idx reaches 2.
        while (idx!= len) {
            context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "sourceResultAttribute");
            int idx_2 = idx;
            context.childAsURIs(((JAXBObject) _SourceResultAttribute.get(idx_2 ++)), "SourceResultAttribute");
            // The serializer calls run in a fixed order: namespace declarations close before
            // attributes, and attributes close before body content.
            context.endNamespaceDecls();
            int idx_3 = idx;
            context.childAsAttributes(((JAXBObject) _SourceResultAttribute.get(idx_3 ++)), "SourceResultAttribute");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _SourceResultAttribute.get(idx ++)), "SourceResultAttribute");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = ((_SourceResultAttribute == null)? 0 :_SourceResultAttribute.size());
        for (int i = 0; (i!= len); ++ i) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = ((_SourceResultAttribute == null)? 0 :_SourceResultAttribute.size());
        for (int i = 0; (i!= len); ++ i) {
        }
    }

    public Class getPrimaryInterface() {
        return(SourceResultAttributeListType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar lives in a static field shared by all instances and is deserialized only on
        // the first call.
        if (schemaFragment == null) {
            schemaFragment = ((Grammar) SchemaDeserializer.deserialize(""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment = null;

    // State machine reading a sequence of sourceResultAttribute elements into the list.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets the runtime resume this handler at a given state instead of the default set by the
         * other constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return(SourceResultAttributeListTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // In state 0 the handler expects the first element, and in state 1 it is inside an
            // element awaiting its "attribute" attribute. State 2 follows the spawning of the
            // child. State 3 follows a closed element, where another entry may follow or control
            // returns to the parent.
            switch (state) {
                case  0 :
                    // Names are compared with ==, so this matches only when the runtime passes the
                    // same string instances as these literals.
                    if (("sourceResultAttribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Pushing the attributes makes them available to the getAttribute lookups
                        // done in state 1.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("sourceResultAttribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    // Any other element after at least one entry ends the list, and the event is
                    // handed back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // If the "attribute" attribute is still pending, it is consumed first and the
                    // event is then forwarded to whichever handler is current afterward.
                    attIdx = context.getAttribute("", "attribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
            }
            // Events that no state handles fall through to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  2 :
                    if (("sourceResultAttribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Drops the attributes pushed in enterElement and moves to state 3, where
                        // another entry may follow.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  1 :
                    attIdx = context.getAttribute("", "attribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  3 :
                    // In state 3 the list is complete, so the closing tag of the enclosing element
                    // goes back to the parent.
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
                case  1 :
                    // spawnChildFromEnterAttribute creates a SourceResultAttributeTypeImpl handler
                    // for this attribute with 2 as the state to return to. The new child is
                    // appended to the owner's list at once.
                    if (("attribute" == ___local)&&("" == ___uri)) {
                        ((SourceResultAttributeListTypeImpl) owner())._getSourceResultAttribute().add(((SourceResultAttributeTypeImpl) spawnChildFromEnterAttribute(SourceResultAttributeTypeImpl.class, 2, ___uri, ___local, ___qname)));
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    attIdx = context.getAttribute("", "attribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    case  3 :
                        // Text after the list goes to the parent, and text in states 0 and 2 is
                        // dropped without effect.
                        revertToParentFromText(value);
                        break;
                    case  1 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        break;
                }
            } catch (RuntimeException e) {
                // Runtime failures while text is processed are reported through
                // handleUnexpectedTextException instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
