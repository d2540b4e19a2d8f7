/*
 * Pairs a script path with its parameter map so GroovyRunner can keep one script instance per path
 * and parameters. Equality compares both fields reflectively, and the hash combines the same two
 * fields.
 */
package net.gallanix.cadenza.groovy;

import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class GroovyCacheKey {

  private final String path;
  private final Map<String,?> parameterMap;

  public GroovyCacheKey(String path, Map<String, ?> parameterMap) {
    this.path = path;
    this.parameterMap = parameterMap;
  }


  @Override
public boolean equals(Object obj) {
    // reflectionEquals compares the instance fields path and parameterMap, so two keys are equal
    // only when both their paths and their maps are equal.
    return EqualsBuilder.reflectionEquals(obj, this);
  }

  @Override
public int hashCode() {
    return new HashCodeBuilder(23, 17).append(path).append(parameterMap).toHashCode();
  }

}
