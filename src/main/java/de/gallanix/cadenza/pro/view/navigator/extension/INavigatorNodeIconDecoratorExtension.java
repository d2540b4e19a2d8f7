/*
 * Joins the icon decorator contract with the model extension contract, and is the type
 * ExtensionNavigatorNodeDecorator requests from its registry.
 */
package de.gallanix.cadenza.pro.view.navigator.extension;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.lfu.navigator.extension.INavigatorNodeIconDecorator;

public interface INavigatorNodeIconDecoratorExtension
    extends
    ICadenzaModelExtension,
    INavigatorNodeIconDecorator {
}
