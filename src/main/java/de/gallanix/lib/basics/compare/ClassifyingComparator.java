/*
 * Orders arbitrary objects by trying the registered classes in insertion order. The first class
 * that accepts either value decides the result. If no class accepts either, the default comparator
 * compares them.
 */
package de.gallanix.lib.basics.compare;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ClassifyingComparator implements Comparator<Object> {

  private final List<IComparatorClass> classes = new ArrayList<IComparatorClass>();
  private final Comparator<Object> defaultComparator;

  public ClassifyingComparator(Comparator<Object> defaultComparator) {
    this.defaultComparator = defaultComparator;
  }

  @Override
  public int compare(Object o1, Object o2) {
    for (IComparatorClass comparatorClass : this.classes) {
      if (comparatorClass.isAccepted(o1) && comparatorClass.isAccepted(o2)) {
        return comparatorClass.getComparator().compare(o1, o2);
      }
      else if (comparatorClass.isAccepted(o1)) {
        // Only the first value belongs to this class, so it sorts before the other; e.g. with a
        // numeric class, 5 against "abc" gives -1.
        return -1;
      }
      else if (comparatorClass.isAccepted(o2)) {
        return 1;
      }
    }
    return this.defaultComparator.compare(o1, o2);
  }

  public void addComparator(IComparatorClass comparatorClass) {
    this.classes.add(comparatorClass);
  }

}
