/*
 * Error handler that records the key of each absent system property in the order reported, keeping
 * duplicates, until reset clears the list.
 */
package de.gallanix.cadenza.core.environment;

import java.util.ArrayList;
import java.util.List;

public class CollectingEnvironmentErrorHandler implements IEnvironmentErrorHandler {

  private List absentProperties = new ArrayList();

  @Override
  public void systemPropertyAbsent(String key) {
    absentProperties.add(key);
  }

  public String[] getAbsentProperties() {
    // Returns a new array copy of the keys, which is empty when nothing was recorded.
    return (String[]) absentProperties.toArray(new String[absentProperties.size()]);
  }

  public void reset() {
    absentProperties.clear();
  }
}
