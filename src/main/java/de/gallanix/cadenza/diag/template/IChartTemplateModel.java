package de.gallanix.cadenza.diag.template;

/**
 * Carries no methods; it only marks a type as a chart template model.
 */
public interface IChartTemplateModel {
  // marker model interface
}
