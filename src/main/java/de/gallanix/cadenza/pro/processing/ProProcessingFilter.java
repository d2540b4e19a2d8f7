/*
 * Accepts only processings that implement IProProcessing when the processing tree is built, and
 * always enables additional results.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFilter;

public class ProProcessingFilter implements IProcessingFilter {

  @Override
  public boolean isEnabled(IProcessing processing) {
    return processing instanceof IProProcessing;
  }

  @Override
  public boolean isEnabledAdditionalResult() {
    return true;
  }
}
