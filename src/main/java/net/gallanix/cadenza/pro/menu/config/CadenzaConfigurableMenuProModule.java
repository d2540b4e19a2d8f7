/*
 * Adds configurable menus to the Pro client. For each configured menu, initialize groups the
 * items, registers a new menu under a unique id and then registers one entry per group. Items keep
 * their configuration order within a group, and groups keep the order in which they first appear.
 * The menueIds list is kept across menus, so each new id is made against all earlier ones.
 */
package net.gallanix.cadenza.pro.menu.config;

import de.gallanix.cadenza.core.module.ConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.module.NullModuleObject;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.engine.ProEngineModule;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.module.CadenzaProModuleObject;
import de.gallanix.cadenza.pro.module.menu.IMenuRegistry;
import de.gallanix.cadenza.pro.module.menu.MenuFactory;
import de.gallanix.cadenza.selection.engine.module.SelectionEngineModule;
import de.gallanix.lib.basics.StringUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.cadenza.pro.menu.config.generated.configuration.ICadenzaMenuProConfiguration;
import net.gallanix.cadenza.pro.menu.config.generated.configuration.MenuItemType;
import net.gallanix.commons.core.grouped.PredefinedOrderGroupHandler;

public class CadenzaConfigurableMenuProModule
        extends AbstractProModule<ICadenzaMenuProConfiguration, IModuleObject> {

    /**
     * Group name for items without a menuItemGroup; all ungrouped items of one menu land in this
     * single group.
     */
    private final static String CONFIGURABLE_DEFAULT_MENUEGROUP = "DEFAULT_MENUEGROUP"; //$NON-NLS-1$

    /**
     * Ids already given to registered menus, kept for the module's lifetime and passed in whenever
     * a new id is made.
     */
    private final List<String> menueIds = new ArrayList<String>();

    public CadenzaConfigurableMenuProModule() {
        super(new NullModuleObject());
    }

    @Override
    public void initialize(IProInitializationContext<ICadenzaMenuProConfiguration> context) {
        // Relies on the Pro module object being available, since its menu registry receives every
        // menu.
        CadenzaProModuleObject cadenzaProModuleObject = context.getModuleObject(CadenzaProModule.class);
        ICadenzaMenuProConfiguration configuration = context.getConfiguration();

        IMenuRegistry menuRegistry = cadenzaProModuleObject.getMenuRegistry();

        // Menüpunkte hinzufügen
        if(configuration.isSetMenu()) {
            List<ICadenzaMenuProConfiguration.Menu> menuItemList = configuration.getMenu();

            for (ICadenzaMenuProConfiguration.Menu menu : menuItemList) {
                addMenuItems(context.getProPlatform(), menuRegistry, menu);
            }
        }
    }

    private void addMenuItems(IProPlatform platform,
                              IMenuRegistry menuRegistry,
                              ICadenzaMenuProConfiguration.Menu menu) {

        // Group names in first-seen order; the HashMap below has no order, so this list fixes the
        // group sequence in the menu.
        List<String> groupNames = new ArrayList<String>();
        Map<String, List<MenuItemType>> groups = new HashMap<String, List<MenuItemType>>();

        List<MenuItemType> menuItems = menu.getMenuItem();

        for (MenuItemType menuItem : menuItems) {
            // Nur wenn eine Gruppierung gesetzt ist, diese verwenden.
            String groupName = menuItem.isSetMenuItemGroup() ? menuItem.getMenuItemGroup() : CONFIGURABLE_DEFAULT_MENUEGROUP;

            // First item of a new group: record the name, start its list with this item and skip
            // the append below. Example: items A(g1), B(no group), C(g1) give groupNames [g1,
            // DEFAULT_MENUEGROUP] and g1 -> [A, C].
            if (!groupNames.contains(groupName)) {
                groupNames.add(groupName);
                List<MenuItemType> groupedMenuItems = new ArrayList<MenuItemType>();
                groupedMenuItems.add(menuItem);
                groups.put(groupName, groupedMenuItems);
                continue;
            }

            List<MenuItemType> groupedMenuItems = groups.get(groupName);
            groupedMenuItems.add(menuItem);
        }

        String printName = menu.getPrintName();
        char mnemonic = getMnemonic(menu);
        // Passes all earlier ids and the print name to createUniqueString and records the result,
        // so later menus are checked against it too.
        String menuId = StringUtilities.createUniqueString(menueIds.toArray(new String[menueIds.size()]), printName);
        menueIds.add(menuId);

        // Registers the menu first and then its group entries under the same menuId; the group
        // handler receives the names in first-seen order.
        menuRegistry.add(
                new MenuFactory(menuId,
                                new PredefinedOrderGroupHandler(groupNames.toArray(new String[groupNames.size()])),
                                printName,
                                mnemonic));

        for (String groupName : groupNames) {
            menuRegistry.add(menuId,
                             groupName,
                             new ConfigurableMenuEntries(platform, groups.get(groupName)));
        }
    }

    /**
     * Takes the first character of the trimmed mnemonic, so "  x " gives 'x'; an unset or blank
     * mnemonic yields char 0.
     */
    private char getMnemonic(ICadenzaMenuProConfiguration.Menu menu) {
        if (menu.isSetMnemonic()) {
            String string = menu.getMnemonic().trim();
            if (string.length() == 0) {
                return 0;
            }
            else {
                return string.charAt(0);
            }
        }
        else {
            return 0;
        }
    }

    @Override
    public String[] getRequiredDependencies() {
        return new String[]{
                SelectionEngineModule.class.getName(),
                ProEngineModule.class.getName()};
    }

    @Override
    public IConfigurationFileDescription getConfigurationFileDescription() {
        return new ConfigurationFileDescription("net.gallanix.cadenza.pro.menu.config.generated.configuration", false);
    }

    @Override
    public IModuleDescription getModuleDescription() {
        return new CadenzaConfigurableMenuProModuleDescription();
    }
}
