/*
 * Decorates navigator nodes according to the data source category of their root node, and only
 * under a CadenzaRootNode. Nodes that allow children get the category's icon as a decoration,
 * while leaf nodes get their print name rewritten by the category. Category icons are loaded into
 * a map keyed by category name when the object is built and again on each loadIcons call. Both
 * decorator methods only read that map and the root's category.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.image.RepositoryIconLoader;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.view.icon.IconDecoration;
import de.gallanix.cadenza.pro.view.navigator.CadenzaRootNode;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeIconDecoratorExtension;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodePrintNameDecoratorExtension;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

public class CategoryDecoratorExtension implements INavigatorNodeIconDecoratorExtension, INavigatorNodePrintNameDecoratorExtension {

  /**
   * Maps category name to decoration icon. loadIcons replaces the whole map, so a category dropped
   * by a reload loses its entry.
   */
  private Map icons;
  private final RepositoryIconLoader iconLoader;

  public CategoryDecoratorExtension(RepositoryIconLoader iconLoader, IDataSourceCategories categories) {
    this.iconLoader = iconLoader;
    loadIcons(categories);
  }

  /**
   * Categories without an icon file name get no entry, so getDecoratedIcon later returns the icon
   * unchanged for them.
   */
  public void loadIcons(IDataSourceCategories categories) {
    icons = new HashMap();
    for (int i = 0; i < categories.getCategoryCount(); i++) {
      DataSourceCategory category = categories.getCategory(i);
      String iconFileName = category.getIconFileName();
      if (iconFileName != null) {
        Icon icon = loadDecoration(iconFileName);
        icons.put(category.getName(), icon);
      }
    }
  }

  /**
   * Any failure while loading yields the load-error decoration instead of an exception. A bad file
   * still leaves a visible marker and does not stop loading of the remaining categories.
   */
  private Icon loadDecoration(String iconFileName) {
    try {
      return iconLoader.loadIcon(iconFileName);
    }
    catch (Exception e) {
      return IconDecoration.LOAD_ERROR_DECORATION;
    }
  }

  public Icon getDecoratedIcon(INavigationNode node, Icon icon) {
    INavigationRootNode rootNode = node.getNavigationRootNode();
    if (!(rootNode instanceof CadenzaRootNode)) {
      return icon;
    }
    // Only nodes that allow children get an icon decoration; leaves are handled by
    // getDecoratedPrintName instead.
    if (!node.getAllowsChildren()) {
      return icon;
    }
    CadenzaRootNode cadenzaRootNode = (CadenzaRootNode)rootNode;
    DataSourceCategory category = cadenzaRootNode.getDataSourceCategory();
    Icon decoration = (Icon)icons.get(category.getName());
    if (decoration == null) {
      return icon;
    }
    return IconDecoration.createDecoratedIcon(icon, decoration);
  }

  public String getDecoratedPrintName(INavigationNode node, String printname) {
    INavigationRootNode rootNode = node.getNavigationRootNode();
    if (!(rootNode instanceof CadenzaRootNode)) {
      return printname;
    }
    // This mirrors the icon rule: only leaf nodes get a category-decorated name.
    if (node.getAllowsChildren()) {
      return printname;
    }
    CadenzaRootNode cadenzaRootNode = (CadenzaRootNode)rootNode;
    DataSourceCategory category = cadenzaRootNode.getDataSourceCategory();
    return category.getDecoratedItemName(printname);
  }

}
