/*
 * Copies a single repository item's file. The directory comes from the object type registered
 * under the given type name, and the file name comes from the item key. Identity rests on the item
 * key alone, so two portables with equal keys are equal whatever their print name or type.
 */
package de.gallanix.cadenza.pro.export.portable;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryFilePortable extends CopyFilePortable {

  private final IRepositoryItemKey itemKey;
  private final String printName;
  private final String objectType;

  public RepositoryFilePortable(
      ICadenzaPlatform platform,
      IRepositoryItemKey itemKey,
      String printName,
      String objectType) {
    super(platform);
    // The item key is required because the file name, equals and hashCode all read it.
    Ensure.ensureArgumentNotNull(itemKey);
    this.itemKey = itemKey;
    this.printName = printName;
    this.objectType = objectType;
  }

  @Override
  protected String getDirectoryName() {
    // The object type name is resolved through the registry on each call; nothing is cached.
    return getObjectTypeRegistry().getObjectType(objectType).getDirectory();
  }

  @Override
  public Icon getIcon() {
    return getObjectTypeRegistry().getIcon(objectType);
  }

  @Override
  protected String getFileName() {
    return itemKey.getItemName();
  }

  @Override
  public int hashCode() {
    return itemKey.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RepositoryFilePortable == false) {
      return false;
    }
    RepositoryFilePortable other = (RepositoryFilePortable) obj;
    return itemKey.equals(other.itemKey);
  }

  @Override
  protected IPortable[] createDependencies() {
    // A plain file contributes no further dependencies.
    return new IPortable[0];
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  @Override
  public ICadenzaObjectType getResultType() {
    return null;
  }
}
