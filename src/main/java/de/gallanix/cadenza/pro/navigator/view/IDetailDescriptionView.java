/*
 * Contract for a view that can be told to show a detail description.
 */
package de.gallanix.cadenza.pro.navigator.view;

import de.gallanix.cadenza.pro.navigator.node.DetailDescription;

public interface IDetailDescriptionView {

  void showDetailDescription(DetailDescription detailDescription);
}
