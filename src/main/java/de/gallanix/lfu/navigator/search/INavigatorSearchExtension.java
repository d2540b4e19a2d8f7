/*
 * Platform extension that SearchWorker gives each search string to after the navigation nodes have
 * been searched.
 */
package de.gallanix.lfu.navigator.search;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

public interface INavigatorSearchExtension extends IPlatformExtension {

  public void search(String searchString);

  public String getDescription();

}
