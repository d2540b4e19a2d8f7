/*
 * Binds the XML form of a result attribute mapping to an object that holds either a result source
 * or a result function source on top of the inherited mapping data. The inner Unmarshaller is a
 * state machine driven by SAX-style events. It first hands destinationAttribute to the
 * superclass's own handler, then enters a resultSource or resultFunctionSource element and spawns
 * the matching child object, and then gives control back to its parent. serializeBody writes the
 * inherited content first and then at most one of the two child elements. createRawValidator wraps
 * a schema grammar that is built once and shared by all instances.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

public class ResultAttributeMappingTypeImpl extends AbstractAttributeMappingTypeImpl implements net.gallanix.cadenza.objecttypes.schema.ResultAttributeMappingType, com.sun.xml.bind.JAXBObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable, net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject
{

    /**
     * Filled by setResultSource or by the unmarshaller while in state 5. It is serialized only
     * while _ResultFunctionSource is null.
     */
    protected net.gallanix.cadenza.objecttypes.schema.ResultSourceType _ResultSource;
    /**
     * Filled by setResultFunctionSource or by the unmarshaller while in state 2. It is serialized
     * only while _ResultSource is null.
     */
    protected net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType _ResultFunctionSource;
    public final static java.lang.Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);
    /**
     * Shared by all instances. It stays null until createRawValidator first runs.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (net.gallanix.cadenza.objecttypes.schema.ResultAttributeMappingType.class);
    }

    /**
     * Returns null when the value was never set, was unset, or unmarshalling took the
     * resultFunctionSource branch instead.
     */
    public net.gallanix.cadenza.objecttypes.schema.ResultSourceType getResultSource() {
        return _ResultSource;
    }

    /**
     * Sets the value of the resultSource property.
     * 
     * @param value
     *            allowed object is
     *            {@link net.gallanix.cadenza.objecttypes.schema.ResultSourceType
     *            }
     *            
     */
    public void setResultSource(net.gallanix.cadenza.objecttypes.schema.ResultSourceType value) {
        // This setter does not clear _ResultFunctionSource. If both end up set, serializeBody
        // writes neither element.
        _ResultSource = value;
    }

    /**
     * Checks whether resultSource is set.
     * 
     * @return true if resultSource is set.
     */
    public boolean isSetResultSource() {
        return (_ResultSource!= null);
    }

    /**
     * Unset resultSource.
     */
    public void unsetResultSource() {
        _ResultSource = null;
    }

    /**
     * Gets the value of the resultFunctionSource property.
     * 
     * @return possible object is
     *         {@link net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType
     *         }
     *         
     */
    public net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType getResultFunctionSource() {
        return _ResultFunctionSource;
    }

    /**
     * Sets the value of the resultFunctionSource property.
     * 
     * @param value
     *            allowed object is
     *            {@link net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType
     *            }
     *            
     */
    public void setResultFunctionSource(net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType value) {
        // This setter does not clear _ResultSource. If both end up set, serializeBody writes
        // neither element.
        _ResultFunctionSource = value;
    }

    /**
     * Checks whether resultFunctionSource is set.
     * 
     * @return true if resultFunctionSource is set.
     */
    public boolean isSetResultFunctionSource() {
        return (_ResultFunctionSource!= null);
    }

    /**
     * Unset resultFunctionSource.
     */
    public void unsetResultFunctionSource() {
        _ResultFunctionSource = null;
    }

    /**
     * Each call returns a fresh handler starting in state 0, with this instance as its owner.
     */
    public net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
        return new net.gallanix.cadenza.objecttypes.schema.impl.ResultAttributeMappingTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Inherited content is written before the choice element. This matches the unmarshaller,
        // which handles destinationAttribute before the source element.
        super.serializeBody(context);
        // Output depends on which fields are set: only _ResultSource gives resultSource, only
        // _ResultFunctionSource gives resultFunctionSource, and both or neither leaves the body
        // with just the inherited content.
        if ((_ResultSource!= null)&&(_ResultFunctionSource == null)) {
            // The child is written in phases: its namespace URIs, then its attributes, then its
            // body. Each phase is closed by endNamespaceDecls or endAttributes before the next
            // begins.
            context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "resultSource");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ResultSource), "ResultSource");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ResultSource), "ResultSource");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ResultSource), "ResultSource");
            context.endElement();
        } else {
            if ((_ResultSource == null)&&(_ResultFunctionSource!= null)) {
                // This mirrors the resultSource branch, with the same phase order for the
                // function-source child.
                context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "resultFunctionSource");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ResultFunctionSource), "ResultFunctionSource");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ResultFunctionSource), "ResultFunctionSource");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ResultFunctionSource), "ResultFunctionSource");
                context.endElement();
            }
        }
    }

    public void serializeAttributes(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Adds no attributes of its own, because both result sources are written as child elements
        // by serializeBody.
        super.serializeAttributes(context);
    }

    public void serializeURIs(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Declares no namespace URIs beyond those of the superclass.
        super.serializeURIs(context);
    }

    public java.lang.Class getPrimaryInterface() {
        return (net.gallanix.cadenza.objecttypes.schema.ResultAttributeMappingType.class);
    }

    /**
     * The grammar is built on the first call and kept in the static field, so later calls reuse
     * it. Each call still returns a new declaration wrapping that grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States used by the handler: 0 awaits destinationAttribute; 1 awaits a source element; 5 is
     * inside resultSource; 2 is inside resultFunctionSource; 6 and 3 wait for the matching end
     * tag; 4 is done. For example, an element with destinationAttribute and a resultSource child
     * carrying sourceAttribute runs 0 → 1 → 5 → 6 → 4, with the superclass handler in use between
     * 0 and 1 and a ResultSourceTypeImpl child in use between 5 and 6.
     */
    public class Unmarshaller
        extends net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a handler begin at a given state instead of state 0.
         */
        protected Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Gives the enclosing object whose fields this handler fills in.
         */
        public Object owner() {
            return ResultAttributeMappingTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // Names are compared by reference with ==, so they must reach this handler as interned
            // strings.
            switch (state) {
                case  2 :
                    // Inside resultFunctionSource, the sourceResultAttributeList element starts a
                    // ResultFunctionSourceTypeImpl child. Once that child finishes, this handler
                    // resumes in state 3.
                    if (("sourceResultAttributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        _ResultFunctionSource = ((net.gallanix.cadenza.objecttypes.schema.impl.ResultFunctionSourceTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.ResultFunctionSourceTypeImpl.class), 3, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  5 :
                    // If the sourceAttribute pushed from resultSource is still pending, it is
                    // consumed first. The element event is then passed again to the context's
                    // current handler. If the attribute is absent, the event falls through to the
                    // superclass.
                    attIdx = context.getAttribute("", "sourceAttribute");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  1 :
                    if (("resultSource" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        // Makes the element's attributes visible to getAttribute in state 5 or 2.
                        // Each push is balanced by the popAttributes call in leaveElement for
                        // state 6 or 3.
                        context.pushAttributes(__atts, false);
                        state = 5;
                        return ;
                    }
                    if (("resultFunctionSource" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 2;
                        return ;
                    }
                    break;
                case  4 :
                    // State 4 means this object is complete, so any further event belongs to the
                    // parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    // The destinationAttribute must be consumed before any element can be
                    // accepted, as in state 5.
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
                    // State 3 is reached once the ResultFunctionSourceTypeImpl child has returned.
                    // The closing resultFunctionSource tag drops its pushed attributes and
                    // finishes the object.
                    if (("resultFunctionSource" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    // State 6 is reached once the ResultSourceTypeImpl child has returned. The
                    // closing resultSource tag drops its pushed attributes and finishes the
                    // object.
                    if (("resultSource" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
                        context.popAttributes();
                        state = 4;
                        return ;
                    }
                    break;
                case  4 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  5 :
                    attIdx = context.getAttribute("", "sourceAttribute");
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
                    if (("sourceAttribute" == ___local)&&("" == ___uri)) {
                        // The sourceAttribute itself is unmarshalled into a ResultSourceTypeImpl.
                        // This handler resumes in state 6 when that child is done.
                        _ResultSource = ((net.gallanix.cadenza.objecttypes.schema.impl.ResultSourceTypeImpl) spawnChildFromEnterAttribute((net.gallanix.cadenza.objecttypes.schema.impl.ResultSourceTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    }
                    break;
                case  0 :
                    if (("destinationAttribute" == ___local)&&("" == ___uri)) {
                        // Casting the enclosing instance to AbstractAttributeMappingTypeImpl
                        // selects the superclass's inner Unmarshaller, which reads the inherited
                        // destinationAttribute into the same object. This handler resumes in state
                        // 1 afterwards.
                        spawnHandlerFromEnterAttribute(((((AbstractAttributeMappingTypeImpl) net.gallanix.cadenza.objecttypes.schema.impl.ResultAttributeMappingTypeImpl.this).new Unmarshaller(context))), 1, ___uri, ___local, ___qname);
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
                    // This handles the pending sourceAttribute the same way as in enterElement,
                    // but forwards an attribute-end event.
                    attIdx = context.getAttribute("", "sourceAttribute");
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
                    // In states other than 4, 5 and 0, text is dropped without reaching the
                    // superclass. It is also dropped in states 5 and 0 when the awaited attribute
                    // is absent.
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                    case  5 :
                        attIdx = context.getAttribute("", "sourceAttribute");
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
                // A RuntimeException raised while the text is handled, including by a handler
                // reached through getCurrentHandler, is passed to handleUnexpectedTextException
                // instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
