/*
 * Creates and removes the value labels a chart draws next to its data points and keeps the labels
 * it created in autoLabels. updateAllProperties dispatches on the current visualization type. For
 * 2D business and sliced charts it removes the listed labels and, if enabled, rebuilds them per
 * data view series. Map charts go through updateProperties, which drops only that chart's labels
 * before rebuilding them and choosing a label UI. renewChartLabels and updateChartLabels add each
 * new label both to the library chart and to autoLabels, so a later removal can find them.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCChartLabel;
import com.klg.jclass.chart.JCDataIndex;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.model.visualization.IDChartVisualizationTypeVisitor;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.diag.sitraka.DMapChart;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.lib.gui.label.NoneClippingLabelUI;
import de.gallanix.lib.gui.label.VerticalNoneClippingLabelUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.plaf.LabelUI;

import net.gallanix.commons.core.util.Ensure;

public class AutoLabelMapping {

  /**
   * Labels created by this mapping and still tracked for later removal; shared by all charts
   * handled through this instance.
   */
  private final List autoLabels = new ArrayList();
  private final DChart chart;

  public AutoLabelMapping(DChart chart) {
    Ensure.ensureArgumentNotNull(chart);
    this.chart = chart;
  }

  /**
   * The 3D business chart and no-visualization cases leave labels untouched.
   */
  public void updateAllProperties() {
    final DChartVisualizationType visualizationType = chart.getCurrentVisualization().getType();
    final IDChartVisualizationTypeVisitor visitor = new IDChartVisualizationTypeVisitor() {

      @Override
      public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
        // Before each slice is updated, autoLabels is reset to the labels from before this pass.
        // Each slice then tries to remove all previous labels, and its clear does not hide them
        // from the next slice. The fresh labels of all slices are gathered in newLabels and become
        // the final list.
        final List oldLabels = new ArrayList(autoLabels);
        final List newLabels = new ArrayList();
        for (Iterator iter = chart.getSlicedChart().iterator(); iter.hasNext();) {
          DBusinessChart sitrakaChart = (DBusinessChart) iter.next();
          autoLabels.clear();
          autoLabels.addAll(oldLabels);
          updateAllProperties(sitrakaChart);
          newLabels.addAll(autoLabels);
        }
        autoLabels.clear();
        autoLabels.addAll(newLabels);
      }

      @Override
      public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
        // Each map chart is updated in turn through the public updateProperties, which keeps the
        // other charts' labels listed.
        DMapChart[] mapCharts = chart.getMapChartVisualization().getAllMapCharts();
        for (int i = 0; i < mapCharts.length; i++) {
          DMapChart mapChart = mapCharts[i];
          updateProperties(mapChart);
        }
      }

      @Override
      public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
        // do nothing
      }

      @Override
      public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
        updateAllProperties(chart.getBusinessChart());
      }

      @Override
      public void visitVisualizationTypeNone(DChartVisualizationType type) {
        // do nothing
      }
    };
    visualizationType.accept(visitor);
  }

  /**
   * Old labels always go first; new ones are built only while the chart-wide label flag is on. No
   * space is prefixed for business charts.
   */
  private void updateAllProperties(DBusinessChart businessChart) {
    removeChartLabels(businessChart);
    if (chart.getChartProperties().showsChartLabels()) {
      renewChartLabels(businessChart.getSitrakaChart(), false);
    }
  }

  /**
   * Asks this chart to remove every tracked label, then forgets all of them, whether or not they
   * were on this chart.
   */
  private void removeChartLabels(DBusinessChart sitrakaChart) {
    for (int index = 0; index < autoLabels.size(); index++) {
      final JCChartLabel label = (JCChartLabel) autoLabels.get(index);
      sitrakaChart.getChartLabelManager().removeChartLabel(label);
    }
    autoLabels.clear();
  }

  /**
   * The list holds the labels of all map charts, so unlike the business-chart variant only the
   * labels this chart held are dropped from it; the other map charts' labels stay listed for their
   * own next update, and the UI loop in updateProperties reaches those too.
   */
  private void removeChartLabels(DMapChart sitrakaChart) {
    // Runs backwards so that remove(index) does not shift entries not yet visited. A label counts
    // as this chart's when removing it lowers the chart's label count; for example, a count that
    // goes from 4 to 3 drops it from the list, while one that stays at 4 keeps it.
    for (int index = autoLabels.size() - 1; index >= 0; index--) {
      final JCChartLabel label = (JCChartLabel) autoLabels.get(index);
      final int labelCount = sitrakaChart.getChartLabelManager().getNumChartLabels();
      sitrakaChart.getChartLabelManager().removeChartLabel(label);
      if (sitrakaChart.getChartLabelManager().getNumChartLabels() < labelCount) {
        autoLabels.remove(index);
      }
    }
  }

  private void renewChartLabels(WrappedJCChart sitrakaChart, boolean addSpace) {
    // A chart whose getNumData is 0 gets no labels at all.
    if (sitrakaChart.getNumData() == 0) {
      return;
    }
    for (int groupIndex = 0; groupIndex < chart.getDataSeriesGroupCount(); groupIndex++) {
      final DDataSeriesGroup group = chart.getDataSeriesGroup(groupIndex);
      updateChartLabels(sitrakaChart, group, addSpace);
    }
  }

  /**
   * For a series with labels shown, new labels are attached to the chart, given the series' font
   * and color and tracked. For a hidden series, labels are built with show false, untracked and
   * removed from the chart.
   */
  private void updateChartLabels(WrappedJCChart sitrakaChart, DDataSeriesGroup group, boolean addSpace) {
    // Every series of the group is considered; an unused one has no library series in the views.
    for (int seriesIndex = 0; seriesIndex < group.getDataSeriesCount(); seriesIndex++) {
      final DDataSeries series = group.getDataSeries(seriesIndex);
      final List sitrakaSeries = series.getMappedSeries();
      boolean showLabels = series.getProperties().showsChartLabels();
      final List dataViews = sitrakaChart.getDataView();
      if (showLabels) {
        for (Iterator iter = dataViews.iterator(); iter.hasNext();) {
          ChartDataView view = (ChartDataView) iter.next();
          final List relevantSeries = getSeriesInCommon(sitrakaSeries, view.getSeries());
          final List relevantLabels = getChartLabelForSeries(
              sitrakaChart,
              relevantSeries.iterator(),
              showLabels,
              addSpace);
          for (int index = 0; index < relevantLabels.size(); index++) {
            JCChartLabel label = (JCChartLabel) relevantLabels.get(index);
            ((JLabel) label.getComponent()).setFont(series.getProperties().getChartLabelFont());
            ((JLabel) label.getComponent()).setForeground(series.getProperties().getChartLabelColor());
          }
          autoLabels.addAll(relevantLabels);
        }
      }
      else {
        for (Iterator iter = dataViews.iterator(); iter.hasNext();) {
          ChartDataView view = (ChartDataView) iter.next();
          final List relevantSeries = getSeriesInCommon(sitrakaSeries, view.getSeries());
          final List relevantLabels = getChartLabelForSeries(
              sitrakaChart,
              relevantSeries.iterator(),
              showLabels,
              addSpace);
          autoLabels.removeAll(relevantLabels);
          for (int i = 0; i < relevantLabels.size(); i++) {
            final JCChartLabel label = (JCChartLabel) relevantLabels.get(i);
            sitrakaChart.getChartLabelManager().removeChartLabel(label);
          }
        }
      }
    }
  }

  /**
   * Keeps the order of the first collection and matches by contains; for example, mapped [a, b, c]
   * against a view's [c, a] gives [a, c].
   */
  private List getSeriesInCommon(Collection firstSeries, Collection secondSeries) {
    final List commonSeries = new ArrayList();
    for (Iterator iter = firstSeries.iterator(); iter.hasNext();) {
      Object nextSeries = iter.next();
      if (secondSeries.contains(nextSeries)) {
        commonSeries.add(nextSeries);
      }
    }
    return commonSeries;
  }

  private List getChartLabelForSeries(
      WrappedJCChart sitrakaChart,
      Iterator series,
      boolean show,
      boolean addSpace) {
    final List allAutoLabels = new ArrayList();
    while (series.hasNext()) {
      ChartDataViewSeries aSeries = (ChartDataViewSeries) series.next();
      // maxIndex is inclusive, so a series with maxIndex 4 gets five labels, one per point. Each
      // label's text is its y value in the chart's label format.
      for (int i = 0; i <= aSeries.maxIndex(); i++) {
        String text = chart.getChartProperties().getChartLabelFormat().format(aSeries.getY(i));
        if (addSpace) {
          // With addSpace a value formatted as "12" becomes " 12".
          text = " " + text;
        }
        final JCChartLabel label = new JCChartLabel(text);
        allAutoLabels.add(label);
        label.setDataIndex(new JCDataIndex(i, aSeries));
        label.setAttachMethod(3);
        label.setAnchor(2);
        if (show) {
          sitrakaChart.getChartLabelManager().addChartLabel(label);
        }
        else {
          sitrakaChart.getChartLabelManager().removeChartLabel(label);
        }
      }
    }
    return allAutoLabels;
  }

  /**
   * Only this chart's tracked labels are removed, and they are rebuilt only when isShowChartLabels
   * allows. Non-pie charts get the leading space. The UI is chosen from this chart's type: pie
   * gets the plain non-clipping UI, anything else the anticlockwise vertical one.
   */
  public void updateProperties(DMapChart mapChart) {
    removeChartLabels(mapChart);
    if (isShowChartLabels(mapChart)) {
      final boolean addSpace = !isPieChart(mapChart);
      renewChartLabels(mapChart, addSpace);
    }
    final Object o;
    if (isPieChart(mapChart)) {
      o = NoneClippingLabelUI.INSTANCE;
    }
    else {
      o = VerticalNoneClippingLabelUI.ANTI_CLOCKWISE_INSTANCE;
    }
    for (int index = 0; index < autoLabels.size(); index++) {
      final JCChartLabel label = (JCChartLabel) autoLabels.get(index);
      ((JLabel) label.getComponent()).setUI((LabelUI) o);
    }
  }

  /**
   * Labels show when both the chart-wide and the map chart's own flag are on. Failing that, an
   * enlarged map chart still shows them if it is a pie; for example, chart flag off plus an
   * enlarged pie gives true.
   */
  private boolean isShowChartLabels(DMapChart mapChart) {
    if (chart.getChartProperties().showsChartLabels() && mapChart.getProperties().showsChartLabels()) {
      return true;
    }
    else if (mapChart.isEnlargedMapChart()) {
      return isPieChart(mapChart);
    }

    return false;
  }

  /**
   * Only the first data view is checked, and a chart with no data views never counts as a pie.
   */
  private boolean isPieChart(DMapChart mapChart) {
    // chart type 11 is the pie chart type
    return mapChart.getNumData() > 0 && mapChart.getDataView(0).getChartType() == 11;
  }
}
