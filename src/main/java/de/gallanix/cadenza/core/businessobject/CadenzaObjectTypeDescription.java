/*
 * Holds a repository name, type and name describing a result type. getResultType builds a type id
 * from type and name and hands it, with the given type list and the repository name, to the
 * registry, which creates the result type.
 */
package de.gallanix.cadenza.core.businessobject;

import net.gallanix.commons.core.util.Ensure;

/**
 * Describes a result type by repository name, type and name; the type is resolved
 * through the {@link ResultCadenzaObjectTypeFactoryRegistry}.
 */
public class CadenzaObjectTypeDescription extends AbstractCadenzaObjectTypeDescription {

  private String name;
  private String type;
  private String repositoryName;

  public CadenzaObjectTypeDescription(String repositoryName, String type, String name) {
    // Type and name must be non-null; repositoryName is not checked and may be null.
    Ensure.ensureArgumentNotNull(type);
    Ensure.ensureArgumentNotNull(name);
    this.repositoryName=repositoryName;
    this.type = type;
    this.name = name;
  }

  public ICadenzaObjectType getResultType(ICadenzaObjectTypeList businessObjectTypeMap, ResultCadenzaObjectTypeFactoryRegistry objectTypeFactoryRegistry) {
    return objectTypeFactoryRegistry.createResultType(
        new CadenzaObjectTypeId(type, name), businessObjectTypeMap, repositoryName);
  }

  @Override
  public String getType() {
    return type;
  }
  
  @Override
  public String getName() {
    return name;
  }
  
  public String getRepositoryName() {
    return repositoryName;
  }

}
