/*
 * Maps an XML configuration document to Java objects and back through the JAXB
 * reference-implementation runtime. The document holds one baseConfiguration text element, then
 * any number of executeCsvTemplate elements. Each template carries an optional visibleColumnsOnly
 * attribute, optional printName, iconFileName and commandTemplate texts, and an optional
 * supportedObjectTypes list of cadenzaObjectType entries. Each level has a type class that stores
 * values, plus an element subclass that adds the enclosing tag. Reading runs through per-object
 * Unmarshaller state machines that spawn child handlers for nested elements and hand control back
 * to the parent when their content ends. Writing emits namespace URIs, then attributes, then body
 * content at each level.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.executecsv.config.generated.optional.ExecuteCsvConfigurationType;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.Util;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root content object: a single required base configuration string plus a live list of template
 * element objects. It is filled by its inner Unmarshaller and written back by the three serialize
 * methods, which the serializer calls in a fixed order: URIs, then attributes, then body.
 */
public class ExecuteCsvConfigurationTypeImpl
    implements ExecuteCsvConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text of the baseConfiguration element. The Unmarshaller stores the raw string without
     * trimming. serializeBody writes it whether or not it is null.
     */
    protected String _BaseConfiguration;
    /**
     * Backing list for the templates, created only on first access through _getTemplates. It stays
     * null until something reads or fills the list, and every reader treats null as an empty list.
     */
    protected ListImpl _Templates;
    public final static Class version = JAXBVersion.class;

    @Override    
    public String getBaseConfiguration() {
        return _BaseConfiguration;
    }

    @Override    
    public void setBaseConfiguration(String value) {
        this._BaseConfiguration = value;
    }

    /**
     * Gets the value of the templates property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the templates property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTemplates().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ExecuteCsvConfigurationType.IExecuteCsvTemplate }
     * 
     * 
     */
    protected ListImpl _getTemplates() {
        // Lazy creation means callers of getTemplates and the Unmarshaller share one list
        // instance, so additions made through either path show up in the other and in later
        // serialization.
        if (_Templates == null) {
            _Templates = new ListImpl(new ArrayList());
        }
        return _Templates;
    }

    @Override    
    public List getTemplates() {
        return _getTemplates();
    }

    @Override
    public boolean isSetTemplates() {
        // Reports the ListImpl modified flag rather than whether the list is non-empty or exists,
        // so a list that was never touched counts as unset. A list that was cleared through
        // unsetTemplates also counts as unset, because that call resets the flag.
        return ((_Templates == null)? false:_Templates.isModified());
    }

    @Override
    public void unsetTemplates() {
        // Empties the list in place and clears its modified flag, so isSetTemplates returns false
        // afterwards. Any reference a caller already holds from getTemplates sees the empty list,
        // because the instance is kept rather than replaced.
        if (_Templates!= null) {
            _Templates.clear();
            _Templates.setModified(false);
        }
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ExecuteCsvConfigurationType.class;
    }

    @Override
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call returns a fresh state machine bound to this object, so the values it reads
        // land in this instance's fields and list.
        return new ExecuteCsvConfigurationTypeImpl.Unmarshaller(context);
    }

    @Override
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The size is read once before the loop. A null list gives 0 iterations, so no templates
        // are written and no list is created.
        int idx1 = 0;
        int len1 = this._Templates == null?0 :this._Templates.size();
                // The baseConfiguration element is written unconditionally and always comes before
                // the templates. This matches the Unmarshaller, which requires it as the first
                // child.
                context.startElement("", "baseConfiguration");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while printing the text is passed to Util.handlePrintConversionException
            // together with this object, and the element is still closed by the following
            // endElement call.
            context.text(this._BaseConfiguration, "BaseConfiguration");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Each entry must be a JAXBObject, or the cast throws ClassCastException. The children are
        // template element objects, which write their own executeCsvTemplate tags. Example: with
        // two templates, idx1 goes 0, 1, and the loop stops when idx1 reaches 2.
        while (idx1 != len1) {
            context.childAsBody(((JAXBObject) this._Templates.get(idx1++)), "Templates");
        }
    }

    @Override
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // Forwards the attribute pass to every template in list order. For IExecuteCsvTemplateImpl
        // entries this writes nothing, because those classes emit their attributes inside their
        // own tags.
        int idx1 = 0;
        int len1 = this._Templates == null?0 :this._Templates.size();
        while (idx1 != len1) {
            context.childAsAttributes(((JAXBObject) this._Templates.get(idx1++)), "Templates");
        }
    }

    @Override
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // Namespace URI pass for the templates, using the same snapshot-size loop as
        // serializeBody.
        int idx1 = 0;
        int len1 = this._Templates == null?0 :this._Templates.size();
        while (idx1 != len1) {
            context.childAsURIs(((JAXBObject) this._Templates.get(idx1++)), "Templates");
        }
    }

    @Override
    public Class getPrimaryInterface() {
        return ExecuteCsvConfigurationType.class;
    }

    /**
     * Grammar shared by all instances of this class. It is built on the first createRawValidator
     * call and reused afterwards.
     */
    private static Grammar schemaFragment;

    @Override
    public DocumentDeclaration createRawValidator() {
        // Only the first call deserializes the grammar. Later calls skip straight to wrapping the
        // cached value.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        // Every call returns a new REDocumentDeclaration around the shared grammar, so validators
        // are not shared between callers even though the grammar is.
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * SAX-style state machine that fills the enclosing object. State 0 waits for the
     * baseConfiguration start tag. States 1 and 2 read its text and its end tag. State 3 is the
     * point after that element. State 4 accepts further executeCsvTemplate children, and any other
     * event there hands control back to the parent. Example: the events start baseConfiguration,
     * text "a", end baseConfiguration and start executeCsvTemplate move the state 0, 1, 2, 3, and
     * the last event spawns a template handler that resumes this one in state 4.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a handler begin partway through the machine. The state set here replaces whatever
         * the delegated constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
        public Object owner() {
            // Being a non-static inner class, each handler is tied to exactly one enclosing
            // object, and this returns that object as the one being filled.
            return ExecuteCsvConfigurationTypeImpl.this;
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Each event method loops so that a state change followed by continue re-examines the
            // same event under the new state. No input is consumed until some branch returns.
            while (true) {
                switch (state) {
                    case  0 :
                        // The names are compared with ==, so a match happens only when the
                        // incoming local name and URI are the same String instances as these
                        // literals, which holds for interned strings. An element in the empty
                        // namespace is expected.
                        if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                            // Saves the element's attributes on the context for the duration of
                            // baseConfiguration. The popAttributes call in leaveElement, state 2,
                            // removes them again, so the two calls must stay paired.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        // First template right after baseConfiguration. A new
                        // IExecuteCsvTemplateImpl is created to receive this same start event, and
                        // it is appended to the live list at once, before its content is read.
                        // This handler resumes in state 4 when the child is done.
                        if (("executeCsvTemplate" == ___local)&&("" == ___uri)) {
                            _getTemplates().add(((IExecuteCsvTemplateImpl) spawnChildFromEnterElement((IExecuteCsvTemplateImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Any other start tag means no templates follow here. The state moves to 4
                        // and the loop re-checks the tag there, where it is handed to the parent.
                        state = 4;
                        continue;
                    case  4 :
                        if (("executeCsvTemplate" == ___local)&&("" == ___uri)) {
                            // Later templates use the same spawn and append as state 3, so any
                            // number of templates, including zero, is accepted.
                            _getTemplates().add(((IExecuteCsvTemplateImpl) spawnChildFromEnterElement((IExecuteCsvTemplateImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // A start tag that is not a template ends this object's content. The event
                        // is passed back to the parent handler, which continues from it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only when no case returned, for example a wrong start tag in state 0.
                // The event then goes to the base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // An end tag right after baseConfiguration means the template list is empty.
                    // Moving to 4 lets the enclosing element's end tag be handed back to the
                    // parent.
                    case  3:
                        state = 4;
                        continue;
                    case  2 :
                        // Closes baseConfiguration and drops the attributes pushed at its start.
                        // There is no case for state 1, so an end tag that arrives before any text
                        // has been handled falls to the base handler.
                        if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  4 :
                        // Any end tag in state 4 belongs to the enclosing element, so control
                        // returns to the parent with that event.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // No attributes are defined for this content, so an attribute event after
                    // baseConfiguration ends this object and is handed back through state 4.
                    case  3 :
                        state = 4;
                        continue;
                    case  4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 4;
                        continue;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        @Override
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // The text of baseConfiguration. The state advances before the value is
                        // stored, so a conversion error reported by eatText1 leaves the machine
                        // already expecting the end tag.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  3:
                            state = 4;
                            continue;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                        // Text in states 0 and 2, such as whitespace between tags, is silently
                        // dropped.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures thrown while processing text, including from a spawned step,
                // are routed to handleUnexpectedTextException with the offending text rather than
                // escaping the handler.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text as-is into the enclosing object's field. Any exception is reported
         * through handleParseConversionException instead of being thrown.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _BaseConfiguration = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Content of one template: a visibleColumnsOnly flag with an explicit presence marker, three
     * optional strings and an optional supported-object-types list. The element subclass
     * IExecuteCsvTemplateImpl adds the executeCsvTemplate tag around this content.
     */
    public static class ExecuteCsvTemplateTypeImpl
        implements ExecuteCsvTemplateType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Presence marker for visibleColumnsOnly. A primitive boolean cannot be null, so this
         * separate flag decides whether the attribute is reported as set and whether it is written
         * at all.
         */
        protected boolean has_VisibleColumnsOnly;
        /**
         * Stored flag value. It is meaningful only while has_VisibleColumnsOnly is true, and it is
         * left untouched by unsetVisibleColumnsOnly.
         */
        protected boolean _VisibleColumnsOnly;
        /**
         * The three optional string fields (icon file name, command template, print name) use null
         * as absent. The isSet methods, the unset methods and serializeBody all test for null.
         */
        protected String _IconFileName;
        /**
         * Nested supportedObjectTypes element object. null means the element is absent and nothing
         * is written for it.
         */
        protected IExecuteCsvCadenzaObjectTypeList _SupportedObjectTypes;
        protected String _CommandTemplate;
        protected String _PrintName;
        public final static Class version = JAXBVersion.class;

        @Override        
        public boolean isVisibleColumnsOnly() {
            // When the flag was never set or read, the result is the schema default, the literal
            // "false" parsed through the runtime converter hook, so callers get false rather than
            // a stale stored value.
            if (!has_VisibleColumnsOnly) {
                return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
            } else {
                return _VisibleColumnsOnly;
            }
        }

        @Override
        public void setVisibleColumnsOnly(boolean value) {
            // Setting always marks the value present, so a later serialization writes the
            // attribute even when the value equals the default false.
            this._VisibleColumnsOnly = value;
            this.has_VisibleColumnsOnly = true;
        }

        @Override
        public boolean isSetVisibleColumnsOnly() {
            return has_VisibleColumnsOnly;
        }

        @Override
        public void unsetVisibleColumnsOnly() {
            // Only the presence flag is cleared. The old value stays in _VisibleColumnsOnly but is
            // hidden, because the getter and serializeAttributes both check the flag first.
            this.has_VisibleColumnsOnly = false;
        }

        @Override        
        public String getIconFileName() {
            return _IconFileName;
        }

        @Override
        public void setIconFileName(String value) {
            this._IconFileName = value;
        }

        @Override
        public boolean isSetIconFileName() {
            // An empty string still counts as set, since only null means absent. The same rule
            // holds for the other string properties.
            return _IconFileName!= null;
        }

        @Override
        public void unsetIconFileName() {
            this._IconFileName = null;
        }

        @Override        
        public IExecuteCsvCadenzaObjectTypeList getSupportedObjectTypes() {
            return _SupportedObjectTypes;
        }

        @Override
        public void setSupportedObjectTypes(IExecuteCsvCadenzaObjectTypeList value) {
            this._SupportedObjectTypes = value;
        }

        @Override
        public boolean isSetSupportedObjectTypes() {
            return _SupportedObjectTypes!= null;
        }

        @Override
        public void unsetSupportedObjectTypes() {
            this._SupportedObjectTypes = null;
        }

        @Override        
        public String getCommandTemplate() {
            return _CommandTemplate;
        }

        @Override
        public void setCommandTemplate(String value) {
            this._CommandTemplate = value;
        }

        @Override
        public boolean isSetCommandTemplate() {
            return _CommandTemplate!= null;
        }

        @Override
        public void unsetCommandTemplate() {
            this._CommandTemplate = null;
        }

        @Override        
        public String getPrintName() {
            return _PrintName;
        }

        @Override
        public void setPrintName(String value) {
            this._PrintName = value;
        }

        @Override
        public boolean isSetPrintName() {
            return _PrintName!= null;
        }

        @Override
        public void unsetPrintName() {
            this._PrintName = null;
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return ExecuteCsvTemplateType.class;
        }

        @Override
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.Unmarshaller(context);
        }

        @Override
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // Elements are written in a fixed order (printName, iconFileName, commandTemplate,
            // supportedObjectTypes), each only when non-null. The Unmarshaller reads them in that
            // same order, so reordering here would produce documents this class cannot read back.
            if (_PrintName!= null) {
                context.startElement("", "printName");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(this._PrintName, "PrintName");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_IconFileName!= null) {
                context.startElement("", "iconFileName");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(this._IconFileName, "IconFileName");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_CommandTemplate!= null) {
                context.startElement("", "commandTemplate");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(this._CommandTemplate, "CommandTemplate");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            // The child list object writes its own supportedObjectTypes tag, so only a body call
            // is needed here.
            if (_SupportedObjectTypes!= null) {
                context.childAsBody(((JAXBObject) this._SupportedObjectTypes), "SupportedObjectTypes");
            }
        }

        @Override
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            // visibleColumnsOnly is written as an attribute only when marked present. Its value is
            // printed with DatatypeConverter.printBoolean, so true becomes the text true.
            if (has_VisibleColumnsOnly) {
                context.startAttribute("", "visibleColumnsOnly");
                try {
                    context.text(DatatypeConverter.printBoolean(this._VisibleColumnsOnly), "VisibleColumnsOnly");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            // Forwarded so that the child can add to this element's attribute pass. The element
            // subclass of the list writes none at this level.
            if (_SupportedObjectTypes!= null) {
                context.childAsAttributes(((JAXBObject) this._SupportedObjectTypes), "SupportedObjectTypes");
            }
        }

        @Override
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            // The only namespace contribution comes from the optional child list.
            if (_SupportedObjectTypes!= null) {
                context.childAsURIs(((JAXBObject) this._SupportedObjectTypes), "SupportedObjectTypes");
            }
        }

        @Override
        public Class getPrimaryInterface() {
            return ExecuteCsvTemplateType.class;
        }

        private static Grammar schemaFragment;

        @Override
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Reads template content. State 0 handles the visibleColumnsOnly attribute. States 3, 6
         * and 9 test for printName, iconFileName and commandTemplate, with text in states 4, 7 and
         * 10 and end tags in states 5, 8 and 11. State 12 tests for supportedObjectTypes, and
         * state 13 hands control back to the parent. Each optional step is skipped by advancing to
         * the next test state and re-checking the same event.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--------------");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            @Override
            public Object owner() {
                return ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.this;
            }

            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            // Before any child element is examined, the attribute is looked up
                            // among the attributes held on the context. If it is found, it is
                            // consumed, parsed and the machine moves to 3. Example:
                            // visibleColumnsOnly="true" stores true and sets the presence flag
                            // before printName is tested.
                            attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            // Absent attribute: the flag stays unset and the same start tag is
                            // re-tested as a possible printName.
                            state = 3;
                            continue;
                        case  3:
                            // printName start tag. Its attributes are pushed so that the end-tag
                            // handling in state 5 can pop them.
                            if (("printName" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return ;
                            }
                            // No printName here, so the tag is re-tested against iconFileName in
                            // state 6. States 6 and 9 repeat this pattern for iconFileName and
                            // commandTemplate.
                            state = 6;
                            continue;
                        case  6:
                            if (("iconFileName" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                            state = 9;
                            continue;
                        case  9:
                            if (("commandTemplate" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 10;
                                return ;
                            }
                            state = 12;
                            continue;
                        case  12:
                            // A new list object receives this start event, replacing any earlier
                            // value of the field. This handler resumes in state 13 after the list
                            // ends.
                            if (("supportedObjectTypes" == ___local)&&("" == ___uri)) {
                                _SupportedObjectTypes = ((IExecuteCsvCadenzaObjectTypeListImpl) spawnChildFromEnterElement((IExecuteCsvCadenzaObjectTypeListImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            state = 13;
                            continue;
                        case  13 :
                            // Anything after the last optional element is outside template content
                            // and goes back to the parent handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Parses the attribute text as a boolean and marks it present. If parsing throws,
             * neither field is changed and the error goes to handleParseConversionException.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    // Whitespace is collapsed before parsing, so " true " becomes "true" and then
                    // true.
                    _VisibleColumnsOnly = ((boolean) DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value)));
                    has_VisibleColumnsOnly = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  3:
                            state = 6;
                            continue;
                        case  6:
                            state = 9;
                            continue;
                        // An end tag can arrive while the attribute is still pending, for example
                        // an empty template. The same lookup as in enterElement runs first so that
                        // the attribute is not lost.
                        case  0 :
                            int attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  9:
                            state = 12;
                            continue;
                        // Closes printName and pops its attributes. States 8 and 11 do the same
                        // for iconFileName and commandTemplate, and each moves to the next
                        // optional test state.
                        case  5 :
                            if (("printName" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  8:
                            if (("iconFileName" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break;
                        case  12:
                            state = 13;
                            continue;
                        case  11 :
                            if (("commandTemplate" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 12;
                                return ;
                            }
                            break;
                        case  13 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  3 :
                            state = 6;
                            continue;
                        case  6:
                            state = 9;
                            continue;
                        case  9:
                            state = 12;
                            continue;
                        case  0 :
                            // Attribute delivered as events instead of through the context lookup:
                            // state 1 waits for its text and state 2 for its end. Any other
                            // attribute skips the flag and moves toward state 13, where it is
                            // handed back.
                            if (("visibleColumnsOnly" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  12 :
                            state = 13;
                            continue;
                        case  13 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  2 :
                            // End of the visibleColumnsOnly attribute. The value was already
                            // stored when its text arrived in state 1.
                            if (("visibleColumnsOnly" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            state = 9;
                            continue;
                        case  0 :
                            attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  9 :
                            state = 12;
                            continue;
                        case  12 :
                            state = 13;
                            continue;
                        case  13 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            @Override
            public void handleText(String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  3:
                                state = 6;
                                continue;
                            case  6:
                                state = 9;
                                continue;
                            case  0 :
                                int attIdx = context.getAttribute("", "visibleColumnsOnly");
                                if (attIdx >= 0) {
                                    final String v = context.eatAttribute(attIdx);
                                    state = 3;
                                    eatText1(v);
                                    continue;
                                }
                                state = 3;
                                continue;
                            // Value of the attribute in event form, parsed the same way as the
                            // looked-up form.
                            case  1 :
                                state = 2;
                                eatText1(value);
                                return ;
                            case  9 :
                                state = 12;
                                continue;
                            // Text of iconFileName. States 4 and 10 below do the same for
                            // printName and commandTemplate, each storing the raw string and
                            // moving to its end-tag state.
                            case  7 :
                                state = 8;
                                eatText2(value);
                                return ;
                            case  12 :
                                state = 13;
                                continue;
                            case  4 :
                                state = 5;
                                eatText3(value);
                                return ;
                            case  10 :
                                state = 11;
                                eatText4(value);
                                return ;
                            case  13 :
                                revertToParentFromText(value);
                                return ;
                            // Text in the end-tag states (2, 5, 8 and 11) is ignored.
                            default:
                                return ;
                        }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * The three text setters store raw strings without whitespace processing, unlike the
             * boolean attribute, and report failures through handleParseConversionException.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _IconFileName = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText3(String value)
                throws SAXException
            {
                try {
                    _PrintName = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            private void eatText4(String value)
                throws SAXException
            {
                try {
                    _CommandTemplate = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

        /**
         * supportedObjectTypes element: adds the tag around the list content inherited from
         * SupportedObjectTypesTypeImpl. Reading wraps the inherited list handler inside its own
         * start and end tag handling.
         */
        public static class IExecuteCsvCadenzaObjectTypeListImpl
            extends SupportedObjectTypesTypeImpl
            implements IExecuteCsvCadenzaObjectTypeList, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            public final static Class version = JAXBVersion.class;

            @Override            
            public String ____jaxb_ri____getNamespaceURI() {
                // Element name pair reported to the runtime: the empty namespace with local name
                // supportedObjectTypes, matching the literals used when reading.
                return "";
            }

            @Override            
            public String ____jaxb_ri____getLocalName() {
                return "supportedObjectTypes";
            }

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return IExecuteCsvCadenzaObjectTypeList.class;
            }

            @Override
            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.IExecuteCsvCadenzaObjectTypeListImpl.Unmarshaller(context);
            }

            @Override
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                // Order required by the serializer: open the tag, collect namespace URIs, close
                // namespace declarations, add attributes, close the attribute section, then write
                // the entries. The inherited methods are called here instead of the empty
                // overrides below.
                context.startElement("", "supportedObjectTypes");
                super.serializeURIs(context);
                context.endNamespaceDecls();
                super.serializeAttributes(context);
                context.endAttributes();
                super.serializeBody(context);
                context.endElement();
            }

            /**
             * Empty on purpose: the element's attributes go inside its own tag in serializeBody,
             * so a parent's attribute pass must not receive any from it.
             */
            @Override
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
            }

            @Override
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            @Override
            public Class getPrimaryInterface() {
                return IExecuteCsvCadenzaObjectTypeList.class;
            }

            private static Grammar schemaFragment;

            @Override
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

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

                @Override
                public Object owner() {
                    return IExecuteCsvCadenzaObjectTypeListImpl.this;
                }

                @Override
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    // State 0 expects the element's own start tag, state 1 delegates the inside to
                    // the inherited list handler, state 2 waits for the closing tag, and state 3
                    // hands control back to the parent.
                    switch (state) {
                        case  0 :
                            if (("supportedObjectTypes" == ___local)&&("" == ___uri)) {
                                // Attributes are pushed with false here, while the content
                                // handlers elsewhere pass true. The matching popAttributes comes
                                // when the closing tag is seen in state 2.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break;
                        case  1 :
                            if (("cadenzaObjectType" == ___local)&&("" == ___uri)) {
                                // A cadenzaObjectType entry and any other start tag are both given
                                // to a new handler of the inherited type, bound to this same
                                // object. The fallback below does the same, and the state after it
                                // finishes is 2.
                                spawnHandlerFromEnterElement((((SupportedObjectTypesTypeImpl) IExecuteCsvCadenzaObjectTypeListImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            spawnHandlerFromEnterElement((((SupportedObjectTypesTypeImpl) IExecuteCsvCadenzaObjectTypeListImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                @Override
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  1 :
                            // An end tag right after the opening tag, that is an empty list, still
                            // goes through the inherited handler so that it can finish before
                            // state 2 sees the closing tag.
                            spawnHandlerFromLeaveElement((((SupportedObjectTypesTypeImpl) IExecuteCsvCadenzaObjectTypeListImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            // Closing supportedObjectTypes pops the attributes pushed in state 0.
                            if (("supportedObjectTypes" == ___local)&&("" == ___uri)) {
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

                @Override
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  1 :
                            spawnHandlerFromEnterAttribute((((SupportedObjectTypesTypeImpl) IExecuteCsvCadenzaObjectTypeListImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  1 :
                            spawnHandlerFromLeaveAttribute((((SupportedObjectTypesTypeImpl) IExecuteCsvCadenzaObjectTypeListImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        switch (state) {
                            case  1 :
                                // Text inside the element is likewise given to the inherited list
                                // handler. Text in other states is dropped, because no default
                                // case or base call exists here.
                                spawnHandlerFromText((((SupportedObjectTypesTypeImpl) IExecuteCsvCadenzaObjectTypeListImpl.this).new Unmarshaller(context)), 2, value);
                                return ;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

        }

        /**
         * Content type for a list of object-type entries, stored in a lazily created live list
         * that unmarshalling and serialization share.
         */
        public static class SupportedObjectTypesTypeImpl
            implements SupportedObjectTypesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Entries are IExecuteCsvCadenzaObjectTypeImpl objects when filled by the
             * Unmarshaller. null means no list has been created yet.
             */
            protected ListImpl _CadenzaObjectTypeList;
            public final static Class version = JAXBVersion.class;

            /**
             * Gets the value of the cadenzaObjectTypeList property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the cadenzaObjectTypeList property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getCadenzaObjectTypeList().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link SupportedObjectTypesType.IExecuteCsvCadenzaObjectType }
             * 
             * 
             */
            protected ListImpl _getCadenzaObjectTypeList() {
                // Creating the list on first access lets the Unmarshaller append entries without a
                // null check.
                if (_CadenzaObjectTypeList == null) {
                    _CadenzaObjectTypeList = new ListImpl(new ArrayList());
                }
                return _CadenzaObjectTypeList;
            }

            @Override            
            public List getCadenzaObjectTypeList() {
                return _getCadenzaObjectTypeList();
            }

            @Override
            public boolean isSetCadenzaObjectTypeList() {
                // Same rule as for templates: set means the list's modified flag is on, not merely
                // that entries exist.
                return ((_CadenzaObjectTypeList == null)? false:_CadenzaObjectTypeList.isModified());
            }

            @Override
            public void unsetCadenzaObjectTypeList() {
                if (_CadenzaObjectTypeList!= null) {
                    _CadenzaObjectTypeList.clear();
                    _CadenzaObjectTypeList.setModified(false);
                }
            }

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return SupportedObjectTypesType.class;
            }

            @Override
            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.Unmarshaller(context);
            }

            @Override
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                // Writes each entry in list order. Each entry is an element object that emits its
                // own cadenzaObjectType tag, and a null list writes nothing.
                int idx1 = 0;
                int len1 = this._CadenzaObjectTypeList == null?0 :this._CadenzaObjectTypeList.size();
                while (idx1 != len1) {
                    context.childAsBody(((JAXBObject) this._CadenzaObjectTypeList.get(idx1++)), "CadenzaObjectTypeList");
                }
            }

            @Override
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                int idx1 = 0;
                int len1 = this._CadenzaObjectTypeList == null?0 :this._CadenzaObjectTypeList.size();
                while (idx1 != len1) {
                    context.childAsAttributes(((JAXBObject) this._CadenzaObjectTypeList.get(idx1++)), "CadenzaObjectTypeList");
                }
            }

            @Override
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
                int idx1 = 0;
                int len1 = this._CadenzaObjectTypeList == null?0 :this._CadenzaObjectTypeList.size();
                while (idx1 != len1) {
                    context.childAsURIs(((JAXBObject) this._CadenzaObjectTypeList.get(idx1++)), "CadenzaObjectTypeList");
                }
            }

            @Override
            public Class getPrimaryInterface() {
                return SupportedObjectTypesType.class;
            }

            private static Grammar schemaFragment;

            @Override
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            /**
             * One object-type entry: text content plus optional repositoryName and type
             * attributes. An unset type reads as a default.
             */
            public static class CadenzaObjectTypeTypeImpl
                implements CadenzaObjectTypeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                /**
                 * repositoryName and value use null as absent. A null repositoryName is not
                 * written as an attribute.
                 */
                protected String _RepositoryName;
                protected String _Value;
                /**
                 * null here means unset. The getter then returns the default, but serialization
                 * omits the attribute.
                 */
                protected String _Type;
                public final static Class version = JAXBVersion.class;

                @Override                
                public String getRepositoryName() {
                    return _RepositoryName;
                }

                @Override
                public void setRepositoryName(String value) {
                    this._RepositoryName = value;
                }

                @Override
                public boolean isSetRepositoryName() {
                    return _RepositoryName!= null;
                }

                @Override
                public void unsetRepositoryName() {
                    this._RepositoryName = null;
                }

                @Override                
                public String getValue() {
                    return _Value;
                }

                @Override
                public void setValue(String value) {
                    this._Value = value;
                }

                @Override
                public boolean isSetValue() {
                    return _Value!= null;
                }

                @Override
                public void unsetValue() {
                    this._Value = null;
                }

                @Override                
                public String getType() {
                    // Default for an absent type attribute. Example: an entry read without a type
                    // attribute returns "repositoryItem", while isSetType stays false.
                    if (_Type == null) {
                        return "repositoryItem";
                    } else {
                        return _Type;
                    }
                }

                @Override
                public void setType(String value) {
                    this._Type = value;
                }

                @Override
                public boolean isSetType() {
                    return _Type!= null;
                }

                @Override
                public void unsetType() {
                    this._Type = null;
                }

                private final static Class PRIMARY_INTERFACE_CLASS() {
                    return CadenzaObjectTypeType.class;
                }

                @Override
                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                    return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.CadenzaObjectTypeTypeImpl.Unmarshaller(context);
                }

                @Override
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    // The value text is always written, even when null. Conversion failures are
                    // reported through Util.handlePrintConversionException.
                    try {
                        context.text(this._Value, "Value");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }

                @Override
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                    if (_RepositoryName!= null) {
                        context.startAttribute("", "repositoryName");
                        try {
                            context.text(this._RepositoryName, "RepositoryName");
                        } catch (Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                        context.endAttribute();
                    }
                    // Only an explicitly set type is written, so the default repositoryItem never
                    // appears in output.
                    if (_Type!= null) {
                        context.startAttribute("", "type");
                        try {
                            context.text(this._Type, "Type");
                        } catch (Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                        context.endAttribute();
                    }
                }

                @Override
                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                @Override
                public Class getPrimaryInterface() {
                    return CadenzaObjectTypeType.class;
                }

                private static Grammar schemaFragment;

                @Override
                public DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = SchemaDeserializer.deserialize("");
                    }
                    return new REDocumentDeclaration(schemaFragment);
                }

                /**
                 * Reads attributes then text. States 0 to 2 cover repositoryName, states 3 to 5
                 * cover type, state 6 takes the text value, and state 7 hands control back. Each
                 * attribute arrives either through the context lookup or as attribute events.
                 */
                public class Unmarshaller
                    extends AbstractUnmarshallingEventHandlerImpl
                {

                    public Unmarshaller(UnmarshallingContext context) {
                        super(context, "--------");
                    }

                    protected Unmarshaller(UnmarshallingContext context, int startState) {
                        this(context);
                        state = startState;
                    }

                    @Override
                    public Object owner() {
                        return ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.CadenzaObjectTypeTypeImpl.this;
                    }

                    @Override
                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        int attIdx;
                        while (true) {
                            switch (state) {
                                case  0 :
                                    // Looks for a pending repositoryName among the held
                                    // attributes. If it is found, it is consumed and stored, and
                                    // the machine moves to the type check in state 3.
                                    attIdx = context.getAttribute("", "repositoryName");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        state = 3;
                                        eatText2(v);
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                case  3:
                                    // Same lookup for type. After it, state 6 waits for the text
                                    // content.
                                    attIdx = context.getAttribute("", "type");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        state = 6;
                                        eatText1(v);
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                                case  7 :
                                    // Once the value has been read, any further start tag belongs
                                    // to the parent.
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    }

                    private void eatText2(String value)
                        throws SAXException
                    {
                        try {
                            _RepositoryName = ((String) value);
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    private void eatText1(String value)
                        throws SAXException
                    {
                        try {
                            _Type = ((String) value);
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    @Override
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        while (true) {
                            switch (state) {
                                case  3:
                                    attIdx = context.getAttribute("", "type");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        state = 6;
                                        eatText1(v);
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                                case  0 :
                                    attIdx = context.getAttribute("", "repositoryName");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        state = 3;
                                        eatText2(v);
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                case  7 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    @Override
                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  3 :
                                    // Attribute events: type in state 3 leads to 4 for its text,
                                    // and repositoryName in state 0 leads to 1. An attribute that
                                    // does not match skips ahead and is re-checked.
                                    if (("type" == ___local)&&("" == ___uri)) {
                                        state = 4;
                                        return ;
                                    }
                                    state = 6;
                                    continue;
                                case  0 :
                                    if (("repositoryName" == ___local)&&("" == ___uri)) {
                                        state = 1;
                                        return ;
                                    }
                                    state = 3;
                                    continue;
                                case  7 :
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return ;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    @Override
                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        while (true) {
                            switch (state) {
                                // Closing the type attribute moves to the text state. Closing
                                // repositoryName in state 2 moves to the type check.
                                case  5 :
                                    if (("type" == ___local)&&("" == ___uri)) {
                                        state = 6;
                                        return ;
                                    }
                                    break;
                                case  3 :
                                    attIdx = context.getAttribute("", "type");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        state = 6;
                                        eatText1(v);
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                                case  2 :
                                    if (("repositoryName" == ___local)&&("" == ___uri)) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  0 :
                                    attIdx = context.getAttribute("", "repositoryName");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        state = 3;
                                        eatText2(v);
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                case  7 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                            }
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    @Override
                    public void handleText(String value)
                        throws SAXException
                    {
                        try {
                            int attIdx;
                            while (true) {
                                switch (state) {
                                    // Example: with repositoryName="r" pending and text "abc",
                                    // state 0 stores r and moves to 3. State 3 finds no type and
                                    // moves to 6, and state 6 stores abc and ends in 7.
                                    case  3 :
                                        attIdx = context.getAttribute("", "type");
                                        if (attIdx >= 0) {
                                            final String v = context.eatAttribute(attIdx);
                                            state = 6;
                                            eatText1(v);
                                            continue;
                                        }
                                        state = 6;
                                        continue;
                                    case  1 :
                                        state = 2;
                                        eatText2(value);
                                        return ;
                                    case  4 :
                                        state = 5;
                                        eatText1(value);
                                        return ;
                                    case  0:
                                        attIdx = context.getAttribute("", "repositoryName");
                                        if (attIdx >= 0) {
                                            final String v = context.eatAttribute(attIdx);
                                            state = 3;
                                            eatText2(v);
                                            continue;
                                        }
                                        state = 3;
                                        continue;
                                    case  7 :
                                        revertToParentFromText(value);
                                        return ;
                                    // Element text becomes the value. Text in other states, such
                                    // as 2 and 5, is dropped through the default case.
                                    case  6 :
                                        state = 7;
                                        eatText3(value);
                                        return ;
                                    default:
                                        return ;
                                }
                            }
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Stores the element text unchanged.
                     */
                    private void eatText3(String value)
                        throws SAXException
                    {
                        try {
                            _Value = ((String) value);
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }

            /**
             * cadenzaObjectType element: wraps the entry content of CadenzaObjectTypeTypeImpl in
             * its own tag for both reading and writing.
             */
            public static class IExecuteCsvCadenzaObjectTypeImpl
                extends CadenzaObjectTypeTypeImpl
                implements IExecuteCsvCadenzaObjectType, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                public final static Class version = JAXBVersion.class;

                @Override                
                public String ____jaxb_ri____getNamespaceURI() {
                    return "";
                }

                @Override                
                public String ____jaxb_ri____getLocalName() {
                    return "cadenzaObjectType";
                }

                private final static Class PRIMARY_INTERFACE_CLASS() {
                    return IExecuteCsvCadenzaObjectType.class;
                }

                @Override
                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                    return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.IExecuteCsvCadenzaObjectTypeImpl.Unmarshaller(context);
                }

                @Override
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    // Same fixed order as the other element classes: URIs before
                    // endNamespaceDecls, attributes before endAttributes, and the value text last.
                    context.startElement("", "cadenzaObjectType");
                    super.serializeURIs(context);
                    context.endNamespaceDecls();
                    super.serializeAttributes(context);
                    context.endAttributes();
                    super.serializeBody(context);
                    context.endElement();
                }

                @Override
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                }

                @Override
                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                @Override
                public Class getPrimaryInterface() {
                    return IExecuteCsvCadenzaObjectType.class;
                }

                private static Grammar schemaFragment;

                @Override
                public DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = SchemaDeserializer.deserialize("");
                    }
                    return new REDocumentDeclaration(schemaFragment);
                }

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

                    @Override
                    public Object owner() {
                        return IExecuteCsvCadenzaObjectTypeImpl.this;
                    }

                    @Override
                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        // State 0 expects the own start tag, state 1 delegates the inside, state 2
                        // waits for the closing tag, and state 3 hands control back.
                        switch (state) {
                            case  0 :
                                // Pushed with true, unlike the list and template element classes,
                                // which pass false.
                                if (("cadenzaObjectType" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            case  1:
                                int attIdx;
                                // While repositoryName or type is still pending on the context, it
                                // is consumed first and the event is then re-sent to whichever
                                // handler is current afterwards, so the attributes are handled
                                // before the content.
                                attIdx = context.getAttribute("", "repositoryName");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                // With no pending attributes, a start tag inside an entry is not
                                // expected and falls to the base handler.
                                break;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }

                    @Override
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch (state) {
                            case  3 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            case  1:
                                int attIdx;
                                attIdx = context.getAttribute("", "repositoryName");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  2 :
                                // Closing cadenzaObjectType pops the attributes pushed in state 0.
                                if (("cadenzaObjectType" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                    }

                    @Override
                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch (state) {
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            case  1 :
                                // Attribute events for repositoryName or type start the inherited
                                // entry handler, which resumes this one in state 2.
                                if (("repositoryName" == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute((((CadenzaObjectTypeTypeImpl) IExecuteCsvCadenzaObjectTypeImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                if (("type" == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute((((CadenzaObjectTypeTypeImpl) IExecuteCsvCadenzaObjectTypeImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    @Override
                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch (state) {
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            case  1:
                                int attIdx;
                                attIdx = context.getAttribute("", "repositoryName");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                    }

                    @Override
                    public void handleText(String value)
                        throws SAXException
                    {
                        try {
                            switch (state) {
                                case  1 :
                                    int attIdx;
                                    attIdx = context.getAttribute("", "repositoryName");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "type");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    // Text with no pending attributes starts the inherited handler
                                    // directly, which then stores it as the value.
                                    spawnHandlerFromText((((CadenzaObjectTypeTypeImpl) IExecuteCsvCadenzaObjectTypeImpl.this).new Unmarshaller(context)), 2, value);
                                    // Leaves the switch without a base call, so nothing more
                                    // happens for this event here.
                                    break;
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                            }
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                }

            }

            /**
             * Reads list content: each cadenzaObjectType start tag adds a new entry, and any other
             * event hands control back to the parent.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {

                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "--");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                @Override
                public Object owner() {
                    return ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.this;
                }

                @Override
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                // The entry object is appended as soon as it is created, before
                                // its attributes and text are read, and this handler resumes in
                                // state 1.
                                if (("cadenzaObjectType" == ___local)&&("" == ___uri)) {
                                    _getCadenzaObjectTypeList().add(((IExecuteCsvCadenzaObjectTypeImpl) spawnChildFromEnterElement((IExecuteCsvCadenzaObjectTypeImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    return ;
                                }
                                // Not an entry, so the event is re-checked in state 1, where it
                                // ends the list.
                                state = 1;
                                continue;
                            case  1 :
                                if (("cadenzaObjectType" == ___local)&&("" == ___uri)) {
                                    _getCadenzaObjectTypeList().add(((IExecuteCsvCadenzaObjectTypeImpl) spawnChildFromEnterElement((IExecuteCsvCadenzaObjectTypeImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    return ;
                                }
                                // The first non-entry start tag ends the list and returns the
                                // event to the parent.
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                }

                @Override
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            // An end tag in state 0 means the list is empty. Moving to 1 passes
                            // that end tag back to the parent.
                            case  0 :
                                state = 1;
                                continue;
                            case  1 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                }

                @Override
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue;
                            case  1 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                @Override
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue;
                            case  1 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                @Override
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        while (true) {
                            switch (state) {
                                // Text also ends the list, which allows an empty list followed by
                                // text handled by the parent.
                                case  0 :
                                    state = 1;
                                    continue;
                                case  1 :
                                    revertToParentFromText(value);
                                    return ;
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

    }

    /**
     * executeCsvTemplate element: adds the tag around the template content from
     * ExecuteCsvTemplateTypeImpl. These objects are the ones appended to the root's template list.
     */
    public static class IExecuteCsvTemplateImpl
        extends ExecuteCsvTemplateTypeImpl
        implements IExecuteCsvTemplate, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = JAXBVersion.class;

        @Override            
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        @Override            
        public String ____jaxb_ri____getLocalName() {
            // Local name in the empty namespace, matching the start-tag check the root
            // Unmarshaller makes before spawning this class.
            return "executeCsvTemplate";
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return IExecuteCsvTemplate.class;
        }

        @Override
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new ExecuteCsvConfigurationTypeImpl.IExecuteCsvTemplateImpl.Unmarshaller(context);
        }

        @Override
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // Opens the tag, then calls the inherited passes in the serializer's required order,
            // so visibleColumnsOnly lands inside this tag and the child elements follow.
            context.startElement("", "executeCsvTemplate");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so that the root's attribute pass adds nothing from templates. Their attributes
         * are written within their own tag.
         */
        @Override
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        @Override
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        @Override
        public Class getPrimaryInterface() {
            return IExecuteCsvTemplate.class;
        }

        private static Grammar schemaFragment;

        @Override
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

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

            @Override
            public Object owner() {
                return IExecuteCsvTemplateImpl.this;
            }

            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                // State 0 matches the own start tag, state 1 delegates everything inside to the
                // inherited template handler, state 2 waits for the closing tag, and state 3 hands
                // control back.
                switch (state) {
                    case  0 :
                        if (("executeCsvTemplate" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1:
                        int attIdx;
                        // A still-pending visibleColumnsOnly is consumed before any child is
                        // looked at, and the event is re-sent to the handler current afterwards.
                        attIdx = context.getAttribute("", "visibleColumnsOnly");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Each known child name and the fallback below all start the same
                        // inherited handler. The inner handler then decides which optional
                        // elements are present.
                        if (("printName" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("iconFileName" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("commandTemplate" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("supportedObjectTypes" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterElement((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        int attIdx;
                        attIdx = context.getAttribute("", "visibleColumnsOnly");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // An end tag straight after the start, an empty template, still runs the
                        // inherited handler so that it can reach its final state before state 2.
                        spawnHandlerFromLeaveElement((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Closing executeCsvTemplate pops the attributes pushed in state 0, and
                        // the machine then waits to hand the next event to the root handler.
                        if (("executeCsvTemplate" == ___local)&&("" == ___uri)) {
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

            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1 :
                        // Both branches start the same inherited handler, which tells
                        // visibleColumnsOnly apart from other attributes itself.
                        if (("visibleColumnsOnly" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        spawnHandlerFromEnterAttribute((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        int attIdx;
                        attIdx = context.getAttribute("", "visibleColumnsOnly");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        spawnHandlerFromLeaveAttribute((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            @Override
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1:
                            int attIdx;
                            // Text is handled like the other events: a pending flag attribute goes
                            // first, and otherwise the inherited handler takes over. Text outside
                            // states 1 and 3 is dropped.
                            attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            spawnHandlerFromText((((ExecuteCsvTemplateTypeImpl) IExecuteCsvTemplateImpl.this).new Unmarshaller(context)), 2, value);
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
