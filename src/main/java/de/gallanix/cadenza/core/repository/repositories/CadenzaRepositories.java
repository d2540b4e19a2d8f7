/*
 * Holds the data sources, object types, repository map, data-source categories and function
 * transformer of a repository setup, all handed in at construction and returned as the same
 * references by the getters. The inherited getDefaultDataSources combines two of them, resolving
 * the default category's name against the data sources.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;
import de.gallanix.lib.sqlgenerator.functionparser.IFunctionTransformer;

public class CadenzaRepositories extends AbstractCadenzaRepository {
    
    private final ICategorizedDataSources dataSources;
    private final ICadenzaObjectTypeList cadenzaObjectTypes;
    private final ICadenzaRepositoryMap repositories;
    private final IDataSourceCategories categories;
    private final IFunctionTransformer functionTransformer;
    
    /**
     * No argument is checked; a null categories or dataSources only fails once
     * getDefaultDataSources dereferences it.
     */
    public CadenzaRepositories(ICategorizedDataSources dataSources,
                               ICadenzaObjectTypeList cadenzaObjectTypes,
                               ICadenzaRepositoryMap repositories,
                               IDataSourceCategories categories,
                               IFunctionTransformer functionTransformer) {
        this.dataSources = dataSources;
        this.cadenzaObjectTypes = cadenzaObjectTypes;
        this.repositories = repositories;
        this.categories = categories;
        this.functionTransformer = functionTransformer;
    }

    @Override
    public ICadenzaRepositoryMap getRepositoryMap() {
        return repositories;
    }

    @Override
    public ICategorizedDataSources getDataSources() {
        return dataSources;
    }

    @Override
    public ICadenzaObjectTypeList getCadenzaObjectTypes() {
        return cadenzaObjectTypes;
    }

    @Override
    public IDataSourceCategories getDataSourceCategories() {
        return categories;
    }
    
    /**
     * The transformer is only stored and returned; nothing in this class calls it.
     */
    @Override
    public IFunctionTransformer getFunctionTransformer() {
        return functionTransformer;
    }
}
