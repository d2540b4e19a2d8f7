package de.gallanix.lib.common.model.table.sort;

/**
 * Sorts the values of one class (and its subclasses); null values come first.
 */
public abstract class AbstractClassSortingStrategy implements ISortingStrategy {

  private final Class<?> strategyClass;

  protected AbstractClassSortingStrategy(Class<?> strategyClass) {
    this.strategyClass = strategyClass;
  }

  @Override
  public boolean isSortable(Class<?> dataClass) {
    // A null class is never sortable, while any subclass of the strategy class is.
    return dataClass != null && strategyClass.isAssignableFrom(dataClass);
  }

  @Override
  public int compare(Class<?> dataClass, Object object1, Object object2) {
    if (object1 == null || object2 == null) {
      // Two nulls compare equal, so doCompare only ever receives non-null values.
      return object1 == object2 ? 0 : (object1 == null ? -1 : 1);
    }
    // The strategy's own class is passed on here, not the dataClass of the call.
    return doCompare(strategyClass, object1, object2);
  }

  /** Compares two values that are not null. */
  protected abstract int doCompare(Class<?> strategyClass, Object object1, Object object2);
}
