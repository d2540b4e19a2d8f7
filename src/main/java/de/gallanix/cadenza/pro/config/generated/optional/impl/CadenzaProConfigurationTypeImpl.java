/*
 * Maps a configuration XML structure to Java objects and back: a root holding a baseConfiguration
 * string and an optional fileAssociationList whose fileAssociation elements carry application and
 * extension attributes. Each content class writes itself through XMLSerializer in namespace,
 * attribute and body passes. Each class also has an inner Unmarshaller, a state machine driven by
 * SAX-style enter, leave and text events. A parent handler spawns a child handler with the state
 * to resume in, and gets control back when the child reverts. Element handlers push the element's
 * attributes onto the shared UnmarshallingContext, and the FileAssociationTypeImpl handler later
 * reads them from there.
 */
package de.gallanix.cadenza.pro.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType;
import de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.Util;
import de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.XMLSerializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Java content class for CadenzaProConfigurationType complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this java content object.
 * <p>
 * 
 * <pre>
 *  &lt;complexType name="CadenzaProConfigurationType">
 *    &lt;complexContent>
 *      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *        &lt;sequence>
 *          &lt;element name="baseConfiguration" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *          &lt;element name="fileAssociationList" minOccurs="0">
 *            &lt;complexType>
 *              &lt;complexContent>
 *                &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                  &lt;sequence>
 *                    &lt;element name="fileAssociation" maxOccurs="unbounded">
 *                      &lt;complexType>
 *                        &lt;complexContent>
 *                          &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                            &lt;attribute name="extension" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                            &lt;attribute name="application" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                          &lt;/restriction>
 *                        &lt;/complexContent>
 *                      &lt;/complexType>
 *                    &lt;/element>
 *                  &lt;/sequence>
 *                &lt;/restriction>
 *              &lt;/complexContent>
 *            &lt;/complexType>
 *          &lt;/element>
 *        &lt;/sequence>
 *      &lt;/restriction>
 *    &lt;/complexContent>
 *  &lt;/complexType>
 * </pre>
 */
