/*
 * Holds one data-source mapping that is read from or written to XML: a dataSource attribute plus
 * either a resultMapping child (optionally followed by autoChaining) or a dbMapping child, each
 * stored as a nested bound object. Plain accessors keep four fields in which null means the
 * property is unset. Writing goes through serializeAttributes and then serializeBody, which picks
 * at most one of three child layouts from the pattern of null fields. Reading goes through the
 * inner Unmarshaller, a numbered state machine driven by element, attribute and text events; it
 * fills the outer object's fields, hands nested content to spawned child handlers and returns
 * control to its parent once the content is done. createRawValidator supplies a validator over a
 * schema fragment cached in a static field.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.xml.bind.JAXBObject;

import net.gallanix.cadenza.objecttypes.schema.DataSourceMappingType;

/**
 * Implements the bound interface together with the runtime roles that let an instance build its
 * own unmarshalling handler, write itself through an XMLSerializer and supply a raw validator.
 */
public class DataSourceMappingTypeImpl implements net.gallanix.cadenza.objecttypes.schema.DataSourceMappingType, JAXBObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable, net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject
{

    /**
     * Raw attribute text; the unmarshaller stores it as read, without conversion.
     */
    protected String _DataSource;
    /**
     * Set only on the dbMapping branch of unmarshalling; serializeBody writes it only when the
     * other two children are null.
     */
    protected net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType _DbMapping;
    /**
     * Set on the resultMapping branch; may be paired with _AutoChaining but never written
     * alongside _DbMapping.
     */
    protected net.gallanix.cadenza.objecttypes.schema.ResultMappingType _ResultMapping;
    /**
     * Only read after a resultMapping element, so on output it appears only together with a
     * non-null _ResultMapping.
     */
    protected net.gallanix.cadenza.objecttypes.schema.AutoChainingType _AutoChaining;
    /**
     * Public constant that points at the JAXBVersion class, which ties this type to that class.
     */
    public final static java.lang.Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled on the first createRawValidator call; it stays null until
     * then.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (DataSourceMappingType.class);
    }

    /**
     * Gets the value of the dataSource property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getDataSource() {
        return _DataSource;
    }

    /**
     * Sets the value of the dataSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setDataSource(String value) {
        _DataSource = value;
    }

    /**
     * Null is the unset marker, so setDataSource(null) and unsetDataSource() leave the same state;
     * the other three isSet/unset pairs follow the same rule.
     */
    public boolean isSetDataSource() {
        return(_DataSource!= null);
    }

    public void unsetDataSource() {
        _DataSource = null;
    }

    /**
     * Gets the value of the dbMapping property.
     * 
     * @return
     *     possible object is
     *     {@link net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType}
     */
    public net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType getDbMapping() {
        return _DbMapping;
    }

    /**
     * Sets the value of the dbMapping property.
     * 
     * @param value
     *     allowed object is
     *     {@link net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType}
     */
    public void setDbMapping(net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType value) {
        _DbMapping = value;
    }

    public boolean isSetDbMapping() {
        return(_DbMapping!= null);
    }

    public void unsetDbMapping() {
        _DbMapping = null;
    }

    /**
     * Gets the value of the resultMapping property.
     * 
     * @return
     *     possible object is
     *     {@link net.gallanix.cadenza.objecttypes.schema.ResultMappingType}
     */
    public net.gallanix.cadenza.objecttypes.schema.ResultMappingType getResultMapping() {
        return _ResultMapping;
    }

    /**
     * Sets the value of the resultMapping property.
     * 
     * @param value
     *     allowed object is
     *     {@link net.gallanix.cadenza.objecttypes.schema.ResultMappingType}
     */
    public void setResultMapping(net.gallanix.cadenza.objecttypes.schema.ResultMappingType value) {
        _ResultMapping = value;
    }

    public boolean isSetResultMapping() {
        return(_ResultMapping!= null);
    }

    public void unsetResultMapping() {
        _ResultMapping = null;
    }

    /**
     * Gets the value of the autoChaining property.
     * 
     * @return
     *     possible object is
     *     {@link net.gallanix.cadenza.objecttypes.schema.AutoChainingType}
     */
    public net.gallanix.cadenza.objecttypes.schema.AutoChainingType getAutoChaining() {
        return _AutoChaining;
    }

    /**
     * Sets the value of the autoChaining property.
     * 
     * @param value
     *     allowed object is
     *     {@link net.gallanix.cadenza.objecttypes.schema.AutoChainingType}
     */
    public void setAutoChaining(net.gallanix.cadenza.objecttypes.schema.AutoChainingType value) {
        _AutoChaining = value;
    }

    public boolean isSetAutoChaining() {
        return(_AutoChaining!= null);
    }

    public void unsetAutoChaining() {
        _AutoChaining = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so parsed values go into this
     * object's fields.
     */
    public net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
        return new net.gallanix.cadenza.objecttypes.schema.impl.DataSourceMappingTypeImpl.Unmarshaller(context);
    }

    /**
     * Chooses the child layout from which fields are null. Example: db set, result and
     * autoChaining null gives a single dbMapping element. Any other combination, such as all three
     * null or db and result both set, writes no child elements.
     */
    public void serializeBody(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Case one: only _ResultMapping is set, so a single resultMapping element is written.
        if (((_DbMapping == null)&&(_ResultMapping!= null)) && (_AutoChaining == null)) {
            // Each child element is written in the same fixed order: start, the child's namespace
            // URIs, close of declarations, the child's attributes, close of attributes, the
            // child's body, end.
            context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "resultMapping");
            context.childAsURIs(((JAXBObject) _ResultMapping), "ResultMapping");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ResultMapping), "ResultMapping");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ResultMapping), "ResultMapping");
            context.endElement();
        } else {
            // Case two: result and autoChaining are both set, so resultMapping is written first
            // and autoChaining follows it, the same order the unmarshaller expects.
            if (((_DbMapping == null)&&(_ResultMapping!= null)) && (_AutoChaining!= null)) {
                context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "resultMapping");
                context.childAsURIs(((JAXBObject) _ResultMapping), "ResultMapping");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _ResultMapping), "ResultMapping");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _ResultMapping), "ResultMapping");
                context.endElement();
                context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "autoChaining");
                context.childAsURIs(((JAXBObject) _AutoChaining), "AutoChaining");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _AutoChaining), "AutoChaining");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _AutoChaining), "AutoChaining");
                context.endElement();
            } else {
                // Case three: only _DbMapping is set.
                if (((_DbMapping!= null)&&(_AutoChaining == null)) && (_ResultMapping == null)) {
                    context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "dbMapping");
                    context.childAsURIs(((JAXBObject) _DbMapping), "DbMapping");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _DbMapping), "DbMapping");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _DbMapping), "DbMapping");
                    context.endElement();
                }
            }
        }
    }

    /**
     * Writes the dataSource attribute on every call, whatever the field holds.
     */
    public void serializeAttributes(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "dataSource");
        try {
            // A failure while printing the value is passed to Util.handlePrintConversionException
            // instead of escaping from here; endAttribute still runs afterwards.
            context.text(((String) _DataSource), "DataSource");
        } catch (java.lang.Exception e) {
            net.gallanix.cadenza.objecttypes.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Left empty: this type adds no namespace URIs of its own beyond those its children declare.
     */
    public void serializeURIs(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (DataSourceMappingType.class);
    }

    /**
     * The first call builds the fragment and stores it in the static field; later calls reuse it.
     * Each call still wraps it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner (non-static) handler, so each instance writes straight into the enclosing object's
     * fields. The state field drives every event method. State 0 is the start; 1 and 2 are inside
     * the dataSource attribute; 3 waits for resultMapping or dbMapping; 4 and 5 cover dbMapping; 7
     * and 8 cover resultMapping; 9 waits for an optional autoChaining; 10 and 11 cover
     * autoChaining; 6 means done.
     */
    public class Unmarshaller
        extends net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and a fixed string to the base class and starts in its initial state.
         */
        public Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
            super(context, "------------");
        }

        /**
         * Chains to the public constructor first, so the base class is set up before state is
         * overwritten with startState and parsing resumes there.
         */
        protected Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object that receives parsed values is the enclosing DataSourceMappingTypeImpl.
         */
        public java.lang.Object owner() {
            return (DataSourceMappingTypeImpl.this);
        }

        /**
         * Each case either finishes with break outer or changes state and uses continue to run the
         * switch again on the same event. A plain break in the switch falls through to the break
         * after it and also ends the loop. Names are compared with ==, which matches only when the
         * passed strings are the very instances of these literals, such as interned strings.
         */
        public void enterElement(String uri, String localName, String qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    // States that expect no element start here hand the event to the base class
                    // handler.
                    case  11 :
                        super.enterElement(uri, localName, qname, __atts);
                        break;
                    case  6 :
                        // Content is complete, so this element start belongs to the parent and is
                        // handed back to it.
                        revertToParentFromEnterElement(uri, localName, qname, __atts);
                        break;
                    case  3 :
                        // The resultMapping start pushes its attributes so that they can be read
                        // while its content is parsed; the matching leaveElement in state 8 pops
                        // them.
                        if (("resultMapping" == localName)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            break outer;
                        }
                        // The dbMapping start takes the other branch; states 4 and 5 handle it and
                        // never reach the autoChaining states.
                        if (("dbMapping" == localName)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            break outer;
                        }
                        super.enterElement(uri, localName, qname, __atts);
                        break;
                    case  8 :
                        super.enterElement(uri, localName, qname, __atts);
                        break;
                    case  9 :
                        // After resultMapping closes, autoChaining is optional: if the element is
                        // present its attributes are pushed and state 10 handles its content.
                        if (("autoChaining" == localName)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            break outer;
                        }
                        // Any other element means autoChaining is absent; moving to state 6 and
                        // looping again gives this event back to the parent.
                        state = 6;
                        continue;
                    case  10 :
                        // If a selectorName attribute is still pending, it is consumed first and
                        // the same element start is then passed to whichever handler the context
                        // now reports as current.
                        attIdx = context.getAttribute("", "selectorName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(uri, localName, qname, __atts);
                            break outer;
                        }
                        // Otherwise a child handler for AutoChainingTypeImpl is started on this
                        // event and its result is stored; control comes back in state 11 when the
                        // child finishes.
                        DataSourceMappingTypeImpl.this._AutoChaining = ((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl.class), 11, uri, localName, qname, __atts));
                        break outer;
                    case  1 :
                        super.enterElement(uri, localName, qname, __atts);
                        break;
                    case  7 :
                        // The first resultAttributeMapping element starts the
                        // ResultMappingTypeImpl child, which then reads the rest of the content;
                        // control returns in state 8.
                        if (("resultAttributeMapping" == localName)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == uri)) {
                            DataSourceMappingTypeImpl.this._ResultMapping = ((net.gallanix.cadenza.objecttypes.schema.impl.ResultMappingTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.ResultMappingTypeImpl.class), 8, uri, localName, qname, __atts));
                            break outer;
                        }
                        super.enterElement(uri, localName, qname, __atts);
                        break;
                    case  2 :
                        super.enterElement(uri, localName, qname, __atts);
                        break;
                    case  4 :
                        // Either of the two child element names can start the database mapping
                        // child, so both branches build the same DatabaseMappingTypeImpl and
                        // return in state 5.
                        if (("tableAliasList" == localName)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == uri)) {
                            DataSourceMappingTypeImpl.this._DbMapping = ((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseMappingTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseMappingTypeImpl.class), 5, uri, localName, qname, __atts));
                            break outer;
                        }
                        if (("dbAttributeMappingList" == localName)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == uri)) {
                            DataSourceMappingTypeImpl.this._DbMapping = ((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseMappingTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.DatabaseMappingTypeImpl.class), 5, uri, localName, qname, __atts));
                            break outer;
                        }
                        super.enterElement(uri, localName, qname, __atts);
                        break;
                    case  5 :
                        super.enterElement(uri, localName, qname, __atts);
                        break;
                    case  0 :
                        // In the start state, any event first checks the pushed attributes for
                        // dataSource. If it is found, the value is stored, state moves to 3 and
                        // the same event is dispatched again from there. Example: an element start
                        // arriving in state 0 ends up handled by case 3.
                        attIdx = context.getAttribute("", "dataSource");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue outer;
                        }
                        super.enterElement(uri, localName, qname, __atts);
                        break;
                }
                break;
            }
        }

        /**
         * Stores the attribute text as is; any exception is routed to
         * handleParseConversionException instead of being thrown.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                DataSourceMappingTypeImpl.this._DataSource = ((String) value);
                return ;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
                return ;
            }
        }

        /**
         * Uses the same loop and dispatch pattern as enterElement, driven by element ends.
         */
        public void leaveElement(String __uri, String __local, String __qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  11 :
                        // End of autoChaining: its pushed attributes are popped and the object is
                        // complete.
                        if (("autoChaining" == __local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == __uri)) {
                            context.popAttributes();
                            state = 6;
                            break outer;
                        }
                        super.leaveElement(__uri, __local, __qname);
                        break;
                    case  6 :
                        // Content is complete, so this element end is handed back to the parent.
                        revertToParentFromLeaveElement(__uri, __local, __qname);
                        break outer;
                    case  3 :
                        super.leaveElement(__uri, __local, __qname);
                        break;
                    case  8 :
                        // End of resultMapping pops its attributes and moves to state 9, where an
                        // optional autoChaining element may still follow.
                        if (("resultMapping" == __local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == __uri)) {
                            context.popAttributes();
                            state = 9;
                            break outer;
                        }
                        super.leaveElement(__uri, __local, __qname);
                        break;
                    // Any element end while waiting for autoChaining means it is absent, so state
                    // 6 passes the event to the parent.
                    case  9 :
                        state = 6;
                        continue;
                    // Handles a pending selectorName the same way as in enterElement; without one,
                    // the AutoChaining child is started from this element end.
                    case  10 :
                        attIdx = context.getAttribute("", "selectorName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(__uri, __local, __qname);
                            break outer;
                        }
                        DataSourceMappingTypeImpl.this._AutoChaining = ((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl) spawnChildFromLeaveElement((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl.class), 11, __uri, __local, __qname));
                        break outer;
                    case  1 :
                        super.leaveElement(__uri, __local, __qname);
                        break;
                    case  7 :
                        super.leaveElement(__uri, __local, __qname);
                        break;
                    case  2 :
                        super.leaveElement(__uri, __local, __qname);
                        break;
                    case  4 :
                        super.leaveElement(__uri, __local, __qname);
                        break;
                    case  5 :
                        // End of dbMapping pops its attributes; nothing may follow it, so the
                        // state moves straight to 6.
                        if (("dbMapping" == __local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == __uri)) {
                            context.popAttributes();
                            state = 6;
                            break outer;
                        }
                        super.leaveElement(__uri, __local, __qname);
                        break;
                    // Same dataSource check as in enterElement, here triggered by an element end.
                    case  0 :
                        attIdx = context.getAttribute("", "dataSource");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue outer;
                        }
                        super.leaveElement(__uri, __local, __qname);
                        break;
                }
                break;
            }
        }

        /**
         * Attribute starts move through the dataSource states or start the autoChaining child; any
         * other case goes to the base class.
         */
        public void enterAttribute(String uri, String local, String qname)
            throws org.xml.sax.SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  11 :
                        super.enterAttribute(uri, local, qname);
                        break;
                    case  6 :
                        revertToParentFromEnterAttribute(uri, local, qname);
                        break outer;
                    case  3 :
                        super.enterAttribute(uri, local, qname);
                        break;
                    case  8 :
                        super.enterAttribute(uri, local, qname);
                        break;
                    case  9 :
                        // As in the other event methods, an event arriving in state 9 means
                        // autoChaining is absent and the object hands back to its parent.
                        state = 6;
                        continue;
                    case  10 :
                        // Both branches start the same AutoChainingTypeImpl child with return
                        // state 11, whether or not the attribute is selectorName.
                        if (("selectorName" == local)&&("" == uri)) {
                            DataSourceMappingTypeImpl.this._AutoChaining = ((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl) spawnChildFromEnterAttribute((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl.class), 11, uri, local, qname));
                            break outer;
                        }
                        DataSourceMappingTypeImpl.this._AutoChaining = ((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl) spawnChildFromEnterAttribute((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl.class), 11, uri, local, qname));
                        break outer;
                    case  2 :
                        super.enterAttribute(uri, local, qname);
                        break;
                    case  7 :
                        super.enterAttribute(uri, local, qname);
                        break;
                    case  4 :
                        super.enterAttribute(uri, local, qname);
                        break;
                    case  5 :
                        super.enterAttribute(uri, local, qname);
                        break;
                    case  0 :
                        // The start of the dataSource attribute moves to state 1; its value then
                        // arrives through handleText.
                        if (("dataSource" == local)&&("" == uri)) {
                            state = 1;
                            break outer;
                        }
                        super.enterAttribute(uri, local, qname);
                        break;
                }
                break;
            }
        }

        /**
         * Attribute ends close the dataSource sequence or start the autoChaining child.
         */
        public void leaveAttribute(String uri, String local, String qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  11 :
                        super.leaveAttribute(uri, local, qname);
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(uri, local, qname);
                        break outer;
                    case  3 :
                        super.leaveAttribute(uri, local, qname);
                        break;
                    case  8 :
                        super.leaveAttribute(uri, local, qname);
                        break;
                    case  9 :
                        state = 6;
                        continue;
                    // A pending selectorName is consumed and this attribute end is forwarded to
                    // the current handler; otherwise the child is started from this event.
                    case  10 :
                        attIdx = context.getAttribute("", "selectorName");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(uri, local, qname);
                            break outer;
                        }
                        DataSourceMappingTypeImpl.this._AutoChaining = ((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl) spawnChildFromLeaveAttribute((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl.class), 11, uri, local, qname));
                        break outer;
                    case  2 :
                        // The end of the dataSource attribute moves to state 3, ready for the
                        // first child element. Full trace: enterAttribute 0→1, handleText 1→2,
                        // leaveAttribute 2→3.
                        if (("dataSource" == local)&&("" == uri)) {
                            state = 3;
                            break outer;
                        }
                        super.leaveAttribute(uri, local, qname);
                        break;
                    case  0 :
                        // Same dataSource check as in the element handlers, so the attribute is
                        // picked up whether its events arrive separately or the attribute was
                        // pushed with an element.
                        attIdx = context.getAttribute("", "dataSource");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1($value);
                            continue outer;
                        }
                        super.leaveAttribute(uri, local, qname);
                        break;
                    case  7 :
                        super.leaveAttribute(uri, local, qname);
                        break;
                    case  4 :
                        super.leaveAttribute(uri, local, qname);
                        break;
                    case  5 :
                        super.leaveAttribute(uri, local, qname);
                        break;
                    case  1 :
                        super.leaveAttribute(uri, local, qname);
                        break;
                }
                break;
            }
        }

        /**
         * Text is dropped in every state that has no text to read, such as the states between
         * child elements. Any RuntimeException during dispatch is passed to
         * handleUnexpectedTextException together with the text.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                outer : while (true) {
                    switch (state) {
                        case  11 :
                            break outer;
                        case  6 :
                            revertToParentFromText(value);
                            break outer;
                        case  3 :
                            break outer;
                        case  8 :
                            break outer;
                        case  9 :
                            state = 6;
                            continue;
                        case  10 :
                            // A pending selectorName is consumed and the text is forwarded to the
                            // current handler; otherwise the AutoChaining child is started from
                            // this text.
                            attIdx = context.getAttribute("", "selectorName");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                break outer;
                            }
                            DataSourceMappingTypeImpl.this._AutoChaining = ((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl) spawnChildFromText((net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl.class), 11, value));
                            break outer;
                        case  2 :
                            break outer;
                        case  7 :
                            break outer;
                        case  5 :
                            break outer;
                        case  4 :
                            break outer;
                        case  0 :
                            // In state 0 the text itself is ignored, but a pending dataSource
                            // attribute is still read and the text is then dispatched again from
                            // state 3, where it is dropped.
                            attIdx = context.getAttribute("", "dataSource");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1($value);
                                continue outer;
                            }
                            break outer;
                        // Inside the dataSource attribute the text is its value: it is stored and
                        // the state moves to 2 to wait for the attribute end.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            break outer;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
