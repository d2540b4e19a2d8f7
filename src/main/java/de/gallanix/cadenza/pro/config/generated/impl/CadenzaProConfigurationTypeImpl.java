/*
 * Binds a configuration document to Java objects and back through the JAXB
 * reference-implementation runtime, using SAX events for input. The document's root type holds at
 * most one fileAssociationList element, which holds any number of fileAssociation elements, each
 * carrying an application attribute and an extension attribute. Serialization runs top down: the
 * root writes the list element, the list asks each item to write itself, and each item writes its
 * own element with the two attributes it inherits from the content type. Unmarshalling runs
 * through a stack of nested Unmarshaller state machines that share one UnmarshallingContext. Each
 * machine either consumes an event, spawns a child handler for a nested object and resumes in a
 * given state when that child returns, or reverts to its parent, which then handles the same event
 * again. Element and attribute names are compared with == against string literals, so a match
 * needs the caller to pass the same interned String instances.
 */
package de.gallanix.cadenza.pro.config.generated.impl;

public class CadenzaProConfigurationTypeImpl implements de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType, com.sun.xml.bind.JAXBObject, de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallableObject, de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializable, de.gallanix.cadenza.pro.config.generated.impl.runtime.ValidatableObject
{

    /**
     * Null means the optional fileAssociationList element is absent. In that case serializeBody
     * writes nothing for it and isSetFileAssociationList reports false.
     */
    protected de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType _FileAssociationList;
    public final static java.lang.Class version = (de.gallanix.cadenza.pro.config.generated.impl.JAXBVersion.class);
    /**
     * Shared by every instance of this class. The first createRawValidator call fills it and later
     * calls reuse it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Static counterpart of getPrimaryInterface; both return the same interface class.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        return (de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.class);
    }

    public de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType getFileAssociationList()
    {
        return _FileAssociationList;
    }

    /**
     * Replaces the whole list object and does no checking. Passing null has the same effect as
     * unsetFileAssociationList.
     */
    public void setFileAssociationList(de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType value)
    {
        _FileAssociationList = value;
    }

    /**
     * Presence is judged by non-null alone. An empty list object still counts as set, and
     * serializeBody still writes it as an empty fileAssociationList element.
     */
    public boolean isSetFileAssociationList()
    {
        return (_FileAssociationList!= null);
    }

    public void unsetFileAssociationList()
    {
        _FileAssociationList = null;
    }

