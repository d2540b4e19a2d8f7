/*
 * Renders navigator table cells with a decorated text and, for navigation nodes, an icon. The text
 * is the value's toString, passed in turn through every print-name decorator extension when the
 * value is an INavigationNode and a registry was given. Only for concrete NavigationNode values is
 * an icon set: the node's own icon, or a default tree leaf or closed-folder icon, then passed
 * through the optional icon decorator.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodePrintNameDecoratorExtension;
import de.gallanix.lfu.navigator.extension.INavigatorNodeIconDecorator;
import de.gallanix.lfu.navigator.node.NavigationNode;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import net.gallanix.commons.swing.icon.SwingIcons;

public class NavigationTableCellRenderer extends DefaultTableCellRenderer {

  private final INavigatorNodeIconDecorator decorator;
  private final IExtensionProvider<IExtension> extensionPointRegistry;

  public NavigationTableCellRenderer(
      IExtensionProvider<IExtension> extensionPointRegistry,
      INavigatorNodeIconDecorator decorator) {
    this.extensionPointRegistry = extensionPointRegistry;
    this.decorator = decorator;
  }

  @Override
  public Component getTableCellRendererComponent(
      JTable table,
      Object value,
      boolean isSelected,
      boolean hasFocus,
      int row,
      int column) {
    // A null value gets plain default rendering, with no decorators and no icon.
    if (value == null) {
      return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
    String printName = value.toString();
    if (value instanceof INavigationNode && extensionPointRegistry != null) {
      INavigationNode node = (INavigationNode) value;
      INavigatorNodePrintNameDecoratorExtension[] extensions =
          extensionPointRegistry.getExtensions(INavigatorNodePrintNameDecoratorExtension.class);
      // Each extension receives the name produced by the previous one, so the order the registry
      // returns them in decides the final text.
      for (INavigatorNodePrintNameDecoratorExtension element : extensions) {
        printName = element.getDecoratedPrintName(node, printName);
      }
    }
    super.getTableCellRendererComponent(table, printName, isSelected, hasFocus, row, column);

    // This checks the concrete NavigationNode class, not the interface tested above, so other
    // INavigationNode implementations get decorated text but no icon.
    if (value instanceof NavigationNode) {
      INavigationNode node = (INavigationNode) value;

      Icon icon = node.getIcon();
      if (icon == null) {
        if (node.isLeaf()) {
          icon = SwingIcons.getTreeLeafIcon();
        } else {
          icon = SwingIcons.getTreeClosedIcon();
        }
      }
      // Guards against the default icon lookup itself yielding null.
      if (icon != null) {
        setIcon(getDecoratedIcon(node, icon));
      }
    }
    return this;
  }

  /**
   * Without a decorator the icon is used unchanged.
   */
  private Icon getDecoratedIcon(INavigationNode node, Icon icon) {
    return decorator == null ? icon : decorator.getDecoratedIcon(node, icon);
  }

}
