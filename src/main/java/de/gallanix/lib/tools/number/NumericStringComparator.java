/*
 * Orders strings by their parsed double value; unparsable text throws NumberFormatException and
 * non-strings throw ClassCastException.
 */
package de.gallanix.lib.tools.number;

import java.util.Comparator;

public class NumericStringComparator implements Comparator {

  public NumericStringComparator() {
  }

  public int compare(Object o1, Object o2) {
    return Double.compare(Double.parseDouble((String) o1), Double.parseDouble((String) o2));
  }

}
