/*
 * Holds three string values (attribute, schema and table) and converts them to and from the XML
 * attributes of a single element. The setters and the inner Unmarshaller write the same three
 * fields, and the isSet methods treat null as unset. serializeAttributes writes "attribute" first,
 * then schema and table only when they are non-null, and writes no element content. The
 * Unmarshaller walks a fixed state sequence (attribute, then schema, then table), taking each
 * value either from the context's pending attribute list or from attribute enter/text/leave
 * events, then hands control back to its parent handler at state 9.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeType;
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

/**
 * Data object for one attribute reference; besides the typed accessors it exposes the hooks used
 * for unmarshalling, serializing and validation.
 */
public class DatabaseAttributeTypeImpl implements DatabaseAttributeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field is null when the corresponding XML attribute is absent, so getters may return
     * null.
     */
    protected String _Schema;
    protected String _Attribute;
    protected String _Table;

    public String getSchema() {
        return _Schema;
    }

    public void setSchema(String value) {
        _Schema = value;
    }

    /**
     * Unset means null, so setSchema(null) has the same effect as unsetSchema().
     */
    public boolean isSetSchema() {
        return (_Schema!= null);
    }

    public void unsetSchema() {
        _Schema = null;
    }

    public String getAttribute() {
        return _Attribute;
    }

    public void setAttribute(String value) {
        _Attribute = value;
    }

    /**
     * Same null rule as schema; the serializer writes this attribute even when this returns false.
     */
    public boolean isSetAttribute() {
        return (_Attribute!= null);
    }

    public void unsetAttribute() {
        _Attribute = null;
    }

    public String getTable() {
        return _Table;
    }

    public void setTable(String value) {
        _Table = value;
    }

    public boolean isSetTable() {
        return (_Table!= null);
    }

    public void unsetTable() {
        _Table = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so the handler fills this object's
     * fields rather than creating a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DatabaseAttributeTypeImpl.Unmarshaller(context);
    }

    /**
     * Nothing is written because all three values are carried as attributes, not as child content.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Unlike schema and table, this attribute is opened unconditionally, with no null check on
        // its value.
        context.startAttribute("", "attribute");
        try {
            context.text(_Attribute, "Attribute");
        } catch (Exception e) {
            // A conversion failure is reported through Util and execution continues to
            // endAttribute, so each startAttribute still gets its matching end.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Schema is written only when set, so an unset value becomes an absent attribute and reads
        // back as null.
        if (_Schema!= null) {
            context.startAttribute("", "schema");
            try {
                context.text(_Schema, "Schema");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Table!= null) {
            context.startAttribute("", "table");
            try {
                context.text(_Table, "Table");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * No namespace URIs are declared, since all three attributes are written with an empty
     * namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the public interface rather than this implementation class.
     */
    public Class getPrimaryInterface() {
        return (DatabaseAttributeType.class);
    }

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return DatabaseAttributeType.class;
    }

    public static final Class version = JAXBVersion.class;
    private static Grammar schemaFragment;

    /**
     * The grammar is built on the first call and cached in a static field shared by every
     * instance; later calls only wrap it in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Non-static inner class, so its eatText methods assign straight into the enclosing object's
     * fields. States 0, 3 and 6 look for attribute, schema and table; 1/2, 4/5 and 7/8 are inside
     * those attributes; 9 means done.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller resume partway through the sequence; for example startState 6 skips
         * attribute and schema and only looks for table.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing instance.
         */
        public Object owner() {
            return DatabaseAttributeTypeImpl.this;
        }

        /**
         * A child element start means this element's attributes must be consumed first, so the
         * loop pulls them from the context until state 9. Example: attribute="id" and table="t" go
         * 0 to 3 (id stored), 3 to 6 (no schema), 6 to 9 (t stored), then the event is passed to
         * the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            String v;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText3(v);
                            continue;
                        }
                        // A missing required "attribute" in state 0 leaves the switch and falls to
                        // the base handler's enterElement.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "schema");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(v);
                            continue;
                        }
                        // Schema is optional, so its absence just advances to the table check
                        // without storing anything.
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "table");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        // The same element event is handed back so the parent handler processes it
                        // after this object is complete.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * eatText1 stores schema, eatText2 stores table and eatText3 stores attribute; the
         * numbering does not follow the attribute order.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                DatabaseAttributeTypeImpl.this._Schema = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                DatabaseAttributeTypeImpl.this._Table = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                DatabaseAttributeTypeImpl.this._Attribute = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same attribute-draining sequence as enterElement, for an element that ends while its
         * attributes are still pending, such as an empty element.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText3(v);
                            continue;
                        }
                        // No pending "attribute" in state 0, so the base handler's leaveElement
                        // receives the event.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "schema");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(v);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "table");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Event-driven path: a matching name moves states 0, 3 and 6 to 1, 4 and 7, where the
         * following text is taken as the value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("attribute" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("schema" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        // A different attribute name in state 3 skips the optional schema slot and
                        // retries the name against table.
                        state = 6;
                        continue;
                    case  6 :
                        if (("table" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        // An attribute matching neither remaining slot ends this object, and state
                        // 9 passes the event to the parent.
                        state = 9;
                        continue;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2, 5 and 8 follow the stored text; a matching leave moves them to 3, 6 and 9 so
         * the next slot is checked.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText3(v);
                            continue;
                        }
                        break;
                    // A leave event whose name differs from "attribute" leaves the switch and goes
                    // to the base handler.
                    case  2 :
                        if (("attribute" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "schema");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText1(v);
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("schema" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "table");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText2(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    case  8 :
                        if (("table" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 1, 4 and 7 store the text as attribute, schema or table and advance to 2, 5 or 8
         * to await the attribute's end. In states 0, 3 and 6 the text first triggers draining of
         * pending attributes, as in enterElement.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            String v;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "attribute");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText3(v);
                                continue;
                            }
                            // Unlike the element and attribute events, text arriving in state 0
                            // with no pending "attribute" is ignored rather than passed to the
                            // base handler.
                            return ;
                        case  1 :
                            state = 2;
                            eatText3(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "schema");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                state = 6;
                                eatText1(v);
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            state = 5;
                            eatText1(value);
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "table");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                state = 9;
                                eatText2(v);
                                continue;
                            }
                            state = 9;
                            continue;
                        case  7 :
                            state = 8;
                            eatText2(value);
                            return ;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                        // Text in states 2, 5 or 8, after a value is already stored, is ignored.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
