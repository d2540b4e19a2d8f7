/*
 * Compares values by their toString text using the default-locale Collator at primary strength, so
 * case and accent differences are ignored.
 */
package de.gallanix.lib.basics.compare;

import java.text.Collator;
import java.util.Comparator;

public class StringValueComparator implements Comparator<Object> {

  @Override
  public int compare(Object o1, Object o2) {
    Collator collator = Collator.getInstance();
    collator.setStrength(Collator.PRIMARY);
    return collator.compare(o1.toString(), o2.toString());
  }

}
