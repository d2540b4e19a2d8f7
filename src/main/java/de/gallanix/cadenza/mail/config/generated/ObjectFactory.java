/*
 * JAXB context and factory for the mail configuration schema. A static block fills the two maps
 * handed to grammarInfo: content interfaces to implementation class names, and the root tag
 * mailConfiguration with an empty namespace to ICadenzaMailConfiguration. Every instance passes
 * that same static grammarInfo to DefaultJAXBContextImpl, and newInstance, getProperty and
 * setProperty just delegate to the superclass.
 */
package de.gallanix.cadenza.mail.config.generated;

import de.gallanix.cadenza.mail.config.generated.impl.ICadenzaMailConfigurationImpl;
import de.gallanix.cadenza.mail.config.generated.impl.JAXBVersion;
import de.gallanix.cadenza.mail.config.generated.impl.MailConfigurationTypeImpl;
import de.gallanix.cadenza.mail.config.generated.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.mail.config.generated.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.mail.config.generated.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {

    /**
     * Keys are content interfaces; values are implementation class names held as strings.
     */
    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    private static HashMap rootTagMap = new HashMap();
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public final static Class version = JAXBVersion.class;

    static {
        // These puts run after grammarInfo has been constructed with the maps, because static
        // initialization follows textual order.
        defaultImplementations.put(MailConfigurationType.class, "de.gallanix.cadenza.mail.config.generated.impl.MailConfigurationTypeImpl");
        defaultImplementations.put(ICadenzaMailConfiguration.class, "de.gallanix.cadenza.mail.config.generated.impl.ICadenzaMailConfigurationImpl");
        rootTagMap.put(new QName("", "mailConfiguration"), ICadenzaMailConfiguration.class);
    }

    public ObjectFactory() {
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Both create methods construct the impl classes directly instead of going through
     * defaultImplementations.
     */
    public MailConfigurationType createMailConfigurationType()
        throws JAXBException
    {
        return new MailConfigurationTypeImpl();
    }

    public ICadenzaMailConfiguration createICadenzaMailConfiguration()
        throws JAXBException
    {
        return new ICadenzaMailConfigurationImpl();
    }

}
