/*
 * Holds a list of source database attribute children and moves it to and from XML: serializeBody
 * writes one sourceDbAttribute element per list entry, and the inner Unmarshaller rebuilds the
 * list from SAX-style events. Both sides share the lazily created _SourceDbAttribute list, whose
 * modified flag drives isSetSourceDbAttribute. During unmarshalling a state field tracks position.
 * Each sourceDbAttribute start tag pushes its attributes, and a parameter attribute spawns a
 * SourceDatabaseAttributeTypeImpl child that is appended. The end tag pops the attributes, and
 * then another sourceDbAttribute repeats the cycle or control returns to the parent handler.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeListType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SourceDatabaseAttributeListTypeImpl implements SourceDatabaseAttributeListType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Backing list for getSourceDbAttribute; it stays null until first accessed, and every method
     * here treats null as an empty list.
     */
    protected ListImpl _SourceDbAttribute;
    public final static Class version = (JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (SourceDatabaseAttributeListType.class);
    }

    /**
     * Creates the list on first call, so the caller and the unmarshaller share one instance
     * afterwards.
     */
    protected ListImpl _getSourceDbAttribute() {
        if (_SourceDbAttribute == null) {
            _SourceDbAttribute = new ListImpl(new ArrayList());
        }
        return _SourceDbAttribute;
    }

    /**
     * Returns the field itself, not a copy: what a caller adds is what serializeBody writes, and
     * each entry must be a JAXBObject or the cast there fails.
     */
    public List getSourceDbAttribute() {
        return _getSourceDbAttribute();
    }

    public boolean isSetSourceDbAttribute() {
        // True only when the list exists and its modified flag is set, so a list that was created
        // but never changed, or that was unset, reports false.
        return (((_SourceDbAttribute == null) ? false : _SourceDbAttribute.isModified()));
    }

    public void unsetSourceDbAttribute() {
        if (_SourceDbAttribute!= null) {
            // Clears the entries and resets the modified flag so isSetSourceDbAttribute turns
            // false; a list never created stays null.
            _SourceDbAttribute.clear();
            _SourceDbAttribute.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SourceDatabaseAttributeListTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer target)
        throws SAXException
    {
        int idx = 0;
        int len = 0;
        if (_SourceDbAttribute == null) {
            len = 0;
        } else {
            len = _SourceDbAttribute.size();
        }
        // Example: with two entries len is 2, and the loop writes two sourceDbAttribute elements,
        // one for the entry at idx 0 and one for idx 1.
        while (idx!= len) {
            target.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "sourceDbAttribute");
            {
                // The URI and attribute blocks increment only local copies, so all three blocks
                // read the same entry, and idx itself advances only in the body block.
                int idx_0 = idx;
                Object child = _SourceDbAttribute.get((idx_0 ++));
                // The child's namespace URIs must be declared before endNamespaceDecls, and its
                // attributes written before endAttributes, so this order of calls matters.
                target.childAsURIs(((JAXBObject) child), "SourceDbAttribute");
            }
            target.endNamespaceDecls();
            {
                int idx_1 = idx;
                Object child = _SourceDbAttribute.get((idx_1 ++));
                target.childAsAttributes(((JAXBObject) child), "SourceDbAttribute");
            }
            target.endAttributes();
            {
                // Post-increment reads the current entry and then moves idx on, which is what ends
                // the loop once idx reaches len.
                int idx_2 = (idx ++);
                Object child = _SourceDbAttribute.get(idx_2);
                target.childAsBody(((JAXBObject) child), "SourceDbAttribute");
            }
            target.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer target)
        throws SAXException
    {
        int idx = 0;
        int len = 0;
        if (_SourceDbAttribute == null) {
            len = 0;
        } else {
            len = _SourceDbAttribute.size();
        }
        while (idx!= len) {
            idx ++;
        }
    }

    public void serializeURIs(XMLSerializer target)
        throws SAXException
    {
        int idx = 0;
        int len = 0;
        if (_SourceDbAttribute == null) {
            len = 0;
        } else {
            len = _SourceDbAttribute.size();
        }
        while (idx!= len) {
            idx ++;
        }
    }

    public Class getPrimaryInterface() {
        return (SourceDatabaseAttributeListType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and then shared by every instance through the
        // static field; each call still returns a new declaration wrapping it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the base's initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object whose list receives the spawned children.
         */
        public Object owner() {
            return (SourceDatabaseAttributeListTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            int ___attIdx;
            // States: 0 expects the first sourceDbAttribute, 1 is inside its start tag with
            // attributes pushed, 2 follows the finished child, and 3 follows the end tag.
            switch (state) {
                case  1 :
                    // A pending parameter attribute is consumed first, and then the same start tag
                    // is passed to whichever handler is now current, so the child receives it.
                    ___attIdx = context.getAttribute("", "parameter");
                    if (___attIdx >= 0) {
                        context.consumeAttribute(___attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    }
                    break;
                case  0 :
                    // Names are compared with ==, so only the very same String instance as the
                    // literal matches; an equal but distinct string falls through to the base
                    // handler.
                    if ((("sourceDbAttribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri))) {
                        context.pushAttributes(attrs, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if ((("sourceDbAttribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri))) {
                        context.pushAttributes(attrs, false);
                        state = 1;
                        return ;
                    }
                    // Any other element after a completed entry ends this list and hands the event
                    // back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, attrs);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___attIdx;
            switch (state) {
                case  1 :
                    ___attIdx = context.getAttribute("", "parameter");
                    if (___attIdx >= 0) {
                        context.consumeAttribute(___attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  2 :
                    if ((("sourceDbAttribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri))) {
                        // Popping here balances the push made when the start tag was entered.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    // After an entry, an end tag belongs to the enclosing element, so control
                    // reverts to the parent.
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
                    if ((("parameter" == ___local)&&("" == ___uri))) {
                        // The child is created with return state 2, so when it finishes this
                        // handler resumes expecting the sourceDbAttribute end tag; each parameter
                        // attribute appends one entry.
                        _getSourceDbAttribute().add(((SourceDatabaseAttributeTypeImpl) spawnChildFromEnterAttribute((SourceDatabaseAttributeTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___attIdx;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    ___attIdx = context.getAttribute("", "parameter");
                    if (___attIdx >= 0) {
                        context.consumeAttribute(___attIdx);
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
                int ___attIdx;
                // Text in states 0 and 2 falls out of the switch, and text in state 1 without a
                // pending parameter returns; both are dropped without error.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        ___attIdx = context.getAttribute("", "parameter");
                        if (___attIdx >= 0) {
                            context.consumeAttribute(___attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text go to the base class's text-error hook
                // instead of propagating directly.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
