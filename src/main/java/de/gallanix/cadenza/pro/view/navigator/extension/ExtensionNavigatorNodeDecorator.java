/*
 * Applies every icon decorator extension from the registry in turn, starting from the base icon.
 * Each extension receives the icon returned by the one before it, so later extensions decorate on
 * top of earlier ones.
 */
package de.gallanix.cadenza.pro.view.navigator.extension;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.extension.INavigatorNodeIconDecorator;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

public class ExtensionNavigatorNodeDecorator implements INavigatorNodeIconDecorator {

  private final IExtensionProvider<IExtension> registry;

  public ExtensionNavigatorNodeDecorator(IExtensionProvider<IExtension> registry) {
    this.registry = registry;
  }

  @Override
  public Icon getDecoratedIcon(INavigationNode node, Icon baseIcon) {
    Ensure.ensureArgumentNotNull(baseIcon);
    Ensure.ensureArgumentNotNull(node);
    final INavigatorNodeIconDecoratorExtension[] extensions = registry
        .getExtensions(INavigatorNodeIconDecoratorExtension.class);
    // With no extensions registered, the loop does not run and the base icon comes back unchanged.
    Icon currentIcon = baseIcon;
    for (INavigatorNodeIconDecoratorExtension element : extensions) {
      currentIcon = element.getDecoratedIcon(node, currentIcon);
      // Each step must return a non-null icon, which keeps null from reaching the next extension
      // or the caller.
      Ensure.ensureNotNull("A decorated icon may not be null", currentIcon);
    }
    return currentIcon;
  }

}
