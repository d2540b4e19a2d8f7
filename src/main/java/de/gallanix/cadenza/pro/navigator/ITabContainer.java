/*
 * Holds navigator tabs and can bring a given tab to the front.
 */
package de.gallanix.cadenza.pro.navigator;

public interface ITabContainer {

  void bringTabToFront(INavigatorTab tab);
}
