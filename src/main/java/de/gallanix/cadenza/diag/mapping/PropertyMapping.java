/*
 * Copies the chart model's property objects (legend, chart, chart area, header, footer, map chart)
 * onto the matching JClass chart components, with overloads for 3D business charts and for wrapped
 * 2D charts. Every public method returns without change when the properties object is null. The
 * legend, header and footer mappings end with doLayout so the chart lays out its components again
 * after sizes or visibility change.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.JCChartArea;
import com.klg.jclass.chart.PlotArea;
import com.klg.jclass.chart3d.JCChart3dArea;
import com.klg.jclass.chart3d.JCPlotCube;
import com.klg.jclass.util.legend.JCLegend;

import de.gallanix.cadenza.diag.DChartAreaProperties;
import de.gallanix.cadenza.diag.DChartProperties;
import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DMapChartProperties;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart3d;
import de.gallanix.cadenza.diag.sitraka.DMapChart;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

import javax.swing.JLabel;

public class PropertyMapping {

  private PropertyMapping() {}

  public static void mapLegendProperties(DBusinessChart3d sitrakaChart, DLegendProperties properties) {
    if (properties == null) {
      return;
    }
    mapLegendProperties(properties, sitrakaChart.getLegend());
    sitrakaChart.doLayout();
  }

  /**
   * Position and orientation are turned into JClass constants by the model enums' own getSitraka
   * methods.
   */
  private static void mapLegendProperties(DLegendProperties properties, JCLegend legend) {
    legend.setAnchor(properties.getPosition().getSitrakaLegendAnchorIndex());
    legend.setBackground(properties.getBackgroundColor());
    legend.setForeground(properties.getForegroundColor());
    legend.setFont(properties.getFont());
    legend.setOpaque(properties.isOpaque());
    legend.setOrientation(properties.getOrientation().getSitrakaIndex());
    legend.setVisible(properties.isVisible());
  }

  public static void mapChartProperties(DBusinessChart3d sitrakaChart, DChartProperties properties) {
    if (properties == null) {
      return;
    }
    sitrakaChart.setBackground(properties.getBackgroundColor());
    sitrakaChart.setOpaque(properties.isOpaque());
    // The 3D chart area is set transparent so the chart background shows through it; a later
    // mapChartAreaProperties call sets the area's opacity again from its own properties.
    sitrakaChart.getChart3dArea().setOpaque(false);
  }

  public static void mapChartAreaProperties(final DBusinessChart3d sitrakaChart, final DChartAreaProperties properties) {
    if (properties == null) {
      return;
    }
    JCChart3dArea sChartArea = sitrakaChart.getChart3dArea();
    sChartArea.setBackground(properties.getChartAreaColor());
    sChartArea.setOpaque(properties.isOpaque());
    JCPlotCube sPlotCube = sChartArea.getPlotCube();
    sPlotCube.setBackground(properties.getPlotAreaColor());
  }

  public static void mapChartAreaProperties(WrappedJCChart sitrakaChart,
      DChartAreaProperties properties) {
    if (properties == null) {
      return;
    }
    JCChartArea sChartArea = sitrakaChart.getChartArea();
    sChartArea.setBackground(properties.getChartAreaColor());
    sChartArea.setOpaque(properties.isOpaque());
    sChartArea.setAxisBoundingBox(properties.getAxisBoundingBox());
    PlotArea sPlotArea = sitrakaChart.getChartArea().getPlotArea();
    sPlotArea.setBackground(properties.getPlotAreaColor());
  }

  public static void mapHeaderProperties(DBusinessChart3d sitrakaChart, DHeaderProperties properties) {
    if (properties == null) {
      return;
    }
    // The cast requires the header component to be a JLabel; any other component type throws
    // ClassCastException.
    JLabel header = (JLabel) sitrakaChart.getHeader();
    header.setText(properties.getText());
    header.setVisible(properties.isVisible());
    header.setFont(properties.getFont());
    header.setForeground(properties.getForegroundColor());
    header.setBackground(properties.getBackgroundColor());
    header.setOpaque(properties.isOpaque());
    sitrakaChart.doLayout();
  }

  /**
   * Reuses DHeaderProperties for the footer and applies the same fields to the footer label.
   */
  public static void mapFooterProperties(DBusinessChart3d sitrakaChart, DHeaderProperties properties) {
    if (properties == null) {
      return;
    }
    JLabel footer = (JLabel) sitrakaChart.getFooter();
    footer.setText(properties.getText());
    footer.setVisible(properties.isVisible());
    footer.setFont(properties.getFont());
    footer.setForeground(properties.getForegroundColor());
    footer.setBackground(properties.getBackgroundColor());
    footer.setOpaque(properties.isOpaque());
    sitrakaChart.doLayout();
  }

  public static void mapChartProperties(WrappedJCChart sitrakaChart, DChartProperties properties) {
    if (properties == null) {
      return;
    }
    sitrakaChart.setBackground(properties.getBackgroundColor());
    sitrakaChart.setOpaque(properties.isOpaque());
    // Besides colors, this overload toggles tooltips and has the owning DChart refresh its auto
    // label mapping with no argument, whereas mapMapChartProperties passes the single map chart.
    sitrakaChart.updateToolTips(properties.showsToolTips());
    sitrakaChart.getDChart().updateAutoLabelMapping();
  }

  public static void mapMapChartProperties(DMapChart mapChart, DMapChartProperties properties) {
    if (properties == null) {
      return;
    }
    mapChart.setBackground(properties.getBackgroundColor());
    mapChart.setOpaque(properties.isOpaque());
    mapChart.getDChart().updateAutoLabelMapping(mapChart);
  }
}
