package de.gallanix.cadenza.core.navigator;

public interface INavigatorTreeReloadListener {

  /**
   * Sent when reloading of the trees starts.
   */
  void navigatorTreesReloading();

  /**
   * Sent before all other trees are reloaded.
   * 
   */
  void navigatorTreesReloaded();
}
