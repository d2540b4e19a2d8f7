/*
 * Maps an XML configuration to Java objects and back. The configuration is a sequence of
 * executeCsvTemplate elements. Each template has an optional boolean visibleColumnsOnly attribute,
 * then the text elements printName, iconFileName and commandTemplate, then a supportedObjectTypes
 * element listing cadenzaObjectType entries, and each entry has optional repositoryName and type
 * attributes plus a text value. Reading is done by nested Unmarshaller state machines that receive
 * SAX-style events. Wrapper classes named I…Impl match their own tag and hand the content to their
 * superclass's handler on the same object, and each handler returns control to its parent once it
 * is finished. Writing walks the same tree in three passes: namespace URIs, then attributes, then
 * body.
 */
package de.gallanix.cadenza.executecsv.config.generated.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.Util;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root content object. It holds the list of templates and supplies the root Unmarshaller. It has
 * no attributes or text of its own, so everything it serializes comes from its list entries.
 */
public class ExecuteCsvConfigurationTypeImpl implements ExecuteCsvConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list for getTemplates. It stays null until the first getter call or the first parsed
     * template. The serialize methods treat null as zero templates.
     */
    protected ListImpl _Templates;
    /**
     * Class literal of JAXBVersion. Every implementation class in this file declares the same
     * field, so initializing any of them also loads that class.
     */
    public final static java.lang.Class version = (de.gallanix.cadenza.executecsv.config.generated.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ExecuteCsvConfigurationType.class;
    }

    /**
     * Lazy creation: the first call wraps a new ArrayList in a ListImpl. Later calls return that
     * same instance, so getTemplates never returns null and every caller sees one shared list.
     */
    protected ListImpl _getTemplates() {
        if (_Templates == null) {
            _Templates = new ListImpl(new ArrayList());
        }
        return _Templates;
    }

    /**
     * Returns the live list rather than a snapshot. Adding or removing entries through it directly
     * changes what serializeBody writes.
     */
    public List getTemplates() {
        return _getTemplates();
    }

    /**
     * The answer comes from ListImpl's modified flag, not from the list's size. A list that was
     * never created counts as not set.
     */
    public boolean isSetTemplates() {
        return ((_Templates == null)?false:_Templates.isModified());
    }

    /**
     * Empties the existing list in place and resets its modified flag, so isSetTemplates reports
     * false afterwards. References obtained earlier from getTemplates keep pointing at this same,
     * now empty, list.
     */
    public void unsetTemplates() {
        if (_Templates!= null) {
            _Templates.clear();
            _Templates.setModified(false);
        }
    }

    /**
     * Each call returns a new root-level state machine bound to this instance. Every template it
     * parses is appended to this object's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ExecuteCsvConfigurationTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the templates in list index order and writes no tag of its own. Templates created by
     * the Unmarshaller are IExecuteCsvTemplateImpl instances, whose serializeBody writes the
     * executeCsvTemplate tag around their content. Each entry is cast to JAXBObject, so an entry
     * of any other type raises ClassCastException.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        {
            // The length is read once before the loop, and a null list counts as zero. An object
            // whose list was never touched therefore writes nothing.
            final int len1 = (_Templates == null)?0 :_Templates.size();
            for (int i1 = 0; (i1 != len1); ++ i1) {
                context.childAsBody(((JAXBObject) _Templates.get(i1)), "Templates");
            }
        }
    }

    /**
     * Same loop shape as serializeBody, but each child is asked only for attributes.
     * IExecuteCsvTemplateImpl overrides serializeAttributes with an empty body, so unmarshalled
     * templates add no attributes to the enclosing element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        {
            final int len1 = (_Templates == null)?0 :_Templates.size();
            for (int i1 = 0; (i1 != len1); ++ i1) {
                context.childAsAttributes(((JAXBObject) _Templates.get(i1)), "Templates");
            }
        }
    }

    /**
     * Namespace pass over the same list in the same order. It runs before the attribute and body
     * passes when a parent serializes this object.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        {
            final int len1 = (_Templates == null)?0 :_Templates.size();
            for (int i1 = 0; (i1 != len1); ++ i1) {
                context.childAsURIs(((JAXBObject) _Templates.get(i1)), "Templates");
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return ExecuteCsvConfigurationType.class;
    }

    /**
     * Grammar shared by all instances of this class. It stays null until the first
     * createRawValidator call and is then reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment = null;

    /**
     * The grammar is built on the first call and cached in the static field. Each call wraps that
     * shared grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Content of one template. It holds the optional visibleColumnsOnly attribute, three text
     * children expected in the order printName, iconFileName, commandTemplate, and the
     * supportedObjectTypes child that must follow them.
     */
    public static class ExecuteCsvTemplateTypeImpl implements ExecuteCsvTemplateType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * A primitive boolean cannot be null, so this flag records whether visibleColumnsOnly is
         * present. serializeAttributes writes the attribute only while the flag is true.
         */
        protected boolean has_VisibleColumnsOnly;
        /**
         * Meaningful only while has_VisibleColumnsOnly is true. unsetVisibleColumnsOnly leaves the
         * old value in this field, but the getter ignores it once the flag is cleared.
         */
        protected boolean _VisibleColumnsOnly;
        protected String _IconFileName;
        /**
         * Holds the supportedObjectTypes element object; null means the element is absent. The
         * Unmarshaller stores an IExecuteCsvCadenzaObjectTypeListImpl here.
         */
        protected IExecuteCsvCadenzaObjectTypeList _SupportedObjectTypes;
        protected String _CommandTemplate;
        protected String _PrintName;
        public final static java.lang.Class version = (de.gallanix.cadenza.executecsv.config.generated.impl.JAXBVersion.class);

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return ExecuteCsvTemplateType.class;
        }

        /**
         * When the attribute is absent, the method returns the default by parsing the literal
         * "false" through DatatypeConverter, so the result is false. Otherwise it returns the
         * stored value.
         */
        public boolean isVisibleColumnsOnly() {
            if (!has_VisibleColumnsOnly) {
                // The literal goes through DatatypeConverterImpl.installHook before parseBoolean,
                // the same conversion path used for values read from XML.
                return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
            } else {
                return _VisibleColumnsOnly;
            }
        }

        /**
         * Any call, including one with false, marks the property present. The value is then
         * written out explicitly, for example visibleColumnsOnly="false".
         */
        public void setVisibleColumnsOnly(boolean value) {
            _VisibleColumnsOnly = value;
            has_VisibleColumnsOnly = true;
        }

        public boolean isSetVisibleColumnsOnly() {
            return has_VisibleColumnsOnly;
        }

        /**
         * Only clears the presence flag. The stale boolean stays in _VisibleColumnsOnly but is no
         * longer read or written.
         */
        public void unsetVisibleColumnsOnly() {
            has_VisibleColumnsOnly = false;
        }

        public String getIconFileName() {
            return _IconFileName;
        }

        public void setIconFileName(String value) {
            _IconFileName = value;
        }

        /**
         * Presence is judged by null alone. setIconFileName(null) is therefore the same as
         * unsetIconFileName.
         */
        public boolean isSetIconFileName() {
            return (_IconFileName!= null);
        }

        public void unsetIconFileName() {
            _IconFileName = null;
        }

        /**
         * Returns the stored object itself, so changes made through it are seen by serialization.
         */
        public IExecuteCsvCadenzaObjectTypeList getSupportedObjectTypes() {
            return _SupportedObjectTypes;
        }

        public void setSupportedObjectTypes(IExecuteCsvCadenzaObjectTypeList value) {
            _SupportedObjectTypes = value;
        }

        public boolean isSetSupportedObjectTypes() {
            return (_SupportedObjectTypes!= null);
        }

        public void unsetSupportedObjectTypes() {
            _SupportedObjectTypes = null;
        }

        public String getCommandTemplate() {
            return _CommandTemplate;
        }

        public void setCommandTemplate(String value) {
            _CommandTemplate = value;
        }

        public boolean isSetCommandTemplate() {
            return (_CommandTemplate!= null);
        }

        public void unsetCommandTemplate() {
            _CommandTemplate = null;
        }

        public String getPrintName() {
            return _PrintName;
        }

        public void setPrintName(String value) {
            _PrintName = value;
        }

        public boolean isSetPrintName() {
            return (_PrintName!= null);
        }

        public void unsetPrintName() {
            _PrintName = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new ExecuteCsvTemplateTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the three text elements unconditionally in the fixed order printName,
         * iconFileName, commandTemplate, then the supportedObjectTypes child. This order matches
         * the order the Unmarshaller requires (states 3, 6, 9, 12), so output written here can be
         * read back by it.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // Every element follows the same sequence of calls: startElement, endNamespaceDecls,
            // endAttributes, text, endElement. The namespace and attribute phases are closed even
            // though these elements have neither, because text may only follow them.
            context.startElement("", "printName");
            context.endNamespaceDecls();
            context.endAttributes();
            // Any exception from writing the text is passed to Util.handlePrintConversionException
            // with this object and the context, instead of leaving this method directly.
            try {
                context.text(_PrintName, "PrintName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "iconFileName");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_IconFileName, "IconFileName");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            context.startElement("", "commandTemplate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CommandTemplate, "CommandTemplate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            // Delegates to the child object. For an IExecuteCsvCadenzaObjectTypeListImpl, its own
            // serializeBody writes the supportedObjectTypes tag.
            context.childAsBody(((JAXBObject) _SupportedObjectTypes), "SupportedObjectTypes");
        }

        /**
         * Adds this template's attributes to the start tag of the enclosing wrapper element.
         * visibleColumnsOnly is written only when its presence flag is set; the child's attributes
         * are then requested.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (has_VisibleColumnsOnly) {
                context.startAttribute("", "visibleColumnsOnly");
                try {
                    // printBoolean turns the field into the lexical form; for example, true is
                    // written as "true".
                    context.text(DatatypeConverter.printBoolean(_VisibleColumnsOnly), "VisibleColumnsOnly");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            context.childAsAttributes(((JAXBObject) _SupportedObjectTypes), "SupportedObjectTypes");
        }

        /**
         * This type's own elements and attribute all use the empty namespace, so only the child is
         * asked for namespace URIs.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            context.childAsURIs(((JAXBObject) _SupportedObjectTypes), "SupportedObjectTypes");
        }

        public java.lang.Class getPrimaryInterface() {
            return ExecuteCsvTemplateType.class;
        }

        private static com.sun.msv.grammar.Grammar schemaFragment = null;

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Element wrapper that adds the supportedObjectTypes tag around the inherited list of
         * entries. Its RIElement methods report the empty namespace and that local name.
         */
        public static class IExecuteCsvCadenzaObjectTypeListImpl
            extends SupportedObjectTypesTypeImpl
            implements IExecuteCsvCadenzaObjectTypeList, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            public final static java.lang.Class version = (de.gallanix.cadenza.executecsv.config.generated.impl.JAXBVersion.class);

            private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return IExecuteCsvCadenzaObjectTypeList.class;
            }

            public String ____jaxb_ri____getNamespaceURI() {
                return "";
            }

            public String ____jaxb_ri____getLocalName() {
                return "supportedObjectTypes";
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new IExecuteCsvCadenzaObjectTypeListImpl.Unmarshaller(context);
            }

            /**
             * Opens the supportedObjectTypes tag, then runs the inherited passes in the order the
             * serializer needs. URIs come before endNamespaceDecls, attributes before
             * endAttributes, and body before endElement. The calls go through super because this
             * class overrides serializeURIs and serializeAttributes with empty bodies.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                context.startElement("", "supportedObjectTypes");
                super.serializeURIs(context);
                context.endNamespaceDecls();
                super.serializeAttributes(context);
                context.endAttributes();
                super.serializeBody(context);
                context.endElement();
            }

            /**
             * Left empty so that when a parent asks this wrapper for attributes, nothing lands on
             * the parent's start tag. The content's attributes are written inside this wrapper's
             * own tag by serializeBody.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
            }

            /**
             * Empty for the same reason as serializeAttributes: namespace declarations of the
             * content are written inside this element's start tag by serializeBody.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            public java.lang.Class getPrimaryInterface() {
                return IExecuteCsvCadenzaObjectTypeList.class;
            }

            private static com.sun.msv.grammar.Grammar schemaFragment = null;

            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * Reads the supportedObjectTypes element. State 0 expects the start tag. State 1 is
             * inside it and waits for a cadenzaObjectType entry. State 2 means the content handler
             * has returned and the end tag is expected. State 3 means finished, and any further
             * event is handed back to the parent handler.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "----");
                }

                /**
                 * Starts the handler at a given state instead of at state 0.
                 */
                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                /**
                 * The object that this handler fills with parsed data.
                 */
                public Object owner() {
                    return ExecuteCsvTemplateTypeImpl.IExecuteCsvCadenzaObjectTypeListImpl.this;
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    switch (state) {
                        case  0 :
                            // Names are compared with ==, so a match requires the incoming strings
                            // to be the same interned instances as these literals.
                            if ((("supportedObjectTypes" == ___local)&&("" == ___uri))) {
                                // The start tag's attributes are pushed onto the context so nested
                                // handlers can look them up. They are popped again when the
                                // matching end tag arrives in state 2.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break;
                        case  1 :
                            if ((("cadenzaObjectType" == ___local)&&("" == ___uri))) {
                                // The content handler is the superclass Unmarshaller created on
                                // this same object, so parsed entries go into this wrapper's
                                // inherited list. The first cadenzaObjectType start tag is handed
                                // to it, and when it reverts, this handler resumes in state 2.
                                spawnHandlerFromEnterElement(((((SupportedObjectTypesTypeImpl) ExecuteCsvTemplateTypeImpl.IExecuteCsvCadenzaObjectTypeListImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                        case  3 :
                            // The element is complete, so the event belongs to the parent.
                            // revertToParentFromEnterElement hands the start tag back up.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    // Covers any tag other than the expected one. In state 0 this is any start tag
                    // other than supportedObjectTypes; in state 1 it is any start tag other than
                    // cadenzaObjectType. The event goes to the base handler's default processing.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    // In state 1 no case matches. A supportedObjectTypes element closed without
                    // any cadenzaObjectType child therefore reaches super.leaveElement, because
                    // the content handler is only spawned from an entry's start tag.
                    switch (state) {
                        case  2 :
                            // This end tag reaches state 2 when the content handler reverts and
                            // passes the event back. Matching it pops the attributes pushed at the
                            // start tag.
                            if ((("supportedObjectTypes" == ___local)&&("" == ___uri))) {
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
                    // This element takes no attributes of its own. Only the finished state returns
                    // the event to the parent; every other state defers to the base handler.
                    switch (state) {
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                /**
                 * Text in states 0 to 2 is dropped without error. Only in state 3 is it returned
                 * to the parent. A RuntimeException raised while doing that is reported through
                 * handleUnexpectedTextException.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        switch (state) {
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                        }
                        return ;
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

        }

        /**
         * Content of supportedObjectTypes: a list of cadenzaObjectType entries and nothing else,
         * with no attributes or text of its own.
         */
        public static class SupportedObjectTypesTypeImpl
            implements SupportedObjectTypesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Backing list for getCadenzaObjectTypeList. It is null until the first getter call or
             * the first parsed entry.
             */
            protected ListImpl _CadenzaObjectTypeList;
            public final static java.lang.Class version = (de.gallanix.cadenza.executecsv.config.generated.impl.JAXBVersion.class);

            private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return SupportedObjectTypesType.class;
            }

            /**
             * Lazy creation: the first call creates an empty ListImpl, and later calls return the
             * same instance, so callers never receive null.
             */
            protected ListImpl _getCadenzaObjectTypeList() {
                if (_CadenzaObjectTypeList == null) {
                    _CadenzaObjectTypeList = new ListImpl(new ArrayList());
                }
                return _CadenzaObjectTypeList;
            }

            public List getCadenzaObjectTypeList() {
                return _getCadenzaObjectTypeList();
            }

            /**
             * Judged by ListImpl's modified flag, not by emptiness. A list that was never created
             * counts as unset.
             */
            public boolean isSetCadenzaObjectTypeList() {
                return ((_CadenzaObjectTypeList == null)?false:_CadenzaObjectTypeList.isModified());
            }

            /**
             * Clears the list in place and resets its modified flag. Earlier references to the
             * list see it emptied.
             */
            public void unsetCadenzaObjectTypeList() {
                if (_CadenzaObjectTypeList!= null) {
                    _CadenzaObjectTypeList.clear();
                    _CadenzaObjectTypeList.setModified(false);
                }
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new SupportedObjectTypesTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes the entries in list order. Entries created by the Unmarshaller are
             * IExecuteCsvCadenzaObjectTypeImpl wrappers that write their own cadenzaObjectType
             * tags. Every entry must be a JAXBObject, or the cast fails.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                {
                    // A null list counts as zero entries, so nothing is written until an entry
                    // exists.
                    final int len1 = (_CadenzaObjectTypeList == null)?0 :_CadenzaObjectTypeList.size();
                    for (int i1 = 0; (i1 != len1); ++ i1) {
                        context.childAsBody(((JAXBObject) _CadenzaObjectTypeList.get(i1)), "CadenzaObjectTypeList");
                    }
                }
            }

            /**
             * Attribute pass over the entries. The wrapper entries override serializeAttributes
             * with an empty body, so they add nothing to the supportedObjectTypes start tag.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                {
                    final int len1 = (_CadenzaObjectTypeList == null)?0 :_CadenzaObjectTypeList.size();
                    for (int i1 = 0; (i1 != len1); ++ i1) {
                        context.childAsAttributes(((JAXBObject) _CadenzaObjectTypeList.get(i1)), "CadenzaObjectTypeList");
                    }
                }
            }

            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
                {
                    final int len1 = (_CadenzaObjectTypeList == null)?0 :_CadenzaObjectTypeList.size();
                    for (int i1 = 0; (i1 != len1); ++ i1) {
                        context.childAsURIs(((JAXBObject) _CadenzaObjectTypeList.get(i1)), "CadenzaObjectTypeList");
                    }
                }
            }

            public java.lang.Class getPrimaryInterface() {
                return SupportedObjectTypesType.class;
            }

            private static com.sun.msv.grammar.Grammar schemaFragment = null;

            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * Content of one cadenzaObjectType entry. The optional repositoryName and type
             * attributes are held as strings, and the element's text is held in _Value.
             */
            public static class CadenzaObjectTypeTypeImpl
                implements CadenzaObjectTypeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                protected String _RepositoryName;
                protected String _Value;
                /**
                 * Null means the type attribute is absent. getType then reports the default, but
                 * serialization writes the attribute only when this field is non-null.
                 */
                protected String _Type;
                public final static java.lang.Class version = (de.gallanix.cadenza.executecsv.config.generated.impl.JAXBVersion.class);

                private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                    return CadenzaObjectTypeType.class;
                }

                public String getRepositoryName() {
                    return _RepositoryName;
                }

                public void setRepositoryName(String value) {
                    _RepositoryName = value;
                }

                public boolean isSetRepositoryName() {
                    return (_RepositoryName!= null);
                }

                public void unsetRepositoryName() {
                    _RepositoryName = null;
                }

                public String getValue() {
                    return _Value;
                }

                public void setValue(String value) {
                    _Value = value;
                }

                public boolean isSetValue() {
                    return (_Value!= null);
                }

                public void unsetValue() {
                    _Value = null;
                }

                /**
                 * Returns "repositoryItem" whenever no type was set. For example, after unsetType,
                 * getType returns "repositoryItem", isSetType returns false, and no type attribute
                 * is written.
                 */
                public String getType() {
                    if (_Type == null) {
                        return "repositoryItem";
                    } else {
                        return _Type;
                    }
                }

                public void setType(String value) {
                    _Type = value;
                }

                public boolean isSetType() {
                    return (_Type!= null);
                }

                public void unsetType() {
                    _Type = null;
                }

                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                    return new CadenzaObjectTypeTypeImpl.Unmarshaller(context);
                }

                /**
                 * The element's text content is _Value written as-is. Conversion exceptions go to
                 * Util.handlePrintConversionException.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * Writes repositoryName and then type, each only when its field is non-null. A
                 * type left at its default is therefore never written.
                 */
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                    if (_RepositoryName!= null) {
                        context.startAttribute("", "repositoryName");
                        try {
                            context.text(_RepositoryName, "RepositoryName");
                        } catch (Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                        context.endAttribute();
                    }
                    if (_Type!= null) {
                        context.startAttribute("", "type");
                        try {
                            context.text(_Type, "Type");
                        } catch (Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                        context.endAttribute();
                    }
                }

                /**
                 * Nothing here uses a namespace, so this pass writes nothing.
                 */
                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public java.lang.Class getPrimaryInterface() {
                    return CadenzaObjectTypeType.class;
                }

                private static com.sun.msv.grammar.Grammar schemaFragment = null;

                public DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                    }
                    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                }

                /**
                 * Reads the attributes and text of one entry. State 0 checks for repositoryName;
                 * states 1 and 2 read it when it is replayed as an attribute event. State 3 checks
                 * for type, with states 4 and 5 as its read path. State 6 awaits the element text,
                 * and state 7 is finished.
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

                    public Object owner() {
                        return ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.CadenzaObjectTypeTypeImpl.this;
                    }

                    /**
                     * Each pass of the loop either consumes an attribute still pending in the
                     * context or skips past it, then re-examines the new state. This lets one
                     * event move the machine through several states. For example, with only type
                     * present: state 0 finds no repositoryName and goes to 3; state 3 stores the
                     * type and goes to 6; state 6 hits the default branch.
                     */
                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        // getAttribute returns a negative index when the attribute is not among
                        // the pushed attributes. That case takes the skip path, because both
                        // attributes are optional.
                        int $attIdx;
                        while (true) {
                            switch (state) {
                                case  0 :
                                    $attIdx = context.getAttribute("", "repositoryName");
                                    if ($attIdx >= 0) {
                                        String v = context.eatAttribute($attIdx);
                                        // The state moves past this attribute before the value is
                                        // stored. If eatText2 reports a conversion error, the
                                        // machine has already moved on.
                                        state = 3;
                                        eatText2(v);
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                // Same consume-or-skip step as state 0, but for the type
                                // attribute. Both paths end in state 6, where the element text is
                                // expected.
                                case  3 :
                                    $attIdx = context.getAttribute("", "type");
                                    if ($attIdx >= 0) {
                                        String v = context.eatAttribute($attIdx);
                                        state = 6;
                                        eatText1(v);
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                                case  7 :
                                    // The entry is complete, so any start tag belongs to the
                                    // parent. A child element arriving in state 6 instead reaches
                                    // the default branch, because this entry allows no child
                                    // elements.
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                default:
                                    super.enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                            }
                        }
                    }

                    /**
                     * Stores the type attribute as raw text with no whitespace processing. Any
                     * Exception goes to handleParseConversionException instead of leaving the
                     * handler.
                     */
                    private void eatText1(String value)
                        throws SAXException
                    {
                        try {
                            _Type = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Stores the repositoryName attribute as raw text. Errors are routed the same
                     * way as in eatText1.
                     */
                    private void eatText2(String value)
                        throws SAXException
                    {
                        try {
                            _RepositoryName = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Runs the same attribute scan as enterElement, so that attributes still
                     * pending when the end tag arrives are stored before the state decides what to
                     * do. In state 7, the end tag is returned to the parent. In the normal flow,
                     * that parent is the cadenzaObjectType wrapper waiting in state 2.
                     */
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int $attIdx;
                        while (true) {
                            switch (state) {
                                case  0 :
                                    $attIdx = context.getAttribute("", "repositoryName");
                                    if ($attIdx >= 0) {
                                        String v = context.eatAttribute($attIdx);
                                        state = 3;
                                        eatText2(v);
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                case  3 :
                                    $attIdx = context.getAttribute("", "type");
                                    if ($attIdx >= 0) {
                                        String v = context.eatAttribute($attIdx);
                                        state = 6;
                                        eatText1(v);
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                                case  7 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                default:
                                    super.leaveElement(___uri, ___local, ___qname);
                                    return ;
                            }
                        }
                    }

                    /**
                     * Handles attributes replayed one at a time as events. In state 0,
                     * repositoryName enters the read path at state 1; any other name skips to 3
                     * and is checked as type. In state 3, type enters the read path at state 4;
                     * any other name skips to 6 and then reaches the default branch.
                     */
                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    if ((("repositoryName" == ___local)&&("" == ___uri))) {
                                        state = 1;
                                        return ;
                                    }
                                    state = 3;
                                    continue;
                                case  3 :
                                    if ((("type" == ___local)&&("" == ___uri))) {
                                        state = 4;
                                        return ;
                                    }
                                    state = 6;
                                    continue;
                                case  7 :
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return ;
                                default:
                                    super.enterAttribute(___uri, ___local, ___qname);
                                    return ;
                            }
                        }
                    }

                    /**
                     * States 2 and 5 close the attribute whose value was just read, and the name
                     * must match. States 0 and 3 first drain attributes still pending in the
                     * context, the same as the element events do.
                     */
                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int $attIdx;
                        while (true) {
                            switch (state) {
                                case  0 :
                                    $attIdx = context.getAttribute("", "repositoryName");
                                    if ($attIdx >= 0) {
                                        String v = context.eatAttribute($attIdx);
                                        state = 3;
                                        eatText2(v);
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                case  2 :
                                    if ((("repositoryName" == ___local)&&("" == ___uri))) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  3 :
                                    $attIdx = context.getAttribute("", "type");
                                    if ($attIdx >= 0) {
                                        String v = context.eatAttribute($attIdx);
                                        state = 6;
                                        eatText1(v);
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                                case  5 :
                                    if ((("type" == ___local)&&("" == ___uri))) {
                                        state = 6;
                                        return ;
                                    }
                                    break;
                                case  7 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                            }
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    /**
                     * The text goes to the field chosen by the current state. State 1 stores
                     * repositoryName, state 4 stores type, and state 6 stores the element text in
                     * _Value and moves to 7. States 2 and 5 drop text silently through the default
                     * branch.
                     */
                    public void handleText(String value)
                        throws SAXException
                    {
                        try {
                            int $attIdx;
                            while (true) {
                                switch (state) {
                                    // Text that arrives before any attribute has been handled
                                    // first drains pending attributes through states 0 and 3. For
                                    // example, when an entry has no attributes, the text "abc"
                                    // moves the machine through 0, 3 and 6, and then stores "abc"
                                    // as the value.
                                    case  0 :
                                        $attIdx = context.getAttribute("", "repositoryName");
                                        if ($attIdx >= 0) {
                                            String v = context.eatAttribute($attIdx);
                                            state = 3;
                                            eatText2(v);
                                            continue;
                                        }
                                        state = 3;
                                        continue;
                                    case  1 :
                                        state = 2;
                                        eatText2(value);
                                        return ;
                                    case  3 :
                                        $attIdx = context.getAttribute("", "type");
                                        if ($attIdx >= 0) {
                                            String v = context.eatAttribute($attIdx);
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
                                    // Only the first text event in state 6 is kept. The state
                                    // moves to 7, so a later text event is returned to the parent
                                    // instead of being appended.
                                    case  6 :
                                        state = 7;
                                        eatText3(value);
                                        return ;
                                    case  7 :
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

                    /**
                     * Stores the element text as _Value exactly as received, with no whitespace
                     * collapsing.
                     */
                    private void eatText3(String value)
                        throws SAXException
                    {
                        try {
                            _Value = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }


            /**
             * Element wrapper that adds the cadenzaObjectType tag around an entry's attributes and
             * text. Its RIElement methods report the empty namespace and that local name.
             */
            public static class IExecuteCsvCadenzaObjectTypeImpl
                extends CadenzaObjectTypeTypeImpl
                implements IExecuteCsvCadenzaObjectType, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                public final static java.lang.Class version = (de.gallanix.cadenza.executecsv.config.generated.impl.JAXBVersion.class);

                private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                    return IExecuteCsvCadenzaObjectType.class;
                }

                public String ____jaxb_ri____getNamespaceURI() {
                    return "";
                }

                public String ____jaxb_ri____getLocalName() {
                    return "cadenzaObjectType";
                }

                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                    return new IExecuteCsvCadenzaObjectTypeImpl.Unmarshaller(context);
                }

                /**
                 * Opens the cadenzaObjectType tag, writes the inherited namespace and attribute
                 * passes inside it, then the inherited body. Each phase closes before the next
                 * begins: URIs, endNamespaceDecls, attributes, endAttributes, body, endElement.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    context.startElement("", "cadenzaObjectType");
                    super.serializeURIs(context);
                    context.endNamespaceDecls();
                    super.serializeAttributes(context);
                    context.endAttributes();
                    super.serializeBody(context);
                    context.endElement();
                }

                /**
                 * Left empty so a parent collecting attributes from this wrapper gets none. The
                 * entry's repositoryName and type are written inside the wrapper's own start tag.
                 */
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                }

                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public java.lang.Class getPrimaryInterface() {
                    return IExecuteCsvCadenzaObjectType.class;
                }

                private static com.sun.msv.grammar.Grammar schemaFragment = null;

                public DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                    }
                    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                }

                /**
                 * Reads one cadenzaObjectType element. State 0 expects the start tag. State 1 is
                 * inside the element, before the content handler has started. State 2 expects the
                 * end tag after the content handler returns. State 3 is finished.
                 */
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

                    public Object owner() {
                        return ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.IExecuteCsvCadenzaObjectTypeImpl.this;
                    }

                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        switch (state) {
                            case  0 :
                                if ((("cadenzaObjectType" == ___local)&&("" == ___uri))) {
                                    // Pushes the tag's attributes so the content handler can later
                                    // find repositoryName and type through context.getAttribute.
                                    // They are popped at the matching end tag in state 2.
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                break;
                            // An attribute still pending in state 1 is consumed through the
                            // context first, then this start tag is re-sent to whichever handler
                            // is current after that. If neither attribute is pending, the event
                            // falls through to the base handler.
                            case  1 :
                                {
                                    int $attIdx = context.getAttribute("", "repositoryName");
                                    if ($attIdx >= 0) {
                                        context.consumeAttribute($attIdx);
                                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                        return ;
                                    }
                                    $attIdx = context.getAttribute("", "type");
                                    if ($attIdx >= 0) {
                                        context.consumeAttribute($attIdx);
                                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                        return ;
                                    }
                                }
                                break;
                            case  3 :
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }

                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch (state) {
                            // Same consume-then-redispatch step as enterElement. An end tag met
                            // here while an attribute is still pending is re-sent to the handler
                            // that consuming the attribute made current.
                            case  1 :
                                {
                                    int $attIdx = context.getAttribute("", "repositoryName");
                                    if ($attIdx >= 0) {
                                        context.consumeAttribute($attIdx);
                                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    $attIdx = context.getAttribute("", "type");
                                    if ($attIdx >= 0) {
                                        context.consumeAttribute($attIdx);
                                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                        return ;
                                    }
                                }
                                break;
                            case  2 :
                                // Reached after the content handler, finished in its state 7,
                                // reverts and passes the end tag back. For example, for a
                                // cadenzaObjectType element with the text abc, the text spawns the
                                // content handler, it stores "abc", and this branch pops the
                                // attributes and finishes.
                                if ((("cadenzaObjectType" == ___local)&&("" == ___uri))) {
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
                                // Both attribute names take this branch. It starts the superclass
                                // Unmarshaller on this same object with return state 2, so the
                                // attribute is read into this object's inherited fields.
                                if ((("repositoryName" == ___local)&&("" == ___uri))) {
                                    spawnHandlerFromEnterAttribute(((((CadenzaObjectTypeTypeImpl) ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.IExecuteCsvCadenzaObjectTypeImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
                                    return ;
                                }
                                if ((("type" == ___local)&&("" == ___uri))) {
                                    spawnHandlerFromEnterAttribute(((((CadenzaObjectTypeTypeImpl) ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.IExecuteCsvCadenzaObjectTypeImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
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
                                    int $attIdx = context.getAttribute("", "repositoryName");
                                    if ($attIdx >= 0) {
                                        context.consumeAttribute($attIdx);
                                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    $attIdx = context.getAttribute("", "type");
                                    if ($attIdx >= 0) {
                                        context.consumeAttribute($attIdx);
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

                    /**
                     * In state 1, text first triggers consumption of any pending attribute and is
                     * then re-sent to the handler that is current afterwards. With no pending
                     * attributes, the text itself starts the content handler, which stores it as
                     * the entry's value.
                     */
                    public void handleText(String value)
                        throws SAXException
                    {
                        try {
                            switch (state) {
                                case  1 :
                                    {
                                        int $attIdx = context.getAttribute("", "repositoryName");
                                        if ($attIdx >= 0) {
                                            context.consumeAttribute($attIdx);
                                            context.getCurrentHandler().text(value);
                                            return ;
                                        }
                                        $attIdx = context.getAttribute("", "type");
                                        if ($attIdx >= 0) {
                                            context.consumeAttribute($attIdx);
                                            context.getCurrentHandler().text(value);
                                            return ;
                                        }
                                    }
                                    // The spawned content handler starts in state 0. It scans for
                                    // attributes again, finds none pending, moves to 6, and stores
                                    // this text as _Value.
                                    spawnHandlerFromText(((((CadenzaObjectTypeTypeImpl) ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.IExecuteCsvCadenzaObjectTypeImpl.this).new Unmarshaller(context))), 2, value);
                                    return ;
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                            }
                            // Text in states 0 and 2 is ignored without error.
                            return ;
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                }

            }

            /**
             * Reads the list of entries. State 0 means no entry yet, and state 1 means at least
             * one entry has been read. Each cadenzaObjectType start tag creates a new child
             * object. In state 1, any other event ends the list and is handed back to the parent.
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

                public Object owner() {
                    return ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.this;
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    switch (state) {
                        case  0 :
                            if ((("cadenzaObjectType" == ___local)&&("" == ___uri))) {
                                // The child object is added to the list as soon as
                                // spawnChildFromEnterElement returns it, and this handler resumes
                                // in state 1 when the child finishes. Three consecutive
                                // cadenzaObjectType elements therefore give three list entries, in
                                // document order.
                                _getCadenzaObjectTypeList().add(((IExecuteCsvCadenzaObjectTypeImpl) spawnChildFromEnterElement(IExecuteCsvCadenzaObjectTypeImpl.class, 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            break;
                        case  1 :
                            // Repeating entries keep the machine in state 1. The first tag of
                            // another name ends the list and goes back to the parent.
                            if ((("cadenzaObjectType" == ___local)&&("" == ___uri))) {
                                _getCadenzaObjectTypeList().add(((IExecuteCsvCadenzaObjectTypeImpl) spawnChildFromEnterElement(IExecuteCsvCadenzaObjectTypeImpl.class, 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    // Only a non-matching start tag in state 0 gets here, that is, a list whose
                    // first child is not cadenzaObjectType. The base handler processes it.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        // An end tag after at least one entry closes the list; the event is
                        // returned to the parent handler.
                        case  1 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  1 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  1 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                /**
                 * Text between entries is dropped. After at least one entry, text is returned to
                 * the parent; RuntimeExceptions go to handleUnexpectedTextException.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        switch (state) {
                            case  1 :
                                revertToParentFromText(value);
                                return ;
                        }
                        return ;
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

        }

        /**
         * Reads one template's content. States 0 to 2 handle the optional visibleColumnsOnly
         * attribute. States 3 to 5 read printName, 6 to 8 iconFileName and 9 to 11
         * commandTemplate, each as start tag, text and end tag. State 12 expects
         * supportedObjectTypes, and state 13 is finished. Elements are accepted only in this
         * order.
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

            public Object owner() {
                return ExecuteCsvTemplateTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int $attIdx;
                while (true) {
                    switch (state) {
                        // Drains a pending visibleColumnsOnly attribute, or skips it when absent,
                        // then loops so the same event is checked against state 3.
                        case  0 :
                            $attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if ($attIdx >= 0) {
                                String v = context.eatAttribute($attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            // Any start tag other than the one expected in states 3, 6, 9 and 12
                            // breaks out to the base handler. A template with its elements
                            // reordered or missing is therefore not accepted silently by this
                            // handler.
                            if ((("printName" == ___local)&&("" == ___uri))) {
                                // The pushed attributes of each text element are popped when its
                                // end tag arrives in states 5, 8 and 11.
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return ;
                            }
                            break;
                        case  6 :
                            if ((("iconFileName" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                            break;
                        case  9 :
                            if ((("commandTemplate" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 10;
                                return ;
                            }
                            break;
                        case  12 :
                            if ((("supportedObjectTypes" == ___local)&&("" == ___uri))) {
                                // Creates the IExecuteCsvTemplateTypeImpl-owned list wrapper as a
                                // child, stores it immediately, and resumes in state 13 once that
                                // child has read the whole supportedObjectTypes element.
                                _SupportedObjectTypes = ((IExecuteCsvCadenzaObjectTypeListImpl) spawnChildFromEnterElement(IExecuteCsvCadenzaObjectTypeListImpl.class, 13, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            break;
                        case  13 :
                            // After supportedObjectTypes, the template is complete, so any further
                            // start tag is returned to the parent handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Collapses whitespace before parsing, so " true " becomes "true" and yields true. The
             * presence flag is set only after parseBoolean returns. If it throws, the flag keeps
             * its previous value and the exception goes to handleParseConversionException.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _VisibleColumnsOnly = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                    has_VisibleColumnsOnly = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * The same attribute drain as enterElement runs first. States 5, 8 and 11 then match
             * the end tag of the text element just read and move on to expect the next element.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int $attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            $attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if ($attIdx >= 0) {
                                String v = context.eatAttribute($attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        case  5 :
                            if ((("printName" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  8 :
                            if ((("iconFileName" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break;
                        case  11 :
                            if ((("commandTemplate" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 12;
                                return ;
                            }
                            break;
                        // After supportedObjectTypes, the template's own end tag arrives here and
                        // is returned to the parent. In the normal flow, that parent is the
                        // executeCsvTemplate wrapper waiting in state 2.
                        case  13 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Replayed attribute events: in state 0, visibleColumnsOnly enters the read path at
             * state 1. Any other name skips to 3 and then reaches the default branch, since the
             * element-expecting states accept no attributes.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            if ((("visibleColumnsOnly" == ___local)&&("" == ___uri))) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  13 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int $attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            $attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if ($attIdx >= 0) {
                                String v = context.eatAttribute($attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            state = 3;
                            continue;
                        // Closes the visibleColumnsOnly attribute after its text has been read in
                        // state 1.
                        case  2 :
                            if ((("visibleColumnsOnly" == ___local)&&("" == ___uri))) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  13 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * The text goes to the field chosen by the state. State 1 parses visibleColumnsOnly,
             * state 4 stores printName, state 7 stores iconFileName and state 10 stores
             * commandTemplate. Each of these states then advances by one, so a second text event
             * in the same element is dropped by the default branch.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int $attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                $attIdx = context.getAttribute("", "visibleColumnsOnly");
                                if ($attIdx >= 0) {
                                    String v = context.eatAttribute($attIdx);
                                    state = 3;
                                    eatText1(v);
                                    continue;
                                }
                                state = 3;
                                continue;
                            case  1 :
                                state = 2;
                                eatText1(value);
                                return ;
                            case  4 :
                                state = 5;
                                eatText4(value);
                                return ;
                            case  7 :
                                state = 8;
                                eatText2(value);
                                return ;
                            case  10 :
                                state = 11;
                                eatText3(value);
                                return ;
                            case  13 :
                                revertToParentFromText(value);
                                return ;
                            // States waiting for a start or end tag ignore text such as whitespace
                            // between elements.
                            default:
                                return ;
                        }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores iconFileName exactly as received; unlike the boolean attribute, it gets no
             * whitespace collapsing.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _IconFileName = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores commandTemplate text exactly as received.
             */
            private void eatText3(String value)
                throws SAXException
            {
                try {
                    _CommandTemplate = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores printName text exactly as received.
             */
            private void eatText4(String value)
                throws SAXException
            {
                try {
                    _PrintName = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }


    /**
     * Element wrapper that adds the executeCsvTemplate tag around a template's content. Its
     * RIElement methods report the empty namespace and that local name.
     */
    public static class IExecuteCsvTemplateImpl
        extends ExecuteCsvTemplateTypeImpl
        implements IExecuteCsvTemplate, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static java.lang.Class version = (de.gallanix.cadenza.executecsv.config.generated.impl.JAXBVersion.class);

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return IExecuteCsvTemplate.class;
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "executeCsvTemplate";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new IExecuteCsvTemplateImpl.Unmarshaller(context);
        }

        /**
         * Opens executeCsvTemplate and writes the inherited passes inside it. The
         * visibleColumnsOnly attribute therefore lands on this tag, followed by the printName,
         * iconFileName, commandTemplate and supportedObjectTypes children.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "executeCsvTemplate");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty so the template's visibleColumnsOnly attribute is not added to the enclosing
         * element. serializeBody writes it inside this element's start tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public java.lang.Class getPrimaryInterface() {
            return IExecuteCsvTemplate.class;
        }

        private static com.sun.msv.grammar.Grammar schemaFragment = null;

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Reads one executeCsvTemplate element. State 0 expects the start tag. State 1 is inside
         * the element, before the content handler has started. State 2 expects the end tag after
         * the content handler returns. State 3 is finished.
         */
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

            public Object owner() {
                return ExecuteCsvConfigurationTypeImpl.IExecuteCsvTemplateImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        if ((("executeCsvTemplate" == ___local)&&("" == ___uri))) {
                            // Pushes the tag's attributes so the content handler can find
                            // visibleColumnsOnly. They are popped at the matching end tag in state
                            // 2.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        {
                            // A pending visibleColumnsOnly attribute is consumed through the
                            // context first. This start tag is then re-sent to whichever handler
                            // is current after that, rather than being matched here.
                            int $attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if ($attIdx >= 0) {
                                context.consumeAttribute($attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        }
                        // With no pending attribute, the printName start tag starts the superclass
                        // Unmarshaller on this same object, with return state 2. That handler
                        // begins at its state 0, finds no attribute left, moves to 3, and matches
                        // printName.
                        if ((("printName" == ___local)&&("" == ___uri))) {
                            spawnHandlerFromEnterElement(((((ExecuteCsvTemplateTypeImpl) ExecuteCsvConfigurationTypeImpl.IExecuteCsvTemplateImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  3 :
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
                            int $attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if ($attIdx >= 0) {
                                context.consumeAttribute($attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break;
                    case  2 :
                        // Reached after the content handler, finished in its state 13, returns the
                        // end tag here. The attributes pushed at the start tag are popped.
                        if ((("executeCsvTemplate" == ___local)&&("" == ___uri))) {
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
                        // The visibleColumnsOnly attribute starts the content handler on this
                        // object with return state 2. The content handler then reads the attribute
                        // through its states 1 and 2.
                        if ((("visibleColumnsOnly" == ___local)&&("" == ___uri))) {
                            spawnHandlerFromEnterAttribute(((((ExecuteCsvTemplateTypeImpl) ExecuteCsvConfigurationTypeImpl.IExecuteCsvTemplateImpl.this).new Unmarshaller(context))), 2, ___uri, ___local, ___qname);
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
                            int $attIdx = context.getAttribute("", "visibleColumnsOnly");
                            if ($attIdx >= 0) {
                                context.consumeAttribute($attIdx);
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

            /**
             * In state 1, text triggers consumption of a pending visibleColumnsOnly attribute and
             * is then re-sent to the current handler. Without a pending attribute, text in state 1
             * is dropped, unlike in the cadenzaObjectType wrapper.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            {
                                int $attIdx = context.getAttribute("", "visibleColumnsOnly");
                                if ($attIdx >= 0) {
                                    context.consumeAttribute($attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                            }
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Root state machine with two states. State 0 means no template has been read yet, and state 1
     * means the templates so far are done. Each executeCsvTemplate start tag adds a child, and the
     * first event of any other kind ends this object's parsing and goes back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            // The string argument is passed unchanged to the base handler's constructor.
            super(context, "--");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ExecuteCsvConfigurationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if ((("executeCsvTemplate" == ___local)&&("" == ___uri))) {
                            // The new template object is appended as soon as
                            // spawnChildFromEnterElement returns it and is filled in place as its
                            // events arrive. This handler resumes in state 1 afterwards.
                            _getTemplates().add(((IExecuteCsvTemplateImpl) spawnChildFromEnterElement(IExecuteCsvTemplateImpl.class, 1, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Templates are optional. A different start tag in state 0 moves to state
                        // 1 and loops, where it is returned to the parent, so a configuration may
                        // hold zero templates.
                        state = 1;
                        continue;
                    case  1 :
                        // Further templates keep the machine in state 1 and are appended in
                        // document order. For example, two executeCsvTemplate elements give a list
                        // of size 2.
                        if ((("executeCsvTemplate" == ___local)&&("" == ___uri))) {
                            _getTemplates().add(((IExecuteCsvTemplateImpl) spawnChildFromEnterElement(IExecuteCsvTemplateImpl.class, 1, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // An end tag before any template means the configuration is empty. The loop
                    // moves to state 1 and returns the tag to the parent.
                    case  0 :
                        state = 1;
                        continue;
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // This object takes no attributes, so an attribute event in either state ends
                    // parsing and is returned to the parent.
                    case  0 :
                        state = 1;
                        continue;
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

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
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * This object accepts no text. Text moves state 0 to 1 and is returned to the parent;
         * RuntimeExceptions go to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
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
