/*
 * Renders a function call as text by walking an ordered list of fragments. Literal text fragments
 * are copied as they are, and each argument fragment is replaced by the call argument bound to
 * that parameter name. Fragments are appended in the order they were added, so the output template
 * is built by adding fragments from left to right.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class DefaultFunctionTransformation implements IFunctionTransformation {

  private final List<IOutputFragment> outputFragments = new ArrayList<IOutputFragment>();

  public int getFragmentCount() {
    return outputFragments.size();
  }

  public IOutputFragment getFragment(int index) {
    return outputFragments.get(index);
  }

  public void addFragment(IOutputFragment fragment) {
    outputFragments.add(fragment);
  }

  @Override
  public String transform(final TransformationFunction function, String[] arguments) {
    // The argument count must equal the parameter count. The message text is built before the
    // check runs, on every call.
    Ensure.ensureArgumentEquals("parameter count mismatch for function " + describe(function, arguments),
        function.getParameterCount(), arguments.length);

    // Binds parameters to arguments by position. For parameters (a, b) and arguments ("x", "y"),
    // the map holds a→x and b→y.
    final Map<String, String> bindings = new HashMap<String, String>();
    for (int i = 0; i < function.getParameterCount(); i++) {
      bindings.put(function.getParameter(i), arguments[i]);
    }

    final StringBuffer sb = new StringBuffer();
    IOutputFragmentVisitor visitor = new IOutputFragmentVisitor() {

      @Override
      public void visit(TextOutputFragment fragment) {
        sb.append(fragment.getText());
      }

      @Override
      public void visit(ArgumentOutputFragment fragment) {
        // A fragment name with no binding yields null from the map, which StringBuffer appends as
        // the text null.
        sb.append(bindings.get(fragment.getArgumentName()));
      }
    };

    // Example: the fragments [argument a, text " || ", argument b] with a→x and b→y produce x ||
    // y.
    for (int i = 0; i < getFragmentCount(); i++) {
      IOutputFragment fragment = getFragment(i);
      fragment.accept(visitor);
    }
    return sb.toString();
  }
  
  /**
   * Formats the function signature and the actual arguments for the mismatch message, for example
   * CONCAT(a, b) applied to (x). An empty list prints as ().
   */
  private String describe(TransformationFunction function, String[] arguments) {
    StringBuffer sb = new StringBuffer();
    sb.append(function.getName());
    sb.append('(');
    final int parameterCount = function.getParameterCount();
    if (parameterCount > 0) {
      sb.append(function.getParameter(0));
      for (int i = 1; i < parameterCount; i++) {
        sb.append(", ");
        sb.append(function.getParameter(i));
      }
    }
    sb.append(')');
    
    sb.append(" applied to ");
    
    sb.append('(');
    final int argumentCount = arguments.length;
    if (argumentCount > 0) {
      sb.append(arguments[0]);
      for (int i = 1; i < argumentCount; i++) {
        sb.append(", ");
        sb.append(arguments[i]);
      }
    }
    sb.append(')');
    return sb.toString();
  }
}
