/*
 * Builds the new-node wizard context from a tree path and the model. The last path element is the
 * parent folder, the first is the root searched for existing items, and data source names come
 * from the repository's default data source category. Every method computes its answer on each
 * call, so it reflects the tree and repository at that moment.
 */
package de.gallanix.cadenza.repositorymanager.newnode;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;

import java.util.Set;

public class RepositoryManagerNewNodeConfiguration implements IRepositoryManagerNewNodeConfiguration {

    private final IFolderItem[] path;
    private final ICadenzaModel cadenzaModel;

    public RepositoryManagerNewNodeConfiguration(ICadenzaModel cadenzaModel, IFolderItem[] path) {
        this.cadenzaModel = cadenzaModel;
        this.path = path;
    }

    @Override
    public IRepositoryFolderDescription getParentFolder() {
        // The path must end with a folder description, or this cast fails.
        return (IRepositoryFolderDescription)path[path.length - 1];
    }

    @Override
    public String[] getDefaultCategoryDataSourceNames() {
        ICadenzaRepositories repository = cadenzaModel.getRepositoryModel().getRepository();
        DataSourceCategory category = repository.getDataSourceCategories().getDefaultCategory();
        ICadenzaDataSources dataSources = repository.getDataSources().getDataSources(category);
        Set<String> dataSourceNameSet = dataSources.getDataSourceNames();
        // The array order follows the set's iteration order, which this code does not fix.
        return dataSourceNameSet.toArray(new String[dataSourceNameSet.size()]);
    }

    @Override
    public IRepositoryItemData[] getExistingRepositoryItemData(String objectType) {
        // The search starts at path[0], so it covers the whole tree rather than just the parent
        // folder; for path [root, a, b] every item under root is checked.
        return new RepositoryItemDataCollector(path[0]).collectItemDataForType(objectType);
    }

}