    /**
     * Each call returns a new state machine bound to this instance, so the content it parses is
     * stored in this object's field.
     */
    public de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context)
    {
        return new CadenzaProConfigurationTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the list as a child element named fileAssociationList, in the order the serializer
     * needs: start tag, namespace URIs, end of namespace declarations, attributes, end of
     * attributes, body, end tag.
     */
    public void serializeBody(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_FileAssociationList!= null) {
            context.startElement("", "fileAssociationList");
            // The cast requires the stored value to be a JAXBObject. A value of another class that
            // only implements the list interface fails here with ClassCastException.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _FileAssociationList), "FileAssociationList");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _FileAssociationList), "FileAssociationList");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _FileAssociationList), "FileAssociationList");
            context.endElement();
        }
    }

    /**
     * Empty because the root contributes no attributes of its own. All of its output is produced
     * in serializeBody.
     */
    public void serializeAttributes(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Empty for the same reason: any namespace URIs needed come from the list child inside
     * serializeBody.
     */
    public void serializeURIs(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface()
    {
        return (de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.class);
    }

    /**
     * The grammar is deserialized from the embedded schema fragment once and cached in the static
     * field. A new MSV document declaration wrapping that grammar is built on every call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State machine reading the optional fileAssociationList element into this object.
    public class Unmarshaller
        extends de.gallanix.cadenza.pro.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context)
        {
            super(context, "----");
        }

        /**
         * Lets the runtime create a handler that starts directly in a given state instead of the
         * initial one.
         */
        protected Unmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The object this handler fills is the enclosing root instance.
         */
        public Object owner() {
            return de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.this;
        }

        /**
         * States: 0 is before the optional list element, 1 is just inside its start tag, 2 is
         * after the list child has returned, and 3 is finished. A start tag other than
         * fileAssociationList in state 0 means the list is absent. The state then jumps to 3 and
         * the same event is dispatched again, this time to the parent.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // The loop repeats only on continue, which re-runs the switch with the new state for
            // the same event. Every break leaves after a single pass.
            do {
                switch (state) {
                    case  0 :
                        if (("fileAssociationList" == ___local)&&("" == ___uri)) {
                            // The start tag's attributes are pushed onto the shared context so
                            // nested handlers can look them up. They are popped when this element
                            // ends in state 2, so the push and the pop must stay paired.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            break;
                        }
                        state = 3;
                        continue ;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        break;
                    case  1 :
                        // The first event inside the list element spawns a
                        // FileAssociationListTypeImpl that handles this same start tag. The 2 is
                        // the state this handler resumes in once that child reverts. The field is
                        // assigned the new child object, which fills itself from later events.
                        if (("fileAssociation" == ___local)&&("" == ___uri)) {
                            _FileAssociationList = ((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl) spawnChildFromEnterElement((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            break;
                        }
                        // Any other start tag inside the list is also given to a new list child.
                        // That child sends unknown tags back here, where state 2 passes them to
                        // the base class.
                        _FileAssociationList = ((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl) spawnChildFromEnterElement((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        break;
                    // Events in states that have no case here are delegated to the base class
                    // handler.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        break;
                }
                break;
            } while (true );
        }

        /**
         * The end-tag path mirrors enterElement: state 0 jumps to 3 and re-dispatches, and state 3
         * hands the tag to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue ;
                    // An end tag in state 1 means the list element had no content. A list child is
                    // still spawned, so the field holds an empty list object. Trace: the child
                    // moves 0 to 1 and reverts, then this handler in state 2 sees
                    // fileAssociationList end, pops the attributes and reaches state 3.
                    case  1 :
                        _FileAssociationList = ((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl) spawnChildFromLeaveElement((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.class), 2, ___uri, ___local, ___qname));
                        break;
                    case  2 :
                        // Only the list's own end tag closes state 2. Any other end tag falls
                        // through into the default case below.
                        if (("fileAssociationList" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            break;
                        }
                        
default:
                        super.leaveElement(___uri, ___local, ___qname);
                        break;
                    // State 3 means this root is finished, so every later end tag belongs to the
                    // parent.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        break;
                }
                break;
            } while (true );
        }

        /**
         * In state 1 an attribute event still triggers the list child, as in the other events. In
         * state 0 an attribute means no list element is present, so the handler moves to 3 and
         * passes the attribute to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue ;
                    case  1 :
                        _FileAssociationList = ((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl) spawnChildFromEnterAttribute((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.class), 2, ___uri, ___local, ___qname));
                        break;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        break;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        break;
                }
                break;
            } while (true );
        }

        /**
         * The same dispatch as enterAttribute: state 1 spawns the list child, and states 0 and 3
         * lead to the parent.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue ;
                    case  1 :
                        _FileAssociationList = ((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl) spawnChildFromLeaveAttribute((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.class), 2, ___uri, ___local, ___qname));
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        break;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        break;
                }
                break;
            } while (true );
        }

        /**
         * Text in state 2 matches no case and is dropped. Text in state 1 creates the list child,
         * and text in states 0 and 3 goes to the parent.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                do {
                    switch (state) {
                        case  1 :
                            _FileAssociationList = ((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl) spawnChildFromText((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.class), 2, value));
                            break;
                        case  0 :
                            state = 3;
                            continue ;
                        case  3 :
                            revertToParentFromText(value);
                            break;
                    }
                    break;
                } while (true );
            } catch (java.lang.RuntimeException e) {
                // A runtime exception raised while handling text is reported through
                // handleUnexpectedTextException instead of escaping to the SAX parser.
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * Holds the repeated fileAssociation items. It writes no tags of its own: the root writes the
     * fileAssociationList start and end tags around it, and the root's handler pushes and pops
     * that element's attributes.
     */
    public static class FileAssociationListTypeImpl implements de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType, com.sun.xml.bind.JAXBObject, de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallableObject, de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializable, de.gallanix.cadenza.pro.config.generated.impl.runtime.ValidatableObject
    {

        /**
         * Stays null until _getFileAssociation first creates it. The serialize methods treat null
         * as zero items.
         */
        protected com.sun.xml.bind.util.ListImpl _FileAssociation;
        public final static java.lang.Class version = (de.gallanix.cadenza.pro.config.generated.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
        {
            return (de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.class);
        }

        /**
         * Creates the backing list on first use, so the public getter never returns null. The
         * ListImpl wrapper keeps a modified flag that isSetFileAssociation reads.
         */
        protected com.sun.xml.bind.util.ListImpl _getFileAssociation() {
            if (_FileAssociation == null) {
                _FileAssociation = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _FileAssociation;
        }

        /**
         * Returns the live list rather than a copy of it. Items that callers add here are exactly
         * what serializeBody writes later.
         */
        public java.util.List getFileAssociation() {
            return _getFileAssociation();
        }

        /**
         * Reads the list's modified flag, not its size. A list that was never created is unset.
         */
        public boolean isSetFileAssociation() {
            return ((_FileAssociation == null)?false:_FileAssociation.isModified());
        }

        /**
         * Clears the items and then resets the modified flag, so isSetFileAssociation reports
         * false afterward. The list object itself is kept and reused by later calls to the getter.
         */
        public void unsetFileAssociation() {
            if (_FileAssociation!= null) {
                _FileAssociation.clear();
                _FileAssociation.setModified(false);
            }
        }

        public de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context)
        {
            return new CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.Unmarshaller(context);
        }

        /**
         * Each item writes its own fileAssociation element through childAsBody. The size is read
         * once before the loop. Example: two items run idx1 through 0 and 1 and stop when it
         * equals len1, which is 2. With no list created, len1 is 0 and nothing is written.
         */
        public void serializeBody(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_FileAssociation == null)? 0 :_FileAssociation.size());
            while (idx1 != len1) {
                // Every item must be a JAXBObject; anything else added to the list fails this cast
                // with ClassCastException.
                context.childAsBody(((com.sun.xml.bind.JAXBObject)_FileAssociation.get(idx1 ++)), "FileAssociation");
            }
        }

        /**
         * Forwards to each item. For items of the element class below, serializeAttributes is
         * empty, so nothing lands on the surrounding fileAssociationList tag.
         */
        public void serializeAttributes(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_FileAssociation == null)? 0 :_FileAssociation.size());
            while (idx1 != len1) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject)_FileAssociation.get(idx1 ++)), "FileAssociation");
            }
        }

        /**
         * Same forwarding for namespace URIs. Element items leave this empty as well and write
         * their URIs inside their own tags.
         */
        public void serializeURIs(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_FileAssociation == null)? 0 :_FileAssociation.size());
            while (idx1 != len1) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject)_FileAssociation.get(idx1 ++)), "FileAssociation");
            }
        }

        public java.lang.Class getPrimaryInterface()
        {
            return (de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.class);
        }

        /**
         * Same lazy, shared grammar cache as in the root class, kept in this class's own static
         * field.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
        {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                    "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        // State machine collecting the repeated fileAssociation elements.
        public class Unmarshaller
            extends de.gallanix.cadenza.pro.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context)
            {
                super(context, "--");
            }

            /**
             * Lets the runtime start this handler directly in a given state.
             */
            protected Unmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            public Object owner() {
                return de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.this;
            }

            /**
             * Both states accept any number of fileAssociation start tags. Each tag spawns a new
             * element object, appends it to the list, and resumes here in state 1 once that item
             * finishes. A different start tag in state 1 ends the list and is handled again by the
             * parent. State 0 differs only in that it first moves to 1.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            if (("fileAssociation" == ___local)&&("" == ___uri)) {
                                // The 1 is the state to resume in after the spawned item reverts.
                                // Because of that, the next fileAssociation sibling is matched by
                                // case 1.
                                _getFileAssociation().add(((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl) spawnChildFromEnterElement((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                break;
                            }
                            state = 1;
                            continue ;
                        case  1 :
                            if (("fileAssociation" == ___local)&&("" == ___uri)) {
                                _getFileAssociation().add(((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl) spawnChildFromEnterElement((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                break;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            break;
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            break;
                    }
                    break;
                } while (true );
            }

            /**
             * No end tag belongs to this level. Normally it is the enclosing fileAssociationList
             * end, so the handler moves to state 1 and reverts. With zero items, this is the whole
             * life of the handler.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue ;
                        case  1 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            break;
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            break;
                    }
                    break;
                } while (true );
            }

            /**
             * Nothing at this level consumes attributes. Each attribute takes the same step from 0
             * to 1 and is then returned to the parent.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue ;
                        case  1 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            break;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            break;
                    }
                    break;
                } while (true );
            }

            /**
             * Handled the same way as enterAttribute: after the step from 0 to 1, the event
             * belongs to the parent.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                do {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue ;
                        case  1 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            break;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            break;
                    }
                    break;
                } while (true );
            }

            /**
             * Text is never stored at this level. It follows the same path to the parent, and
             * runtime exceptions go to handleUnexpectedTextException.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    do {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue ;
                            case  1 :
                                revertToParentFromText(value);
                                break;
                        }
                        break;
                    } while (true );
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }


        /**
         * Adds the fileAssociation element name around the content type it extends. The
         * application and extension fields, and the code that reads and writes them, come from
         * FileAssociationTypeImpl. This class adds the start and end tags and the state machine
         * that brackets them.
         */
        public static class IFileAssociationConfigurationImpl extends de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl .FileAssociationTypeImpl implements de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.IFileAssociationConfiguration, com.sun.xml.bind.JAXBObject, com.sun.xml.bind.RIElement, de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallableObject, de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializable, de.gallanix.cadenza.pro.config.generated.impl.runtime.ValidatableObject
        {

            public final static java.lang.Class version = (de.gallanix.cadenza.pro.config.generated.impl.JAXBVersion.class);
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
            {
                return (de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.IFileAssociationConfiguration.class);
            }

            /**
             * Reports the namespace URI for the RIElement interface. It matches the URI written in
             * serializeBody and compared in the Unmarshaller.
             */
            public java.lang.String ____jaxb_ri____getNamespaceURI()
            {
                return "";
            }

            /**
             * Reports the local element name for the RIElement interface. It must match the name
             * written in serializeBody and compared in the Unmarshaller.
             */
            public java.lang.String ____jaxb_ri____getLocalName()
            {
                return "fileAssociation";
            }

            public de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context)
            {
                return new CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl.Unmarshaller(context);
            }

            /**
             * Writes the complete element. After the start tag, the inherited URIs, attributes and
             * body are emitted in the serializer's required order. The inherited
             * serializeAttributes always writes both application and extension.
             */
            public void serializeBody(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                context.startElement("", "fileAssociation");
                super.serializeURIs(context);
                context.endNamespaceDecls();
                super.serializeAttributes(context);
                context.endAttributes();
                super.serializeBody(context);
                context.endElement();
            }

            /**
             * Left empty so that a parent calling childAsAttributes on this element adds nothing
             * to the parent's tag. The inherited attributes are written inside serializeBody
             * instead.
             */
            public void serializeAttributes(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            /**
             * Left empty for the same reason as serializeAttributes: URIs are written only between
             * this element's own start tag and endNamespaceDecls.
             */
            public void serializeURIs(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public java.lang.Class getPrimaryInterface()
            {
                return (de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.IFileAssociationConfiguration.class);
            }

            /**
             * Same lazy, shared grammar cache, kept in this class's own static field.
             */
            public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
            {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                        "");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            // State machine for the fileAssociation element wrapper; attributes are handed to a nested handler.
            public class Unmarshaller
                extends de.gallanix.cadenza.pro.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl
            {

                public Unmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context)
                {
                    super(context, "----");
                }

                /**
                 * Lets the runtime start this handler directly in a given state.
                 */
                protected Unmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context, int state) {
                    this(context);
                    this.state = state;
                }

                public Object owner() {
                    return de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl.this;
                }

                /**
                 * States: 0 is before the fileAssociation start tag, 1 is inside it with its
                 * attributes pushed, 2 is after the content handler has returned, and 3 is done.
                 * In state 1 the pending application attribute is consumed first. That reaches
                 * enterAttribute below, which installs the content handler, and the original event
                 * is then forwarded to whichever handler is now current.
                 */
                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    do {
                        switch (state) {
                            case  0 :
                                if (("fileAssociation" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    break;
                                }
                                // A foreign start tag in state 0 does not revert to the parent,
                                // unlike in the list handler; the base class receives it.
                                super.enterElement(___uri, ___local, ___qname, __atts);
                                break;
                            case  3 :
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                break;
                            case  1 :
                                // getAttribute returns a negative index when no application
                                // attribute remains in the pushed set. The case then falls through
                                // into default.
                                attIdx = context.getAttribute("", "application");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    break;
                                }
                                
default:
                                super.enterElement(___uri, ___local, ___qname, __atts);
                                break;
                        }
                        break;
                    } while (true );
                }

                /**
                 * An end tag in state 1 is the path for an empty fileAssociation element.
                 * Consuming application starts the content handler, which then takes this end tag,
                 * reads extension from the context, and reverts. Back here in state 2, the same
                 * end tag pops the attributes and moves the state to 3.
                 */
                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    do {
                        switch (state) {
                            case  1 :
                                attIdx = context.getAttribute("", "application");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    break;
                                }
                                
// Reached both from state 1 without an application attribute and from any state that has no case
// here.
default:
                                super.leaveElement(___uri, ___local, ___qname);
                                break;
                            case  2 :
                                // Only the fileAssociation end tag closes state 2. The pop
                                // balances the push done in state 0.
                                if (("fileAssociation" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    break;
                                }
                                super.leaveElement(___uri, ___local, ___qname);
                                break;
                            // After its own end tag this handler is finished, so later end tags go
                            // to the parent.
                            case  3 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                break;
                        }
                        break;
                    } while (true );
                }

                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    do {
                        switch (state) {
                            case  1 :
                                // Only the application attribute in state 1 starts the content
                                // handler. The cast selects FileAssociationTypeImpl's inner
                                // Unmarshaller rather than this class's own one of the same name,
                                // and binds it to this same object so the parsed values land in
                                // its inherited fields. The handler returns here in state 2.
                                if (("application" == ___local)&&("" == ___uri)) {
                                    spawnHandlerFromEnterAttribute((((de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.FileAssociationTypeImpl)de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                    break;
                                }
                                
// Any other attribute in state 1, and any attribute in states 0 and 2, is passed to the base
// class.
default:
                                super.enterAttribute(___uri, ___local, ___qname);
                                break;
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                break;
                        }
                        break;
                    } while (true );
                }

                /**
                 * As in leaveElement: in state 1 the pending application attribute is consumed
                 * first, and the event is forwarded to the handler that this installs.
                 */
                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    do {
                        switch (state) {
                            case  1 :
                                attIdx = context.getAttribute("", "application");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    break;
                                }
                                
default:
                                super.leaveAttribute(___uri, ___local, ___qname);
                                break;
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                break;
                        }
                        break;
                    } while (true );
                }

                /**
                 * Text in state 1 is forwarded to the content handler once application has been
                 * consumed. Without that attribute, the text is dropped. Text in states 0 and 2
                 * matches no case and is ignored.
                 */
                public void handleText(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    try {
                        do {
                            switch (state) {
                                case  1 :
                                    attIdx = context.getAttribute("", "application");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        break;
                                    }
                                    break;
                                case  3 :
                                    revertToParentFromText(value);
                                    break;
                            }
                            break;
                        } while (true );
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }


        }


        /**
         * Content type holding two string properties. They are stored exactly as read, with no
         * conversion and no check for an empty value.
         */
        public static class FileAssociationTypeImpl implements de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.FileAssociationType, com.sun.xml.bind.JAXBObject, de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallableObject, de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializable, de.gallanix.cadenza.pro.config.generated.impl.runtime.ValidatableObject
        {

            /**
             * isSetExtension reports false while this is null.
             */
            protected java.lang.String _Extension;
            /**
             * isSetApplication reports false while this is null.
             */
            protected java.lang.String _Application;
            public final static java.lang.Class version = (de.gallanix.cadenza.pro.config.generated.impl.JAXBVersion.class);
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
            {
                return (de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.FileAssociationType.class);
            }

            public java.lang.String getExtension()
            {
                return _Extension;
            }

            public void setExtension(java.lang.String value)
            {
                _Extension = value;
            }

            public boolean isSetExtension()
            {
                return (_Extension!= null);
            }

            public void unsetExtension()
            {
                _Extension = null;
            }

            public java.lang.String getApplication()
            {
                return _Application;
            }

            public void setApplication(java.lang.String value)
            {
                _Application = value;
            }

            public boolean isSetApplication()
            {
                return (_Application!= null);
            }

            public void unsetApplication()
            {
                _Application = null;
            }

            public de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context)
            {
                return new CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.FileAssociationTypeImpl.Unmarshaller(context);
            }

            /**
             * Empty because this type has no element content; both properties travel as
             * attributes.
             */
            public void serializeBody(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            /**
             * Writes application first and extension second, whatever the isSet flags say. That
             * order is the one the Unmarshaller expects. A conversion failure in either text call
             * is passed to Util.handlePrintConversionException with this object, and the attribute
             * is still closed afterward.
             */
            public void serializeAttributes(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                context.startAttribute("", "application");
                try {
                    context.text(_Application, "Application");
                } catch (java.lang.Exception e) {
                    de.gallanix.cadenza.pro.config.generated.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
                context.startAttribute("", "extension");
                try {
                    context.text(_Extension, "Extension");
                } catch (java.lang.Exception e) {
                    de.gallanix.cadenza.pro.config.generated.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }

            public void serializeURIs(de.gallanix.cadenza.pro.config.generated.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public java.lang.Class getPrimaryInterface()
            {
                return (de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.FileAssociationType.class);
            }

            public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
            {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                        "");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            // State machine reading the application and extension attributes, in that order.
            public class Unmarshaller
                extends de.gallanix.cadenza.pro.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl
            {

                public Unmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context)
                {
                    super(context, "-------");
                }

                /**
                 * Lets the runtime start this handler directly in a given state.
                 */
                protected Unmarshaller(de.gallanix.cadenza.pro.config.generated.impl.runtime.UnmarshallingContext context, int state) {
                    this(context);
                    this.state = state;
                }

                public Object owner() {
                    return de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.FileAssociationTypeImpl.this;
                }

                /**
                 * States: 0 expects application, 1 is inside the application attribute, 2 is after
                 * its text, 3 expects extension, 4 is inside the extension attribute, 5 is after
                 * its text, and 6 is done. On element events the machine does not wait for
                 * attribute events. It pulls a pending attribute from the context with
                 * eatAttribute: state 0 eats application and moves to 3, and state 3 eats
                 * extension and moves to 6.
                 */
                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    do {
                        switch (state) {
                            case  3 :
                                attIdx = context.getAttribute("", "extension");
                                if (attIdx >= 0) {
                                    // The state advances before the value is stored. The continue
                                    // then re-runs the switch for the same event.
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    state = 6;
                                    eatText1(v);
                                    continue ;
                                }
                                // When extension is not pending in state 3, the start tag goes to
                                // the base class rather than to the parent.
                                super.enterElement(___uri, ___local, ___qname, __atts);
                                break;
                            case  6 :
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                break;
                            case  0 :
                                attIdx = context.getAttribute("", "application");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    state = 3;
                                    eatText2(v);
                                    continue ;
                                }
                                
// State 0 without a pending application attribute falls through to the base class, as do states 1,
// 2, 4 and 5.
default:
                                super.enterElement(___uri, ___local, ___qname, __atts);
                                break;
                        }
                        break;
                    } while (true );
                }

                /**
                 * Stores the raw attribute text as the extension. A plain assignment does no
                 * conversion, so the catch only routes an exception through
                 * handleParseConversionException.
                 */
                private void eatText1(final java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        _Extension = value;
                        return ;
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                    return ;
                }

                /**
                 * Stores the raw attribute text as the application, with the same exception
                 * routing as eatText1.
                 */
                private void eatText2(final java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        _Application = value;
                        return ;
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                    return ;
                }

                /**
                 * Example: an end tag arrives in state 0 with both attributes pending. Application
                 * is eaten and the state becomes 3. The re-dispatch eats extension and the state
                 * becomes 6. The second re-dispatch hands the end tag to the parent.
                 */
                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    do {
                        switch (state) {
                            case  3 :
                                attIdx = context.getAttribute("", "extension");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    state = 6;
                                    eatText1(v);
                                    continue ;
                                }
                                super.leaveElement(___uri, ___local, ___qname);
                                break;
                            case  6 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                break;
                            case  0 :
                                attIdx = context.getAttribute("", "application");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    state = 3;
                                    eatText2(v);
                                    continue ;
                                }
                                
default:
                                super.leaveElement(___uri, ___local, ___qname);
                                break;
                        }
                        break;
                    } while (true );
                }

                /**
                 * Accepts attribute events only in the fixed order application, then extension.
                 * State 0 takes application and moves to 1, and state 3 takes extension and moves
                 * to 4. Any other name in those states, and any attribute in states 1, 2, 4 and 5,
                 * goes to the base class. No loop is needed because no case dispatches the event
                 * again.
                 */
                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    switch (state) {
                        case  6 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  3 :
                            if (("extension" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            break;
                        case  0 :
                            if (("application" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            break;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                /**
                 * Attribute-event route for application="a" and extension="b": enter application
                 * goes 0 to 1, text "a" goes 1 to 2, leave goes 2 to 3, enter extension goes 3 to
                 * 4, text "b" goes 4 to 5, and leave goes 5 to 6. States 0 and 3 here can also
                 * pull a pending attribute, as in enterElement.
                 */
                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    do {
                        switch (state) {
                            case  3 :
                                attIdx = context.getAttribute("", "extension");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    state = 6;
                                    eatText1(v);
                                    continue ;
                                }
                                super.leaveAttribute(___uri, ___local, ___qname);
                                break;
                            case  6 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                break;
                            case  5 :
                                // Only the end of the extension attribute completes the value read
                                // in state 4. Any other name goes to the base class.
                                if (("extension" == ___local)&&("" == ___uri)) {
                                    state = 6;
                                    break;
                                }
                                super.leaveAttribute(___uri, ___local, ___qname);
                                break;
                            case  2 :
                                // Only the end of the application attribute moves the machine on
                                // to expecting extension.
                                if (("application" == ___local)&&("" == ___uri)) {
                                    state = 3;
                                    break;
                                }
                                super.leaveAttribute(___uri, ___local, ___qname);
                                break;
                            case  0 :
                                attIdx = context.getAttribute("", "application");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    state = 3;
                                    eatText2(v);
                                    continue ;
                                }
                                
default:
                                super.leaveAttribute(___uri, ___local, ___qname);
                                break;
                        }
                        break;
                    } while (true );
                }

                /**
                 * In states 1 and 4 the text is the attribute's value. It is stored, and the state
                 * moves to 2 or 5 to wait for the attribute's end. In states 0 and 3 the pending
                 * attribute is eaten instead, and if it is missing the text is ignored. Text in
                 * states 2 and 5 is ignored as well.
                 */
                public void handleText(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    try {
                        do {
                            switch (state) {
                                case  4 :
                                    // The state moves to 5 before the store, so a second text
                                    // chunk would match no case and be dropped rather than
                                    // overwrite the value.
                                    state = 5;
                                    eatText1(value);
                                    break;
                                case  6 :
                                    revertToParentFromText(value);
                                    break;
                                case  3 :
                                    attIdx = context.getAttribute("", "extension");
                                    if (attIdx >= 0) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        state = 6;
                                        eatText1(v);
                                        continue ;
                                    }
                                    break;
                                case  1 :
                                    // The state moves to 2 before the store, so only the first
                                    // text chunk becomes the application value.
                                    state = 2;
                                    eatText2(value);
                                    break;
                                case  0 :
                                    attIdx = context.getAttribute("", "application");
                                    if (attIdx >= 0) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        state = 3;
                                        eatText2(v);
                                        continue ;
                                    }
                                    break;
                            }
                            break;
                        } while (true );
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }


        }


    }


}
