/*
 * Callback that receives an array of file names together with a parent repository item key.
 */
package de.gallanix.cadenza.navigator.repository.images;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

public interface IImageAddingListener {

  public void imageAdded(String[] filenames, IRepositoryItemKey parentKey);

}
