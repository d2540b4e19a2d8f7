package de.gallanix.cadenza.filesystem.config.generated;

import de.gallanix.cadenza.filesystem.config.generated.impl.FilesystemConfigurationTypeImpl;
import de.gallanix.cadenza.filesystem.config.generated.impl.IFilesystemConfigurationImpl;
import de.gallanix.cadenza.filesystem.config.generated.impl.JAXBVersion;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.filesystem.config.generated.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * The object factory for this package.
 * 
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    private static HashMap rootTagMap = new HashMap();
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public final static Class version = JAXBVersion.class;

    static {
        defaultImplementations.put(de.gallanix.cadenza.filesystem.config.generated.IFilesystemConfiguration.class, "de.gallanix.cadenza.filesystem.config.generated.impl.IFilesystemConfigurationImpl");
        defaultImplementations.put(de.gallanix.cadenza.filesystem.config.generated.FilesystemConfigurationType.class, "de.gallanix.cadenza.filesystem.config.generated.impl.FilesystemConfigurationTypeImpl");
        rootTagMap.put(new QName("", "filesystemConfiguration"), de.gallanix.cadenza.filesystem.config.generated.IFilesystemConfiguration.class);
    }

    /**
     * Constructor.  To instantiate the factory, use
     * {@link javax.xml.bind.JAXBContext#newInstance(String)}.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @param javaContentInterface
     *     The Java content interface
     * @return
     *     An instance of the specified Java content interface
     * @throws javax.xml.bind.JAXBException
     *     If this <tt>JAXBContext</tt> does not recognize the
     *     Java content interface
     */
    @Override
    public Object newInstance(Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get the specified property. This method can only be
     * used to get provider specific properties.
     * Attempting to get an undefined property will result
     * in a PropertyException being thrown.
     * 
     * @param name
     *     The name of the property to retrieve
     * @return
     *     The value of the requested property
     * @throws javax.xml.bind.PropertyException
     *     When there is an error retrieving the given property or value property name
     */
    @Override
    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Set the specified property. This method can only be
     * used to set provider specific properties.
     * Attempting to set an undefined property will result
     * in a PropertyException being thrown.
     * 
     * @param name
     *     The name of the property to set
     * @param value
     *     The value of the property to be set
     * @throws javax.xml.bind.PropertyException
     *     When there is an error processing the given property or value
     */
    @Override
    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Create an instance of the specified interface.
     * 
     * @return
     *     an instance of IFilesystemConfiguration
     * @throws javax.xml.bind.JAXBException
     */
    public IFilesystemConfiguration createIFilesystemConfiguration()
        throws JAXBException
    {
        return new IFilesystemConfigurationImpl();
    }

    /**
     * Create an instance of the specified interface.
     * 
     * @return
     *     an instance of FilesystemConfigurationType
     * @throws javax.xml.bind.JAXBException
     */
    public FilesystemConfigurationType createFilesystemConfigurationType()
        throws JAXBException
    {
        return new FilesystemConfigurationTypeImpl();
    }

}