public class CadenzaProConfigurationTypeImpl implements CadenzaProConfigurationType, JAXBObject, UnmarshallableObject,
        XMLSerializable, ValidatableObject {

    /**
     * Text content of the baseConfiguration element. eatText1 sets it during unmarshalling, and
     * serializeBody writes it every time, even when it is null.
     */
    protected String _BaseConfiguration;
    /**
     * Null means the optional fileAssociationList element is absent. serializeBody then writes no
     * tag for it and isSetFileAssociationList reports false. The unmarshaller assigns whatever
     * child object it spawns for that element.
     */
    protected FileAssociationListType _FileAssociationList;

    public static final java.lang.Class version = JAXBVersion.class;

    /**
     * Grammar shared by every instance of this class and filled lazily by createRawValidator. Each
     * nested class keeps its own separate static of the same name.
     */
    private static Grammar schemaFragment;

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return CadenzaProConfigurationType.class;
    }

    @Override
    public String getBaseConfiguration() {
        return _BaseConfiguration;
    }

    @Override
    public void setBaseConfiguration(final String value) {
        _BaseConfiguration = value;
    }

    /**
     * Gets the value of the fileAssociationList property.
     * 
     * @return possible object is {@link CadenzaProConfigurationType.FileAssociationListType }
     */
    @Override
    public CadenzaProConfigurationType.FileAssociationListType getFileAssociationList() {
        return _FileAssociationList;
    }

    /**
     * Sets the value of the fileAssociationList property.
     * 
     * @param value allowed object is {@link CadenzaProConfigurationType.FileAssociationListType }
     */
    @Override
    public void setFileAssociationList(final FileAssociationListType value) {
        _FileAssociationList = value;
    }

    @Override
    public boolean isSetFileAssociationList() {
        // The flag depends only on null, so setFileAssociationList(null) has the same effect as
        // unsetFileAssociationList.
        return (_FileAssociationList != null);
    }

    @Override
    public void unsetFileAssociationList() {
        _FileAssociationList = null;
    }

    @Override
    public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context) {
        // The handler is bound to this instance through the inner-class link, so values it parses
        // are written into this object's fields rather than into a new one.
        return new Unmarshaller(context);
    }

    @Override
    public void serializeBody(final XMLSerializer context) throws SAXException {
        // Elements are written in schema sequence order. Each element follows the call order
        // startElement, namespace declarations, endNamespaceDecls, attributes, endAttributes,
        // content, endElement, and every serialize method in this file keeps that same order.
        final String namespaceURI = "";
        context.startElement(namespaceURI, "baseConfiguration");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure goes to Util.handlePrintConversionException instead of leaving
            // the method directly, so endElement below still runs unless that handler throws.
            context.text(_BaseConfiguration, "BaseConfiguration");
        } catch (final Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The optional element is written only when present. After unsetFileAssociationList, no
        // fileAssociationList tag appears at all.
        if (_FileAssociationList != null) {
            context.startElement(namespaceURI, "fileAssociationList");
            // The child is asked three times, for URIs, attributes and body, to fill the slots the
            // serializer has opened. The cast succeeds for FileAssociationListTypeImpl objects;
            // any other FileAssociationListType implementation that is not a JAXBObject would
            // throw ClassCastException here.
            context.childAsURIs((JAXBObject)_FileAssociationList, "FileAssociationList");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_FileAssociationList, "FileAssociationList");
            context.endAttributes();
            context.childAsBody((JAXBObject)_FileAssociationList, "FileAssociationList");
            context.endElement();
        }
    }

    /**
     * This type declares no attributes or namespaces of its own, so both passes write nothing for
     * the root.
     */
    @Override
    public void serializeAttributes(final XMLSerializer context) throws SAXException {}

    @Override
    public void serializeURIs(final XMLSerializer context) throws SAXException {}

    @Override
    public java.lang.Class getPrimaryInterface() {
        return CadenzaProConfigurationType.class;
    }

    @Override
    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call only and then reused. Every call still
        // returns a new REDocumentDeclaration that wraps the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parses the root content with seven states. State 0 waits for the start of baseConfiguration,
     * 1 waits for its text, and 2 waits for its end tag. State 3 decides whether the optional
     * fileAssociationList follows, 4 is inside that list before a child has been spawned, 5 waits
     * for the list's end tag, and 6 hands every event back to the parent.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(final UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller start the handler partway through the sequence. It runs the public
         * constructor first and then overwrites state with startState.
         */
        protected Unmarshaller(final UnmarshallingContext context, final int startState) {
            this(context);
            state = startState;
        }

        @Override
        public java.lang.Object owner() {
            // Identifies the object whose fields this handler fills: the enclosing instance, not a
            // new object.
            return CadenzaProConfigurationTypeImpl.this;
        }

        @Override
        public void enterElement(final String ___uri, final String ___local, final String ___qname,
                final Attributes __atts) throws SAXException {
            // A case that changes state and then does continue re-dispatches the same event in the
            // new state. Every other path returns, so in this method one event passes through the
            // switch at most twice (state 3 to state 6).
            while (true) {
                switch (state) {
                case (6):
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case (0):
                    // The names are compared with ==, so they match only when the incoming strings
                    // are the same instances as these literals, in practice interned strings. The
                    // URI check compares against the same namespace value that serializeBody
                    // writes.
                    if (("baseConfiguration" == ___local) && ("" == ___uri)) {
                        // The attributes stay on the context until popAttributes runs in state 2
                        // of leaveElement. The push and the pop must stay paired.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    // An unexpected element in state 0 falls through to the base class via break
                    // instead of being stored.
                    break;
                case (3):
                    if (("fileAssociationList" == ___local) && ("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return;
                    }
                    // fileAssociationList is optional. Any other element here means it is absent,
                    // so the handler jumps to state 6 and re-dispatches, which returns that
                    // element to the parent.
                    state = 6;
                    continue;
                case (4):
                    // Both branches are identical: any element inside fileAssociationList,
                    // expected or not, is handed to a new FileAssociationListTypeImpl child, whose
                    // own handler decides what to accept. State 5, which waits for the closing
                    // list tag, is passed along as the state to resume in.
                    if (("fileAssociation" == ___local) && ("" == ___uri)) {
                        _FileAssociationList =
                                ((FileAssociationListTypeImpl)spawnChildFromEnterElement(
                                        FileAssociationListTypeImpl.class, 5, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    _FileAssociationList =
                            ((FileAssociationListTypeImpl)spawnChildFromEnterElement(FileAssociationListTypeImpl.class,
                                    5, ___uri, ___local, ___qname, __atts));
                    return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        @Override
        public void leaveElement(final String ___uri, final String ___local, final String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                case (6):
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case (2):
                    // Closing baseConfiguration pops the attributes pushed in state 0 and moves on
                    // to check for the optional list.
                    if (("baseConfiguration" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                // A closing tag in state 3 means the root ends without a fileAssociationList, so
                // the absent path is taken and the event is re-dispatched in state 6.
                case (3):
                    state = 6;
                    continue;
                // A closing tag in state 4 means fileAssociationList had no children. A child is
                // still spawned and assigned, so an empty list element still leaves a list object
                // in the field.
                case (4):
                    _FileAssociationList =
                            ((FileAssociationListTypeImpl)spawnChildFromLeaveElement(
                                    FileAssociationListTypeImpl.class, 5, ___uri, ___local, ___qname));
                    return;
                case (5):
                    // State 5 accepts only the closing fileAssociationList tag. It pops the
                    // attributes pushed in state 3 and finishes the root.
                    if (("fileAssociationList" == ___local) && ("" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        @Override
        public void enterAttribute(final String ___uri, final String ___local, final String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                // An attribute event while checking for the optional list also means the list is
                // absent, handled the same way as in enterElement.
                case (3):
                    state = 6;
                    continue;
                case (4):
                    // As in enterElement state 4, the event is passed to a new list child with
                    // state 5 to resume in.
                    _FileAssociationList =
                            ((FileAssociationListTypeImpl)spawnChildFromEnterAttribute(
                                    FileAssociationListTypeImpl.class, 5, ___uri, ___local, ___qname));
                    return;
                case (6):
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        @Override
        public void leaveAttribute(final String ___uri, final String ___local, final String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                case (3):
                    state = 6;
                    continue;
                case (4):
                    _FileAssociationList =
                            ((FileAssociationListTypeImpl)spawnChildFromLeaveAttribute(
                                    FileAssociationListTypeImpl.class, 5, ___uri, ___local, ___qname));
                    return;
                case (6):
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text is stored only in state 1, inside baseConfiguration. States 3, 4 and 6 route it
         * like the element events, and text in states 0, 2 and 5 is dropped without error. A
         * RuntimeException goes to handleUnexpectedTextException.
         */
        @Override
        public void handleText(final String value) throws SAXException {
            try {
                while (true) {
                    switch (state) {
                    case (3):
                        state = 6;
                        continue;
                    case (4):
                        _FileAssociationList =
                                ((FileAssociationListTypeImpl)spawnChildFromText(FileAssociationListTypeImpl.class, 5,
                                        value));
                        return;
                    case (6):
                        revertToParentFromText(value);
                        return;
                    case (1):
                        // Example: for a baseConfiguration element containing base.xml,
                        // enterElement moves 0 to 1, this text moves 1 to 2 and stores "base.xml",
                        // and the end tag moves 2 to 3. The state changes before the value is
                        // stored, so a conversion error cannot leave the handler in state 1.
                        state = 2;
                        eatText1(value);
                        return;
                    }
                    return;
                }
            } catch (final RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the raw string with no conversion. Any exception goes to
         * handleParseConversionException.
         */
        private void eatText1(final String value) throws SAXException {
            try {
                _BaseConfiguration = value;
            } catch (final Exception e) {
                handleParseConversionException(e);
            }
        }
    }

    /**
     * Java content class for anonymous complex type.
     * <p>
     * The following schema fragment specifies the expected content contained within this java content object.
     * <p>
     * 
     * <pre>
     *  &lt;complexType>
     *    &lt;complexContent>
     *      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *        &lt;sequence>
     *          &lt;element name="fileAssociation" maxOccurs="unbounded">
     *            &lt;complexType>
     *              &lt;complexContent>
     *                &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                  &lt;attribute name="extension" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                  &lt;attribute name="application" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                &lt;/restriction>
     *              &lt;/complexContent>
     *            &lt;/complexType>
     *          &lt;/element>
     *        &lt;/sequence>
     *      &lt;/restriction>
     *    &lt;/complexContent>
     *  &lt;/complexType>
     * </pre>
     */
    public static class FileAssociationListTypeImpl implements FileAssociationListType, JAXBObject,
            UnmarshallableObject, XMLSerializable, ValidatableObject {

        /**
         * Stays null until first accessed. After that, the same ListImpl is handed to every caller
         * and read by the serialize methods, so edits made through getFileAssociation change what
         * gets written.
         */
        protected ListImpl _FileAssociation;

        public static final java.lang.Class version = JAXBVersion.class;

        private static Grammar schemaFragment;

        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return FileAssociationListType.class;
        }

        /**
         * Creates the list on demand. A handler adding an item during unmarshalling therefore
         * never finds it null.
         */
        protected ListImpl _getFileAssociation() {
            if (_FileAssociation == null) {
                _FileAssociation = new ListImpl(new ArrayList<Object>());
            }
            return _FileAssociation;
        }

        /**
         * Gets the value of the fileAssociation property.
         * <p>
         * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
         * the fileAssociation property.
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         *    getFileAssociation().add(newItem);
         * </pre>
         * <p>
         * Objects of the following type(s) are allowed in the list {@link FileAssociationListType.FileAssociationType }
         */
        @Override
        public List getFileAssociation() {
            // Calling the getter creates the list as a side effect, so it never returns null.
            return _getFileAssociation();
        }

        @Override
        public boolean isSetFileAssociation() {
            // Reports false when the list was never created. Otherwise the answer comes from
            // ListImpl.isModified, not from the size of the list.
            return ((_FileAssociation == null) ? false : _FileAssociation.isModified());
        }

        @Override
        public void unsetFileAssociation() {
            // Keeps the same list object: it removes the items and resets the modified flag, so a
            // list reference a caller already holds now sees an empty list.
            if (_FileAssociation != null) {
                _FileAssociation.clear();
                _FileAssociation.setModified(false);
            }
        }

        @Override
        public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        @Override
        public void serializeBody(final XMLSerializer context) throws SAXException {
            // Writes each item in list order through childAsBody. A null list gives len 0 and
            // writes nothing. The list is raw, so it accepts any object, but each item must be a
            // JAXBObject or the cast here throws ClassCastException.
            int idx = 0;
            final int len = ((_FileAssociation == null) ? 0 : _FileAssociation.size());
            while (idx != len) {
                context.childAsBody((JAXBObject)_FileAssociation.get(idx++), "FileAssociation");
            }
        }

        @Override
        public void serializeAttributes(final XMLSerializer context) throws SAXException {
            // Same loop as serializeBody, but it forwards each item to childAsAttributes. With two
            // items, both go to childAsAttributes in index order, 0 then 1.
            int idx = 0;
            final int len = ((_FileAssociation == null) ? 0 : _FileAssociation.size());
            while (idx != len) {
                context.childAsAttributes((JAXBObject)_FileAssociation.get(idx++), "FileAssociation");
            }
        }

        @Override
        public void serializeURIs(final XMLSerializer context) throws SAXException {
            // Same loop again, for the namespace pass, forwarding each item to childAsURIs.
            int idx = 0;
            final int len = ((_FileAssociation == null) ? 0 : _FileAssociation.size());
            while (idx != len) {
                context.childAsURIs((JAXBObject)_FileAssociation.get(idx++), "FileAssociation");
            }
        }

        @Override
        public java.lang.Class getPrimaryInterface() {
            return FileAssociationListType.class;
        }

        @Override
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                // Same lazy, per-class grammar cache as the root class.
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Parses the list content with two states. State 0 is before any event, and state 1 is
         * after the first item or after a non-item event. Each fileAssociation element spawns an
         * IFileAssociationConfigurationImpl child that is added to the list, with state 1 to
         * resume in. Example: two fileAssociation elements followed by the closing list tag move 0
         * to 1 on the first, stay in 1 on the second, and the closing tag in state 1 reverts to
         * the parent.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

            public Unmarshaller(final UnmarshallingContext context) {
                super(context, "--");
            }

            protected Unmarshaller(final UnmarshallingContext context, final int startState) {
                this(context);
                state = startState;
            }

            @Override
            public java.lang.Object owner() {
                return FileAssociationListTypeImpl.this;
            }

            @Override
            public void enterElement(final String ___uri, final String ___local, final String ___qname,
                    final Attributes __atts) throws SAXException {
                while (true) {
                    switch (state) {
                    case (0):
                        if (("fileAssociation" == ___local) && ("" == ___uri)) {
                            // The item is stored as IFileAssociationConfigurationImpl, the
                            // subclass that writes its own fileAssociation element, which
                            // serializeBody relies on. The cast requires the spawned object to be
                            // of that type.
                            _getFileAssociation()
                                    .add((IFileAssociationConfigurationImpl)spawnChildFromEnterElement(
                                            CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl.class,
                                            1,
                                            ___uri,
                                            ___local,
                                            ___qname,
                                            __atts));
                            return;
                        }
                        // When the first event is not a fileAssociation, the handler moves to
                        // state 1 and re-dispatches, which gives the event to the parent. The list
                        // then ends with no items, and this handler raises no error for that.
                        state = 1;
                        continue;
                    case (1):
                        if (("fileAssociation" == ___local) && ("" == ___uri)) {
                            _getFileAssociation()
                                    .add((IFileAssociationConfigurationImpl)spawnChildFromEnterElement(
                                            CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl.class,
                                            1,
                                            ___uri,
                                            ___local,
                                            ___qname,
                                            __atts));
                            return;
                        }
                        // Any element other than fileAssociation after the items belongs to the
                        // parent, so control goes back to it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
            }

            @Override
            public void leaveElement(final String ___uri, final String ___local, final String ___qname)
                    throws SAXException {
                while (true) {
                    switch (state) {
                    // A closing tag in state 0 is the empty-list case: it moves to state 1 and is
                    // re-dispatched back to the parent.
                    case (0):
                        state = 1;
                        continue;
                    case (1):
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                }
            }

            @Override
            public void enterAttribute(final String ___uri, final String ___local, final String ___qname)
                    throws SAXException {
                while (true) {
                    switch (state) {
                    // Attribute events follow the same route as in leaveElement: state 0 moves to
                    // 1, and state 1 returns control to the parent.
                    case (0):
                        state = 1;
                        continue;
                    case (1):
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
                }
            }

            @Override
            public void leaveAttribute(final String ___uri, final String ___local, final String ___qname)
                    throws SAXException {
                while (true) {
                    switch (state) {
                    case (0):
                        state = 1;
                        continue;
                    case (1):
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            }

            @Override
            public void handleText(final String value) throws SAXException {
                try {
                    while (true) {
                        switch (state) {
                        // Text is not stored by this handler. In either state it ends up at
                        // revertToParentFromText, passing through state 1 if needed.
                        case (0):
                            state = 1;
                            continue;
                        case (1):
                            revertToParentFromText(value);
                            return;
                        }
                        return;
                    }
                } catch (final RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }
        }

        /**
         * Java content class for anonymous complex type.
         * <p>
         * The following schema fragment specifies the expected content contained within this java content object.
         * <p>
         * 
         * <pre>
         *  &lt;complexType>
         *    &lt;complexContent>
         *      &lt;extension base="{}FileAssociationType">
         *      &lt;/extension>
         *    &lt;/complexContent>
         *  &lt;/complexType>
         * </pre>
         */
        public static class IFileAssociationConfigurationImpl extends FileAssociationTypeImpl implements
                IFileAssociationConfiguration, RIElement, JAXBObject, UnmarshallableObject,
                XMLSerializable, ValidatableObject {

            public static final java.lang.Class version = JAXBVersion.class;

            /**
             * Separate grammar cache for this class, filled lazily by createRawValidator below.
             */
            private static Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return IFileAssociationConfiguration.class;
            }

            /**
             * This method and ____jaxb_ri____getLocalName report the element name this class
             * writes in serializeBody and matches in its unmarshaller. The three places must stay
             * in step if the element is renamed.
             */
            @Override
            public String ____jaxb_ri____getNamespaceURI() {
                return "";
            }

            @Override
            public String ____jaxb_ri____getLocalName() {
                return "fileAssociation";
            }

            @Override
            public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context) {
                // Returns this class's own Unmarshaller, which handles the wrapping element. The
                // superclass handler is created from inside it once the attributes begin.
                return new Unmarshaller(context);
            }

            @Override
            public void serializeBody(final XMLSerializer context) throws SAXException {
                // Wraps the inherited attribute content in its own fileAssociation element. The
                // superclass's URI, attribute and body methods are called explicitly into the open
                // tag, in the serializer's required order.
                context.startElement("", "fileAssociation");
                super.serializeURIs(context);
                context.endNamespaceDecls();
                super.serializeAttributes(context);
                context.endAttributes();
                super.serializeBody(context);
                context.endElement();
            }

            /**
             * Empty, which hides the inherited attribute output from anyone calling this method on
             * the element. The attributes are written only through the explicit super call in
             * serializeBody, inside this element's own tag.
             */
            @Override
            public void serializeAttributes(final XMLSerializer context) throws SAXException {}

            @Override
            public void serializeURIs(final XMLSerializer context) throws SAXException {}

            @Override
            public java.lang.Class getPrimaryInterface() {
                return IFileAssociationConfiguration.class;
            }

            @Override
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            /**
             * Parses the fileAssociation element with four states. State 0 waits for its start tag
             * and pushes its attributes, and state 1 is inside the element with the attributes
             * pending. State 2 waits for the end tag and pops the attributes, and state 3 returns
             * control to the parent. In state 1, the attribute work is delegated to the
             * superclass's handler.
             */
            public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

                public Unmarshaller(final UnmarshallingContext context) {
                    super(context, "----");
                }

                protected Unmarshaller(final UnmarshallingContext context, final int startState) {
                    this(context);
                    state = startState;
                }

                @Override
                public java.lang.Object owner() {
                    return IFileAssociationConfigurationImpl.this;
                }

                @Override
                public void enterElement(final String ___uri, final String ___local, final String ___qname,
                        final Attributes __atts) throws SAXException {
                    // Unlike the other handlers, this one has no retry loop, because no case here
                    // changes state and then re-dispatches the same event.
                    switch (state) {
                    case (1):
                        {
                            // Before any explicit attribute event arrives, other events first
                            // check for a pending application attribute. If one exists, it is
                            // consumed and the same event is re-sent to whatever handler the
                            // context now reports as current. If none exists, the event falls
                            // through to the base class.
                            final int idx = context.getAttribute("", "application");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                        }
                        break;
                    case (0):
                        if (("fileAssociation" == ___local) && ("" == ___uri)) {
                            // These attributes are the ones the FileAssociationTypeImpl handler
                            // later finds through getAttribute and eatAttribute. They stay pushed
                            // until state 2 pops them.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        break;
                    case (3):
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                @Override
                public void leaveElement(final String ___uri, final String ___local, final String ___qname)
                        throws SAXException {
                    switch (state) {
                    case (1):
                        {
                            final int idx = context.getAttribute("", "application");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                        }
                        break;
                    case (3):
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case (2):
                        // The closing fileAssociation tag pops the attributes pushed in state 0
                        // and finishes the element.
                        if (("fileAssociation" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                @Override
                public void enterAttribute(final String ___uri, final String ___local, final String ___qname)
                        throws SAXException {
                    switch (state) {
                    case (1):
                        if (("application" == ___local) && ("" == ___uri)) {
                            // The cast followed by a qualified new selects
                            // FileAssociationTypeImpl.Unmarshaller, whose name this class's
                            // Unmarshaller otherwise shadows. It is bound to this same instance,
                            // so parsed values land in the inherited _Application and _Extension
                            // fields. The value 2 is the state that waits for the closing tag.
                            spawnHandlerFromEnterAttribute(((FileAssociationTypeImpl) IFileAssociationConfigurationImpl.this).new Unmarshaller(context),
                                    2, ___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    case (3):
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void leaveAttribute(final String ___uri, final String ___local, final String ___qname)
                        throws SAXException {
                    switch (state) {
                    case (1):
                        {
                            final int idx = context.getAttribute("", "application");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                        }
                        break;
                    case (3):
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void handleText(final String value) throws SAXException {
                    try {
                        switch (state) {
                        case (1):
                            {
                                // In state 1, text with a pending application attribute is
                                // forwarded through text() to the current handler after
                                // consumeAttribute. The break then leaves the switch and the
                                // method. Without a pending application attribute, or in states 0
                                // and 2, the text is dropped.
                                final int idx = context.getAttribute("", "application");
                                if (idx >= 0) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    break;
                                }
                            }
                            return;
                        case (3):
                            revertToParentFromText(value);
                            return;
                        default:
                            return;
                        }
                    } catch (final RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }
            }
        }

        /**
         * Java content class for anonymous complex type.
         * <p>
         * The following schema fragment specifies the expected content contained within this java content object.
         * <p>
         * 
         * <pre>
         *  &lt;complexType>
         *    &lt;complexContent>
         *      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *        &lt;attribute name="extension" type="{http://www.w3.org/2001/XMLSchema}string" />
         *        &lt;attribute name="application" type="{http://www.w3.org/2001/XMLSchema}string" />
         *      &lt;/restriction>
         *    &lt;/complexContent>
         *  &lt;/complexType>
         * </pre>
         */
        public static class FileAssociationTypeImpl implements FileAssociationType, JAXBObject, UnmarshallableObject,
                XMLSerializable, ValidatableObject {

            /**
             * Both fields are filled from the fileAssociation attributes, and null means not set.
             * serializeAttributes writes both every time, whether they are set or not.
             */
            protected String _Extension;
            protected String _Application;

            public static final java.lang.Class version = JAXBVersion.class;

            private static Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return FileAssociationType.class;
            }

            @Override
            public String getExtension() {
                return _Extension;
            }

            @Override
            public void setExtension(final String value) {
                _Extension = value;
            }

            @Override
            public boolean isSetExtension() {
                return (_Extension != null);
            }

            @Override
            public void unsetExtension() {
                _Extension = null;
            }

            @Override
            public String getApplication() {
                return _Application;
            }

            @Override
            public void setApplication(final String value) {
                _Application = value;
            }

            @Override
            public boolean isSetApplication() {
                return (_Application != null);
            }

            @Override
            public void unsetApplication() {
                _Application = null;
            }

            @Override
            public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context) {
                return new Unmarshaller(context);
            }

            /**
             * Empty because this type has only attributes and no child content.
             */
            @Override
            public void serializeBody(final XMLSerializer context) throws SAXException {}

            @Override
            public void serializeAttributes(final XMLSerializer context) throws SAXException {
                final String namespaceURI = "";
                // Writes application first and then extension, the same order in which the
                // unmarshaller reads them. Each conversion failure goes to
                // Util.handlePrintConversionException, and endAttribute still runs afterwards.
                context.startAttribute(namespaceURI, "application");
                try {
                    context.text(_Application, "Application");
                } catch (final Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
                context.startAttribute(namespaceURI, "extension");
                try {
                    context.text(_Extension, "Extension");
                } catch (final Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }

            @Override
            public void serializeURIs(final XMLSerializer context) throws SAXException {}

            @Override
            public java.lang.Class getPrimaryInterface() {
                return FileAssociationType.class;
            }

            @Override
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    // Same lazy, per-class grammar cache as the other classes.
                    schemaFragment = SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            /**
             * Reads the two attributes in a fixed order. State 0 waits for application, 1 waits
             * for its text, and 2 waits for its end. State 3 waits for extension, 4 waits for its
             * text, and 5 waits for its end. State 6 hands events back to the parent. Values
             * arrive either through explicit attribute events (states 1, 2, 4, 5) or by pulling a
             * pending attribute from the context with eatAttribute when any other event arrives in
             * state 0 or 3.
             */
            public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

                public Unmarshaller(final UnmarshallingContext context) {
                    super(context, "-------");
                }

                protected Unmarshaller(final UnmarshallingContext context, final int startState) {
                    this(context);
                    state = startState;
                }

                @Override
                public java.lang.Object owner() {
                    return FileAssociationTypeImpl.this;
                }

                @Override
                public void enterElement(final String ___uri, final String ___local, final String ___qname,
                        final Attributes __atts) throws SAXException {
                    while (true) {
                        int idx;
                        switch (state) {
                        case (6):
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case (3):
                            // The state changes to 6 before the value is stored. The continue then
                            // re-dispatches the original event in state 6, which returns it to the
                            // parent.
                            idx = context.getAttribute("", "extension");
                            if (idx >= 0) {
                                final String tmp = context.eatAttribute(idx);
                                state = 6;
                                eatText2(tmp);
                                continue;
                            }
                            // extension is looked for only after application has been handled. A
                            // fileAssociation without an application attribute never reaches this
                            // step here, and its events go to the base class from state 0.
                            break;
                        case (0):
                            // Pulls application when it is pending, moves to state 3 and
                            // re-dispatches, so extension is checked in the same call.
                            idx = context.getAttribute("", "application");
                            if (idx >= 0) {
                                final String tmp = context.eatAttribute(idx);
                                state = 3;
                                eatText1(tmp);
                                continue;
                            }
                            break;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                }

                /**
                 * Stores the application string unchanged. Any exception goes to
                 * handleParseConversionException.
                 */
                private void eatText1(final String value) throws SAXException {
                    try {
                        _Application = value;
                    } catch (final Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * Stores the extension string unchanged, with the same exception routing as
                 * eatText1.
                 */
                private void eatText2(final String value) throws SAXException {
                    try {
                        _Extension = value;
                    } catch (final Exception e) {
                        handleParseConversionException(e);
                    }
                }

                @Override
                public void leaveElement(final String ___uri, final String ___local, final String ___qname)
                        throws SAXException {
                    while (true) {
                        int idx;
                        switch (state) {
                        case (6):
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                        case (3):
                            idx = context.getAttribute("", "extension");
                            if (idx >= 0) {
                                final String tmp = context.eatAttribute(idx);
                                state = 6;
                                eatText2(tmp);
                                continue;
                            }
                            break;
                        case (0):
                            // Example: a closing tag arrives in state 0 with application "x" and
                            // extension "y" pending. This branch stores _Application "x" and moves
                            // to 3. The next pass stores _Extension "y" and moves to 6, and the
                            // last pass reverts to the parent with that closing tag.
                            idx = context.getAttribute("", "application");
                            if (idx >= 0) {
                                final String tmp = context.eatAttribute(idx);
                                state = 3;
                                eatText1(tmp);
                                continue;
                            }
                            break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                }

                @Override
                public void enterAttribute(final String ___uri, final String ___local, final String ___qname)
                        throws SAXException {
                    // There is no loop here: an explicit attribute start only moves 0 to 1 or 3 to
                    // 4, and its value follows as text.
                    switch (state) {
                    case (6):
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case (3):
                        if (("extension" == ___local) && ("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        break;
                    case (0):
                        if (("application" == ___local) && ("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        break;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void leaveAttribute(final String ___uri, final String ___local, final String ___qname)
                        throws SAXException {
                    while (true) {
                        int idx;
                        switch (state) {
                        case (6):
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case (2):
                            // Ending the application attribute moves on to the extension phase.
                            // Because the state is now 3, a pending extension is still pulled on
                            // the next non-attribute event.
                            if (("application" == ___local) && ("" == ___uri)) {
                                state = 3;
                                return;
                            }
                            break;
                        case (3):
                            idx = context.getAttribute("", "extension");
                            if (idx >= 0) {
                                final String tmp = context.eatAttribute(idx);
                                state = 6;
                                eatText2(tmp);
                                continue;
                            }
                            break;
                        case (5):
                            // Ending the extension attribute completes the fields, and later
                            // events go back to the parent.
                            if (("extension" == ___local) && ("" == ___uri)) {
                                state = 6;
                                return;
                            }
                            break;
                        case (0):
                            // Same pull of a pending application attribute as in the element
                            // events, followed by a re-dispatch.
                            idx = context.getAttribute("", "application");
                            if (idx >= 0) {
                                final String tmp = context.eatAttribute(idx);
                                state = 3;
                                eatText1(tmp);
                                continue;
                            }
                            break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                }

                @Override
                public void handleText(final String value) throws SAXException {
                    try {
                        while (true) {
                            int idx;
                            switch (state) {
                            case (6):
                                revertToParentFromText(value);
                                return;
                            case (3):
                                idx = context.getAttribute("", "extension");
                                if (idx >= 0) {
                                    final String tmp = context.eatAttribute(idx);
                                    state = 6;
                                    eatText2(tmp);
                                    continue;
                                }
                                return;
                            case (1):
                                // Example: an application attribute start (0 to 1), text "x" (1 to
                                // 2, _Application "x"), and its end (2 to 3). Then the same steps
                                // for extension: 3 to 4, 4 to 5 storing the text, and 5 to 6.
                                state = 2;
                                eatText1(value);
                                return;
                            case (4):
                                state = 5;
                                eatText2(value);
                                return;
                            case (0):
                                idx = context.getAttribute("", "application");
                                if (idx >= 0) {
                                    final String tmp = context.eatAttribute(idx);
                                    state = 3;
                                    eatText1(tmp);
                                    continue;
                                }
                                return;
                            default:
                                return;
                            }
                        }
                    } catch (final RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }
            }
        }
    }
}
