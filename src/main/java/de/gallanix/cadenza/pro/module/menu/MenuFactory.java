/*
 * Builds one Swing menu from the entries registered for a single menu id. createMenu looks up the
 * menu registry from the platform's Cadenza Pro module object, hands each matching entry with its
 * group id to a separator-grouping structure builder configured with this factory's group handler,
 * then creates the JMenu and lets the builder fill it through a MenuEntryAddable. Entries must
 * therefore be registered before createMenu is called for them to appear.
 */
package de.gallanix.cadenza.pro.module.menu;

import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.module.CadenzaProModuleObject;

import javax.swing.JMenu;

import net.gallanix.commons.core.grouped.IGroupHandler;
import net.gallanix.commons.core.grouped.SeparatorGroupItemStructureBuilder;

public class MenuFactory implements IMenuFactory {

  private final IGroupHandler<String> groupHandler;
  private final String id;
  private final String name;
  private final char mnemonic;

  public MenuFactory(String id, IGroupHandler<String> groupHandler, String name, char mnemonic) {

    this.id = id;
    this.groupHandler = groupHandler;
    this.name = name;
    this.mnemonic = mnemonic;
  }

  @Override
  public JMenu createMenu(IProPlatform platform) {

    CadenzaProModuleObject proModuleObject = platform.getModuleObject(CadenzaProModule.class);
    IMenuRegistry menuRegistry = proModuleObject.getMenuRegistry();

    SeparatorGroupItemStructureBuilder<String, IMenuEntry> structureBuilder = new SeparatorGroupItemStructureBuilder<String, IMenuEntry>(
        groupHandler);
    // Only entries whose menu id equals this factory's id are included; for example, an id of
    // "help" picks up the four help entries that MenuStructureBuilder registers.
    for (GroupedMenuEntry menuEntry : menuRegistry.getEntries(id)) {

      structureBuilder.add(menuEntry.getGroupId(), menuEntry.getMenuEntry());
    }

    JMenu menu = new JMenu(name);
    // A mnemonic of (char) 0 means none is set; passing 'H', for example, makes the menu reachable
    // by its keyboard mnemonic.
    if (mnemonic != (char) 0) {
      menu.setMnemonic(mnemonic);
    }

    // Items are added only after the JMenu exists, because the adapter writes directly into it.
    structureBuilder.addAllItemsTo(new MenuEntryAddable(menu));

    return menu;
  }
}
