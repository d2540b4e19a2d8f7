/*
 * Models the vertical axis of a diagram: its bounds live in DYAxisProperties, and it creates
 * annotated and plain Sitraka axis visualizations that get those bounds mapped onto their JCAxis.
 * When both bounds are set they are used directly. Otherwise each missing bound is taken from the
 * y data range of the parent data series groups, then adjusted for logarithmic scaling and for an
 * empty or inverted range. The resulting bounds are kept as the shown minimum and maximum. With
 * zero placement, the axis is positioned relative to the single x axis shared by all parent
 * groups.
 */
package de.gallanix.cadenza.diag;

import com.klg.jclass.chart.JCAxis;

import de.gallanix.cadenza.diag.axis.IAxisVisualization;
import de.gallanix.cadenza.diag.axis.IYAxisVisualization;
import de.gallanix.cadenza.diag.axis.YAxisVisualization;
import de.gallanix.cadenza.diag.sitraka.EmptyLabelGenerator;
import de.gallanix.cadenza.diag.util.DataUtilities;
import de.gallanix.lib.tools.ArrayUtilities;
import de.gallanix.lib.tools.MinMaxRange;

import java.util.ArrayList;
import java.util.List;

public class DYAxis extends DAxis {

  /**
   * Small positive value with two uses: it replaces a non-positive minimum on logarithmic axes,
   * and it is the width given to a range whose maximum is not above its minimum.
   */
  public static final double ZERO_EXCHANGE = 1e-11;

  public DYAxis() {
    setProperties(new DYAxisProperties());
  }

  public DYAxisProperties getYAxisProperties() {
    return (DYAxisProperties) getProperties();
  }

  public void setMin(double min) {
    getYAxisProperties().setMin(min);
  }

  public double getMin() {
    return getYAxisProperties().getMin();
  }

  public void setMax(double max) {
    getYAxisProperties().setMax(max);
  }

  public double getMax() {
    return getYAxisProperties().getMax();
  }

  /**
   * The visualization is registered before the bounds are mapped; mapProperties runs mapMinMax
   * again, so the bounds are computed twice here.
   */
  public IYAxisVisualization initAnnotatedAxis() {
    IYAxisVisualization visualization = new YAxisVisualization(true);
    addAnnotatedAxis(visualization);
    visualization.getSitrakaAxis().setVertical(true);
    mapMinMax(visualization);
    mapProperties(visualization);
    return visualization;
  }

  public IYAxisVisualization initPlainAxis() {
    IYAxisVisualization visualization = new YAxisVisualization(false);
    addPlainAxis(visualization);
    visualization.getSitrakaAxis().setVertical(true);
    mapMinMax(visualization);
    mapProperties(visualization);
    // Plain axes get an empty label generator, so only annotated axes show tick labels.
    visualization.getSitrakaAxis().setLabelGenerator(new EmptyLabelGenerator());
    return visualization;
  }

  /**
   * Written only by mapMinMax; until the first mapping both hold the Java default 0.
   */
  private double shownMinimum;
  private double shownMaximum;

  /**
   * Liefert das in Sitraka eingestellte Minimum. In Abgrenzung zu {@link #getMin()} ist dies nicht
   * zwingend das vom Anwender spezifizierte Minimum.
   */
  public double getCurrentSitrakaMinimum() {
    return shownMinimum;
  }

  /**
   * @see #getCurrentSitrakaMinimum()
   */
  public double getCurrentSitrakaMaximum() {
    return shownMaximum;
  }

