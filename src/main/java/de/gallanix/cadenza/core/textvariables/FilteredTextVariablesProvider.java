/*
 * Offers the registered text variables that a subclass accepts, sorted by print name. Each call
 * reads the registry afresh, so later registrations or a reset show up in the next result.
 */
package de.gallanix.cadenza.core.textvariables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FilteredTextVariablesProvider implements ITextVariablesProvider {

  @Override
  public final ITextVariable[] getTextVariables() {
    ITextVariable[]  allVariables = TextVariableRegistry.getVariables();
    List<ITextVariable> supportedVariables = new ArrayList<>();
    for (ITextVariable element : allVariables) {
      if (isSupported(element)) {
        supportedVariables.add(element);
      }
    }
    // Sorting is needed because the registry keeps its variables in a HashMap, whose iteration
    // order is not defined.
    Collections.sort(supportedVariables, new TextVariableComparator());
    return supportedVariables.toArray(new ITextVariable[supportedVariables.size()]);
  }

  protected abstract boolean isSupported(ITextVariable variable);
}
