/*
 * Binds the filesystemConfiguration element to the content held by FilesystemConfigurationTypeImpl
 * by adding the element wrapper around it. Writing runs through serializeBody, which opens the
 * element and hands namespaces, attributes and body to the superclass. Reading runs through the
 * inner Unmarshaller state machine, which passes the baseConfiguration child to the superclass's
 * own unmarshaller. createRawValidator builds a validator from a schema grammar cached in a static
 * field that all instances share.
 */
package de.gallanix.cadenza.filesystem.config.generated.optional.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import de.gallanix.cadenza.filesystem.config.generated.optional.IFilesystemConfiguration;

public class IFilesystemConfigurationImpl
    extends de.gallanix.cadenza.filesystem.config.generated.optional.impl.FilesystemConfigurationTypeImpl
    implements de.gallanix.cadenza.filesystem.config.generated.optional.IFilesystemConfiguration, RIElement, JAXBObject, de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallableObject, de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.XMLSerializable, de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.ValidatableObject
{


    private final static Class PRIMARY_INTERFACE_CLASS() {
        return IFilesystemConfiguration.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "filesystemConfiguration";
    }

    /**
     * Each call returns a new handler in state 0, bound to this instance, so parsed content fills
     * this object.
     */
    public de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallingContext context) {
        return new IFilesystemConfigurationImpl.Unmarshaller(context);
    }

    /**
     * The steps follow the serializer's order: start tag, then namespace declarations, then
     * attributes, then child content, then end tag. The superclass's content is written inside
     * this element.
     */
    public void serializeBody(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("", "filesystemConfiguration");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's attributes are already written inside serializeBody. A
     * caller that asks for them separately gets nothing added to an enclosing element.
     */
    public void serializeAttributes(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return IFilesystemConfiguration.class;
    }

    /**
     * The grammar is deserialized only on the first call and stored in schemaFragment. Later calls
     * reuse it and only wrap it in a new document declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public final static java.lang.Class version = (de.gallanix.cadenza.filesystem.config.generated.optional.impl.JAXBVersion.class);

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Declared as an inner class, so each handler is tied to the IFilesystemConfigurationImpl that
     * created it, and owner() returns that instance.
     */
    public class Unmarshaller
        extends de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the handler at a given state instead of 0, so parsing can begin partway through
         * the element.
         */
        protected Unmarshaller(de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return IFilesystemConfigurationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // States run 0 to 3: 0 waits for the start tag, 1 waits for baseConfiguration, 2 waits
            // for the end tag, and 3 means the element is done.
            switch (state) {
                case 0 :
                    // The local name and namespace must match the pair that serializeBody writes.
                    // The element's attributes are pushed here and popped when it closes.
                    if (("filesystemConfiguration" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case 1 :
                    if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                        // Hands the whole baseConfiguration subtree to the superclass's handler.
                        // When that handler finishes, control comes back here in state 2. For
                        // example, the event sequence start-root, start-baseConfiguration,
                        // end-root moves the state 0, 1, 2, 3.
                        spawnHandlerFromEnterElement((((FilesystemConfigurationTypeImpl) IFilesystemConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case 3 :
                    // Once the element has closed, any further event belongs to the enclosing
                    // handler, so it is passed up together with control.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default :
                    break;
            }
            // Unmatched events fall through to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case 2 :
                    // Pops the attributes pushed in state 0, keeping the context's attribute stack
                    // balanced.
                    if (("filesystemConfiguration" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case 3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default :
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case 3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default :
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case 3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default :
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Text is ignored in states 0 to 2 and passed to the parent in state 3. A RuntimeException
         * raised while doing so goes to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case 3 :
                        revertToParentFromText(value);
                        break;
                    default :
                        return ;
                }
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
                return ;
            }
        }

    }

}
