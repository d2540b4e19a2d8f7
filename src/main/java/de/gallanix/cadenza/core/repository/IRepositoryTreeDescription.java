/*
 * A folder description that also resolves folders and items from string path arrays.
 */
package de.gallanix.cadenza.core.repository;

public interface IRepositoryTreeDescription extends IRepositoryFolderDescription {

  public IRepositoryFolderDescription getFolder(String[] path);

  public IFolderItem getItem(String[] path);
}
