package de.gallanix.cadenza.pro.view.navigator.extension;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

/**
 * Model extension that gives a textual counterpart to an icon decoration.
 */
public interface INavigatorNodePrintNameDecoratorExtension
    extends
    ICadenzaModelExtension {
  /**
   * Creates a decorated text based on an icon.
   * Example: if a decorated icon indicates the existence of something this
   * method should provide "has something" or "no something" based on the icon.
   */
  public String getDecoratedPrintName(INavigationNode node, String printName);
}
