/*
 * Describes a folder that is itself a folder item, so folders can nest; children are looked up by
 * name or by repository and item name, and inserted or removed by index.
 */
package de.gallanix.cadenza.core.repository;

public interface IRepositoryFolderDescription extends IDescription, IFolderItem {

  public boolean addItem(String repositoryName, IFolderItem item);

  public void removeItem(int index);

  public int compareItems(RepositoryItemCompareKey compareKey1, RepositoryItemCompareKey compareKey2);

  public IFolderItem getItem(String name);

  public int indexOfItem(String repositoryName, String itemName);

  public void insertItem(IFolderItem item, int index);

  public String getRepositoryNameForHelp();

}
