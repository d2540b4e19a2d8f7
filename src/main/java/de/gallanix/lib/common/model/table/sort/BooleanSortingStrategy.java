/*
 * Orders Boolean cell values so that false sorts before true, registering Boolean as its class
 * with the base strategy.
 */
package de.gallanix.lib.common.model.table.sort;

public class BooleanSortingStrategy extends AbstractClassSortingStrategy {

  public BooleanSortingStrategy() {
    super(Boolean.class);
  }

  /**
   * Example: false against true gives -1, true against false gives 1, and two equal values give 0.
   */
  protected int doCompare(Class<?> strategyClass, Object object1, Object object2) {
    boolean b1 = ((Boolean) object1).booleanValue();
    boolean b2 = ((Boolean) object2).booleanValue();

    if (b1 == b2) {
      return 0;
    }
    else if (b1) {
      return 1;
    }
    else {
      return -1;
    }
  }

  public boolean equals(Object obj) {
    return obj instanceof BooleanSortingStrategy;
  }

  public int hashCode() {
    return 3;
  }
}
