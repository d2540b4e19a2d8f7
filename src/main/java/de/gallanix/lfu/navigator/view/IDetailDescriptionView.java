/*
 * Contract for a view that displays one given DetailDescription.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.lfu.navigator.node.DetailDescription;

public interface IDetailDescriptionView {

    public void showDetailDescription(DetailDescription detailDescription);

}
