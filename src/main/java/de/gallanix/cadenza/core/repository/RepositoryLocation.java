/*
 * Closed set of repository locations, local and central, each an anonymous subclass that
 * dispatches to its own visitor method. Every instance registers itself by name in a static map,
 * which getByName and readResolve use so that deserialized locations resolve back to the shared
 * constants.
 */
package de.gallanix.cadenza.core.repository;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class RepositoryLocation implements Serializable {

  private static final String LOCAL_ID = "[local]";
  /**
   * Must be initialized before LOCAL and CENTRAL, because their constructors put themselves into
   * this map.
   */
  private static final Map<String, RepositoryLocation> byName =
      new HashMap<String, RepositoryLocation>();

  public static final RepositoryLocation LOCAL =
      new RepositoryLocation("local", LOCAL_ID, true) {
        @Override
        public void accept(final IRepositoryLocationVisitor visitor) {
          visitor.visitLocal(this);
        }
      };

  public static final RepositoryLocation CENTRAL =
      new RepositoryLocation("central", "", false) {
        @Override
        public void accept(final IRepositoryLocationVisitor visitor) {
          visitor.visitCentral(this);
        }
      };

  private final String prefix;
  private final boolean local;
  private final String name;

  /**
   * Private, so the only instances are the ones created in this class; a second location with an
   * existing name would replace that name's map entry.
   */
  private RepositoryLocation(final String name, final String prefix, final boolean local) {
    this.name = name;
    this.prefix = prefix;
    this.local = local;
    byName.put(name, this);
  }

  public String getName() {
    return name;
  }

  public String getPrefix() {
    return prefix;
  }

  public boolean isLocal() {
    return local;
  }

  /**
   * Replaces a deserialized copy with the registered instance of the same name, which lets other
   * code compare locations with ==.
   */
  public Object readResolve() {
    return getByName(name);
  }

  public abstract void accept(IRepositoryLocationVisitor visitor);

  public static RepositoryLocation getByName(final String name) {
    return byName.get(name);
  }

  @Override
  public boolean equals(final Object o) {
    if (!(o instanceof RepositoryLocation)) {
      return false;
    }
    final RepositoryLocation other = (RepositoryLocation) o;
    return ObjectUtilities.equals(name, other.name)
        && ObjectUtilities.equals(prefix, other.prefix)
        && local == other.local;
  }
}
