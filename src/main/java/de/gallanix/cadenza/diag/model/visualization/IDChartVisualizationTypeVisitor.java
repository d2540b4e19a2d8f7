/*
 * Has one callback per DChartVisualizationType constant. Adding a constant means adding a method
 * here and implementing it in every visitor.
 */
package de.gallanix.cadenza.diag.model.visualization;

public interface IDChartVisualizationTypeVisitor {

  void visitVisualizationTypeNone(DChartVisualizationType visualizationType);
  
  void visitVisualizationTypeBusinessChart2d(DChartVisualizationType visualizationType);
  
  void visitVisualizationTypeBusinessChart3d(DChartVisualizationType visualizationType);

  void visitVisualizationTypeMapChart(DChartVisualizationType visualizationType);

  void visitVisualizationTypeSlicedChart(DChartVisualizationType visualizationType);


}
