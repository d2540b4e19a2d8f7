/*
 * Holds a visualizer configuration with a required text base configuration and an optional boolean
 * area-chart flag, writes it as XML child elements and rebuilds it from SAX-style events. A
 * separate has-flag records whether the boolean is present, because a plain boolean cannot tell
 * "false" from "absent". The serializer uses that flag to decide whether to emit the second
 * element. The inner Unmarshaller is a state machine: state 0 waits for baseConfiguration, 1 reads
 * its text, 2 waits for its end tag, 3 optionally accepts areaChartNormedToZero, 4 and 5 read and
 * close it, and 6 hands every further event back to the parent handler.
 */
package de.gallanix.cadenza.diag.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.diag.config.generated.optional.VisualizerConfigurationType;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.Util;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.XMLSerializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VisualizerConfigurationTypeImpl implements VisualizerConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
 {


    protected String _BaseConfiguration;
    /**
     * True once a value was set by the setter or by unmarshalling, and false after
     * unsetAreaChartNormedToZero; when false the element is left out of serialized output.
     */
    protected boolean has_AreaChartNormedToZero;
    protected boolean _AreaChartNormedToZero;
    public final static Class version = JAXBVersion.class;
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return VisualizerConfigurationType.class;
    }

    public String getBaseConfiguration() {
        return _BaseConfiguration;
    }

    public void setBaseConfiguration(String value) {
        _BaseConfiguration = value;
    }

    public boolean isAreaChartNormedToZero() {
        return _AreaChartNormedToZero;
    }

    public void setAreaChartNormedToZero(boolean value) {
        _AreaChartNormedToZero = value;
        // Marking the flag even for false matters: setAreaChartNormedToZero(false) still makes
        // serializeBody emit the element with text "false".
        has_AreaChartNormedToZero = true;
    }

    public boolean isSetAreaChartNormedToZero() {
        return has_AreaChartNormedToZero;
    }

    /**
     * Only the flag is cleared; the stored boolean keeps its old value, so isAreaChartNormedToZero
     * still returns it after an unset.
     */
    public void unsetAreaChartNormedToZero() {
        has_AreaChartNormedToZero = false;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new VisualizerConfigurationTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // baseConfiguration is always written first and the optional element second, the same
        // order the Unmarshaller's states expect when reading it back.
        context.startElement("", "baseConfiguration");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_BaseConfiguration, "BaseConfiguration");
        } catch (Exception e) {
            // A conversion failure is passed to Util instead of being thrown here, and the element
            // is still closed afterwards.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // For example, after unsetAreaChartNormedToZero the output holds only the
        // baseConfiguration element.
        if (has_AreaChartNormedToZero) {
            context.startElement("", "areaChartNormedToZero");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(_AreaChartNormedToZero), "AreaChartNormedToZero");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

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
        // The grammar is built on the first call and kept in a static field, so every later call
        // and every instance reuses it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Assigned after the delegated constructor runs, so it replaces whatever start state
            // that constructor set.
            state = startState;
        }

        public Object owner() {
            return VisualizerConfigurationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Cases that assign a new state and continue re-dispatch the same event under that
            // state; break leaves the loop and hands the event to the superclass.
            do {
                switch (state) {
                    case  0 :
                        if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    // State 3 sits between the required and the optional element; any other
                    // element means the optional one is absent, so the state moves to 6 and the
                    // loop retries. For example, a sibling element after the base configuration
                    // ends up in revertToParentFromEnterElement.
                    case  3 :
                        if (("areaChartNormedToZero" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            // Reached for events no state accepts, such as a different element in state 0.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  2 :
                        if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Leaving the enclosing element while in state 3 means the optional element
                    // never appeared, so control passes to the parent through state 6.
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("areaChartNormedToZero" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // No attributes are defined for this type, so an attribute in state 3 also
                    // ends this object and goes to the parent.
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        // The state is advanced before the text is consumed, so the next expected
                        // event is the closing tag even if conversion reports an error.
                        case  1 :
                            state = 2;
                            eatText2(value);
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            state = 5;
                            eatText1(value);
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so a value like "  true " becomes
                // "true"; the has-flag is only set after parsing returns, so a parse that throws
                // leaves it unchanged.
                _AreaChartNormedToZero = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_AreaChartNormedToZero = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Unlike the boolean, the text is stored exactly as received, without whitespace
                // collapsing.
                _BaseConfiguration = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
