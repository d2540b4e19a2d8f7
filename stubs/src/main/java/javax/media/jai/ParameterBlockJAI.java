// Stand-in for Java Advanced Imaging (javax.media.jai.ParameterBlockJAI): sources and named parameters of an operation.
package javax.media.jai;

import java.awt.image.renderable.ParameterBlock;
import java.util.HashMap;
import java.util.Map;

public class ParameterBlockJAI extends ParameterBlock {

  final String operationName;
  final Map<String, Object> named = new HashMap<String, Object>();

  public ParameterBlockJAI(String operationName) {
    this(operationName, "rendered");
  }

  public ParameterBlockJAI(String operationName, String modeName) {
    this.operationName = operationName;
  }

  public ParameterBlockJAI setParameter(String name, Object value) {
    // Any name is accepted and kept apart from the positional parameters, whereas JAI checks it
    // against the operation and fills the matching position.
    named.put(name.toLowerCase(), value);
    return this;
  }
}
