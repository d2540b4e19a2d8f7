/*
 * Stands in as an object type with no definition: a fixed name in the root repository, no
 * attributes, not generic and with template persistence disabled. Every instance equals every
 * other, with a constant hash to match. The saving name, generic name and description throw
 * UnsupportedOperationException, so callers must not ask for them.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;

public class UndefinedCadenzaObjectType implements ICadenzaObjectType {

    private final IPropertyMap propertyMap = new PropertyMap();

    @Override
    public String getPrintName() {
        return "Undefined"; //$NON-NLS-1$
    }

    @Override
    public boolean isTemplatePersistenceEnabled() {
        return false;
    }

    @Override
    public int hashCode() {
        return -1;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof UndefinedCadenzaObjectType;
    }

    @Override
    public String getRepositoryName() {
        return ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME;
    }

    public String getName() {
        return "de.gallanix.cadenza.core.businessobject.undefined"; //$NON-NLS-1$
    }

    @Override
    public String getNameForSaving() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getGenericName() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ICadenzaObjectTypeDescription getDescription() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ICadenzaObjectAttributeList getAttributeList() {
        // A fresh empty list is made on each call, unlike the property map, which stays the same
        // object for the life of the instance.
        return new CadenzaObjectAttributeList();
    }

    @Override
    public boolean isGeneric() {
        return false;
    }

    @Override
    public String toString() {
        return "undefiniert"; //$NON-NLS-1$
    }

    @Override
    public IPropertyMap getPropertyMap() {
        return propertyMap;
    }
}