  @Override
  protected void mapProperties(IAxisVisualization axisVisualization) {
    mapMinMax(axisVisualization);
    super.mapProperties(axisVisualization);
    JCAxis sitrakaAxis = axisVisualization.getSitrakaAxis();

    // The placement is copied only when every parent group uses one and the same x axis and that
    // axis has at least one mapped visualization. With two distinct x axes, or with no groups, the
    // placement is left as set by super.mapProperties.
    if (getProperties().getPlacement() == DPlacement.PLACEMENT_ZERO
        && getParentGroups().getDataSeriesGroupCount() > 0) {
      // Collects the distinct x axes of all parent groups, using contains so that an axis shared
      // by several groups counts once.
      List xAxes = new ArrayList();
      for (int i = 0; i < getParentGroups().getDataSeriesGroupCount(); i++) {
        DDataSeriesGroup group = getParentGroups().getDataSeriesGroup(i);
        if (!xAxes.contains(group.getXAxis())) {
          xAxes.add(group.getXAxis());
        }
      }
      if (xAxes.size() == 1) {
        DXAxis axis = (DXAxis) xAxes.get(0);
        if (axis.getMappedAxisVisualizations().size() > 0) {
          IAxisVisualization visualization =
            (IAxisVisualization) axis.getMappedAxisVisualizations().get(0);
          sitrakaAxis.setPlacement(visualization.getSitrakaAxis());
        }
      }
    }
  }

  @Override
  protected void mapMinMax(IAxisVisualization axisVisualization) {
    JCAxis sitrakaAxis = axisVisualization.getSitrakaAxis();
    // Logarithmic scaling stays off while the bounds are set, and is switched back on at the end
    // only if the properties ask for it.
    if (sitrakaAxis.isLogarithmic()) {
      sitrakaAxis.setLogarithmic(false);
    }

    if (getYAxisProperties().minSpecified() && getYAxisProperties().maxSpecified()) {

      // da Min und Max angegeben wurden, werden die explizit gesetzten Grenzen direkt uebernommen

      this.shownMinimum = getYAxisProperties().getMin();
      this.shownMaximum = getYAxisProperties().getMax();
    } else {

      // The data range is only computed when at least one bound is missing.
      MinMaxRange yValueRange = DataUtilities.getYMinMaxRange(getParentGroups());

      this.shownMinimum =
        (getYAxisProperties().minSpecified() ? getYAxisProperties().getMin() : yValueRange.getMin());

      this.shownMaximum =
        (getYAxisProperties().maxSpecified() ? getYAxisProperties().getMax() : yValueRange.getMax());

    }

    // logarithmische Achsen benoetigen ein positives Minimum
    if (getProperties().isLogarithmic()) {
      if (shownMinimum <= 0) {
        shownMinimum = ZERO_EXCHANGE;
      }
    }

    // Example: min = max = 5 gives max = 5 + 1e-11. On a logarithmic axis, min = -3 becomes 1e-11,
    // and a max of 0 then becomes 2e-11.
    if (shownMaximum <= shownMinimum) {
      shownMaximum = shownMinimum + ZERO_EXCHANGE;
    }

    // The order of the two setters keeps the Sitraka minimum below its maximum at every step.
    // Example: the axis is at 0..10 and the new range is 20..30. Because 10 <= 20, max is set to
    // 30 first and min to 20 second. Setting min first would briefly give 20..10.
    if (sitrakaAxis.getMax() <= shownMinimum) {
      sitrakaAxis.setMax(shownMaximum);
      sitrakaAxis.setMin(shownMinimum);
    } else {
      sitrakaAxis.setMin(shownMinimum);
      sitrakaAxis.setMax(shownMaximum);
    }

    if (getProperties().isLogarithmic()) {
      sitrakaAxis.setLogarithmic(true);
    }
  }

  @Override
  public String toString() {
    return " DYAxis[" + super.toString() + ", " //$NON-NLS-1$ //$NON-NLS-2$
      + getProperties().getDescription() + "]"; //$NON-NLS-1$
  }

  public boolean mapsAxis(final IAxisVisualization axisVisualization) {
    // Searches the annotated or the plain list, chosen by the kind of the given visualization, so
    // a visualization of the other kind is never matched.
    IAxisVisualization[] mappedAxisVisualization = axisVisualization.isAnnotatedAxis()
      ? getAnnotatedAxisVisualizations()
      : getPlainAxisVisualizations();
    return ArrayUtilities.contains(mappedAxisVisualization, axisVisualization);
  }
}
