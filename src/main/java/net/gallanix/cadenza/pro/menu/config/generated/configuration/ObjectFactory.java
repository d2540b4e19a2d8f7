/*
 * JAXB registry for the menu configuration package, with one factory method per generated class.
 * Each method returns a new, empty instance that JAXB can use when it creates objects during
 * unmarshalling.
 */
package net.gallanix.cadenza.pro.menu.config.generated.configuration;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

  public ObjectFactory() {
    // Nothing to do
  }

  public MenuItemType createMenuItemType() {
    return new MenuItemType();
  }

  public StatmentCallType createStatmentCallType() {
    return new StatmentCallType();
  }

  public DataSourceType createDataSourceType() {
    return new DataSourceType();
  }

  public ActionType createActionType() {
    return new ActionType();
  }

  /**
   * The nested menu type gets its own method, named after both the outer and inner class.
   */
  public ICadenzaMenuProConfiguration.Menu createICadenzaMenuProConfigurationMenu() {
    return new ICadenzaMenuProConfiguration.Menu();
  }

  public SelectorType createSelectorType() {
    return new SelectorType();
  }

  public ICadenzaMenuProConfiguration createICadenzaMenuProConfiguration() {
    return new ICadenzaMenuProConfiguration();
  }
}
