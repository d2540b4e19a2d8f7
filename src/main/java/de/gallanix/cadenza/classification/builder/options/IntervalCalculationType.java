package de.gallanix.cadenza.classification.builder.options;

/**
 * Whether intervals are defined by a number of classes or by a fixed step width.
 */
public enum IntervalCalculationType {
  ClassCount, StepSize;
}
