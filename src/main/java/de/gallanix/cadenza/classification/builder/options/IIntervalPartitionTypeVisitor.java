/*
 * Callback interface that dispatches on the kind of interval partition, with one method for
 * equidistant and one for logarithmic.
 */
package de.gallanix.cadenza.classification.builder.options;

public interface IIntervalPartitionTypeVisitor {

  void visitEquidistant();

  void visitLogarithmic();

}
