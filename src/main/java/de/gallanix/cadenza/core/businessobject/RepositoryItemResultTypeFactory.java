/*
 * Resolves type ids of the "repositoryItem" kind by building an item key from the repository name
 * and the id's name, then wrapping it in a new object type.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;

public class RepositoryItemResultTypeFactory
    implements
      IResultCadenzaObjectTypeFactory {

  @Override
  public String getType() {
    return "repositoryItem"; //$NON-NLS-1$
  }

  @Override
  public ICadenzaObjectType getResultType(
      CadenzaObjectTypeId description,
      ICadenzaObjectTypeList businessObjectTypeMap,
      String repositoryName) {
    // No lookup in the type list is made; businessObjectTypeMap is unused. The result depends only
    // on repositoryName and the id's name.
    return new RepositoryItemCadenzaObjectTypeDescription(
        RepositoryItemKey.createItemKey(repositoryName, description.getName())).getResultType();
  }

}
