package de.gallanix.cadenza.filesystem.config.generated.optional;

public class ObjectFactory extends de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.DefaultJAXBContextImpl
{

    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75f);
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    public final static de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.GrammarInfo grammarInfo = new de.gallanix.cadenza.filesystem.config.generated.optional.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, de.gallanix.cadenza.filesystem.config.generated.optional.ObjectFactory.class);
    final static public Class version = de.gallanix.cadenza.filesystem.config.generated.optional.impl.JAXBVersion.class;

    static {
        defaultImplementations.put(de.gallanix.cadenza.filesystem.config.generated.optional.IFilesystemConfiguration.class, "de.gallanix.cadenza.filesystem.config.generated.optional.impl.IFilesystemConfigurationImpl");
        defaultImplementations.put(de.gallanix.cadenza.filesystem.config.generated.optional.FilesystemConfigurationType.class, "de.gallanix.cadenza.filesystem.config.generated.optional.impl.FilesystemConfigurationTypeImpl");
        rootTagMap.put(new javax.xml.namespace.QName("", "filesystemConfiguration"), de.gallanix.cadenza.filesystem.config.generated.optional.IFilesystemConfiguration.class);
    }

    public ObjectFactory()
    {
        super(grammarInfo);
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @param javaContentInterface
     *     The Class object of the javacontent interface to instantiate
     * @return
     *     a new instance
     * @throws JAXBException
     *     if an error occurs
     */
    public Object newInstance(Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get the specified property.
     * 
     * @param name
     *     the name of the property to retrieve
     * @return
     *     the value of the requested property
     * 
     * @throws PropertyException
     *     when there is an error processing the given property or value
     */
    public Object getProperty(String name)
        throws javax.xml.bind.PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Set the specified property.
     * 
     * @param value
     *     the value of the property to be set
     * @param name
     *     the name of the property to be set
     * @throws PropertyException
     *     when there is an error processing the given property or value
     */
    public void setProperty(String name, Object value)
        throws javax.xml.bind.PropertyException
    {
        super.setProperty(name, value);
    }

    public de.gallanix.cadenza.filesystem.config.generated.optional.IFilesystemConfiguration createIFilesystemConfiguration()
        throws javax.xml.bind.JAXBException
    {
        return new de.gallanix.cadenza.filesystem.config.generated.optional.impl.IFilesystemConfigurationImpl();
    }

    public de.gallanix.cadenza.filesystem.config.generated.optional.FilesystemConfigurationType createFilesystemConfigurationType()
        throws javax.xml.bind.JAXBException
    {
        return new de.gallanix.cadenza.filesystem.config.generated.optional.impl.FilesystemConfigurationTypeImpl();
    }

}
