/*
 * Java content object for a type with no attributes and no content: each serialize method writes
 * nothing, and its Unmarshaller hands every event it gets in state 0 back to the parent handler. A
 * new Unmarshaller starts in state 0 unless the protected constructor gives another state. The
 * parent must have pushed this handler with a memento. Reverting pops it, the parent resumes in
 * the memento state, and then it receives the same event. Validation goes through
 * createRawValidator, which wraps a schema fragment that is deserialized once and kept in a static
 * field.
 */
package de.gallanix.cadenza.core.config.generated.impl;

import de.gallanix.cadenza.core.config.generated.EmptyType;

public class EmptyTypeImpl implements EmptyType, com.sun.xml.bind.JAXBObject, de.gallanix.cadenza.core.config.generated.impl.runtime.UnmarshallableObject, de.gallanix.cadenza.core.config.generated.impl.runtime.XMLSerializable, de.gallanix.cadenza.core.config.generated.impl.runtime.ValidatableObject
{

    public final static Class version = (de.gallanix.cadenza.core.config.generated.impl.JAXBVersion.class);
    /**
     * Shared by all instances; null until the first createRawValidator call fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return EmptyType.class;
    }


	/**
	 * Each call returns a new handler bound to this object, so whatever it unmarshals lands on
	 * this instance, which owner returns.
	 */
	public de.gallanix.cadenza.core.config.generated.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.gallanix.cadenza.core.config.generated.impl.runtime.UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes nothing, so the object adds no child elements or text to its parent's output; the two
     * methods below are empty as well.
     */
    public void serializeBody(de.gallanix.cadenza.core.config.generated.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {

    }

    public void serializeAttributes(de.gallanix.cadenza.core.config.generated.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {

    }

    public void serializeURIs(de.gallanix.cadenza.core.config.generated.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {

    }

    public Class getPrimaryInterface() {
        return (EmptyType.class);
    }

    /**
     * The fragment is deserialized only on the first call, and each call then wraps the cached
     * grammar in a new declaration object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner class, so owner can hand back the enclosing object that spawned it.
     */
    public class Unmarshaller
        extends de.gallanix.cadenza.core.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(de.gallanix.cadenza.core.config.generated.impl.runtime.UnmarshallingContext context) {
            super(context, "");
        }

        /**
         * The state is set after this(context) has run; until then it holds the default 0.
         */
        protected Unmarshaller(de.gallanix.cadenza.core.config.generated.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return EmptyTypeImpl.this;
        }

        /**
         * State 0 takes no element. The handler pops itself and the parent, after leaveChild has
         * restored its memento state, gets this same enterElement. Any other state falls to the
         * base class, which reports the element and skips it.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  0 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        /**
         * Same scheme as enterElement: in state 0 the end tag belongs to the parent, and any other
         * state is reported by the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Attributes are routed the same way: the parent in state 0, a report otherwise.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * In state 0 the text is passed to the parent. In any other state it is dropped without a
         * report. A RuntimeException thrown while the parent handles the text becomes an
         * unexpected-text report, while a SAXException passes through.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException {
            try {
                switch (state) {
                    case  0 :
                        revertToParentFromText(value);
                        break;
                    default:
                        return ;
                }
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
