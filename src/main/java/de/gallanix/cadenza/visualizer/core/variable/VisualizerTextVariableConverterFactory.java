/*
 * Picks the string converter for a text variable by visiting it: date variables get the date
 * converter, distinct-attribute-value variables get the distinct-value converter, and page count
 * or page number variables throw UnsupportedOperationException.
 */
package de.gallanix.cadenza.visualizer.core.variable;

import de.gallanix.cadenza.core.textvariables.ITextVariable;
import de.gallanix.cadenza.core.textvariables.ITextVariableVisitor;

public class VisualizerTextVariableConverterFactory {

  public static IStringTextVariableConverter createStringTextVariableConverter(ITextVariable variable) {
    // one-element holder so the visitor can hand back its result
    final IStringTextVariableConverter[] converter = new IStringTextVariableConverter[1];

    variable.accept(new ITextVariableVisitor() {

      @Override
      public void visitDateVariable(ITextVariable visitedVariable) {
        converter[0] = new DateVariableStringConverter();
      }

      @Override
      public void visitPageCountVariable(ITextVariable visitedVariable) {
        // Page variables have no converter here, and this exception propagates out of
        // createStringTextVariableConverter.
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitPageNumberVariable(ITextVariable visitedVariable) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitDistinctAttributeValue(ITextVariable visitedVariable) {
        converter[0] = new DistinctAttributeValueVariableStringConverter();
      }
    });
    // This is null if accept invoked none of the visit methods.
    return converter[0];
  }

}
