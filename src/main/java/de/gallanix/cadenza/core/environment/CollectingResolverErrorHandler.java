/*
 * Error handler that records the name of each absent property reported to it, in report order and
 * with repeats kept, until reset clears the list.
 */
package de.gallanix.cadenza.core.environment;

import de.gallanix.cadenza.core.resolve.IPropertyErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class CollectingResolverErrorHandler implements IPropertyErrorHandler {

  private final List<String> absentProperties = new ArrayList<String>();

  @Override
  public void systemPropertyAbsent(String property) {
    absentProperties.add(property);
  }

  public String[] getAbsentProperties() {
    // Returns a copy, so a later reset leaves arrays already handed out intact.
    return absentProperties.toArray(new String[absentProperties.size()]);
  }

  public void reset() {
    absentProperties.clear();
  }
}
