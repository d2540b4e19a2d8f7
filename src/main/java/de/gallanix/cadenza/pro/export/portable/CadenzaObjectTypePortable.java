package de.gallanix.cadenza.pro.export.portable;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;

import javax.swing.Icon;

/**
 * An object type as a dependency; porting a generic one puts it into the destination's object type
 * list.
 */
public class CadenzaObjectTypePortable extends AbstractPortable {

  private final ICadenzaObjectType cadenzaObjectType;

  public CadenzaObjectTypePortable(ICadenzaObjectType cadenzaObjectType) {
    this.cadenzaObjectType = cadenzaObjectType;
  }

  @Override
  public int hashCode() {
    // Equality and hash both use the saving name, so two type instances with the same saving name
    // count as one dependency.
    return cadenzaObjectType.getNameForSaving().hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof CadenzaObjectTypePortable) == false) {
      return false;
    }
    return cadenzaObjectType.getNameForSaving().equals(
        ((CadenzaObjectTypePortable) obj).cadenzaObjectType.getNameForSaving());
  }

  @Override
  protected IPortable[] createDependencies() {
    return new IPortable[0];
  }

  @Override
  public String getPrintName() {
    return cadenzaObjectType.getPrintName();
  }

  @Override
  public void port(ICadenzaRepositories sourceRepository, ICadenzaRepositories destRepository) {
    // A generic type goes into the destination's object type list, so its templates read back there.
    if (cadenzaObjectType.isGeneric()) {
      destRepository.getCadenzaObjectTypes().add(sourceRepository.getCadenzaObjectTypes()
          .getCadenzaObjectTypeReference(cadenzaObjectType.getNameForSaving()));
    }
  }

  @Override
  public ICadenzaObjectType getResultType() {
    return null;
  }

  @Override
  public Icon getIcon() {
    return null;
  }
}
