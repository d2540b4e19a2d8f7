/*
 * Base portable that builds its dependency array on first request through createDependencies and
 * then caches it. Subclasses must define equals and hashCode.
 */
package de.gallanix.cadenza.pro.export.portable;

import de.gallanix.cadenza.pro.export.PortingException;

public abstract class AbstractPortable implements IPortable {

  private IPortable[] dependencies;

  @Override
  public abstract int hashCode();

  @Override
  public abstract boolean equals(Object obj);

  @Override
  public IPortable[] getDependencies() throws PortingException {
    // A null result is not cached, so createDependencies would run again on the next call.
    if (dependencies == null) {
      dependencies = createDependencies();
    }
    return dependencies;
  }

  protected abstract IPortable[] createDependencies() throws PortingException;
}
