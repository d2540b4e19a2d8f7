/*
 * Compares any two values by their text form, using a collator for the default locale.
 */
package de.gallanix.lib.common.model.table.sort;

import java.text.Collator;

public class LiteralSortingStrategy extends AbstractClassSortingStrategy {

  public LiteralSortingStrategy() {
    super(Object.class);
  }

  protected int doCompare(Class<?> strategyClass, Object object1, Object object2) {
    // Both values must be non-null, because toString() is called on each of them.
    return Collator
        .getInstance()
        .compare(
            object1.toString(),
            object2.toString());
  }

  public boolean equals(Object obj) {
    return obj instanceof LiteralSortingStrategy;
  }

  public int hashCode() {
    return 0;
  }
}
