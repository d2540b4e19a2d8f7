/*
 * Holds a table alias made of three string attributes, alias, an optional schema, and table, and
 * converts it to and from XML attributes. The getters, setters and isSet/unset pairs work directly
 * on the three fields, where null means unset. serializeAttributes writes the attributes in the
 * order alias, schema, table. The inner Unmarshaller reads them back through a state machine that
 * expects the same order and fills the fields of the enclosing instance. createRawValidator
 * supplies a validator built over a grammar cached in a static field.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import net.gallanix.cadenza.objecttypes.schema.TableAliasType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.Util;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TableAliasTypeImpl implements TableAliasType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each field is null until set or after its unset method runs; the isSet methods test only for
     * null, so an empty string counts as set.
     */
    protected String _Alias;
    protected String _Schema;
    protected String _Table;
    /**
     * Exposes the JAXBVersion class as a constant; no other code in this class reads it.
     */
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared by every instance and filled lazily by createRawValidator, so the grammar is
     * deserialized on the first call and reused afterwards.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return(TableAliasType.class);
    }

    public String getAlias() {
        return _Alias;
    }

    public void setAlias(String value) {
        _Alias = value;
    }

    public boolean isSetAlias() {
        return(_Alias!= null);
    }

    public void unsetAlias() {
        _Alias = null;
    }

    public String getSchema() {
        return _Schema;
    }

    public void setSchema(String value) {
        _Schema = value;
    }

    public boolean isSetSchema() {
        return(_Schema!= null);
    }

    public void unsetSchema() {
        _Schema = null;
    }

    public String getTable() {
        return _Table;
    }

    public void setTable(String value) {
        _Table = value;
    }

    public boolean isSetTable() {
        return(_Table!= null);
    }

    public void unsetTable() {
        _Table = null;
    }

    /**
     * Each call returns a fresh handler whose eatText methods write into this instance's fields,
     * so parsed values overwrite whatever was set before.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TableAliasTypeImpl.Unmarshaller(context);
    }

    /**
     * Nothing is written as element content because all three values travel as attributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Alias and table are written on every call even when their fields are null, while schema is
     * written only when set; the order alias, schema, table is the order the Unmarshaller expects.
     * A conversion failure in context.text goes to Util.handlePrintConversionException and
     * endAttribute still runs, so each startAttribute is closed.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "alias");
        try {
            context.text(_Alias, "Alias");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_Schema!= null) {
            context.startAttribute("", "schema");
            try {
                context.text(_Schema, "Schema");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        context.startAttribute("", "table");
        try {
            context.text(_Table, "Table");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * No namespace URIs are declared, since every attribute written here uses the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the same interface as the private PRIMARY_INTERFACE_CLASS helper.
     */
    public Class getPrimaryInterface() {
        return(TableAliasType.class);
    }

    /**
     * The grammar is deserialized once and wrapped in a new REDocumentDeclaration on each call, so
     * callers get separate validators over one shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States step through the attributes in order: 0 waits for alias, 1 and 2 are inside alias
     * before and after its text, 3 waits for the optional schema, 4 and 5 are inside schema, 6
     * waits for table, 7 and 8 are inside table, and 9 means all attributes are read, so events go
     * back to the parent handler. For example, alias=a and table=t run 0 to 3, then 3 to 6 with no
     * schema, then 6 to 9.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller start the machine at a given state, overriding whatever state the base
         * constructor leaves, to resume partway through the attribute sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object being filled, since the eatText methods assign its
         * fields directly.
         */
        public Object owner() {
            return(TableAliasTypeImpl.this);
        }

        /**
         * Before a child element is handled, pending attributes are taken from the context's
         * attribute list rather than from attribute events, and the state advances for each one.
         * The loop continues until state 9 hands the event to the parent, or until a required
         * attribute is absent and the event falls to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    // Schema is optional: whether or not it is present, the state moves to 6, so
                    // table is tried next in the same pass.
                    case  3 :
                        attIdx = context.getAttribute("", "schema");
                        if (attIdx >= 0) {
                            String aValue = context.eatAttribute(attIdx);
                            state = 6;
                            eatText3(aValue);
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    // Alias is required; without it the loop breaks and the base class handles the
                    // element with the state still 0.
                    case  0 :
                        attIdx = context.getAttribute("", "alias");
                        if (attIdx >= 0) {
                            String aValue = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(aValue);
                            continue;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "table");
                        if (attIdx >= 0) {
                            String aValue = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2(aValue);
                            continue;
                        }
                        break;
                    // All attributes are done, so the element belongs to the parent handler and
                    // this handler stops.
                    case  9 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            } while (true);
        }

        /**
         * eatText1, eatText2 and eatText3 store alias, table and schema respectively; an exception
         * during the store is reported through handleParseConversionException instead of escaping
         * directly.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Alias = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Table = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Schema = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same attribute catch-up as enterElement, so an element that has only attributes
         * still gets its fields filled when it ends, before state 9 passes the end event to the
         * parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  3 :
                        attIdx = context.getAttribute("", "schema");
                        if (attIdx >= 0) {
                            String aValue = context.eatAttribute(attIdx);
                            state = 6;
                            eatText3(aValue);
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  0 :
                        attIdx = context.getAttribute("", "alias");
                        if (attIdx >= 0) {
                            String aValue = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(aValue);
                            continue;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "table");
                        if (attIdx >= 0) {
                            String aValue = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2(aValue);
                            continue;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        /**
         * Driven by separate attribute events: a matching name moves into the in-attribute state
         * (1, 4 or 7) and returns, so that handleText can take the value. Names are compared with
         * ==, so the strings passed in must be the same interned instances as these literals.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // An attribute other than schema in state 3 means schema was skipped, so the
                    // state moves to 6 and the loop retries the same attribute against table.
                    case  3 :
                        if (("schema" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  0 :
                        if (("alias" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        break;
                    case  6 :
                        if (("table" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        break;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        /**
         * States 2, 5 and 8 close alias, schema and table and advance to 3, 6 and 9. The lookup
         * states 0, 3 and 6 also consume any attributes still held in the context, as in
         * enterElement.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  3 :
                        attIdx = context.getAttribute("", "schema");
                        if (attIdx >= 0) {
                            String aValue = context.eatAttribute(attIdx);
                            state = 6;
                            eatText3(aValue);
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  2 :
                        if (("alias" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  5 :
                        if (("schema" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "alias");
                        if (attIdx >= 0) {
                            String aValue = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(aValue);
                            continue;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "table");
                        if (attIdx >= 0) {
                            String aValue = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2(aValue);
                            continue;
                        }
                        break;
                    case  8 :
                        if (("table" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        /**
         * Text in states 1, 4 and 7 is the value of the open attribute and moves the state to 2, 5
         * or 8. In other states the text is ignored after the lookup steps, since the loop breaks
         * without calling the base class. A RuntimeException from any step goes to
         * handleUnexpectedTextException along with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                do {
                    switch (state) {
                        case  6 :
                            attIdx = context.getAttribute("", "table");
                            if (attIdx >= 0) {
                                String aValue = context.eatAttribute(attIdx);
                                state = 9;
                                eatText2(aValue);
                                continue;
                            }
                            break;
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return;
                        case  7 :
                            state = 8;
                            eatText2(value);
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "schema");
                            if (attIdx >= 0) {
                                String aValue = context.eatAttribute(attIdx);
                                state = 6;
                                eatText3(aValue);
                                continue;
                            } else {
                                state = 6;
                                continue;
                            }
                        case  0 :
                            attIdx = context.getAttribute("", "alias");
                            if (attIdx >= 0) {
                                String aValue = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(aValue);
                                continue;
                            }
                            break;
                        case  4 :
                            state = 5;
                            eatText3(value);
                            return;
                        case  9 :
                            revertToParentFromText(value);
                            return;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
