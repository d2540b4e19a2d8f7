/*
 * Serves as both the JAXB context and the object factory for this configuration schema. A static
 * initializer fills two maps: one from each content interface to the binary name of its
 * implementation class, and one from the root tag to IExecuteCsvConfiguration. Both maps go into
 * one shared GrammarInfoImpl, which every constructor passes to DefaultJAXBContextImpl. The create
 * methods skip the map and build implementation classes directly with new, returning a fresh
 * object on each call. newInstance, getProperty and setProperty pass straight through to the
 * superclass.
 */
package de.gallanix.cadenza.executecsv.config.generated;

import de.gallanix.cadenza.executecsv.config.generated.impl.ExecuteCsvConfigurationTypeImpl;
import de.gallanix.cadenza.executecsv.config.generated.impl.IExecuteCsvConfigurationImpl;
import de.gallanix.cadenza.executecsv.config.generated.impl.JAXBVersion;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {

	/**
	 * Eight entries are put below; with capacity 16 and load factor 0.75 the resize threshold is
	 * 12, so filling the map causes no rehash.
	 */
	private static HashMap defaultImplementations = new HashMap(16, 0.75F);
	private static HashMap rootTagMap = new HashMap();

	/**
	 * Static fields initialize in textual order, so both maps exist but are still empty when this
	 * GrammarInfoImpl is built; the static block below fills them afterwards.
	 */
	public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations,
			de.gallanix.cadenza.executecsv.config.generated.ObjectFactory.class);
	public static final java.lang.Class version = (JAXBVersion.class);

	static {

		defaultImplementations
				.put(
						de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.IExecuteCsvTemplate.class,
						"de.gallanix.cadenza.executecsv.config.generated.impl.ExecuteCsvConfigurationTypeImpl$IExecuteCsvTemplateImpl");
		defaultImplementations
				.put(
						de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.CadenzaObjectTypeType.class,
						"de.gallanix.cadenza.executecsv.config.generated.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl$SupportedObjectTypesTypeImpl$CadenzaObjectTypeTypeImpl");
		defaultImplementations.put(
				de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.class,
				"de.gallanix.cadenza.executecsv.config.generated.impl.ExecuteCsvConfigurationTypeImpl");
		defaultImplementations
				.put(
						de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.class,
						"de.gallanix.cadenza.executecsv.config.generated.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl$SupportedObjectTypesTypeImpl");
		defaultImplementations.put(
				de.gallanix.cadenza.executecsv.config.generated.IExecuteCsvConfiguration.class,
				"de.gallanix.cadenza.executecsv.config.generated.impl.IExecuteCsvConfigurationImpl");
		defaultImplementations
				.put(
						de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList.class,
						"de.gallanix.cadenza.executecsv.config.generated.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl$IExecuteCsvCadenzaObjectTypeListImpl");
		defaultImplementations
				.put(
						de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.ExecuteCsvTemplateType.class,
						"de.gallanix.cadenza.executecsv.config.generated.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl");
		defaultImplementations
				.put(
						de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.IExecuteCsvCadenzaObjectType.class,
						"de.gallanix.cadenza.executecsv.config.generated.impl.ExecuteCsvConfigurationTypeImpl$ExecuteCsvTemplateTypeImpl$SupportedObjectTypesTypeImpl$IExecuteCsvCadenzaObjectTypeImpl");

		// The one root entry: the unqualified name executeCsvConfiguration, matching the namespace
		// and local name that IExecuteCsvConfigurationImpl reports and checks while unmarshalling.
		rootTagMap.put(new QName("", "executeCsvConfiguration"),
				de.gallanix.cadenza.executecsv.config.generated.IExecuteCsvConfiguration.class);
	}

	/**
	 * Every instance passes the same static grammarInfo, so the maps above are shared by all
	 * factories.
	 */
	public ObjectFactory() {
		super(grammarInfo);
	}

	public java.lang.Object newInstance(java.lang.Class javaContentInterface) throws JAXBException {
		return super.newInstance(javaContentInterface);
	}

	public Object getProperty(java.lang.String name) throws PropertyException {
		return super.getProperty(name);
	}

	public void setProperty(java.lang.String name, java.lang.Object value) throws PropertyException {
		super.setProperty(name, value);
	}

	/**
	 * These nested implementations are created without an outer instance, so they are static
	 * nested classes of ExecuteCsvConfigurationTypeImpl.
	 */
	public ExecuteCsvConfigurationType.IExecuteCsvTemplate createExecuteCsvConfigurationTypeIExecuteCsvTemplate()
			throws JAXBException {
		return new ExecuteCsvConfigurationTypeImpl.IExecuteCsvTemplateImpl();
	}

	public ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.CadenzaObjectTypeType createExecuteCsvConfigurationTypeExecuteCsvTemplateTypeSupportedObjectTypesTypeCadenzaObjectTypeType()
			throws JAXBException {
		return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.CadenzaObjectTypeTypeImpl();
	}

	/**
	 * Yields the bare content type; createIExecuteCsvConfiguration below yields the root element,
	 * whose implementation extends this one and adds the element name.
	 */
	public ExecuteCsvConfigurationType createExecuteCsvConfigurationType() throws JAXBException {
		return new ExecuteCsvConfigurationTypeImpl();
	}

	public ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType createExecuteCsvConfigurationTypeExecuteCsvTemplateTypeSupportedObjectTypesType()
			throws JAXBException {
		return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl();
	}

	public de.gallanix.cadenza.executecsv.config.generated.IExecuteCsvConfiguration createIExecuteCsvConfiguration()
			throws JAXBException {
		return new IExecuteCsvConfigurationImpl();
	}

	public ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList createExecuteCsvConfigurationTypeExecuteCsvTemplateTypeIExecuteCsvCadenzaObjectTypeList()
			throws JAXBException {
		return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.IExecuteCsvCadenzaObjectTypeListImpl();
	}

	public ExecuteCsvConfigurationType.ExecuteCsvTemplateType createExecuteCsvConfigurationTypeExecuteCsvTemplateType()
			throws JAXBException {
		return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl();
	}

	public ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.IExecuteCsvCadenzaObjectType createExecuteCsvConfigurationTypeExecuteCsvTemplateTypeSupportedObjectTypesTypeIExecuteCsvCadenzaObjectType()
			throws JAXBException {
		return new ExecuteCsvConfigurationTypeImpl.ExecuteCsvTemplateTypeImpl.SupportedObjectTypesTypeImpl.IExecuteCsvCadenzaObjectTypeImpl();
	}

}
