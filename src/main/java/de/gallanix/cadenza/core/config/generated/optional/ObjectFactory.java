/*
 * Acts as the JAXB context and factory for the optional configuration types. Each create method
 * returns a new implementation object for one interface from ConfigurationType, or for EmptyType
 * or IConfiguration. A static block fills a table that maps each interface to its implementation
 * class name, and registers the single root element, configuration, as IConfiguration. Both tables
 * go into the shared grammarInfo, which every instance passes to its superclass. Context
 * operations such as newInstance and property access are passed straight to
 * DefaultJAXBContextImpl.
 */
package de.gallanix.cadenza.core.config.generated.optional;

import de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl;
import de.gallanix.cadenza.core.config.generated.optional.impl.EmptyTypeImpl;
import de.gallanix.cadenza.core.config.generated.optional.impl.IConfigurationImpl;
import de.gallanix.cadenza.core.config.generated.optional.impl.JAXBVersion;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.core.config.generated.optional.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {
  
  /**
   * Maps each interface to its implementation name. An initial capacity of 20 with load factor
   * 0.75 gives a resize threshold of 15, and the static block adds 14 entries, so the table fills
   * without rehashing.
   */
  private static HashMap defaultImplementations = new HashMap(20,.75f);
  /**
   * Maps root element names to the content interface to build; the static block adds exactly one
   * entry.
   */
  private static HashMap rootTagMap = new HashMap();
  /**
   * Static fields initialize in textual order, so grammarInfo receives the two maps before the
   * static block at the end of the class has put any entries into them; that block still runs
   * before any instance can be created.
   */
  public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap,
      defaultImplementations, ObjectFactory.class);
  /**
   * Public handle on JAXBVersion; nothing in this class reads it.
   */
  public final static Class version = JAXBVersion.class;
  
  /**
   * Every instance passes the one static grammarInfo, so all contexts created here share the same
   * type tables.
   */
  public ObjectFactory() {
    super(grammarInfo);
  }
  
  /**
   * see {@link javax.xml.bind.JAXBContext#newInstance(Class)}
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    // Overridden only to delegate; the result comes entirely from the superclass.
    return super.newInstance(javaContentInterface);
  }
  
  /**
   * Property reads and writes are passed on unchanged, so the supported names and the
   * PropertyException cases are those of DefaultJAXBContextImpl.
   */
  public Object getProperty(String name) throws PropertyException {
    return super.getProperty(name);
  }
  
  public void setProperty(String name, Object value) throws PropertyException {
    super.setProperty(name, value);
  }
  
  /**
   * Create an instance of ConfigurationType.HttpProxyType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.HttpProxyType createConfigurationTypeHttpProxyType() throws JAXBException {
    // The create methods instantiate the implementation class directly with new rather than
    // looking it up in defaultImplementations. Renaming an implementation class therefore means
    // updating both this call and the matching string in the static block.
    return new ConfigurationTypeImpl.HttpProxyTypeImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.ViewType.InvalidTableEntriesType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.ViewType.InvalidTableEntriesType createConfigurationTypeViewTypeInvalidTableEntriesType() throws JAXBException {
    return new ConfigurationTypeImpl.ViewTypeImpl.InvalidTableEntriesTypeImpl();
  }
  
  /**
   * Create an instance of ConfigurationType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType createConfigurationType() throws JAXBException {
    return new ConfigurationTypeImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.HelpType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.HelpType createConfigurationTypeHelpType() throws JAXBException {
    return new ConfigurationTypeImpl.HelpTypeImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.ViewType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.ViewType createConfigurationTypeViewType() throws JAXBException {
    return new ConfigurationTypeImpl.ViewTypeImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.IModule
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.IModule createConfigurationTypeIModule() throws JAXBException {
    // Returns the element form of a module, IModuleImpl, whereas createConfigurationTypeModuleType
    // returns the plain ModuleTypeImpl content object.
    return new ConfigurationTypeImpl.IModuleImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.FeaturesType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.FeaturesType createConfigurationTypeFeaturesType() throws JAXBException {
    return new ConfigurationTypeImpl.FeaturesTypeImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.UserRegistryType.LoginHelpLinkType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.UserRegistryType.LoginHelpLinkType createConfigurationTypeUserRegistryTypeLoginHelpLinkType() throws JAXBException {
    return new ConfigurationTypeImpl.UserRegistryTypeImpl.LoginHelpLinkTypeImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.ModuleType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.ModuleType createConfigurationTypeModuleType() throws JAXBException {
    return new ConfigurationTypeImpl.ModuleTypeImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType createConfigurationTypeViewTypeInvalidTableEntriesTypePointValidationBoxType() throws JAXBException {
    return new ConfigurationTypeImpl.ViewTypeImpl.InvalidTableEntriesTypeImpl.PointValidationBoxTypeImpl();
  }
  
  /**
   * Create an instance of EmptyType
   */
  public EmptyType createEmptyType() throws JAXBException {
    return new EmptyTypeImpl();
  }
  
  /**
   * Create an instance of IConfiguration
   */
  public IConfiguration createIConfiguration() throws JAXBException {
    // IConfiguration is the type registered for the root element configuration, so this yields the
    // object for a whole document.
    return new IConfigurationImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.UserRegistryType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.UserRegistryType createConfigurationTypeUserRegistryType() throws JAXBException {
    return new ConfigurationTypeImpl.UserRegistryTypeImpl();
  }
  
  /**
   * Create an instance of ConfigurationType.RepositoryType
   */
  public de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.RepositoryType createConfigurationTypeRepositoryType() throws JAXBException {
    return new ConfigurationTypeImpl.RepositoryTypeImpl();
  }
  
  static {
    // Values are class names as strings, with $ separating nested classes as Class.forName
    // expects, so a nested implementation must be written ConfigurationTypeImpl$HttpProxyTypeImpl
    // and not with a dot.
    defaultImplementations
        .put(de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.HttpProxyType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$HttpProxyTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.ViewType.InvalidTableEntriesType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$ViewTypeImpl$InvalidTableEntriesTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.HelpType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$HelpTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.ViewType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$ViewTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.IModule.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$IModuleImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.FeaturesType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$FeaturesTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.UserRegistryType.LoginHelpLinkType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$UserRegistryTypeImpl$LoginHelpLinkTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.ModuleType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$ModuleTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$ViewTypeImpl$InvalidTableEntriesTypeImpl$PointValidationBoxTypeImpl");
    // EmptyType and IConfiguration are top-level types in this package, so their implementation
    // names contain no $.
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.EmptyType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.EmptyTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.IConfiguration.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.IConfigurationImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.UserRegistryType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$UserRegistryTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.core.config.generated.optional.ConfigurationType.RepositoryType.class,
            "de.gallanix.cadenza.core.config.generated.optional.impl.ConfigurationTypeImpl$RepositoryTypeImpl");
    // The only root registration: an element named configuration is read as IConfiguration, so a
    // document with any other root element has no entry in rootTagMap.
    rootTagMap.put(new QName("", "configuration"),
        de.gallanix.cadenza.core.config.generated.optional.IConfiguration.class);
  }
}
