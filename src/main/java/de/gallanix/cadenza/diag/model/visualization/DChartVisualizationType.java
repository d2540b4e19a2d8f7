/*
 * A type-safe set of five chart visualization kinds. Each constant is an anonymous subclass whose
 * accept calls the matching visitor method, so callers can branch on the kind without comparing
 * ids. Each constant also carries a display name, returned by toString, and a numeric id.
 */
package de.gallanix.cadenza.diag.model.visualization;

public abstract class DChartVisualizationType {

  public static final DChartVisualizationType NONE = new DChartVisualizationType("none", 0) {
    public void accept(IDChartVisualizationTypeVisitor visitor) {
      visitor.visitVisualizationTypeNone(this);
    }
  };
  public static final DChartVisualizationType BUSINESS_CHART_2D = new DChartVisualizationType("Business chart 2D", 1) {
    public void accept(IDChartVisualizationTypeVisitor visitor) {
      visitor.visitVisualizationTypeBusinessChart2d(this);
    }
  };
  public static final DChartVisualizationType BUSINESS_CHART_3D = new DChartVisualizationType("Business chart 3D", 2) {
    public void accept(IDChartVisualizationTypeVisitor visitor) {
      visitor.visitVisualizationTypeBusinessChart3d(this);
    }
  };
  public static final DChartVisualizationType MAP_CHART = new DChartVisualizationType("Map chart", 3) {
    public void accept(IDChartVisualizationTypeVisitor visitor) {
      visitor.visitVisualizationTypeMapChart(this);
    }
  };
  public static final DChartVisualizationType SLICED = new DChartVisualizationType("Sliced chart", 4) {
    public void accept(IDChartVisualizationTypeVisitor visitor) {
      visitor.visitVisualizationTypeSlicedChart(this);
    }
  };

  private String name;
  /**
   * The ids run from 0 for NONE to 4 for SLICED, and no two constants share one.
   */
  private int id;

  /**
   * Because the constructor is private, the five constants are the only instances.
   */
  private DChartVisualizationType(String name, int id) {
    this.name = name;
    this.id = id;
  }

  public int getId() {
    return id;
  }

  @Override
  public String toString() {
    return name;
  }

  /**
   * Each constant calls exactly one visitor method and passes itself as the argument.
   */
  public abstract void accept(IDChartVisualizationTypeVisitor visitor);

}
