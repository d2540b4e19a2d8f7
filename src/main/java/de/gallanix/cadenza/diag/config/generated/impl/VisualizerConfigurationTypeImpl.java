/*
 * Holds one boolean configuration value and maps it to and from the element areaChartNormedToZero,
 * which has an empty namespace. serializeBody writes the element with the value as text. The inner
 * Unmarshaller is a four-state machine driven by SAX events from the context: state 0 waits for
 * the start tag, 1 for its text, 2 for the end tag, and 3 hands every further event back to the
 * parent handler. Parsing writes directly into the outer object's field, and owner returns that
 * object.
 */
package de.gallanix.cadenza.diag.config.generated.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.diag.config.generated.VisualizerConfigurationType;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.Util;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.XMLSerializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VisualizerConfigurationTypeImpl implements VisualizerConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds false, the Java default, until parsing or the setter changes it.
     */
    protected boolean _AreaChartNormedToZero;
    public static final Class version = de.gallanix.cadenza.diag.config.generated.impl.JAXBVersion.class;
    /**
     * Because this field is static, it is built on the first createRawValidator call and then
     * shared by all instances.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return VisualizerConfigurationType.class;
    }

    public boolean isAreaChartNormedToZero() {
        return _AreaChartNormedToZero;
    }

    public void setAreaChartNormedToZero(boolean value) {
        _AreaChartNormedToZero = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new de.gallanix.cadenza.diag.config.generated.impl.VisualizerConfigurationTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Writes the element with the text "true" or "false", and no attributes.
        context.startElement("", "areaChartNormedToZero");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(DatatypeConverter.printBoolean(_AreaChartNormedToZero), "AreaChartNormedToZero");
        } catch (Exception e) {
            // A conversion failure goes to Util instead of aborting the element, so endElement
            // still runs unless that handler throws.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * This type has no attributes and no namespace URIs, so these methods write nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return VisualizerConfigurationType.class;
    }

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
            // The state text type string has four characters, for states 0 to 3. None of them is
            // 'L', so text is never split into tokens.
            super(context, "----");
        }

        /**
         * Lets a caller resume at startState instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return VisualizerConfigurationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                // After the end tag, every event belongs to the enclosing content, so this handler
                // is popped and the event is replayed on the parent.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  0 :
                    // == compares references, so this matches only when the parser passes the same
                    // String instance as the literal, as it does for interned names.
                    if (("areaChartNormedToZero" == ___local)&&("" == ___uri)) {
                        // Attributes are pushed here and popped at the matching end tag in state
                        // 2.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
            }
            // The base class reports and skips any other element, and also this element when it
            // arrives in states 1 or 2.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    // An end tag in state 0 or 1, including the end of an element that had no
                    // text, is reported as unexpected by the base class.
                    if (("areaChartNormedToZero" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            // This type never expects attributes, so outside state 3 the base class reports them.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text in states 0 and 2 matches no case and is dropped without a report.
                switch (state) {
                    case  1 :
                        // The state moves on before parsing, so the end tag is still accepted in
                        // state 2 even if the value fails to convert.
                        state = 2;
                        eatText1(value);
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException e) {
                // A runtime failure inside the switch is reported as unexpected text, together
                // with the value.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so "  true \n" becomes "true" and sets
                // the field to true. If conversion throws, the field keeps its old value.
                _AreaChartNormedToZero = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
