/*
 * Builds the JAXB context for the cadenzaProConfiguration schema and creates its content objects.
 * Two static maps describe the binding: defaultImplementations ties each content interface to the
 * name of its implementation class, and rootTagMap ties the root element name to
 * ICadenzaProConfiguration. Both maps are handed to grammarInfo, which every ObjectFactory passes
 * to its DefaultJAXBContextImpl superclass. The create methods build implementation objects
 * directly with new, while newInstance, getProperty and setProperty only forward to the
 * superclass.
 */
package de.gallanix.cadenza.pro.config.generated.optional;

public class ObjectFactory extends de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.DefaultJAXBContextImpl {
	/**
	 * Keys are Class objects for the content interfaces; values are implementation class names as
	 * strings, written with $ for nested classes. The five entries fit the initial capacity of 16
	 * at load factor 0.75 (threshold 12) without a resize.
	 */
	private static java.util.HashMap defaultImplementations = new java.util.HashMap(16,0.75f);
	/**
	 * Maps the QName of an element to the interface bound to it; its only entry is added in the
	 * static block.
	 */
	private static java.util.HashMap rootTagMap = new java.util.HashMap();
	
	/**
	 * Static initializers run in text order, so this object is built while both maps are still
	 * empty; the static block below fills them afterwards.
	 */
	public static final de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.GrammarInfo grammarInfo
	 = new de.gallanix.cadenza.pro.config.generated.optional.impl.runtime.GrammarInfoImpl(
		rootTagMap,defaultImplementations,ObjectFactory.class);
	
	public static final Class version = de.gallanix.cadenza.pro.config.generated.optional.impl.JAXBVersion.class;
	
	static {
		defaultImplementations.put( de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType.FileAssociationListType.class,
				"de.gallanix.cadenza.pro.config.generated.optional.impl.CadenzaProConfigurationTypeImpl$FileAssociationListTypeImpl");
		defaultImplementations.put( de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType.FileAssociationListType.FileAssociationType.class,
				"de.gallanix.cadenza.pro.config.generated.optional.impl.CadenzaProConfigurationTypeImpl$FileAssociationListTypeImpl$FileAssociationTypeImpl");
		defaultImplementations.put( de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType.FileAssociationListType.IFileAssociationConfiguration.class,
				"de.gallanix.cadenza.pro.config.generated.optional.impl.CadenzaProConfigurationTypeImpl$FileAssociationListTypeImpl$IFileAssociationConfigurationImpl");
		defaultImplementations.put( de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType.class,
				"de.gallanix.cadenza.pro.config.generated.optional.impl.CadenzaProConfigurationTypeImpl");
		defaultImplementations.put( de.gallanix.cadenza.pro.config.generated.optional.ICadenzaProConfiguration.class,
				"de.gallanix.cadenza.pro.config.generated.optional.impl.ICadenzaProConfigurationImpl");
		// Uses an empty namespace URI, so a lookup matches only a QName with no namespace and the
		// local name cadenzaProConfiguration.
		rootTagMap.put( new javax.xml.namespace.QName("","cadenzaProConfiguration"),de.gallanix.cadenza.pro.config.generated.optional.ICadenzaProConfiguration.class);
	}
	/**
	 * Every instance passes the same static grammarInfo, so all factories describe the same set of
	 * types.
	 */
	public ObjectFactory() { super(grammarInfo); }
	/**
	 * Overrides only to forward; the superclass decides how an interface is turned into an object.
	 */
	public java.lang.Object newInstance( java.lang.Class javaContentInterface ) throws javax.xml.bind.JAXBException {
		return super.newInstance(javaContentInterface);
	}
	public java.lang.Object getProperty( java.lang.String name ) throws javax.xml.bind.PropertyException {
		return super.getProperty(name);
	}
	public void setProperty( java.lang.String name, java.lang.Object value ) throws javax.xml.bind.PropertyException {
		super.setProperty(name,value);
	}
	// factory method for interface de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType$FileAssociationListType
	public de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType.FileAssociationListType createCadenzaProConfigurationTypeFileAssociationListType() throws javax.xml.bind.JAXBException {
		// Instantiates the nested implementation class directly, without consulting
		// defaultImplementations; the other create methods work the same way.
		return new de.gallanix.cadenza.pro.config.generated.optional.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl();
	}
	
	// factory method for interface de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType$FileAssociationListType$FileAssociationType
	public de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType.FileAssociationListType.FileAssociationType createCadenzaProConfigurationTypeFileAssociationListTypeFileAssociationType() throws javax.xml.bind.JAXBException {
		return new de.gallanix.cadenza.pro.config.generated.optional.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.FileAssociationTypeImpl();
	}
	
	// factory method for interface de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType$FileAssociationListType$IFileAssociationConfiguration
	public de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType.FileAssociationListType.IFileAssociationConfiguration createCadenzaProConfigurationTypeFileAssociationListTypeIFileAssociationConfiguration() throws javax.xml.bind.JAXBException {
		return new de.gallanix.cadenza.pro.config.generated.optional.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl();
	}
	
	// factory method for interface de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType
	public de.gallanix.cadenza.pro.config.generated.optional.CadenzaProConfigurationType createCadenzaProConfigurationType() throws javax.xml.bind.JAXBException {
		return new de.gallanix.cadenza.pro.config.generated.optional.impl.CadenzaProConfigurationTypeImpl();
	}
	
	// factory method for interface de.gallanix.cadenza.pro.config.generated.optional.ICadenzaProConfiguration
	public de.gallanix.cadenza.pro.config.generated.optional.ICadenzaProConfiguration createICadenzaProConfiguration() throws javax.xml.bind.JAXBException {
		return new de.gallanix.cadenza.pro.config.generated.optional.impl.ICadenzaProConfigurationImpl();
	}
	
	
	
}
