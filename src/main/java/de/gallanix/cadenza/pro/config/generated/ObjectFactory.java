package de.gallanix.cadenza.pro.config.generated;

import de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl;
import de.gallanix.cadenza.pro.config.generated.impl.ICadenzaProConfigurationImpl;
import de.gallanix.cadenza.pro.config.generated.impl.JAXBVersion;
import de.gallanix.cadenza.pro.config.generated.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.pro.config.generated.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.pro.config.generated.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the de.gallanix.cadenza.pro.config.generated package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

  /**
   * Maps each content interface to the binary name of its implementation class; nested classes use
   * '$'.
   */
  private static HashMap defaultImplementations = new HashMap(16, (float) 0.75);
  /**
   * Maps root element names to the content interface that binds them.
   */
  private static HashMap rootTagMap = new HashMap();

  /**
   * Built from the two maps, which the static block below fills when the class is initialized.
   */
  public static final GrammarInfo grammarInfo = new GrammarInfoImpl(
      rootTagMap,
      defaultImplementations,
      de.gallanix.cadenza.pro.config.generated.ObjectFactory.class);

  /**
   * The version specific runtime information.
   */
  public static final Class version = JAXBVersion.class;

  static {
    defaultImplementations
        .put(
            de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.IFileAssociationConfiguration.class,
            "de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl$FileAssociationListTypeImpl$IFileAssociationConfigurationImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.class,
            "de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.FileAssociationType.class,
            "de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl$FileAssociationListTypeImpl$FileAssociationTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.class,
            "de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl$FileAssociationListTypeImpl");
    defaultImplementations
        .put(
            de.gallanix.cadenza.pro.config.generated.ICadenzaProConfiguration.class,
            "de.gallanix.cadenza.pro.config.generated.impl.ICadenzaProConfigurationImpl");
    // Only the element "cadenzaProConfiguration", with no namespace, is accepted as a document
    // root.
    rootTagMap.put(new QName("", "cadenzaProConfiguration"),
        de.gallanix.cadenza.pro.config.generated.ICadenzaProConfiguration.class);

  }

  /**
   * Create a new ObjectFactory for this context.
   */
  public ObjectFactory() {
    // Every factory shares the same static grammar, so all instances bind the same schema.
    super(grammarInfo);
  }

  public Object newInstance(Class javaContentInterface) throws JAXBException {
    // Resolves the implementation through the defaultImplementations map.
    return super.newInstance(javaContentInterface);
  }

  public Object getProperty(String name) throws PropertyException {
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value) throws PropertyException {
    super.setProperty(name, value);
  }

  /**
   * Create an instance of the specified Java content interface.
   * 
   */
  public de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.IFileAssociationConfiguration createCadenzaProConfigurationTypeFileAssociationListTypeIFileAssociationConfiguration()
      throws JAXBException {
    // The create methods instantiate the implementation classes directly, so they must match the
    // names registered above.
    return new de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.IFileAssociationConfigurationImpl();
  }

  /**
   * Create an instance of the specified Java content interface.
   * 
   */
  public de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType createCadenzaProConfigurationType()
      throws JAXBException {
    return new de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl();
  }

  /**
   * Create an instance of the specified Java content interface.
   * 
   */
  public de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType.FileAssociationType createCadenzaProConfigurationTypeFileAssociationListTypeFileAssociationType()
      throws JAXBException {
    return new de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl.FileAssociationTypeImpl();
  }

  /**
   * Create an instance of the specified Java content interface.
   * 
   */
  public de.gallanix.cadenza.pro.config.generated.CadenzaProConfigurationType.FileAssociationListType createCadenzaProConfigurationTypeFileAssociationListType()
      throws JAXBException {
    return new de.gallanix.cadenza.pro.config.generated.impl.CadenzaProConfigurationTypeImpl.FileAssociationListTypeImpl();
  }

  /**
   * Create an instance of the specified Java content interface.
   * 
   */
  public de.gallanix.cadenza.pro.config.generated.ICadenzaProConfiguration createICadenzaProConfiguration() throws JAXBException {
    return new de.gallanix.cadenza.pro.config.generated.impl.ICadenzaProConfigurationImpl();
  }

}
