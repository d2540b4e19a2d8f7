/*
 * Turns one group of configured menu items into Swing menu actions: addTo walks the items in list
 * order and adds one action per item to the given JMenu. An item whose action names a selector
 * becomes a ConfigurableSelectorAction. An item with a statement call becomes a
 * ConfigurableSdoServiceFunctionAction bound to the statement's data source and name.
 */
package net.gallanix.cadenza.pro.menu.config;

import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.module.menu.IMenuEntry;

import java.util.List;

import javax.swing.JMenu;

import net.gallanix.cadenza.pro.menu.config.action.ConfigurableSdoServiceFunctionAction;
import net.gallanix.cadenza.pro.menu.config.action.ConfigurableSelectorAction;
import net.gallanix.cadenza.pro.menu.config.action.DataSourceReferenceAdapter;
import net.gallanix.cadenza.pro.menu.config.generated.configuration.ActionType;
import net.gallanix.cadenza.pro.menu.config.generated.configuration.MenuItemType;

/**
 * <p>
 * Die Klasse ist für den Menüeintrag, entsprechend der Konfigurationsdatei, verantwortlich.
 */
public class ConfigurableMenuEntries implements IMenuEntry {

  private final IProPlatform platform;
  /**
   * The group's items as handed over by the module; the list is kept, not copied, so later changes
   * show up in the next addTo call.
   */
  private final List<MenuItemType> menuItemList;

  public ConfigurableMenuEntries(IProPlatform platform, List<MenuItemType> list) {
    this.platform = platform;
    this.menuItemList = list;
  }

  @Override
  public void addTo(JMenu menu) {
    List<MenuItemType> menuItems = this.menuItemList;
    for (final MenuItemType menuItem : menuItems) {
      String printName = menuItem.getPrintName();
      String toolTipText = menuItem.isSetToolTipText()?menuItem.getToolTipText():null;
      // Items without their own error text get the default PL/SQL failure message, which both
      // action types receive.
      String errorMessage = menuItem.isSetErrorMessageText()?menuItem.getErrorMessageText():"PL/SQL Function schlug fehl.";//$NON-NLS-1$
      ActionType action = menuItem.getAction();
      // The selector is checked first and wins if both are set; an action with neither adds
      // nothing for that item.
      if(action.isSetSelector())
      {
        //Quellen auswählen
        menu.add(new ConfigurableSelectorAction(platform, printName, toolTipText, errorMessage, action.getSelector().getName()));
      } else if(action.isSetStatmentCall())
      {
        //Statement Call
        DataSourceReferenceAdapter dataSourceReference = new DataSourceReferenceAdapter(action.getStatmentCall().getDataSource());
        menu.add(new ConfigurableSdoServiceFunctionAction(platform, printName, toolTipText, errorMessage, dataSourceReference, action.getStatmentCall().getName()));
      }
    } //Ende for each
  }//Ende public void addTo

} //Ende public class ConfigurableMenuEntries
