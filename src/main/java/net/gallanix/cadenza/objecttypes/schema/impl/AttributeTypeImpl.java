/*
 * Holds one attribute definition (a name, an optional type, an optional key flag and an optional
 * visualization child) and moves it to and from XML. Writing goes through serializeAttributes and
 * then serializeBody on an XMLSerializer. Reading goes through the inner Unmarshaller, a state
 * machine fed by SAX-style events. Its states run in a fixed order: key, then name, then type,
 * then an optional visualization element, then handing control back to the parent handler. Both
 * directions share the same underscore fields, and the has_Key flag tracks whether the primitive
 * key was given.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import net.gallanix.cadenza.objecttypes.schema.AttributeType;
import net.gallanix.cadenza.objecttypes.schema.VisualizationType;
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

public class AttributeTypeImpl implements AttributeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means no visualization child; serializeBody then writes no element for it, and
     * isSetVisualization reports false.
     */
    protected VisualizationType _Visualization;
    /**
     * Null means the type was never set: getType then reports "String", and serializeAttributes
     * leaves the type attribute out.
     */
    protected String _Type;
    /**
     * Needed because a primitive boolean cannot be null: it records whether _Key holds a real
     * value, and isKey, isSetKey and serializeAttributes all check it first.
     */
    protected boolean has_Key;
    protected boolean _Key;
    protected String _Name;
    public final static Class version = (JAXBVersion.class);
    /**
     * Static, so one deserialized grammar is shared by every instance once the first
     * createRawValidator call has built it.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return AttributeType.class;
    }

    public VisualizationType getVisualization() {
        return _Visualization;
    }

    public void setVisualization(VisualizationType value) {
        _Visualization = value;
    }

    public boolean isSetVisualization() {
        return (_Visualization != null);
    }

    public void unsetVisualization() {
        _Visualization = null;
    }

    public String getType() {
        // The fallback is returned only when read, not stored, so isSetType stays false and the
        // serialized form still has no type attribute.
        if (_Type == null) {
            return "String";
        } else {
            return _Type;
        }
    }

    public void setType(String value) {
        _Type = ((String) value);
    }

    public boolean isSetType() {
        return (_Type != null);
    }

    public void unsetType() {
        _Type = null;
    }

    public boolean isKey() {
        // Example: a fresh object, or one after unsetKey, has has_Key false, so the literal
        // "false" is parsed and isKey returns false, whatever _Key holds.
        if (!has_Key) {
            // schema default for the "key" attribute
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        } else {
            return _Key;
        }
    }

    public void setKey(boolean value) {
        // _Key is written before the flag; after this, isKey returns the given value even when it
        // equals the default.
        _Key = value;
        has_Key = true;
    }

    public boolean isSetKey() {
        return has_Key;
    }

    public void unsetKey() {
        // Only the flag is cleared; the old _Key value stays in the field but is hidden until the
        // next setKey or parsed key attribute.
        has_Key = false;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (_Name != null);
    }

    public void unsetName() {
        _Name = null;
    }

    /**
     * Each call gives a new handler bound to this instance, so unmarshalled values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new AttributeTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes only element content; the attributes of this element are written separately by
     * serializeAttributes.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        // The calls keep the serializer's order for a child element: start tag, the child's
        // namespace URIs, end of namespace declarations, its attributes, end of attributes, its
        // body, then the end tag.
        if (_Visualization!= null) {
            context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "visualization");
            context.childAsURIs(((JAXBObject) _Visualization), "Visualization");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visualization), "Visualization");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visualization), "Visualization");
            context.endElement();
        }
    }

    /**
     * Writes up to three attributes, in the order key, name, type; each value's conversion error
     * goes to Util.handlePrintConversionException instead of stopping the output.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        // Key is written only after setKey or a parsed key, so an unset key is left to the schema
        // default rather than written as false.
        if (has_Key) {
            context.startAttribute("", "key");
            try {
                context.text(DatatypeConverter.printBoolean(((boolean) _Key)), "Key");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Name has no presence check, unlike key and type, so this attribute is always started and
        // ended.
        context.startAttribute("", "name");
        try {
            context.text(((String) _Name), "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Tests the raw field, not getType, so the "String" fallback is never written out.
        if (_Type!= null) {
            context.startAttribute("", "type");
            try {
                context.text(((String) _Type), "Type");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares no namespace URIs of its own; the visualization child's URIs are added inside
     * serializeBody through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return (AttributeType.class);
    }

    /**
     * Builds a validator for this type from the static grammar, deserializing it on the first call
     * only.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        // A new REDocumentDeclaration is made on every call, while the grammar under it is reused.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that unmarshals the key, name and type attributes
     * followed by an optional visualization child element.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        /**
         * The string goes to the superclass constructor unchanged; the state machine starts at
         * state 0.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Calls the main constructor first and then overrides its starting state, so parsing can
         * resume partway through the sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing AttributeTypeImpl, which is the object whose fields this handler
         * fills in.
         */
        public Object owner() {
            return (AttributeTypeImpl.this);
        }

        /**
         * The loop lets one event pass through several states: each "continue" runs the switch
         * again with the new state. A "return" ends handling, and a "break" falls to the
         * superclass handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            do {
                switch (state) {
                // State 12 means this element is finished, so the start of another element is
                // passed back to the parent handler.
                case  12 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // The key attribute is read from the attribute set held by the context, not from
                // attribute events. Example: key="true" is eaten, parsed by eatText3, and the
                // machine moves to state 3 within the same event.
                case  0 :
                    attIdx = context.getAttribute("", "key");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 3;
                        eatText3(v);
                        continue;
                    }
                    state = 3;
                    continue;
                // State 10 is just inside a visualization element: any attribute belonging to the
                // child is consumed and the event is resent to the current handler.
                case  10 :
                    attIdx = context.getAttribute("", "format");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    attIdx = context.getAttribute("", "printName");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    attIdx = context.getAttribute("", "visible");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // With no matching attribute, a VisualizationTypeImpl child handler is started
                    // for this event and stored in _Visualization; control returns here in state
                    // 11.
                    _Visualization = ((VisualizationTypeImpl) spawnChildFromEnterElement((VisualizationTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                    return ;
                // Name is required: if no name attribute is present, the switch breaks and the
                // superclass handler gets the event.
                case  3 :
                    attIdx = context.getAttribute("", "name");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 6;
                        eatText2(v);
                        continue;
                    }
                    break;
                // Only a visualization element in the schema's namespace is taken; any other
                // element ends this type by moving to state 12 and retrying.
                case  9 :
                    if ((___local == "visualization")&&(___uri == "http://www.gallanix.net/cadenza/objecttypes/schema")) {
                        // The element's attributes are pushed so that states 10 and 11 can look
                        // them up, and leaveElement pops them again.
                        context.pushAttributes(__atts, false);
                        state = 10;
                        return ;
                    }
                    state = 12;
                    continue;
                // Type is optional: it is eaten when present, and either way the machine goes on
                // to state 9.
                case  6 :
                    attIdx = context.getAttribute("", "type");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 9;
                        eatText1(v);
                        continue;
                    }
                    state = 9;
                    continue;
                }
                // Reached only when no state handled the event, such as a missing name in state 3.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            } while (true);
        }

        /**
         * Same state walk as enterElement, so an element with only attributes and no children is
         * fully read when it closes. Example: key="yes"... no, key="true" name="id" runs
         * 0→3→6→9→12 and is then handed to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            do {
                switch (state) {
                // State 11 is after the visualization child has returned; only the closing
                // visualization tag is accepted here, and it pops the attributes pushed in state
                // 9.
                case  11 :
                    if ((___local == "visualization")&&(___uri == "http://www.gallanix.net/cadenza/objecttypes/schema")) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                case  12 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    attIdx = context.getAttribute("", "key");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 3;
                        eatText3(v);
                        continue;
                    }
                    state = 3;
                    continue;
                case  10 :
                    attIdx = context.getAttribute("", "format");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    attIdx = context.getAttribute("", "printName");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    attIdx = context.getAttribute("", "visible");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    _Visualization = ((VisualizationTypeImpl) spawnChildFromLeaveElement((VisualizationTypeImpl.class), 11, ___uri, ___local, ___qname));
                    return ;
                case  3 :
                    attIdx = context.getAttribute("", "name");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 6;
                        eatText2(v);
                        continue;
                    }
                    break;
                // After the optional type, a closing tag can only end this element, so the machine
                // jumps to the finished state.
                case  9 :
                    state = 12;
                    continue;
                case  6 :
                    attIdx = context.getAttribute("", "type");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 9;
                        eatText1(v);
                        continue;
                    }
                    state = 9;
                    continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        /**
         * Handles attributes that arrive as events rather than being looked up. Each one moves
         * through a start state, a text state and a leave state: key uses 1 and 2, name 4 and 5,
         * type 7 and 8.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            do {
                switch (state) {
                case  12 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // Any attribute other than key means key is absent; the machine skips to state 3
                // and looks at the same event again.
                case  0 :
                    if ((___local == "key")&&(___uri == "")) {
                        state = 1;
                        return ;
                    }
                    state = 3;
                    continue;
                // While the visualization child is closing, attribute events are not handled here
                // and go to the superclass.
                case  11 :
                    break;
                // Format, printName, visible and any other attribute all lead to the same child
                // spawn; the checks only differ by name.
                case  10 :
                    if ((___local == "format")&&(___uri == "")) {
                        _Visualization = ((VisualizationTypeImpl) spawnChildFromEnterAttribute((VisualizationTypeImpl.class), 11, ___uri, ___local, ___qname));
                        return ;
                    }
                    if ((___local == "printName")&&(___uri == "")) {
                        _Visualization = ((VisualizationTypeImpl) spawnChildFromEnterAttribute((VisualizationTypeImpl.class), 11, ___uri, ___local, ___qname));
                        return ;
                    }
                    if ((___local == "visible")&&(___uri == "")) {
                        _Visualization = ((VisualizationTypeImpl) spawnChildFromEnterAttribute((VisualizationTypeImpl.class), 11, ___uri, ___local, ___qname));
                        return ;
                    }
                    _Visualization = ((VisualizationTypeImpl) spawnChildFromEnterAttribute((VisualizationTypeImpl.class), 11, ___uri, ___local, ___qname));
                    return ;
                // Here too a missing name sends the event to the superclass handler instead of
                // skipping ahead.
                case  3 :
                    if ((___local == "name")&&(___uri == "")) {
                        state = 4;
                        return ;
                    }
                    break;
                // From state 9 an attribute event also ends this type and is resent from state 12
                // to the parent.
                case  9 :
                    state = 12;
                    continue;
                case  6 :
                    if ((___local == "type")&&(___uri == "")) {
                        state = 7;
                        return ;
                    }
                    state = 9;
                    continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        /**
         * Closes the attribute-event sequences started in enterAttribute, and also runs the same
         * lookups for states 0, 3, 6 and 10 as the other handlers.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            do {
                switch (state) {
                case  12 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  11 :
                    break;
                case  10 :
                    attIdx = context.getAttribute("", "format");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    attIdx = context.getAttribute("", "printName");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    attIdx = context.getAttribute("", "visible");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    _Visualization = ((VisualizationTypeImpl) spawnChildFromLeaveAttribute((VisualizationTypeImpl.class), 11, ___uri, ___local, ___qname));
                    return ;
                case  0 :
                    attIdx = context.getAttribute("", "key");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 3;
                        eatText3(v);
                        continue;
                    }
                    state = 3;
                    continue;
                // Closing name moves to the optional type; an end event for any other attribute
                // goes to the superclass.
                case  5 :
                    if ((___local == "name")&&(___uri == "")) {
                        state = 6;
                        return ;
                    }
                    break;
                // Closing key moves on to the required name.
                case  2 :
                    if ((___local == "key")&&(___uri == "")) {
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    attIdx = context.getAttribute("", "name");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 6;
                        eatText2(v);
                        continue;
                    }
                    break;
                case  9 :
                    state = 12;
                    continue;
                // Closing type moves to state 9, where the optional visualization element may
                // follow.
                case  8 :
                    if ((___local == "type")&&(___uri == "")) {
                        state = 9;
                        return ;
                    }
                    break;
                case  6 :
                    attIdx = context.getAttribute("", "type");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        state = 9;
                        eatText1(v);
                        continue;
                    }
                    state = 9;
                    continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            } while (true);
        }

        /**
         * Text in states 1, 4 and 7 is the value of an attribute that arrived as an event. Runtime
         * failures from any state go to handleUnexpectedTextException.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                int attIdx;
                do {
                    switch (state) {
                    case  12 :
                        revertToParentFromText(value);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText3(v);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  10 :
                        attIdx = context.getAttribute("", "format");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        attIdx = context.getAttribute("", "printName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        attIdx = context.getAttribute("", "visible");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        _Visualization = ((VisualizationTypeImpl) spawnChildFromText((VisualizationTypeImpl.class), 11, value));
                        return ;
                    // Type text: state 7 becomes 8, and the raw string is stored; leaveAttribute
                    // then completes the step.
                    case  7 :
                        state = 8;
                        eatText1(value);
                        return ;
                    case  4 :
                        state = 5;
                        eatText2(value);
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 6;
                            eatText2(v);
                            continue;
                        }
                        break;
                    case  1 :
                        state = 2;
                        eatText3(value);
                        return ;
                    case  9 :
                        state = 12;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            state = 9;
                            eatText1(v);
                            continue;
                        }
                        state = 9;
                        continue;
                    }
                    // Unlike the other handlers, unmatched text has no superclass fallback here;
                    // the loop just exits, so the text is dropped.
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // Only RuntimeException is caught here; a SAXException from the parse helpers
                // passes on to the caller.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Parses the key attribute's text into _Key and marks it present.
         */
        private void eatText3(String value)
                throws SAXException {
            try {
                // Whitespace is collapsed before parsing, so " true " becomes "true" and yields
                // true.
                _Key = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // The flag is set only after a successful parse; if parsing throws, has_Key keeps
                // its earlier value and the error goes to handleParseConversionException.
                has_Key = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the name text as is, with no whitespace processing, so surrounding spaces stay in
         * _Name.
         */
        private void eatText2(String value)
                throws SAXException {
            try {
                _Name = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the type text unchanged; after this, getType returns the stored value instead of
         * the "String" fallback.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                _Type = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
