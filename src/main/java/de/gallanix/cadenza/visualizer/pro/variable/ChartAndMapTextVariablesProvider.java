/*
 * Limits the text variables offered for charts and maps to date and distinct attribute value
 * variables, dropping page count and page number.
 */
package de.gallanix.cadenza.visualizer.pro.variable;

import de.gallanix.cadenza.core.textvariables.FilteredTextVariablesProvider;
import de.gallanix.cadenza.core.textvariables.ITextVariable;
import de.gallanix.cadenza.core.textvariables.ITextVariableVisitor;

public class ChartAndMapTextVariablesProvider extends FilteredTextVariablesProvider {

  @Override
  protected boolean isSupported(final ITextVariable textVariable) {
    // Starts false, so a variable whose accept calls none of these methods is rejected. The array
    // form lets the anonymous visitor write the result.
    final boolean[] supported = new boolean[1];
    textVariable.accept(new ITextVariableVisitor() {

      public void visitDateVariable(final ITextVariable variable) {
        supported[0] = true;
      }

      public void visitPageCountVariable(final ITextVariable variable) {
        supported[0] = false;
      }

      public void visitPageNumberVariable(final ITextVariable variable) {
        supported[0] = false;
      }

      public void visitDistinctAttributeValue(final ITextVariable variable) {
        supported[0] = true;
      }
    });
    return supported[0];
  }
}
