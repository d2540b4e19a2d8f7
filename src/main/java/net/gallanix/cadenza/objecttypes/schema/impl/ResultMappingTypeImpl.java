/*
 * Holds a list of result attribute mapping children, reads them from SAX events through an inner
 * state machine, and writes them back out as repeated resultAttributeMapping elements. During
 * unmarshalling, the Unmarshaller adds each child it spawns to the list returned by
 * _getResultAttributeMapping, so parsed objects and the public getter share one list.
 * Serialization walks that list and, for each entry, writes its namespace declarations, then its
 * attributes, then its body inside one element. Validation builds a document declaration from a
 * schema fragment that is deserialized once and kept in a static field.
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

import net.gallanix.cadenza.objecttypes.schema.ResultMappingType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ResultMappingTypeImpl implements ResultMappingType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until first accessed. Serialization treats null the same as an empty list, and
     * isSetResultAttributeMapping reports false for null.
     */
    protected ListImpl _ResultAttributeMapping;

    public final static Class version = (JAXBVersion.class);

    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (ResultMappingType.class);
    }

    /**
     * Creates the list on first use, so callers and the unmarshaller never see null. The getter
     * returns this same instance, so edits made through it show up when the object is serialized.
     */
    protected ListImpl _getResultAttributeMapping() {
        if (_ResultAttributeMapping == null) {
            _ResultAttributeMapping = new ListImpl(new ArrayList());
        }
        return _ResultAttributeMapping;
    }

    public List getResultAttributeMapping() {
        return _getResultAttributeMapping();
    }

    public boolean isSetResultAttributeMapping() {
        // The field counts as set only if the list exists and its modified flag is on. A list that
        // has been emptied still counts as set until unsetResultAttributeMapping clears the flag.
        return ((_ResultAttributeMapping == null) ? false : _ResultAttributeMapping.isModified());
    }

    /**
     * Clears the entries and resets the modified flag but keeps the list object, so a list
     * reference taken earlier from the getter stays live.
     */
    public void unsetResultAttributeMapping() {
        if (_ResultAttributeMapping!= null) {
            _ResultAttributeMapping.clear();
            _ResultAttributeMapping.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ResultMappingTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        // A null list counts as zero entries, so no elements are written.
        int len1 = (_ResultAttributeMapping == null)?0 :_ResultAttributeMapping.size();
        while (idx1 != len1) {
            context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "resultAttributeMapping");;
            // Separate index copies let the namespace and attribute passes read the same entry,
            // while only the body pass advances idx1. For example, with two entries, element 0 is
            // written fully, then element 1, and the loop stops when idx1 reaches 2.
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _ResultAttributeMapping.get(idx_0++)), "ResultAttributeMapping");;
            // The serializer expects namespace declarations, then attributes, then body. Each end
            // call closes one phase before the next begins.
            context.endNamespaceDecls();;
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _ResultAttributeMapping.get(idx_1++)), "ResultAttributeMapping");;
            context.endAttributes();;
            context.childAsBody(((JAXBObject) _ResultAttributeMapping.get(idx1++)), "ResultAttributeMapping");;
            context.endElement();;
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len1 = (_ResultAttributeMapping == null)?0 :_ResultAttributeMapping.size();
        for (int idx1 = 0; idx1 != len1; idx1 ++) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len1 = (_ResultAttributeMapping == null)?0 :_ResultAttributeMapping.size();
        for (int idx1 = 0; idx1 != len1; idx1 ++) {
        }
    }

    public Class getPrimaryInterface() {
        return (ResultMappingType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The deserialized grammar is shared by all instances and reused on later calls.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                "");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The handler works through four states. State 0 waits for the opening element. State 1 is
     * inside the element, waiting for destinationAttribute. State 2 means a child has been spawned
     * and the closing tag is expected. State 3 means one element is finished and another may
     * follow, or control goes back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start this handler partway through the sequence at a given state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ResultMappingTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
            case  0 :
                // Because == compares references, names match here only when the context passes
                // the same string instances as these literals.
                if (("resultAttributeMapping" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                    // The attributes are pushed so that the state 1 handlers can look up
                    // destinationAttribute among them.
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                break;
            case  1 :
                {
                    int attIdx;
                    // In state 1, every event first tries to consume destinationAttribute.
                    // Consuming it fires enterAttribute, which spawns the child, and the event is
                    // then passed on to the new current handler.
                    attIdx = context.getAttribute("", "destinationAttribute");;
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                }
                break;
            case  3 :
                if (("resultAttributeMapping" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                // Any other element after a finished mapping ends this list, and the event is
                // handed to the parent.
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
                {
                    int attIdx;
                    attIdx = context.getAttribute("", "destinationAttribute");;
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                }
                break;
            case  2 :
                // Once the child returns control in state 2, the matching closing tag pops the
                // attributes pushed on entry and moves to state 3.
                if (("resultAttributeMapping" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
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
                if (("destinationAttribute" == ___local)&&("" == ___uri)) {
                    // The spawned child is added to the list and handles events until it hands
                    // control back here in state 2.
                    _getResultAttributeMapping().add(((ResultAttributeMappingTypeImpl) spawnChildFromEnterAttribute((ResultAttributeMappingTypeImpl.class), 2, ___uri, ___local, ___qname)));
                    return ;
                }
                break;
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
                {
                    int attIdx;
                    attIdx = context.getAttribute("", "destinationAttribute");;
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }
                break;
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
                switch (state) {
                case  1 :
                    {
                        int attIdx;
                        attIdx = context.getAttribute("", "destinationAttribute");;
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                    }
                    // Text in state 1 without destinationAttribute is dropped. Text in states 0
                    // and 2 is also ignored, since the switch has no case for them.
                    return ;
                case  3 :
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions raised while handling the text are passed to
                // handleUnexpectedTextException instead of propagating to the caller.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
