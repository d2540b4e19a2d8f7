/*
 * Enumerates object type kinds, each paired with the string under which it is persisted, and maps
 * such a string back to its constant.
 */
package de.gallanix.cadenza.core.businessobject;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ArrayUtilities;

public enum CadenzaObjectTypeType {

  GENERIC("generic"),

  REPOSITORY_ITEM("repositoryItem"),

  SELECTOR_CONDITIONS("selectorConditions");

  private String persistenceName;

  private CadenzaObjectTypeType(String persistenceName) {
    this.persistenceName = persistenceName;
  }

  public String getPersistenceName() {
    return persistenceName;
  }

  /**
   * Scans the constants in declaration order for an exact, case-sensitive match; a null typeName
   * matches none. For example, "repositoryItem" yields REPOSITORY_ITEM, while "RepositoryItem"
   * matches nothing.
   */
  public static CadenzaObjectTypeType getByPersistenceName(final String typeName) {
    return ArrayUtilities.getFirst(values(), new IPredicate<CadenzaObjectTypeType>() {
      @Override
      public boolean evaluate(CadenzaObjectTypeType value) {
        return value.getPersistenceName().equals(typeName);
      }
    });
  }

}
