/*
 * Filters a processing list in place by dropping each entry that the subclass's isEnabled rejects.
 */
package de.gallanix.cadenza.core.businessobject.processing;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractProcessingFilter implements IProcessingFilter {

  public void filter(List<IProcessing> processings) {
    // Iterates over a copy so removing from the passed list cannot break the loop; duplicates are
    // each removed.
    List<IProcessing> cloneProcessings = new ArrayList<IProcessing>(processings);
    for (IProcessing processing : cloneProcessings) {
      if (!isEnabled(processing)) {
        processings.remove(processing);
      }
    }
  }

  public abstract boolean isEnabled(IProcessing processing);

}
