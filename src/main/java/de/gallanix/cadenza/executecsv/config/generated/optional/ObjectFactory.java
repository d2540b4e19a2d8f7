package de.gallanix.cadenza.executecsv.config.generated.optional;

import de.gallanix.cadenza.executecsv.config.generated.optional.impl.ExecuteCsvConfigurationTypeImpl;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.IExecuteCsvConfigurationImpl;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.JAXBVersion;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the de.gallanix.cadenza.executecsv.config.generated.optional package.
 *
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    private static HashMap rootTagMap = new HashMap();
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(
        rootTagMap, defaultImplementations, ObjectFactory.class);
    public final static Class version = (JAXBVersion.class);

    static {
        defaultImplementations.put((ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.class), "de.gallanix.cadenza.executecsv.config.generated.optional.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl$SupportedObjectTypesTypeImpl");
        defaultImplementations.put((ExecuteCsvConfigurationType.class), "de.gallanix.cadenza.executecsv.config.generated.optional.impl.ExecuteCsvConfigurationTypeImpl");
        defaultImplementations.put((ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.IExecuteCsvCadenzaObjectType.class), "de.gallanix.cadenza.executecsv.config.generated.optional.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl$SupportedObjectTypesTypeImpl$IExecuteCsvCadenzaObjectTypeImpl");
        defaultImplementations.put((ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.CadenzaObjectTypeType.class), "de.gallanix.cadenza.executecsv.config.generated.optional.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl$SupportedObjectTypesTypeImpl$CadenzaObjectTypeTypeImpl");
        defaultImplementations.put((IExecuteCsvConfiguration.class), "de.gallanix.cadenza.executecsv.config.generated.optional.impl.IExecuteCsvConfigurationImpl");
        defaultImplementations.put((ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList.class), "de.gallanix.cadenza.executecsv.config.generated.optional.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl$IExecuteCsvCadenzaObjectTypeListImpl");
        defaultImplementations.put((ExecuteCsvConfigurationType.ExecuteCsvTemplateType.class), "de.gallanix.cadenza.executecsv.config.generated.optional.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl");
        defaultImplementations.put((ExecuteCsvConfigurationType.IExecuteCsvTemplate.class), "de.gallanix.cadenza.executecsv.config.generated.optional.impl.ExecuteCsvConfigurationTypeImpl$IExecuteCsvTemplateImpl");
        rootTagMap.put(new QName("", "executeCsvConfiguration"), IExecuteCsvConfiguration.class);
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
     * Create a new instance of the specified Java content interface.
     *
     * @return ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType
     * @throws JAXBException
     *     if an error was encountered while creating the object
     */
    public ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType createExecuteCsvConfigurationTypeExecuteCsvTemplateTypeSupportedObjectTypesType()
        throws JAXBException
    {
        return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl();
    }

    /**
     * Create a new instance of the specified Java content interface.
     *
     * @return ExecuteCsvConfigurationType
     * @throws JAXBException
     *     if an error was encountered while creating the object
     */
    public ExecuteCsvConfigurationType createExecuteCsvConfigurationType()
        throws JAXBException
    {
        return new ExecuteCsvConfigurationTypeImpl();
    }

    /**
     * Create a new instance of the specified Java content interface.
     *
     * @return ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.IExecuteCsvCadenzaObjectType
     * @throws JAXBException
     *     if an error was encountered while creating the object
     */
    public ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.IExecuteCsvCadenzaObjectType createExecuteCsvConfigurationTypeExecuteCsvTemplateTypeSupportedObjectTypesTypeIExecuteCsvCadenzaObjectType()
        throws JAXBException
    {
        return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.IExecuteCsvCadenzaObjectTypeImpl();
    }

    /**
     * Create a new instance of the specified Java content interface.
     *
     * @return ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.CadenzaObjectTypeType
     * @throws JAXBException
     *     if an error was encountered while creating the object
     */
    public ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.CadenzaObjectTypeType createExecuteCsvConfigurationTypeExecuteCsvTemplateTypeSupportedObjectTypesTypeCadenzaObjectTypeType()
        throws JAXBException
    {
        return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.CadenzaObjectTypeTypeImpl();
    }

    /**
     * Create a new instance of the specified Java content interface.
     *
     * @return IExecuteCsvConfiguration
     * @throws JAXBException
     *     if an error was encountered while creating the object
     */
    public IExecuteCsvConfiguration createIExecuteCsvConfiguration()
        throws JAXBException
    {
        return new IExecuteCsvConfigurationImpl();
    }

    /**
     * Create a new instance of the specified Java content interface.
     *
     * @return ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList
     * @throws JAXBException
     *     if an error was encountered while creating the object
     */
    public ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList createExecuteCsvConfigurationTypeExecuteCsvTemplateTypeIExecuteCsvCadenzaObjectTypeList()
        throws JAXBException
    {
        return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.IExecuteCsvCadenzaObjectTypeListImpl();
    }

    /**
     * Create a new instance of the specified Java content interface.
     *
     * @return ExecuteCsvConfigurationType.ExecuteCsvTemplateType
     * @throws JAXBException
     *     if an error was encountered while creating the object
     */
    public ExecuteCsvConfigurationType.ExecuteCsvTemplateType createExecuteCsvConfigurationTypeExecuteCsvTemplateType()
        throws JAXBException
    {
        return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl();
    }

    /**
     * Create a new instance of the specified Java content interface.
     *
     * @return ExecuteCsvConfigurationType.IExecuteCsvTemplate
     * @throws JAXBException
     *     if an error was encountered while creating the object
     */
    public ExecuteCsvConfigurationType.IExecuteCsvTemplate createExecuteCsvConfigurationTypeIExecuteCsvTemplate()
        throws JAXBException
    {
        return new ExecuteCsvConfigurationTypeImpl.IExecuteCsvTemplateImpl();
    }

}
