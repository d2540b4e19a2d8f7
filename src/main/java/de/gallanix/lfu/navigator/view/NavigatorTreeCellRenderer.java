/*
 * Renders each navigation node as three columns: the node's optionally decorated icon, an info
 * icon or a blank strut of the same width, and the label text after print-name extensions have
 * rewritten it. attach installs a renderer on a tree along with listeners that show a hand cursor
 * over the info icon and pass the node's info data to a handler when that icon is clicked. Whether
 * a node gets an info icon depends on whether the info factory registry creates info data for it,
 * both when painting and when hit-testing.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.navigator.module.NavigatorNodeInfoFactoryRegistry;
import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.cadenza.pro.navigator.view.INodeInfoHandler;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodePrintNameDecoratorExtension;
import de.gallanix.lfu.navigator.extension.INavigatorNodeIconDecorator;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;

public class NavigatorTreeCellRenderer extends DefaultTreeCellRenderer {

  /**
   * Shared by all renderer instances; the empty strut has the info icon's preferred width, so text
   * stays aligned for nodes without info.
   */
  private static final Component INFO_ICON_COMPONENT = new JLabel(NavigatorProResources.getInstance().getImageIcon("view/tree/info.gif")); //$NON-NLS-1$
  private static final Component EMPTY_INFO_COMPONENT = Box.createHorizontalStrut(INFO_ICON_COMPONENT.getPreferredSize().width);

  private INavigatorNodeIconDecorator decorator;
  private final JLabel iconLabel = new JLabel();
  /**
   * Three columns, matching the three components added for each cell.
   */
  private final JPanel panel = new JPanel(new GridDialogLayout(3, false, 0, 0));
  private final IExtensionProvider<IExtension> extensionPointRegistry;
  private final NavigatorNodeInfoFactoryRegistry infoFactoryRegistry;

  private NavigatorTreeCellRenderer(
      NavigatorNodeInfoFactoryRegistry infoFactoryRegistry,
      IExtensionProvider<IExtension> extensionPointRegistry,
      INavigatorNodeIconDecorator decorator) {

    // Only the info registry is required; the extension registry and the decorator may be null.
    Ensure.ensureArgumentNotNull(infoFactoryRegistry);
    this.infoFactoryRegistry = infoFactoryRegistry;
    this.extensionPointRegistry = extensionPointRegistry;
    this.decorator = decorator;
  }

  /**
   * The renderer stays reachable only through the tree's cell renderer and these listeners. Clicks
   * with the meta modifier, which AWT also sets for the right button, are ignored, so a popup
   * click does not also open node info.
   */
  public static void attach(final JTree tree, NavigatorNodeInfoFactoryRegistry infoFactoryRegistry,
      IExtensionProvider extensionPointRegistry, INavigatorNodeIconDecorator decorator,
      final INodeInfoHandler handler) {

    final NavigatorTreeCellRenderer renderer =
        new NavigatorTreeCellRenderer(infoFactoryRegistry, extensionPointRegistry, decorator);

    tree.setCellRenderer(renderer);

    tree.addMouseMotionListener(new MouseMotionAdapter() {
      @Override
      public void mouseMoved(MouseEvent e) {
        if (renderer.isAtInfoIcon(tree, e)) {
          tree.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        } else {
          tree.setCursor(Cursor.getDefaultCursor());
        }
      }
    });
    tree.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        if (e.isMetaDown()) {
          return;
        }
        if (renderer.isAtInfoIcon(tree, e)) {
          INodeInfoData nodeInfo = renderer.getNodeInfoDataAt(tree, e.getPoint());
          handler.handleNodeInfo(nodeInfo);
        }
      }
    });
  }

  private INodeInfoData getNodeInfoDataAt(JTree tree, Point point) {
    INavigationNode node = getNodeAt(tree, point);
    if (node == null) {
      return null;
    }
    return infoFactoryRegistry.createNodeInfoData(node);
  }

  /**
   * A null event counts as on the icon. Otherwise the pointer must be on a node that has info data
   * and within the info icon's horizontal range inside that row's bounds.
   */
  private boolean isAtInfoIcon(JTree tree, MouseEvent mouseEvent) {
    if (mouseEvent == null) {
      return true;
    }
    INavigationNode node = getNodeAt(tree, mouseEvent.getPoint());
    if (node == null) {
      return false;
    }
    if (infoFactoryRegistry.createNodeInfoData(node) != null) {
      TreePath path = tree.getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
      Rectangle pathBounds = tree.getUI().getPathBounds(tree, path);
      return isInsideInfoIcon(pathBounds, mouseEvent.getPoint());
    }
    return false;
  }

  private INavigationNode getNodeAt(JTree tree, Point p) {
    TreePath path = tree.getPathForLocation(p.x, p.y);
    if (path == null) {
      return null;
    }
    Object value = path.getLastPathComponent();
    if (!(value instanceof INavigationNode)) {
      return null;
    }
    return (INavigationNode) value;
  }

  /**
   * The info icon is assumed to start 18 pixels into the row, after the node icon column, and only
   * x is checked. Example: a row at x=40 with a 16-pixel info component matches x from 58 to 74
   * inclusive.
   */
  public boolean isInsideInfoIcon(Rectangle nodeBounds, Point point) {
    if (!nodeBounds.contains(point)) {
      return false;
    }
    int nodeIconColumnWidth = 18;
    int relativeX = point.x - nodeBounds.x;
    return relativeX >= nodeIconColumnWidth && relativeX <= nodeIconColumnWidth + INFO_ICON_COMPONENT.getWidth();
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row,
      boolean hasFocus) {
    // Each extension receives the previous one's output, so the decorations chain in the
    // registry's order.
    String printName = value.toString();
    if (value instanceof INavigationNode && this.extensionPointRegistry != null) {
      INavigationNode node = (INavigationNode) value;
      final INavigatorNodePrintNameDecoratorExtension[] extensions = this.extensionPointRegistry
          .getExtensions(INavigatorNodePrintNameDecoratorExtension.class);
      for (INavigatorNodePrintNameDecoratorExtension element : extensions) {
        printName = element.getDecoratedPrintName(node, printName);
      }
    }

    // The superclass sets text, colors and its own default icon on this label; that icon is then
    // moved to iconLabel.
    super.getTreeCellRendererComponent(tree, printName, sel, expanded, leaf, row, hasFocus);

    if (value instanceof INavigationNode) {
      INavigationNode node = (INavigationNode) value;
      updateIcon(node);
      Component infoComponent = null;
      if (this.infoFactoryRegistry.createNodeInfoData(node) != null) {
        infoComponent = INFO_ICON_COMPONENT;
      } else {
        infoComponent = EMPTY_INFO_COMPONENT;
      }
      // The same panel and labels serve every cell, so the panel is cleared and refilled on each
      // call; this label is added last as the text column.
      this.panel.removeAll();
      this.panel.setOpaque(false);
      // While the tree is disabled, for example during lazy child loading, iconLabel paints its
      // disabled icon.
      this.iconLabel.setEnabled(tree.isEnabled());
      this.panel.add(this.iconLabel);
      this.panel.add(infoComponent);
      this.panel.add(this);
      this.panel.revalidate();

      return this.panel;
    }
    return this;
  }

  /**
   * Both icons are read from the node, or else from the icon the superclass just set, before this
   * label's own icons are cleared. That way the icon is painted only by iconLabel, and the
   * clearing must stay last.
   */
  private void updateIcon(INavigationNode node) {
    updateEnabledIcon(node);
    updateDisabledIcon(node);
    setDisabledIcon(null);
    setIcon(null);
  }

  /**
   * Falls back from the node icon to the superclass's disabled icon, then to its enabled icon.
   */
  private void updateDisabledIcon(INavigationNode node) {
    Icon icon = node.getIcon();
    if (icon == null) {
      icon = getDisabledIcon();
      if (icon == null) {
        icon = getIcon();
      }
    }
    if (icon != null) {
      icon = getDecoratedIcon(node, icon);
    }
    iconLabel.setDisabledIcon(icon);
  }

  private void updateEnabledIcon(INavigationNode node) {
    Icon icon = node.getIcon();
    if (icon == null) {
      icon = getIcon();
    }
    if (icon != null) {
      icon = getDecoratedIcon(node, icon);
    }
    iconLabel.setIcon(icon);
  }

  private Icon getDecoratedIcon(INavigationNode node, Icon icon) {
    return decorator == null ? icon : decorator.getDecoratedIcon(node, icon);
  }

  public void setDecorator(INavigatorNodeIconDecorator decorator) {
    this.decorator = decorator;
  }
}
