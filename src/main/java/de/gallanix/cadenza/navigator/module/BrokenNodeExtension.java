/*
 * Adds a broken-link decoration to a navigator node's icon, but only when the node implements
 * IBreakable and reports itself broken. Every other node keeps the icon it was given, so this
 * decorator can be combined with others without changing their result.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.pro.navigator.node.IBreakable;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.icon.IconDecoration;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeIconDecoratorExtension;

import javax.swing.Icon;

public class BrokenNodeExtension implements INavigatorNodeIconDecoratorExtension {

  public Icon getDecoratedIcon(INavigationNode node, Icon icon) {
    if (!(node instanceof IBreakable)) {
      return icon;
    }

    IBreakable breakable = (IBreakable)node;
    if (!breakable.isBroken()) {
      return icon;
    }
    return IconDecoration.createDecoratedIcon(icon, IconDecoration.BROKEN_LINK_DECORATION);
  }

}
