/*
 * Gives repositories a shared default-data-sources lookup: the default category from
 * getDataSourceCategories is resolved by name against getDataSources, both supplied by subclasses.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;

public abstract class AbstractCadenzaRepository implements ICadenzaRepositories {

    @Override
    public ICadenzaDataSources getDefaultDataSources() {
        DataSourceCategory defaultCategory = getDataSourceCategories().getDefaultCategory();
        return getDataSources().getDataSources(defaultCategory.getName());
    }

}
