/*
 * Portable that does nothing: it has no print name, no dependencies, no result type and no icon,
 * and port leaves both repositories untouched.
 */
package de.gallanix.cadenza.pro.export.portable;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;

import javax.swing.Icon;

public class NoOperationPortable implements IPortable {

  @Override
  public String getPrintName() {
    return null;
  }

  @Override
  public IPortable[] getDependencies() {
    // A new empty array rather than null, so callers can iterate over it without a null check.
    return new IPortable[0];
  }

  @Override
  public void port(ICadenzaRepositories sourceRepository, ICadenzaRepositories destRepository) {
    // Kein Code notwendig.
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
