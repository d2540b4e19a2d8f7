/*
 * Orders text variables by their print names using String's case-sensitive natural order.
 */
package de.gallanix.cadenza.core.textvariables;

import java.util.Comparator;

public class TextVariableComparator implements Comparator<ITextVariable> {

  @Override
  public int compare(ITextVariable variable1, ITextVariable variable2) {
    return variable1.getPrintName().compareTo(variable2.getPrintName());
  }
}
