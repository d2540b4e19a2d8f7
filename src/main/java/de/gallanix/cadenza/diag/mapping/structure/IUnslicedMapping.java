package de.gallanix.cadenza.diag.mapping.structure;

public interface IUnslicedMapping {
  
  /**
   * Maps the given data series and their corresponding annotations to the given
   * charts. The annotation flag specifies whether a second chart with annotations
   * can be constructed in addition.
   */
  public void createUnslicedChart(int curves[], final boolean annotated);
}
