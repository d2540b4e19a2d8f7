package net.gallanix.cadenza.pro.menu.config.generated.configuration.optional;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the net.gallanix.cadenza.pro.menu.config.generated.configuration.optional package. 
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
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: net.gallanix.cadenza.pro.menu.config.generated.configuration.optional
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SelectorType }
     * 
     */
    public SelectorType createSelectorType() {
        // No creation method for the XML root element exists here, so the root is marked by the
        // @XmlRootElement annotation on the configuration class.
        return new SelectorType();
    }

    /**
     * Create an instance of {@link ICadenzaMenuProConfiguration.Menu }
     * 
     */
    public ICadenzaMenuProConfiguration.Menu createICadenzaMenuProConfigurationMenu() {
        // The nested Menu type has no schema name, so it is only reachable through this method or
        // its constructor.
        return new ICadenzaMenuProConfiguration.Menu();
    }

    /**
     * Create an instance of {@link ICadenzaMenuProConfiguration }
     * 
     */
    public ICadenzaMenuProConfiguration createICadenzaMenuProConfiguration() {
        // The returned configuration has no baseConfiguration, though the schema requires one
        // before writing.
        return new ICadenzaMenuProConfiguration();
    }

    /**
     * Create an instance of {@link DataSourceType }
     * 
     */
    public DataSourceType createDataSourceType() {
        return new DataSourceType();
    }

    /**
     * Create an instance of {@link MenuItemType }
     * 
     */
    public MenuItemType createMenuItemType() {
        return new MenuItemType();
    }

    /**
     * Create an instance of {@link ActionType }
     * 
     */
    public ActionType createActionType() {
        return new ActionType();
    }

    /**
     * Create an instance of {@link StatmentCallType }
     * 
     */
    public StatmentCallType createStatmentCallType() {
        return new StatmentCallType();
    }

}
