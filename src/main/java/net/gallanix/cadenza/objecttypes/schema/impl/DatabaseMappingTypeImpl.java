/*
 * Holds a database mapping made of an optional table alias list and a database attribute mapping
 * list, and converts it to and from XML elements in one schema namespace. Reading runs through the
 * inner Unmarshaller, a state machine driven by SAX-style events. It hands each list's contents to
 * a spawned child handler and stores the result on the enclosing object. Writing emits the table
 * alias list first, when set, then the attribute mapping list, which is the same order the state
 * machine accepts. createRawValidator shares one lazily built grammar across every instance.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.verifier.DocumentDeclaration;

import net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingListType;
import net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType;
import net.gallanix.cadenza.objecttypes.schema.TableAliasListType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.SAXException;

public class DatabaseMappingTypeImpl implements DatabaseMappingType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    protected DatabaseAttributeMappingListType _DbAttributeMappingList;
    protected TableAliasListType _TableAliasList;
    public final static java.lang.Class version = (JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and kept for all later calls, across instances,
     * because the field is static.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface, but as a static method that needs
     * no instance.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (DatabaseMappingType.class);
    }

    @Override
    public DatabaseAttributeMappingListType getDbAttributeMappingList() {
        return _DbAttributeMappingList;
    }

    @Override
    public void setDbAttributeMappingList(DatabaseAttributeMappingListType value) {
        _DbAttributeMappingList = value;
    }

    @Override
    public boolean isSetDbAttributeMappingList() {
        // A null field is what counts as unset, so unsetDbAttributeMappingList and
        // setDbAttributeMappingList(null) leave the same state.
        return (_DbAttributeMappingList!= null);
    }

    @Override
    public void unsetDbAttributeMappingList() {
        _DbAttributeMappingList = null;
    }

    @Override
    public TableAliasListType getTableAliasList() {
        return _TableAliasList;
    }

    @Override
    public void setTableAliasList(TableAliasListType value) {
        _TableAliasList = value;
    }

    @Override
    public boolean isSetTableAliasList() {
        // Same rule as the other list: null means unset.
        return (_TableAliasList!= null);
    }

    @Override
    public void unsetTableAliasList() {
        _TableAliasList = null;
    }

    @Override
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new net.gallanix.cadenza.objecttypes.schema.impl.DatabaseMappingTypeImpl.Unmarshaller(context);
    }

    @Override
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The table alias list is optional: when it is null, no tableAliasList element is written,
        // and reading the output back takes the Unmarshaller's shortcut from state 0 to state 3.
        if (_TableAliasList!= null) {
            context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "tableAliasList");
            // Each child element is written in a fixed sequence: namespace URIs, end of namespace
            // declarations, attributes, end of attributes, body, closing tag; the string names the
            // property being written.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _TableAliasList), "TableAliasList");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _TableAliasList), "TableAliasList");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _TableAliasList), "TableAliasList");
            context.endElement();
        }
        // Written after the table alias list to match the reading order, since state 3 expects
        // dbAttributeMappingList only once the table alias list is done or skipped.
        context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "dbAttributeMappingList");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _DbAttributeMappingList), "DbAttributeMappingList");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _DbAttributeMappingList), "DbAttributeMappingList");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _DbAttributeMappingList), "DbAttributeMappingList");
        context.endElement();
    }

    /**
     * No attributes of this type's own; everything lives in the child elements written by
     * serializeBody.
     */
    @Override
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * No namespace URIs of its own either; the children declare theirs inside serializeBody.
     */
    @Override
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    @Override
    public java.lang.Class getPrimaryInterface() {
        return (DatabaseMappingType.class);
    }

    @Override
    public DocumentDeclaration createRawValidator() {
        // The grammar is built once and reused; each call still returns a new document declaration
        // wrapping it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a handler begin at a chosen state, for example 3 to expect dbAttributeMappingList
         * directly.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
        public java.lang.Object owner() {
            // Child results are assigned straight to the enclosing object's fields, so the handler
            // and the object it fills share state.
            return DatabaseMappingTypeImpl.this;
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The loop lets a case change state and continue, so the same event is examined again
            // under the new state; every other path returns.
            while (true) {
                switch(state) {
                    default:
                        break;
                    case  3:
                        // Names are compared with ==, a reference check, so a match needs the
                        // caller to pass the same interned strings as these literals.
                        if (("dbAttributeMappingList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case  4:
                        if (("dbAttributeMapping" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                            // The child handler consumes the dbAttributeMapping elements and its
                            // result becomes the list; 5 is the state in which leaveElement then
                            // looks for the closing dbAttributeMappingList tag.
                            _DbAttributeMappingList = ((DatabaseAttributeMappingListTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeMappingListTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  0:
                        // State 0 is the start. Because tableAliasList is optional, any other
                        // element moves to state 3 and is re-examined, e.g. an opening
                        // dbAttributeMappingList goes 0 to 3 to 4 in one call.
                        if (("tableAliasList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  6:
                        // State 6 means both lists are finished; the event belongs to the parent,
                        // so it is handed back there.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1:
                        if (("tableAlias" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                            _TableAliasList = ((TableAliasListTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.TableAliasListTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                }
                // Any element not expected in the current state goes to the base class's handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch(state) {
                    default:
                        break;
                    case  5:
                        if (("dbAttributeMappingList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                            context.popAttributes();
                            // Closing dbAttributeMappingList ends this type's content; state 6
                            // passes later events to the parent.
                            state = 6;
                            return ;
                        }
                        break;
                    case  0:
                        // A closing tag at the start means no tableAliasList came, so the event is
                        // retried under state 3.
                        state = 3;
                        continue;
                    case  6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2:
                        if (("tableAliasList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                            context.popAttributes();
                            // After the table alias list closes, the attribute mapping list is
                            // expected next.
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch(state) {
                    case  6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0:
                        // As in the element handlers, state 0 falls through to 3 so an absent
                        // tableAliasList does not block the event.
                        state = 3;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch(state) {
                    case  6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0:
                        // Same fall-through from state 0 to 3 before the event is passed on.
                        state = 3;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch(state) {
                        case  0:
                            // Text at the start also skips the optional table alias list before
                            // being handled.
                            state = 3;
                            continue;
                        case  6:
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions raised while handling text are caught and passed, together
                // with the text, to handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
