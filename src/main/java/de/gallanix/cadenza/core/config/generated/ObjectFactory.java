/*
 * Registers the configuration binding's interfaces with their implementation classes and the
 * single root element, then hands that registry to the superclass context through a shared
 * GrammarInfo. A static block fills two static maps: one from each interface to an implementation
 * class name, and one from the configuration element name to IConfiguration. The create methods
 * build implementation objects directly with new, while the property and newInstance overrides
 * only delegate to the superclass.
 */
package de.gallanix.cadenza.core.config.generated;

import de.gallanix.cadenza.core.config.generated.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.core.config.generated.impl.runtime.GrammarInfoImpl;

public class ObjectFactory extends de.gallanix.cadenza.core.config.generated.impl.runtime.DefaultJAXBContextImpl {

  /**
   * Maps each interface Class to an implementation class name. An initial capacity of 20 with load
   * factor 0.75 allows 15 entries before a resize, and the static block adds 14.
   */
  private static java.util.HashMap defaultImplementations = new java.util.HashMap(20, 0.75f);
  /**
   * Maps a qualified element name to the interface bound to that root element.
   */
  private static java.util.HashMap rootTagMap = new java.util.HashMap();
  /**
   * Static initializers run in text order, so this is built from the two map objects before the
   * static block below adds their entries.
   */
  public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, de.gallanix.cadenza.core.config.generated.ObjectFactory.class);

  /**
   * Exposes the JAXBVersion class as a public constant; nothing else in this class reads it.
   */
  public static final java.lang.Class version = de.gallanix.cadenza.core.config.generated.impl.JAXBVersion.class;

  static {
      // Implementation names are binary class names, with $ before each nested class, unlike the
      // dotted source names the create methods use. The compiler does not catch a typo in these
      // strings.
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.FeaturesType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$FeaturesTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$ViewTypeImpl$InvalidTableEntriesTypeImpl$PointValidationBoxTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.EmptyType.class,"de.gallanix.cadenza.core.config.generated.impl.EmptyTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.ModuleType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$ModuleTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType.InvalidTableEntriesType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$ViewTypeImpl$InvalidTableEntriesTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.UserRegistryType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$UserRegistryTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.HelpType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$HelpTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.HttpProxyType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$HttpProxyTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$ViewTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.UserRegistryType.LoginHelpLinkType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$UserRegistryTypeImpl$LoginHelpLinkTypeImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.IModule.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$IModuleImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.RepositoryType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl$RepositoryTypeImpl");
      // IConfiguration and ConfigurationType get separate implementations, IConfigurationImpl and
      // ConfigurationTypeImpl.
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.IConfiguration.class,"de.gallanix.cadenza.core.config.generated.impl.IConfigurationImpl");
      defaultImplementations.put(de.gallanix.cadenza.core.config.generated.ConfigurationType.class,"de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl");
    // This is the only root element: configuration with an empty namespace URI, so a namespaced
    // configuration element has no entry here.
    rootTagMap.put(new javax.xml.namespace.QName("","configuration"), de.gallanix.cadenza.core.config.generated.IConfiguration.class);
  }

  public ObjectFactory() {
      // Every instance shares the static grammarInfo, so all factories see the same two maps.
      super(grammarInfo);
  }

  /**
   * These three overrides add nothing and pass straight through to DefaultJAXBContextImpl.
   */
  @Override
  public java.lang.Object newInstance(java.lang.Class javaContentInterface)
      throws javax.xml.bind.JAXBException {
      return super.newInstance(javaContentInterface);
  }

  @Override
  public java.lang.Object getProperty(java.lang.String name)
      throws javax.xml.bind.PropertyException {
      return super.getProperty(name);
  }

  @Override
  public void setProperty(java.lang.String name, java.lang.Object value)
      throws javax.xml.bind.PropertyException {
      super.setProperty(name, value);
  }

  /**
   * Each create method returns a fresh implementation object through new, not through the
   * defaultImplementations lookup, so changing a map entry does not affect these methods.
   */
  public de.gallanix.cadenza.core.config.generated.ConfigurationType.FeaturesType createConfigurationTypeFeaturesType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.FeaturesTypeImpl();
  }

  /**
   * Deeply nested types get long method names built from each enclosing interface name, here
   * ConfigurationType, ViewType, InvalidTableEntriesType and PointValidationBoxType.
   */
  public de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType createConfigurationTypeViewTypeInvalidTableEntriesTypePointValidationBoxType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.ViewTypeImpl.InvalidTableEntriesTypeImpl.PointValidationBoxTypeImpl();
  }

  /**
   * EmptyType is the type held by every FeaturesType property.
   */
  public de.gallanix.cadenza.core.config.generated.EmptyType createEmptyType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.EmptyTypeImpl();
  }

  /**
   * ModuleType and IModule below have separate create methods and implementations.
   */
  public de.gallanix.cadenza.core.config.generated.ConfigurationType.ModuleType createConfigurationTypeModuleType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.ModuleTypeImpl();
  }

  public de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType.InvalidTableEntriesType createConfigurationTypeViewTypeInvalidTableEntriesType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.ViewTypeImpl.InvalidTableEntriesTypeImpl();
  }

  /**
   * The user registry and its login help link are built separately, and nothing here connects a
   * new link to a registry.
   */
  public de.gallanix.cadenza.core.config.generated.ConfigurationType.UserRegistryType createConfigurationTypeUserRegistryType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.UserRegistryTypeImpl();
  }

  public de.gallanix.cadenza.core.config.generated.ConfigurationType.HelpType createConfigurationTypeHelpType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.HelpTypeImpl();
  }

  public de.gallanix.cadenza.core.config.generated.ConfigurationType.HttpProxyType createConfigurationTypeHttpProxyType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.HttpProxyTypeImpl();
  }

  public de.gallanix.cadenza.core.config.generated.ConfigurationType.ViewType createConfigurationTypeViewType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.ViewTypeImpl();
  }

  public de.gallanix.cadenza.core.config.generated.ConfigurationType.UserRegistryType.LoginHelpLinkType createConfigurationTypeUserRegistryTypeLoginHelpLinkType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.UserRegistryTypeImpl.LoginHelpLinkTypeImpl();
  }

  /**
   * Returns IModuleImpl, the implementation for the Element-marked module type.
   */
  public de.gallanix.cadenza.core.config.generated.ConfigurationType.IModule createConfigurationTypeIModule()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.IModuleImpl();
  }

  public de.gallanix.cadenza.core.config.generated.ConfigurationType.RepositoryType createConfigurationTypeRepositoryType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl.RepositoryTypeImpl();
  }

  /**
   * IConfiguration is the type that rootTagMap binds to the configuration element.
   */
  public de.gallanix.cadenza.core.config.generated.IConfiguration createIConfiguration()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.IConfigurationImpl();
  }

  /**
   * Builds the content type itself, which carries all the top-level properties.
   */
  public de.gallanix.cadenza.core.config.generated.ConfigurationType createConfigurationType()
      throws javax.xml.bind.JAXBException {
      return new de.gallanix.cadenza.core.config.generated.impl.ConfigurationTypeImpl();
  }

}
