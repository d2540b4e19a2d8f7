/*
 * Joins the navigator tab contract with the model extension contract; ID is the interface's fully
 * qualified class name.
 */
package de.gallanix.cadenza.pro.view.navigator.extension;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.pro.navigator.INavigatorTab;

public interface IAdditionalNavigatorTabExtension
    extends
    INavigatorTab,
    ICadenzaModelExtension {

  String ID = IAdditionalNavigatorTabExtension.class.getName();

}
