package de.gallanix.cadenza.core.businessobject.processing;

/**
 * Group a processing is sorted into.
 */
public enum ProcessingSortOrder {
  /**
   * The single group, so every processing sorted by this enum falls into it.
   */
  OTHER
}
