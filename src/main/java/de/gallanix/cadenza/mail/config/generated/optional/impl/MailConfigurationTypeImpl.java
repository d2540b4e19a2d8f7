/*
 * Holds a mail configuration record of six values and converts it to and from XML through the
 * surrounding binding runtime. Getters and setters work on plain fields. The optional strings
 * count as present when they are non-null, and the integer port has its own presence flag.
 * serializeBody writes the values as child elements in a fixed order. The inner Unmarshaller reads
 * them back in that same order through a numbered state machine driven by enter, leave and text
 * callbacks. createRawValidator returns a validator built on a schema grammar that every instance
 * shares.
 */
package de.gallanix.cadenza.mail.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.mail.config.generated.optional.MailConfigurationType;
import de.gallanix.cadenza.mail.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.mail.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.mail.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.mail.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.mail.config.generated.optional.impl.runtime.Util;
import de.gallanix.cadenza.mail.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.mail.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.mail.config.generated.optional.impl.runtime.XMLSerializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the public configuration interface plus the runtime interfaces for unmarshalling,
 * serialization and validation. The fields are protected, and the inner Unmarshaller writes them
 * directly on the enclosing instance.
 */
public class MailConfigurationTypeImpl implements MailConfigurationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * Treated as required: there is no isSet or unset pair for it, and serializeBody writes its
     * element unconditionally.
     */
    protected String _BaseConfiguration;
    /**
     * Presence flag for the port, needed because an int field cannot be null. setSmtpPort and a
     * successful parse in eatText5 set it, and only unsetSmtpPort clears it.
     */
    protected boolean has_SmtpPort;
    protected int _SmtpPort;
    protected String _LogFile;
    protected String _Admin;
    protected String _From;
    protected String _SmtpHost;
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by all instances. It is built on the first createRawValidator call and reused
     * afterwards.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return MailConfigurationType.class;
    }

    @Override()
    public String getBaseConfiguration() {
        return _BaseConfiguration;
    }

    @Override()
    public void setBaseConfiguration(String value) {
        _BaseConfiguration = value;
    }

    @Override()
    public int getSmtpPort() {
        return _SmtpPort;
    }

    /**
     * Storing a value also marks it present, so a port of 0 still counts as set and is serialized.
     */
    @Override()
    public void setSmtpPort(int value) {
        _SmtpPort = value;
        has_SmtpPort = true;
    }

    @Override()
    public boolean isSetSmtpPort() {
        return has_SmtpPort;
    }

    /**
     * Clears only the flag. _SmtpPort keeps its last value, so getSmtpPort still returns it while
     * isSetSmtpPort reports false and serializeBody omits the port.
     */
    @Override()
    public void unsetSmtpPort() {
        has_SmtpPort = false;
    }

    @Override()
    public String getLogFile() {
        return _LogFile;
    }

    @Override()
    public void setLogFile(String value) {
        _LogFile = value;
    }

    /**
     * For the string-valued optional fields, presence is simply non-null, so setLogFile(null) has
     * the same effect as unsetLogFile.
     */
    @Override()
    public boolean isSetLogFile() {
        return(_LogFile!= null);
    }

    @Override()
    public void unsetLogFile() {
        _LogFile = null;
    }

    @Override()
    public String getAdmin() {
        return _Admin;
    }

    @Override()
    public void setAdmin(String value) {
        _Admin = value;
    }

    @Override()
    public boolean isSetAdmin() {
        return(_Admin!= null);
    }

    @Override()
    public void unsetAdmin() {
        _Admin = null;
    }

    @Override()
    public String getFrom() {
        return _From;
    }

    @Override()
    public void setFrom(String value) {
        _From = value;
    }

    @Override()
    public boolean isSetFrom() {
        return(_From!= null);
    }

    @Override()
    public void unsetFrom() {
        _From = null;
    }

    @Override()
    public String getSmtpHost() {
        return _SmtpHost;
    }

    @Override()
    public void setSmtpHost(String value) {
        _SmtpHost = value;
    }

    @Override()
    public boolean isSetSmtpHost() {
        return(_SmtpHost!= null);
    }

    @Override()
    public void unsetSmtpHost() {
        _SmtpHost = null;
    }

    @Override()
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new MailConfigurationTypeImpl.Unmarshaller(context);
    }

    @Override()
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The base configuration element is always written first, before any optional element.
        context.startElement("", "baseConfiguration");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure in any element's text goes to
            // Util.handlePrintConversionException instead of escaping the try block. If that
            // handler returns, the matching endElement still runs, so start and end stay paired.
            context.text(_BaseConfiguration, "BaseConfiguration");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Optional elements follow in the order host, port, from, admin, log-file. This matches
        // the order of the Unmarshaller's entry states 3, 6, 9, 12 and 15, so changing one order
        // without the other breaks reading back what was written.
        if (_SmtpHost!= null) {
            context.startElement("", "");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SmtpHost, "");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The port is written only when its flag is set, in the lexical form produced by printInt;
        // for example, 25 becomes the text 25.
        if (has_SmtpPort) {
            context.startElement("", "");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printInt(_SmtpPort), "");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_From!= null) {
            context.startElement("", "from");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_From, "From");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Admin!= null) {
            context.startElement("", "admin");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Admin, "Admin");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_LogFile!= null) {
            context.startElement("", "log-file");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_LogFile, "LogFile");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * This type declares no attributes and no namespace URIs of its own, so this hook and
     * serializeURIs are empty.
     */
    @Override()
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    @Override()
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    @Override()
    public Class getPrimaryInterface() {
        return MailConfigurationType.class;
    }

    /**
     * Builds the grammar only when the shared field is still null, then wraps it in a fresh
     * REDocumentDeclaration on every call. Callers get a new validator object each time but the
     * same grammar.
     */
    @Override()
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that fills the enclosing object from parse events. State 0 waits for the
     * baseConfiguration start, 1 for its text and 2 for its end. Each optional element then uses
     * three states: an entry state (3, 6, 9, 12, 15), an after-start state (4, 7, 10, 13, 16) and
     * an after-text state (5, 8, 11, 14, 17). State 18 means the children are done and events go
     * back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------");
        }

        /**
         * Lets a caller begin at a chosen state instead of the start. For example, a startState of
         * 3 would begin directly at the optional elements.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object under construction is the enclosing instance, whose fields the eatText
         * methods fill.
         */
        @Override()
        public Object owner() {
            return MailConfigurationTypeImpl.this;
        }

        /**
         * Each eatText method stores one element's text, and any exception goes to
         * handleParseConversionException. Plain strings are stored exactly as received, with no
         * whitespace processing; only the port is collapsed.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Admin = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                _BaseConfiguration = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                _LogFile = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws SAXException
        {
            try {
                _From = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The port text is whitespace-collapsed before parsing, so " 25 " gives 25. The flag is
         * set only after parseInt succeeds, so text such as "abc" leaves both _SmtpPort and
         * has_SmtpPort unchanged before the failure is reported.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _SmtpPort = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                MailConfigurationTypeImpl.this.has_SmtpPort = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String value)
            throws SAXException
        {
            try {
                _SmtpHost = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Each entry state tries to match the incoming element. On a mismatch it moves to the next
         * entry state and loops, which is how absent optional elements are skipped. Example: after
         * baseConfiguration closes (state 3), a from element fails the checks at 3 and 6 and
         * matches at 9, so state becomes 10.
         */
        @Override()
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // optional elements that do not match are skipped by moving on to the next state
            while (true) {
                switch (state) {
                    case  0 :
                        // Only state 0 demands a match without a fallback. Any other element here
                        // breaks out to super.enterElement below.
                        if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                            // Attributes are pushed here and popped in leaveElement when the same
                            // child closes, keeping the context's attribute stack balanced one
                            // entry per child.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("from" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        if (("admin" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15 :
                        if (("log-file" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    case  18 :
                        // Once every optional position has been passed, the element belongs to the
                        // enclosing content, so handling returns to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                // States without a case reach the superclass, for example a nested element
                // arriving inside baseConfiguration while the state is 1.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * End tags close a child only in the after-text states, moving on to the next entry state.
         * An entry state instead walks through the remaining optional states to 18, where the end
         * tag belongs to the parent. Example: the parent's end arriving in state 12 goes 12, 15,
         * 18 and then to revertToParentFromLeaveElement.
         */
        @Override()
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // The case list covers only the after-text states. An element that closes
                    // before any text arrived leaves the state at 1, 4, 7, 10, 13 or 16, which has
                    // no case and is handed to super.leaveElement.
                    case  2 :
                        if (("baseConfiguration" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("from" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        state = 15;
                        continue;
                    case  14 :
                        if (("admin" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  17 :
                        if (("log-file" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * No attributes are consumed by this type. In an entry state an attribute event means the
         * optional children are over, so the state advances to 18 and the event goes to the
         * parent. In any other state the superclass handles it.
         */
        @Override()
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  18 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Uses the same skip-to-18 handling as enterAttribute, so an attribute's end in an entry
         * state is also returned to the parent.
         */
        @Override()
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        state = 18;
                        continue;
                    case  18 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Text in an after-start state is stored by the matching eatText method. Text in an entry
         * state walks forward to 18 and is passed to the parent. Text in any other state, such as
         * 0 or an after-text state, reaches the default branch and is dropped.
         */
        @Override()
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            // The state advances before the value is stored. If eatText reports a
                            // conversion failure and returns, the machine still expects that
                            // element's end tag next.
                            state = 2;
                            eatText2(value);
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            state = 5;
                            eatText6(value);
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            state = 8;
                            eatText5(value);
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  10 :
                            state = 11;
                            eatText4(value);
                            return ;
                        case  12 :
                            state = 15;
                            continue;
                        case  13 :
                            state = 14;
                            eatText1(value);
                            return ;
                        case  15 :
                            state = 18;
                            continue;
                        case  16 :
                            state = 17;
                            eatText3(value);
                            return ;
                        case  18 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException from the switch, an eatText call or the parent handoff is
                // reported together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
