/*
 * A generic object type defined by repository, technical name, print name, attribute list and
 * property map. The technical name is kept only inside its GenericCadenzaObjectTypeDescription,
 * and every name getter reads it from there. Identity depends on the repository name and the
 * technical name alone.
 */
package de.gallanix.cadenza.core.businessobject;

import net.gallanix.commons.core.util.ObjectUtilities;

public class GenericCadenzaObjectType
    implements
      IGenericCadenzaObjectType {

  private final String printName;
  private final ICadenzaObjectAttributeList attributeList;
  private final GenericCadenzaObjectTypeDescription description;
  private final String repositoryName;
  private final IPropertyMap propertyMap;

  public GenericCadenzaObjectType(String repositoryName,
      String name,
      String printName,
      ICadenzaObjectAttributeList attributeList,
      IPropertyMap propertyMap) {
    this.repositoryName = repositoryName;
    this.printName = printName;
    this.attributeList = attributeList;
    this.propertyMap = propertyMap;
    // The name is not stored in a field of its own. getName, equals and hashCode all read it back
    // from the description.
    this.description = new GenericCadenzaObjectTypeDescription(name);
  }

  @Override
  public String getName() {
    return description.getName();
  }

  @Override
  public String getNameForSaving() {
    // Saving, generic and technical names are all the same value for a generic type.
    return getName();
  }

  @Override
  public String getGenericName() {
    return getName();
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  @Override
  public boolean isTemplatePersistenceEnabled() {
    // Generic types always allow template persistence, whatever the attribute list contains.
    return true;
  }

  @Override
  public String getRepositoryName() {
    return repositoryName;
  }

  @Override
  public ICadenzaObjectAttributeList getAttributeList() {
    return attributeList;
  }

  @Override
  public ICadenzaObjectTypeDescription getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return "GenericCadenzaObjectType {name=" + getName() + ", printName=" + getPrintName() + "}";
  }

  @Override
  public boolean isGeneric() {
    return true;
  }

  @Override
  public IPropertyMap getPropertyMap() {
    return propertyMap;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof GenericCadenzaObjectType == false) {
      return false;
    }
    GenericCadenzaObjectType other = (GenericCadenzaObjectType) object;
    // Only the repository name and the technical name decide equality. The print name, the
    // attribute list and the property map do not.
    return ObjectUtilities.equals(repositoryName, other.repositoryName)
        && ObjectUtilities.equals(description.getName(), other.description.getName());
  }

  @Override
  public int hashCode() {
    // Sums the hashes of the same two values that equals compares, which keeps the two methods
    // consistent.
    return ObjectUtilities.getHashCode(repositoryName)
        + ObjectUtilities.getHashCode(description.getName());
  }

}
