package de.gallanix.cadenza.core.businessobject.processing;

/**
 * Decides which processings a client offers.
 */
public interface IProcessingFilter {

  /**
   * AbstractProcessingFilter removes every processing for which this returns false.
   */
  public boolean isEnabled(IProcessing processing);

  /**
   * Returns <code>true</code> if nodes for the additional results of a result are shown.
   */
  public boolean isEnabledAdditionalResult();
}
