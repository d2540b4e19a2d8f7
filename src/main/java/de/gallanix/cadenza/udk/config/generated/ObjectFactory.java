/*
 * Acts as both the JAXB context and the object factory for the udkConfiguration XML binding.
 * Static fields are set in textual order and then the static block fills two maps: content
 * interfaces to implementation class names, and the root tag to its interface. Each constructor
 * call hands the shared grammarInfo to the base context. The create methods build implementation
 * objects directly, while newInstance and property access pass straight to the superclass.
 */
package de.gallanix.cadenza.udk.config.generated;

import de.gallanix.cadenza.udk.config.generated.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.udk.config.generated.impl.runtime.GrammarInfoImpl;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {
    
    /**
     * Keys are interface Class objects and values are fully qualified implementation class-name
     * strings; capacity 16 and load factor 0.75 equal HashMap's defaults.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75F);
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    
    /**
     * Built with both maps while they are still empty, since the static block that fills them runs
     * after this initializer.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(ObjectFactory.rootTagMap, ObjectFactory.defaultImplementations, ObjectFactory.class);
    
    public static final Class version = de.gallanix.cadenza.udk.config.generated.impl.JAXBVersion.class;
    
    static {
        ObjectFactory.defaultImplementations.put(de.gallanix.cadenza.udk.config.generated.IUdkConfiguration.class, "de.gallanix.cadenza.udk.config.generated.impl.IUdkConfigurationImpl");
        ObjectFactory.defaultImplementations.put(de.gallanix.cadenza.udk.config.generated.UdkConfigurationType.class, "de.gallanix.cadenza.udk.config.generated.impl.UdkConfigurationTypeImpl");
        // Only the unqualified name udkConfiguration in the empty namespace is registered as a
        // root tag.
        ObjectFactory.rootTagMap.put(new QName("", "udkConfiguration"), de.gallanix.cadenza.udk.config.generated.IUdkConfiguration.class);
    }
    
    /**
     * Creates a new ObjectFactory ...
     */
    public ObjectFactory() {
        // Every factory shares the one static grammarInfo, so all instances describe the same
        // binding.
        super(grammarInfo);
    }
    
    /**
     * This override and the two property methods below only delegate to the superclass and add no
     * behavior.
     */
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
     * Instantiates the implementation class itself rather than looking it up through
     * defaultImplementations.
     */
    public de.gallanix.cadenza.udk.config.generated.IUdkConfiguration createIUdkConfiguration()
        throws JAXBException
    {
        return new de.gallanix.cadenza.udk.config.generated.impl.IUdkConfigurationImpl();
    }
    
    public de.gallanix.cadenza.udk.config.generated.UdkConfigurationType createUdkConfigurationType()
        throws JAXBException
    {
        return new de.gallanix.cadenza.udk.config.generated.impl.UdkConfigurationTypeImpl();
    }
    
}
