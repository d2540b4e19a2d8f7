/*
 * Pairs an acceptance test for values with the comparator used among accepted values.
 */
package de.gallanix.lib.basics.compare;

import java.util.Comparator;

public interface IComparatorClass {

  public boolean isAccepted(Object value);

  public Comparator<Object> getComparator();

}
