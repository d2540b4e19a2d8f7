/*
 * Context handed to new-node wizard flows: the folder that will receive the entry, the data source
 * names of the default category, and the existing item data of a given object type.
 */
package de.gallanix.cadenza.repositorymanager.newnode;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;

public interface IRepositoryManagerNewNodeConfiguration {

    public IRepositoryFolderDescription getParentFolder();

    public String[] getDefaultCategoryDataSourceNames();

    public IRepositoryItemData[] getExistingRepositoryItemData(String objectType);

}
