/*
 * Delegates each comparison to the first strategy in an ordered array that reports the data class
 * as sortable. Factory methods build the chain from three sources: the caller's strategies, the
 * four defaults, or the caller's strategies followed by the defaults. The constructor is private,
 * so these factories are the only way to create a chain.
 */
package de.gallanix.lib.common.model.table.sort;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class ChainedSortingStrategy implements ISortingStrategy {

  /**
   * Order sets precedence because lookup stops at the first match, and the literal strategy,
   * registered for Object, comes last.
   */
  protected final static ISortingStrategy[] DEFAULTS = new ISortingStrategy[] {
      new NumberSortingStrategy(), new DateSortingStrategy(), new BooleanSortingStrategy(),
      new LiteralSortingStrategy() };

  public static ISortingStrategy create(ISortingStrategy[] strategies) {
    return new ChainedSortingStrategy(strategies);
  }

  public static ISortingStrategy createDefaults() {
    return new ChainedSortingStrategy(DEFAULTS);
  }

  /**
   * Caller strategies go first so they win over the defaults; two caller entries give an array of
   * six, with the defaults at indices 2 to 5.
   */
  public static ISortingStrategy createExtendedDefaults(ISortingStrategy[] strategies) {
    final int strategyCount = strategies.length + DEFAULTS.length;
    final ISortingStrategy[] allStrategies = new ISortingStrategy[strategyCount];
    System.arraycopy(strategies, 0, allStrategies, 0, strategies.length);
    System.arraycopy(DEFAULTS, 0, allStrategies, strategies.length, DEFAULTS.length);
    return new ChainedSortingStrategy(allStrategies);
  }

  private final ISortingStrategy[] strategies;

  private ChainedSortingStrategy(ISortingStrategy[] strategies) {
    Ensure.ensureArgumentNotNull(strategies);
    // The array is kept as given rather than copied, so later writes to it by the caller change
    // the lookup.
    this.strategies = strategies;
  }

  public int compare(Class<?> dataClass, Object object1, Object object2) {
    // A null data class becomes Object, both for choosing the strategy and for the class handed on
    // to it.
    final Class<?> normedDataClass = getNormedCompareClass(dataClass);
    final ISortingStrategy strategy = getStrategy(normedDataClass);
    return strategy.compare(normedDataClass, object1, object2);
  }

  private Class<?> getNormedCompareClass(Class<?> dataClass) {
    if (dataClass == null) {
      dataClass = Object.class;
    }
    return dataClass;
  }

  public boolean isSortable(Class<?> dataClass) {
    return getStrategy(dataClass) != null;
  }

  /**
   * Skips null entries and returns the first strategy that accepts the class, or null when none
   * does.
   */
  private ISortingStrategy getStrategy(Class<?> dataClass) {
    for (int index = 0; index < strategies.length; index++) {
      ISortingStrategy strategy = strategies[index];
      if (strategy == null) {
        continue;
      }
      if (strategy.isSortable(dataClass)) {
        return strategy;
      }
    }
    return null;
  }

  public boolean equals(Object object) {
    if (!(object instanceof ChainedSortingStrategy)) {
      return false;
    }
    ChainedSortingStrategy other = (ChainedSortingStrategy) object;
    ISortingStrategy[] otherStrategies = other.strategies;

    if (otherStrategies.length != strategies.length) {
      return false;
    }
    for (int index = 0; index < strategies.length; index++) {
      if (!ObjectUtilities.equals(strategies[index], otherStrategies[index])) {
        return false;
      }
    }
    return true;
  }

  /**
   * A constant hash stays consistent with the element-wise, order-sensitive equals above.
   */
  public int hashCode() {
    return 0;
  }
}
