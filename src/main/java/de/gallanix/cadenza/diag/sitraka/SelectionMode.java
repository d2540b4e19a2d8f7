/*
 * Handles rectangle selection on a business chart component: a rubber-band rectangle drawn in XOR
 * mode, painting of marks for selected data points, and turning a rectangle into point selections
 * on each view's data adapter. Only views backed by DDataAdapter2d take part; others are skipped.
 * The rectangle is drawn straight onto the component's graphics and held in selectionRegion, so
 * clearSelectionRectangle can erase it.
 */
package de.gallanix.cadenza.diag.sitraka;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCDataIndex;

import de.gallanix.cadenza.diag.VisualizerModule;
import de.gallanix.cadenza.diag.mapping.data.DDataAdapter2d;
import de.gallanix.cadenza.diag.view2d.DBusinessChartChartComponent;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class SelectionMode {
  
  private DBusinessChartChartComponent businessChart;
  /**
   * Last XOR rectangle drawn, or null when nothing is on screen.
   */
  private Rectangle selectionRegion;
  
  public SelectionMode(DBusinessChartChartComponent bc) {
    businessChart = bc;
  }

  public void clearSelectionRectangle() {
    if (selectionRegion != null) {
      // Drawing the same rectangle again in XOR mode restores the pixels beneath it, which is how
      // it is erased without a repaint.
      Graphics g = businessChart.getGraphics();
      g.setColor(Color.black);
      g.setXORMode(Color.white);
      g.drawRect(selectionRegion.x, selectionRegion.y,
                 selectionRegion.width, selectionRegion.height);
      g.setPaintMode();
      selectionRegion = null;
    }
  }
  
  public void paintSelectionRectangle(Rectangle region) {
    // Erases the old rectangle first; otherwise it would stay on screen once selectionRegion
    // points to the new one.
    if (selectionRegion != null) {
      clearSelectionRectangle();
    }
    selectionRegion = region;
    Graphics g = businessChart.getGraphics();
    g.setColor(Color.black);
    g.setXORMode(Color.white);
    g.drawRect(selectionRegion.x, selectionRegion.y,
               selectionRegion.width, selectionRegion.height);
    g.setPaintMode();
  }

  /**
   * Paints a filled square at each selected, visible point of each visible series in each visible
   * DDataAdapter2d view; highlighted points get a 10-pixel square, the others a 6-pixel one.
   */
  public void paintSelectionMarks(Graphics g) {
    // paint selected data points anew
    for (int chartDataViewIndex = 0; chartDataViewIndex < businessChart.getNumData(); ++chartDataViewIndex) {
      ChartDataView chartDataView = businessChart.getDataView(chartDataViewIndex);
      DDataAdapter2d data = getDataAdapter(chartDataView);
      if (data == null || !chartDataView.isVisible()) {
        // one view has no valid data -> do not paint
        continue;
      }
      int seriesCount = chartDataView.getNumSeries();
      for (int seriesIndex = 0; seriesIndex < seriesCount; ++seriesIndex) {
        ChartDataViewSeries chartDataViewSeries = chartDataView.getSeries(seriesIndex);
        if (!chartDataViewSeries.isVisible()) {
          continue;
        }
        // maxYIndex is the index of the last point, so it bounds the loop inclusive, as maxIndex
        // does in select.
        for (int pointIndex = 0; pointIndex <= chartDataViewSeries.maxYIndex(); pointIndex++) {
          if (data.isSelected(seriesIndex, pointIndex)) {
            JCDataIndex index = new JCDataIndex(pointIndex, chartDataViewSeries);
            Point p = chartDataView.dataIndexToCoord(index);
            if (p != null) { //  really selected and visible
              if (isInVisibleRange(chartDataView, data.getYSeries(seriesIndex)[pointIndex])) {
                g.setColor(VisualizerModule.getInstance().getProperties().getSelectionColor());
                if (data.isHighlighted(seriesIndex, pointIndex)) {
                  paintSelectionRectangle(g, p, 10);
                }
                else {
                  paintSelectionRectangle(g, p, 6);
                }
              }
            }
          }
        }
      }
    }
  }

  private static void paintSelectionRectangle(Graphics g, Point p, int size) {
    // Centres the square on p: size 6 gives halfSize 3, so it covers p.x - 3 to p.x + 2.
    final int halfSize = size / 2;
    g.fillRect(p.x - halfSize, p.y - halfSize, size, size);
  }

  private boolean isInVisibleRange(ChartDataView chartDataView, double yValue) {
    // Point kann im Zeichenarea, jedoch ausserhalb der Hoehe zeichenbarer Daten sein.
    JCAxis yAxis = chartDataView.getYAxis();
    // Inclusive on both ends, so a value equal to the axis min or max still gets a mark.
    return yValue <= yAxis.getMax() && yValue >= yAxis.getMin();
  }

  /**
   * selectionMode is DBusinessChart.SELECT (replace), SELECT_ADD or SELECT_REMOVE. The finished
   * event fires even on failure, but reallowPaint is skipped if an exception escapes the loop.
   */
  public void select(Rectangle r, int selectionMode) {
    businessChart.getDChart().fireUserInteractionEventSelectionStarted();
    try {
      businessChart.disablePaint();
      for (int i = 0; i < businessChart.getNumData(); i++) {
        ChartDataView cdv = businessChart.getDataView(i);
        if (cdv != null && cdv.isVisible() && cdv.getDataSource() instanceof DDataAdapter2d) {
          DDataAdapter2d dataAdapter = (DDataAdapter2d) cdv.getDataSource();
          // Computed from the adapter's current selection before any clearing, so add and remove
          // modes can keep the previous state of points outside r.
          boolean[][] selection = getDataPointSelection(r, selectionMode, cdv);

          // now transfer the selection to the data adapter
          if (selectionMode == DBusinessChart.SELECT) {
            // replace mode: clear this data source's selection
            dataAdapter.clearSelection();
          }
          // Wraps the per-point updates in an adjusting phase; the finally block ends it even if
          // one update throws.
          dataAdapter.setSelectionAdjusting(true);
          try {
            for (int series = 0; series < cdv.getNumSeries(); series++) {
              for (int index = 0; index <= cdv.getSeries(series).maxIndex(); index++) {
                boolean newSelection = selection[series][index];
                // Only points whose state changes are written.
                if (newSelection != dataAdapter.isSelected(series, index)) {
                  dataAdapter.setSelected(series, index, newSelection);
                }
              }
            }
          }
          finally {
            dataAdapter.setSelectionAdjusting(false);
          }
        }
      }
      businessChart.reallowPaint();
    }
    finally {
      businessChart.getDChart().fireUserInteractionEventSelectionFinished();
    }
  }

  /**
   * Builds a [series][index] matrix, each row sized maxIndex() + 1, holding the state each point
   * should have after applying r in the given mode.
   */
  private boolean[][] getDataPointSelection(Rectangle r, int selectionMode, ChartDataView cdv) {
    boolean[][] selection = new boolean[cdv.getNumSeries()][];
    for (int series = 0; series < cdv.getNumSeries(); series++) {
      selection[series] = new boolean[cdv.getSeries(series).maxIndex() + 1];
      for (int index = 0; index <= cdv.getSeries(series).maxIndex(); index++) {
        selection[series][index] = ((DDataAdapter2d) cdv.getDataSource()).isSelected(series, index);
        // unpick gives the point's screen position; a null point is handled by
        // isDataPointSelected.
        Point point = businessChart.unpick(cdv, index, series);
        selection[series][index] = isDataPointSelected(point, r, selectionMode, cdv, selection[series][index]);
      }
    }
    return selection;
  }
  
  private DDataAdapter2d getDataAdapter(ChartDataView chartDataView) {
    ChartDataModel data = chartDataView.getDataSource();
    return (data instanceof DDataAdapter2d ? (DDataAdapter2d)data : null);
  }

  /**
   * SELECT returns whether r contains the point, and false when the point is null. SELECT_ADD
   * turns points inside r on and SELECT_REMOVE turns them off. Points outside r, null points in
   * add or remove mode, and unknown modes keep previousSelection.
   */
  private boolean isDataPointSelected(Point point, Rectangle r, int selectionMode,
          ChartDataView cdv, boolean previousSelection) {
    switch (selectionMode) {
      case DBusinessChart.SELECT:
        if (point == null) {
          return false; 
        }
        if (cdv.getDataSource() != null) {
          return r.contains(point);
        }
        break;
      case DBusinessChart.SELECT_ADD:
        if (point != null && r.contains(point)) {
          return true;
        }
        break;
      case DBusinessChart.SELECT_REMOVE:
        if (point != null && r.contains(point)) {
          return false;
        }
        break;
      default:
        break;
    }
    return previousSelection;
  }
}
