/*
 * Builds the Swing view of a business chart: the chart component sits in the centre of a
 * border-layout panel, with the legend placed on one of its edges according to the chart's legend
 * properties. An outer business chart panel wraps all of this and is returned as the content.
 * Listeners on the chart's legend and chart properties keep legend placement and background colour
 * in step with the model after construction. The other methods delegate to the chart component for
 * modes, tool tips, listeners and the legend, or to the outer panel for layout, repaint and bitmap
 * export.
 */
package de.gallanix.cadenza.diag.sitraka;

import com.klg.jclass.chart.JCChartArea;
import com.klg.jclass.chart.JCChartLabelManager;
import com.klg.jclass.util.legend.JCLegend;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DOrientation;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.DPositionVisitor;
import de.gallanix.cadenza.diag.IOrientationVisitor;
import de.gallanix.cadenza.diag.businesschart.interaction.DBusinessChartInteractionMode;
import de.gallanix.cadenza.diag.view2d.DBusinessChartChartComponent;
import de.gallanix.cadenza.diag.view2d.DBusinessChartPanel;
import de.gallanix.cadenza.diag.view2d.legend.DBusinessChartLegendPanel;
import de.gallanix.cadenza.diag.view2d.legend.IChartLegendBuildStrategy;
import de.gallanix.lib.image.ImageBuilder;
import de.gallanix.lib.image.ImageOutputFormatOptions;
import de.gallanix.lib.io.UnsupportedFileFormatException;
import de.gallanix.lib.model.FilteredPropertyChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.image.BufferedImage;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class DBusinessChart {

  /**
   * Selection combination codes; the controller picks one from the modifier keys and passes it to
   * the selection mode's select.
   */
  static final int SELECT = 0;
  static final int SELECT_ADD = 1;
  static final int SELECT_REMOVE = 2;

  /**
   * Public integer mode codes. setMode and getMode exchange ints with
   * DBusinessChartInteractionMode through getByMode and getAsInt.
   */
  public static final int MODE_NONE = 0;
  public static final int MODE_SELECT = 1;
  public static final int MODE_EDIT = 2;
  public static final int MODE_ZOOM = 3;
  public static final int MODE_CHANGE_ATTRIBUTES = 4;

  private final DBusinessChartChartComponent sitrakaChartComponent;

  private final DBusinessChartLegendPanel legendPanel;

  /**
   * Holds the chart component in its centre and, when shown, the legend on one edge; both gaps use
   * the shared component spacing.
   */
  private final JPanel chartAndLegendPanel = new JPanel(new BorderLayout(LayoutUtilities
      .getComponentSpacing(), LayoutUtilities.getComponentSpacing()));

  private final DChart chart;

  private final DBusinessChartPanel businessChartPanel;

  /**
   * Rebuilds the legend layout whenever the legend's position, visibility or orientation changes.
   * It is kept in a field so dispose can remove the same instance.
   */
  private PropertyChangeListener legendUpdateListener = new FilteredPropertyChangeListener(
      new String[] {
          "position",
          "visible",
          "orientation" }) {
    @Override
    protected void handlePropertyChange(PropertyChangeEvent evt) {
      updateLegendPanelPlacement();
    }
  };

  public DBusinessChart(
      DChart chart,
      IChartLegendBuildStrategy legendBuildStrategy) {
    Ensure.ensureArgumentNotNull(chart);
    this.chart = chart;
    sitrakaChartComponent = new DBusinessChartChartComponent(chart);
    // Typing r while the chart component has keyboard focus resets the zoom through resetZoom.
    sitrakaChartComponent.addKeyListener(new KeyAdapter() {
      @Override
      public void keyTyped(KeyEvent e) {
        if (e.getKeyChar() == 'r') {
          resetZoom();
        }
      }
    });
    legendPanel = new DBusinessChartLegendPanel(chart, legendBuildStrategy);
    // Left non-opaque so the outer panel's background colour, set by updateBackgroundColor, shows
    // through around the chart and legend.
    chartAndLegendPanel.setOpaque(false);
    businessChartPanel = new DBusinessChartPanel(chart, chartAndLegendPanel);
    // Both init calls come last because their immediate updates use the outer panel, the chart
    // component and the legend panel, which must already exist at that point.
    initBackgroundUpdateListening();
    initLegendUpdateListening();
  }

  private void initLegendUpdateListening() {
    chart.getLegendProperties().addPropertyChangeListener(legendUpdateListener);
    // Applies the current legend settings once, since the listener reacts only to later changes.
    updateLegendPanelPlacement();
  }

  private void initBackgroundUpdateListening() {
    chart.getChartProperties().addPropertyChangeListener(
        new FilteredPropertyChangeListener("backgroundColor") {
          @Override
          protected void handlePropertyChange(PropertyChangeEvent evt) {
            updateBackgroundColor();
          }
        });
    // Sets the initial colour; the filtered listener covers only later backgroundColor changes.
    updateBackgroundColor();
  }

  private void updateBackgroundColor() {
    businessChartPanel.setBackground(chart.getChartProperties().getBackgroundColor());
  }

  private void updateLegendPanelPlacement() {
    // Starts from an empty panel on every call, so repeated calls never stack legends. The chart
    // is always re-added to the centre first, and a hidden legend leaves it there alone.
    chartAndLegendPanel.removeAll();
    chartAndLegendPanel.add(sitrakaChartComponent, BorderLayout.CENTER);
    if (!chart.getLegendProperties().isVisible()) {
      return;
    }
    DPosition position = chart.getLegendProperties().getPosition();
    // The position picks the edge. For the four corners the orientation decides further: for
    // example, north-east with horizontal orientation puts the legend above the chart aligned to
    // the end, while vertical orientation puts it on the east edge aligned to the beginning.
    position.accept(new DPositionVisitor() {
      @Override
      public void visitNorth() {
        chartAndLegendPanel.add(
            createHorizontalAlignedLegendPanel(GridAlignment.CENTER),
            BorderLayout.NORTH);
      }

      // Wraps the legend content in a one-column grid panel that fills the available width and
      // aligns it horizontally by the given alignment.
      private JPanel createHorizontalAlignedLegendPanel(GridAlignment alignment) {
        JPanel panel = new JPanel(new GridDialogLayout(1, false));
        panel.setOpaque(false);
        GridDialogLayoutData gridLayoutData = new GridDialogLayoutData(
            GridDialogLayoutData.FILL_HORIZONTAL);
        gridLayoutData.setHorizontalAlignment(alignment);
        // Adding the same legend content again moves it out of any earlier wrapper, since a Swing
        // component has only one parent.
        panel.add(
            legendPanel.getContent(),
            gridLayoutData);
        return panel;
      }

      // Counterpart that fills the height and aligns vertically; it is used only for placements on
      // the east and west edges.
      private JPanel createVerticalAlignedLegendPanel(GridAlignment alignment) {
        JPanel panel = new JPanel(new GridDialogLayout(1, false));
        panel.setOpaque(false);
        GridDialogLayoutData gridLayoutData = new GridDialogLayoutData(
            GridDialogLayoutData.FILL_VERTICAL);
        gridLayoutData.setVerticalAlignment(alignment);
        panel.add(legendPanel.getContent(), gridLayoutData);
        return panel;
      }

      @Override
      public void visitNorthEast() {
        DOrientation orientation = chart.getLegendProperties().getOrientation();
        orientation.accept(new IOrientationVisitor() {
          @Override
          public void visitVertical(DOrientation visitedOrientation) {
            chartAndLegendPanel.add(
                createHorizontalAlignedLegendPanel(GridAlignment.BEGINNING),
                BorderLayout.EAST);
          }

          @Override
          public void visitHorizontal(DOrientation visitedOrientation) {
            chartAndLegendPanel.add(
                createHorizontalAlignedLegendPanel(GridAlignment.END),
                BorderLayout.NORTH);
          }
        });
      }

      @Override
      public void visitNorthWest() {
        DOrientation orientation = chart.getLegendProperties().getOrientation();
        orientation.accept(new IOrientationVisitor() {
          @Override
          public void visitVertical(DOrientation visitedOrientation) {
            chartAndLegendPanel.add(
                createHorizontalAlignedLegendPanel(GridAlignment.END),
                BorderLayout.WEST);
          }

          @Override
          public void visitHorizontal(DOrientation visitedOrientation) {
            chartAndLegendPanel.add(
                createHorizontalAlignedLegendPanel(GridAlignment.BEGINNING),
                BorderLayout.NORTH);
          }
        });
      }

      @Override
      public void visitEast() {
        chartAndLegendPanel.add(
            createVerticalAlignedLegendPanel(GridAlignment.CENTER),
            BorderLayout.EAST);
      }

      @Override
      public void visitWest() {
        chartAndLegendPanel.add(
            createVerticalAlignedLegendPanel(GridAlignment.CENTER),
            BorderLayout.WEST);
      }

      @Override
      public void visitSouth() {
        chartAndLegendPanel.add(
            createHorizontalAlignedLegendPanel(GridAlignment.CENTER),
            BorderLayout.SOUTH);
      }

      @Override
      public void visitSouthEast() {
        DOrientation orientation = chart.getLegendProperties().getOrientation();
        orientation.accept(new IOrientationVisitor() {
          @Override
          public void visitHorizontal(DOrientation visitedOrientation) {
            chartAndLegendPanel.add(
                createHorizontalAlignedLegendPanel(GridAlignment.END),
                BorderLayout.SOUTH);
          }

          @Override
          public void visitVertical(DOrientation visitedOrientation) {
            chartAndLegendPanel.add(
                createVerticalAlignedLegendPanel(GridAlignment.END),
                BorderLayout.EAST);
          }
        });
      }

      @Override
      public void visitSouthWest() {
        DOrientation orientation = chart.getLegendProperties().getOrientation();
        orientation.accept(new IOrientationVisitor() {
          @Override
          public void visitVertical(DOrientation visitedOrientation) {
            chartAndLegendPanel.add(
                createVerticalAlignedLegendPanel(GridAlignment.END),
                BorderLayout.WEST);
          }

          @Override
          public void visitHorizontal(DOrientation visitedOrientation) {
            chartAndLegendPanel.add(
                createHorizontalAlignedLegendPanel(GridAlignment.BEGINNING),
                BorderLayout.SOUTH);
          }
        });

      }

      @Override
      public void visitCenter() {
        visitSouth();
      }
    });
    // Revalidates so that the border layout lays out the changed set of children.
    chartAndLegendPanel.revalidate();
  }

  public DBusinessChartChartComponent getSitrakaChart() {
    return sitrakaChartComponent;
  }

  public SelectionMode getSelectionMode() {
    return getSitrakaChart().getSelectionMode();
  }

  public void setMinimumSize(Dimension dimension) {
    sitrakaChartComponent.setMinimumSize(dimension);
  }

  public void setEnabled(boolean enabled) {
    sitrakaChartComponent.setEnabled(enabled);
  }

  public JComponent getContent() {
    return businessChartPanel;
  }

  public JCChartArea getChartArea() {
    return sitrakaChartComponent.getChartArea();
  }

  public void saveAsBitmap(DResolution resolution, DBitmapFormat format, OutputStream outputStream)
      throws IOException {
    try {
      // Converts the resolution and bitmap format into output options. An unsupported format is
      // rethrown as IOException carrying only its message, leaving callers with one exception type
      // to handle.
      saveAsBitmap(new ImageOutputFormatOptions(resolution, format.getImageFileFormat()), outputStream);
    }
    catch (UnsupportedFileFormatException e) {
      throw new IOException(e.getMessage());
    }
  }

  public void saveAsBitmap(
      ImageOutputFormatOptions format,
      OutputStream outputStream)
      throws IOException, UnsupportedFileFormatException {
    businessChartPanel.saveAsBitmap(format, outputStream);
  }

  public void saveAsBitmap(
      ImageOutputFormatOptions format,
      OutputStream outputStream,
      Dimension size)
      throws IOException, UnsupportedFileFormatException {
    businessChartPanel.saveAsBitmap(format, outputStream, size);
  }

  /**
   * Paints the chart with its legend in the given size; the size stays set as preferred size.
   */
  public BufferedImage createBufferedImage(Dimension size, DResolution resolution) {
    businessChartPanel.setPreferredSize(size);
    businessChartPanel.setSize(size);
    return ImageBuilder.paintToBufferedImage(businessChartPanel, resolution);
  }

  /**
   * Paints the legend alone in the given size.
   */
  public BufferedImage createBufferedImageForLegend(Dimension size, DResolution resolution) {
    // Resizes the legend component that the chart component owns, so the new size remains on it
    // after painting.
    final JCLegend legend = getLegend();
    legend.setPreferredSize(size);
    legend.setSize(size);
    return ImageBuilder.paintToBufferedImage(legend, resolution);
  }

  public JCLegend getLegend() {
    return sitrakaChartComponent.getLegend();
  }

  public void setMode(int mode) {
    // Converts the int code through DBusinessChartInteractionMode.getByMode and delegates to
    // setInteractionMode.
    setInteractionMode(DBusinessChartInteractionMode.getByMode(mode));
  }

  public void setInteractionMode(DBusinessChartInteractionMode interactionMode) {
    sitrakaChartComponent.setInteractionMode(interactionMode);
  }

  public int getMode() {
    // Inverse of setMode: returns the current interaction mode as its int code.
    return getInteractionMode().getAsInt();
  }

  public DBusinessChartInteractionMode getInteractionMode() {
    return sitrakaChartComponent.getInteractionMode();
  }

  public JCChartLabelManager getChartLabelManager() {
    return sitrakaChartComponent.getChartLabelManager();
  }

  public void update() {
    sitrakaChartComponent.update();
  }

  public void updateToolTips(boolean showsToolTips) {
    getSitrakaChart().updateToolTips(showsToolTips);
  }

  public void repaint() {
    getContent().repaint();
  }

  public void setBatched(boolean batched) {
    getSitrakaChart().setBatched(batched);
  }

  public void doLayout() {
    getContent().doLayout();
  }

  public void dispose() {
    // Removes the legend listener so that later legend property changes no longer rebuild this
    // view.
    chart.getLegendProperties().removePropertyChangeListener(legendUpdateListener);
    legendPanel.dispose();
  }

  public void addMouseListener(MouseListener listener) {
    getSitrakaChart().addMouseListener(listener);
  }

  public void removeMouseListener(MouseListener listener) {
    getSitrakaChart().removeMouseListener(listener);
  }

  public void resetZoom() {
    // Undoes zoom by having the chart rebuild its visualization; the r key handler registered in
    // the constructor also leads here.
    chart.updateVisualization();
  }

}
