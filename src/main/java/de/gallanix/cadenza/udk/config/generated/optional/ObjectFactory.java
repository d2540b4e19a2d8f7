package de.gallanix.cadenza.udk.config.generated.optional;

import de.gallanix.cadenza.udk.config.generated.optional.impl.IUdkConfigurationImpl;
import de.gallanix.cadenza.udk.config.generated.optional.impl.JAXBVersion;
import de.gallanix.cadenza.udk.config.generated.optional.impl.UdkConfigurationTypeImpl;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.udk.config.generated.optional.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * <p>Die folgende Klasse beinhaltet Factory-Methoden zur Erzeugung von von diesem Package repräsentierten Objekt-Instanzen
 * aus annotierten Java-Content-Klassen.</p>
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    public final static Class version = JAXBVersion.class;
    private static HashMap defaultImplementations = new HashMap(16,0.75F);

    private static HashMap rootTagMap = new HashMap();

    /**
     * Grammatik-Informationen aus Wurzelelementen und Standard-Implementierungen dieses Packages.
     */
    public final static GrammarInfo grammarInfo =
    	new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);

    static {
        defaultImplementations.put(UdkConfigurationType.class, "de.gallanix.cadenza.udk.config.generated.optional.impl.UdkConfigurationTypeImpl");
        defaultImplementations.put(IUdkConfiguration.class, "de.gallanix.cadenza.udk.config.generated.optional.impl.IUdkConfigurationImpl");
        rootTagMap.put(new QName("", "udkConfiguration"), IUdkConfiguration.class);
    }

    public ObjectFactory() {
        super(grammarInfo);
    }



    /**
     * <p>Erzeugt eine neue Instanz der Standard-Implementierung zur angegebenen Java-Content-Schnittstelle.</p>
     *
     * @throws javax.xml.bind.JAXBException
     *      Wenn ein Fehler auftritt.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }


    /**
     * @see javax.xml.bind.JAXBContext#getProperty(String)
     */
    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }


    /**
     * @see javax.xml.bind.JAXBContext#setProperty(String, Object)
     */
    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }


    /**
     * <p>Erzeugt eine neue Instanz von Typ <code>UdkConfigurationType</code>.</p>
     *
     * @throws javax.xml.bind.JAXBException
     *      Wenn ein Fehler auftritt.
     */
    public UdkConfigurationType createUdkConfigurationType()
        throws JAXBException
    {
        return new UdkConfigurationTypeImpl();
    }


    /**
     * <p>Erzeugt eine neue Instanz von Typ <code>IUdkConfiguration</code>.</p>
     *
     * @throws javax.xml.bind.JAXBException
     *      Wenn ein Fehler auftritt.
     */
    public IUdkConfiguration createIUdkConfiguration()
        throws JAXBException
    {
        return new IUdkConfigurationImpl();
    }


}
