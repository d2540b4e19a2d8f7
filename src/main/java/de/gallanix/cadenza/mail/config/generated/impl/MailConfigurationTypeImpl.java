/*
 * Holds one mail configuration record and converts it to and from XML: an SMTP host, an optional
 * SMTP port, a sender, an optional admin and an optional log file. Getters and setters work on the
 * fields, and the isSet methods report presence: the int port has a separate flag, and each string
 * counts as absent when it is null. serializeBody writes the child elements in a fixed order. The
 * inner Unmarshaller is a state machine that reads SAX events in that same order, stores each text
 * value into the enclosing instance's fields, and hands control back to the parent in state 15.
 * createRawValidator builds a schema grammar once and keeps it in a static field shared by all
 * instances.
 */
package de.gallanix.cadenza.mail.config.generated.impl;

import com.sun.xml.bind.JAXBObject;

import de.gallanix.cadenza.mail.config.generated.MailConfigurationType;

public class MailConfigurationTypeImpl
    implements MailConfigurationType, JAXBObject, de.gallanix.cadenza.mail.config.generated.impl.runtime.UnmarshallableObject, de.gallanix.cadenza.mail.config.generated.impl.runtime.XMLSerializable, de.gallanix.cadenza.mail.config.generated.impl.runtime.ValidatableObject
{

    /**
     * Presence flag for the port, because an int cannot be null. setSmtpPort and eatText1 set it
     * and unsetSmtpPort clears it. serializeBody writes the port element only while it is true.
     */
    protected boolean has_SmtpPort;
    /**
     * Keeps its last value after unsetSmtpPort, so getSmtpPort still returns it. If the port was
     * never set, it reads 0.
     */
    protected int _SmtpPort;
    /**
     * For this and the other String fields, null means not set. The isSet and unset methods and
     * serializeBody all test or assign null.
     */
    protected String _LogFile;
    protected String _Admin;
    protected String _From;
    protected String _SmtpHost;
    public final static Class version = (de.gallanix.cadenza.mail.config.generated.impl.JAXBVersion.class);
    /**
     * Static, so every instance shares it; createRawValidator fills it on its first call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return MailConfigurationType.class;
    }

    public int getSmtpPort() {
        return _SmtpPort;
    }

    /**
     * Also raises the presence flag, so setSmtpPort(0) counts as set even though 0 is the int
     * default.
     */
    public void setSmtpPort(int value) {
        _SmtpPort = value;
        has_SmtpPort = true;
    }

    public boolean isSetSmtpPort() {
        return has_SmtpPort;
    }

    /**
     * Clears only the flag and leaves _SmtpPort as it was.
     */
    public void unsetSmtpPort() {
        has_SmtpPort = false;
    }

    public String getLogFile() {
        return _LogFile;
    }

    /**
     * Passing null has the same effect as unsetLogFile; the same holds for the other string
     * setters.
     */
    public void setLogFile(String value) {
        _LogFile = value;
    }

    public boolean isSetLogFile() {
        return (_LogFile!= null);
    }

    public void unsetLogFile() {
        _LogFile = null;
    }

    public String getAdmin() {
        return _Admin;
    }

    public void setAdmin(String value) {
        _Admin = value;
    }

    public boolean isSetAdmin() {
        return (_Admin!= null);
    }

    public void unsetAdmin() {
        _Admin = null;
    }

    public String getFrom() {
        return _From;
    }

    public void setFrom(String value) {
        _From = value;
    }

    public boolean isSetFrom() {
        return (_From!= null);
    }

    public void unsetFrom() {
        _From = null;
    }

    public String getSmtpHost() {
        return _SmtpHost;
    }

    public void setSmtpHost(String value) {
        _SmtpHost = value;
    }

    public boolean isSetSmtpHost() {
        return (_SmtpHost!= null);
    }

    public void unsetSmtpHost() {
        _SmtpHost = null;
    }

    /**
     * The handler is an inner instance bound to this object, so unmarshalling fills this object's
     * own fields.
     */
    public de.gallanix.cadenza.mail.config.generated.impl.runtime.UnmarshallingEventHandler createUnmarshaller(de.gallanix.cadenza.mail.config.generated.impl.runtime.UnmarshallingContext context) {
        return new MailConfigurationTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(de.gallanix.cadenza.mail.config.generated.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The host element is written without any check, unlike the guarded optional elements
        // further down.
        context.startElement("", "");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // Conversion failures go to Util.handlePrintConversionException instead of propagating
            // from here. The element is still closed on the next line.
            context.text(_SmtpHost, "");
        } catch (Exception e) {
            de.gallanix.cadenza.mail.config.generated.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Written only when the flag is set; printInt turns 25 into the text "25".
        if (has_SmtpPort) {
            context.startElement("", "");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(_SmtpPort), "");
            } catch (Exception e) {
                de.gallanix.cadenza.mail.config.generated.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The from element is written without any presence check, just like the host.
        context.startElement("", "from");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_From, "From");
        } catch (Exception e) {
            de.gallanix.cadenza.mail.config.generated.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The admin and log-file elements are skipped entirely when their field is null.
        if (_Admin!= null) {
            context.startElement("", "admin");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Admin, "Admin");
            } catch (Exception e) {
                de.gallanix.cadenza.mail.config.generated.impl.runtime.Util.handlePrintConversionException(this, e, context);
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
                de.gallanix.cadenza.mail.config.generated.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * The type has no attributes and no extra namespace URIs, so this body and the next one are
     * empty.
     */
    public void serializeAttributes(de.gallanix.cadenza.mail.config.generated.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(de.gallanix.cadenza.mail.config.generated.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public Class getPrimaryInterface() {
        return MailConfigurationType.class;
    }

    /**
     * Every call returns a new declaration built over the same cached grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // States follow document order: smtp host, optional port, from, optional admin, optional log file.
    public class Unmarshaller
        extends de.gallanix.cadenza.mail.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(de.gallanix.cadenza.mail.config.generated.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the state set by the main
         * constructor.
         */
        protected Unmarshaller(de.gallanix.cadenza.mail.config.generated.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance whose fields the eatText methods fill.
         */
        public Object owner() {
            return MailConfigurationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // A skipping case sets the next state and uses continue, so the same event is checked
            // again under that state. Each matching case returns, and a break sends the event on
            // to the base class.
            while (true) {
                switch (state) {
                    // The host element must come first; a match pushes its attributes and moves to
                    // state 1 to wait for its text.
                    case  0:
                        if (("" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    // The port is optional. Any other element moves to state 6 and is retried
                    // there; for example, host followed directly by the from start tag goes from 3
                    // to 6 and then to 7.
                    case  3:
                        if (("" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // From is required, so there is no fallback state; a mismatch breaks out to
                    // the base class.
                    case  6:
                        if (("from" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    // The admin element is optional, so any other element moves on to state 12.
                    case  9:
                        if (("admin" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    // The log file is optional too; anything else moves on to state 15.
                    case  12:
                        if (("log-file" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    // In the final state, any further element belongs to the parent, so the event
                    // is passed back to it.
                    case  15:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // Closing the host element pops the attributes pushed on entry and moves to
                    // state 3.
                    case  2:
                        if (("" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // There is no leaveElement case for state 6. An end tag here, such as the
                    // parent's end tag with the from element missing, therefore lands in the base
                    // class.
                    case  3:
                        state = 6;
                        continue;
                    case  5:
                        if (("" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Closing the from element moves to state 9, where admin and log-file are both
                    // still allowed.
                    case  8:
                        if (("from" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // States 9 and 12 chain into 15. For example, the parent's end tag right after
                    // the from element goes 9, 12, 15 and is then handed to the parent.
                    case  9:
                        state = 12;
                        continue;
                    case  11:
                        if (("admin" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12:
                        state = 15;
                        continue;
                    case  14:
                        if (("log-file" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // Only the optional-element states skip forward; an attribute in any other state goes
            // to the base class.
            while (true) {
                switch (state) {
                    case  3:
                        state = 6;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  3:
                        state = 6;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        public void handleText(final String value)
            throws org.xml.sax.SAXException
        {
            // Each case sets the next state before storing the text, so the machine moves forward
            // even if conversion fails. A RuntimeException is passed to
            // handleUnexpectedTextException instead of being thrown on.
            try {
                while (true) {
                    switch (state) {
                        // The host text goes to _SmtpHost via eatText3, and state 2 then waits for
                        // the closing tag.
                        case  1:
                            state = 2;
                            eatText3(value);
                            return ;
                        // In states 3, 9 and 12, text moves past the optional slots. When it
                        // reaches a state with no case here, such as 6, it falls to default and is
                        // dropped.
                        case  3:
                            state = 6;
                            continue;
                        // The port text is parsed by eatText1.
                        case  4:
                            state = 5;
                            eatText1(value);
                            return ;
                        // The from text goes to _From via eatText4.
                        case  7:
                            state = 8;
                            eatText4(value);
                            return ;
                        case  9:
                            state = 12;
                            continue;
                        // The admin text goes to _Admin via eatText5.
                        case  10:
                            state = 11;
                            eatText5(value);
                            return ;
                        case  12:
                            state = 15;
                            continue;
                        // The log-file text goes to _LogFile via eatText2.
                        case  13:
                            state = 14;
                            eatText2(value);
                            return ;
                        case  15:
                            revertToParentFromText(value);
                            return ;
                        // Text in any state not listed here, such as whitespace between elements,
                        // is ignored.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " 25 " gives 25. If parsing fails,
                // the flag line is skipped and the old port value and flag stay as they were.
                _SmtpPort = javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_SmtpPort = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // String values are stored as received, without the whitespace collapsing applied
                // to the port.
                _LogFile = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The host text is stored unchanged into _SmtpHost.
                _SmtpHost = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The sender text is stored unchanged into _From.
                _From = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // The admin text is stored unchanged into _Admin.
                _Admin = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
