/*
 * Holds a database attribute mapping that adds one source to the base attribute mapping: either a
 * plain database attribute or a database function source. It also converts the mapping to and from
 * XML. Setters and the nested Unmarshaller both write the two source fields, and serializeBody
 * reads them after the base class has written its own content. The Unmarshaller is a state machine
 * driven by events from the shared UnmarshallingContext. It first passes destinationAttribute to
 * the base-class handler, then reads a dbSource or dbFunctionSource element, spawning child
 * objects for their content. Finally it returns control to its parent handler.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

public class DatabaseAttributeMappingTypeImpl extends AbstractAttributeMappingTypeImpl implements net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingType, com.sun.xml.bind.JAXBObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable, net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject
{

    /**
     * Plain-attribute source, built from the dbSource element starting at that element's
     * 'attribute' attribute.
     */
    protected net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeType _DbSource;
    /**
     * Function source, built from the dbFunctionSource element starting at its
     * sourceDbAttributeList child. serializeBody writes a source only when it is set and the other
     * source is null.
     */
    protected net.gallanix.cadenza.objecttypes.schema.DatabaseFunctionSourceType _DbFunctionSource;
    public final static java.lang.Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused after
     * that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingType.class);
    }

    public net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeType getDbSource() {
        return _DbSource;
    }

    public void setDbSource(net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeType value) {
        _DbSource = value;
    }

    /**
     * Set means non-null, so setDbSource(null) has the same effect as unsetDbSource().
     */
    public boolean isSetDbSource() {
        return (_DbSource!= null);
    }

    public void unsetDbSource() {
        _DbSource = null;
    }

    public net.gallanix.cadenza.objecttypes.schema.DatabaseFunctionSourceType getDbFunctionSource() {
        return _DbFunctionSource;
    }

    public void setDbFunctionSource(net.gallanix.cadenza.objecttypes.schema.DatabaseFunctionSourceType value) {
        _DbFunctionSource = value;
    }

    public boolean isSetDbFunctionSource() {
        return (_DbFunctionSource!= null);
    }

    public void unsetDbFunctionSource() {
        _DbFunctionSource = null;
    }

    public net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
        return new net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeMappingTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the base-class content first, then at most one source element. If both sources are
     * set, or neither, only the base content is written. Each source element follows the
     * serializer's order: start tag, the child's namespace URIs, endNamespaceDecls, its
     * attributes, endAttributes, its body, then the end tag.
     */
    public void serializeBody(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeBody(context);
        if ((_DbSource!= null)&&(_DbFunctionSource == null)) {
            context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "dbSource");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _DbSource), "DbSource");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _DbSource), "DbSource");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _DbSource), "DbSource");
            context.endElement();
        } else {
            if ((_DbSource == null)&&(_DbFunctionSource!= null)) {
                context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "dbFunctionSource");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _DbFunctionSource), "DbFunctionSource");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _DbFunctionSource), "DbFunctionSource");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _DbFunctionSource), "DbFunctionSource");
                context.endElement();
            }
        }
    }

    /**
     * Adds nothing of its own, because the sources are written as child elements; only the
     * base-class attributes land on this element's tag.
     */
    public void serializeAttributes(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeAttributes(context);
    }

    public void serializeURIs(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        super.serializeURIs(context);
    }

    public java.lang.Class getPrimaryInterface() {
        return (net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingType.class);
    }

    /**
     * Returns a new validator declaration on every call, built over the cached schemaFragment.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Handler that fills the enclosing instance. State 0 waits for destinationAttribute, which the
     * base-class handler processes. State 1 expects dbSource (moving to 5) or dbFunctionSource
     * (moving to 2). State 5 waits for dbSource's 'attribute', whose child resumes in 6. State 2
     * waits for sourceDbAttributeList, whose child resumes in 3. States 6 and 3 close their
     * element and move to 4, and 4 hands every further event to the parent. Events that no state
     * accepts go to the superclass methods.
     */
    public class Unmarshaller
        extends net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Starts in the given state; the assignment follows this(context), so it overrides
         * whatever state the public constructor left.
         */
        protected Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The object this handler populates is the enclosing DatabaseAttributeMappingTypeImpl.
         */
        public Object owner() {
            return DatabaseAttributeMappingTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  2 :
                    // Names are compared with ==, so a match needs the very String instances of
                    // the literals, such as interned names.
                    if (("sourceDbAttributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // The function source begins at its first child element; the child handler
                        // takes over and resumes this handler in state 3, where only the closing
                        // dbFunctionSource is expected.
                        _DbFunctionSource = ((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseFunctionSourceTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseFunctionSourceTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  5 :
                    // While dbSource's 'attribute' is still pending, any event first consumes it.
                    // The original event is then forwarded to whichever handler the context now
                    // reports as current, rather than being handled here.
                    attIdx = context.getAttribute("", "attribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  1 :
                    if (("dbSource" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Pushed so that state 5 can look up 'attribute'; these attributes stay
                        // pushed until state 6 pops them at the matching end tag.
                        context.pushAttributes(__atts, false);
                        state = 5;
                        return ;
                    }
                    if (("dbFunctionSource" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Same push for dbFunctionSource; it is popped again in state 3.
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    break;
                case  4 :
                    // State 4 means this mapping is complete, so the event belongs to the parent
                    // handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    // The base-class content begins with destinationAttribute. Any event arriving
                    // while that attribute is pending consumes it first and is then forwarded to
                    // the current handler.
                    attIdx = context.getAttribute("", "destinationAttribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3 :
                    if (("dbFunctionSource" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Closing dbFunctionSource ends the source choice; popAttributes balances
                        // the push made in state 1.
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    if (("dbSource" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  4 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  5 :
                    attIdx = context.getAttribute("", "attribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  0 :
                    attIdx = context.getAttribute("", "destinationAttribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  4 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  5 :
                    if (("attribute" == ___local)&&("" == ___uri)) {
                        // Creates the DatabaseAttributeTypeImpl child and stores it immediately;
                        // the child reads from this attribute onward and resumes this handler in
                        // state 6.
                        _DbSource = ((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeTypeImpl) spawnChildFromEnterAttribute((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    }
                    break;
                case  0 :
                    if (("destinationAttribute" == ___local)&&("" == ___uri)) {
                        // The base-class Unmarshaller, created on this same instance, processes
                        // destinationAttribute and resumes this handler in state 1, where the
                        // source element is chosen.
                        spawnHandlerFromEnterAttribute(((((AbstractAttributeMappingTypeImpl) net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeMappingTypeImpl.this).new Unmarshaller(context))), 1, ___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  4 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  5 :
                    attIdx = context.getAttribute("", "attribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  0 :
                    attIdx = context.getAttribute("", "destinationAttribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                    // In states 5 and 0, text only triggers consumption of a pending attribute and
                    // is dropped when none is pending. Text in any other state is ignored.
                    case  5 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                        }
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "destinationAttribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                        }
                        return ;
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while text is handled, including by a forwarded
                // handler, is passed to handleUnexpectedTextException instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
