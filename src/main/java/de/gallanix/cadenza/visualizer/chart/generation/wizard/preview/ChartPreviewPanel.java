/*
 * Shows the preview held by a ChartPreviewModel in a fixed-size panel with a bevel border and
 * follows the model's status changes. Each ChangeEvent runs updateView, which maps the status to a
 * wait or default cursor and to a text label or a chart component. Component swaps are posted to
 * the Swing event thread, while isChartDisplayed is updated at once and decides whether a running
 * computation replaces the current chart with a busy message.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.preview;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.model.visualization.IDChartVisualizationTypeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.lib.gui.GuiUtilities;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.mousecursor.CursorId;

/**
 * Dieses Panel dient zum Anzeigen der Vorschau auf das Diagramm.
 */
public class ChartPreviewPanel {

  private final JPanel contentPanel;
  private final ChartPreviewModel model;

  // For debug purposes
  private static int panelIndexCounter = 0;
  /**
   * Taken from the shared counter, so panels get 0, 1, 2 and so on in creation order; only
   * toString reads it.
   */
  private final int panelIndex;
  /**
   * True when the last setChart call received a chart; it is set before the posted component swap
   * has run.
   */
  private boolean isChartDisplayed = false;

  public ChartPreviewPanel(ChartPreviewModel model) {
    panelIndex = panelIndexCounter++;

    this.model = model;
    // One row with one column per component; removeAll in setPreviewComponent keeps a single
    // component in it.
    contentPanel = new JPanel(new GridLayout(1, 0));
    contentPanel.setPreferredSize(new Dimension(350, 190));

    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        updateView();
      }
    });

    // Renders the current status right away, e.g. a model still in INITIAL shows the no-preview
    // text.
    updateView();
    setBorder(new Insets(0, 0, 0, 0));
  }

  /**
   * INITIAL shows the no-preview text, and STARTED only marks the computation as running. FINISHED
   * shows the model's chart only while the panel is on screen; otherwise the previous content
   * stays.
   */
  private void updateView() {
    model.getPreviewStatus().accept(new IChartPreviewVisitor() {
      @Override
      public void visitInitial(PreviewStatus status) {
        previewComputationFinished();
        setChart(null);
      }

      @Override
      public void visitStarted(PreviewStatus status) {
        previewComputationStarted();
      }

      @Override
      public void visitFinished(PreviewStatus status) {
        previewComputationFinished();
        if (contentPanel.isShowing()) {
          setChart(model.getChart());
        }
      }
    });
  }

  /**
   * Posted to the Swing event thread because status events can arrive from the preview job's
   * thread.
   */
  private void setPreviewComponent(final JComponent component) {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        contentPanel.removeAll();
        contentPanel.add(component);
        contentPanel.revalidate();
      }
    });
  }

  public JComponent getContent() {
    return contentPanel;
  }

  /**
   * A null chart shows the no-preview text. Otherwise the preferred visualization type picks the
   * component: 2D, 3D and map charts are shown, while the sliced and none types throw
   * UnsupportedOperationException.
   */
  public void setChart(final DChart chart) {
    if (chart == null) {
      setPreviewText(SimpleChartGenerationResources.getInstance().getString("ChartPreviewPanel.noPreviewAvailable")); //$NON-NLS-1$
    }
    else {
      chart.getPreferredVisualizationType().accept(new IDChartVisualizationTypeVisitor() {
        public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
          setPreviewComponent(chart.getBusinessChart().getContent());
        }

        public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
          setPreviewComponent(chart.getBusinessChart3d());
        }

        public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
          setPreviewComponent(new MapChartPreviewPanel(chart).getContent());
        }

        public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
          throw new UnsupportedOperationException("Chart type not supported for preview '" + type + "'"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        public void visitVisualizationTypeNone(DChartVisualizationType type) {
          throw new UnsupportedOperationException("Chart type not supported for preview '" + type + "'"); //$NON-NLS-1$ //$NON-NLS-2$
        }
      });
    }
    isChartDisplayed = chart != null;
  }

  private void setPreviewText(String string) {
    setPreviewComponent(new JLabel(string, SwingConstants.CENTER));
  }

  public void setBorder(Insets edges) {
    contentPanel.setBorder(new CompoundBorder(new EmptyBorder(edges), BorderFactory
        .createLoweredBevelBorder()));
  }

  /**
   * A chart that is already shown stays visible during the recomputation, and the busy text
   * appears only when no chart is shown. The wait cursor is set on the panel and on all of its
   * children.
   */
  public void previewComputationStarted() {
    if (!isChartDisplayed) {
      setPreviewText(SimpleChartGenerationResources.getInstance().getString("ChartPreviewPanel.busyCalculatingPreview")); //$NON-NLS-1$
    }
    GuiUtilities.setCursorRecursiveDownwards(contentPanel, CursorId.WAIT);
  }

  private void previewComputationFinished() {
    GuiUtilities.setCursorRecursiveDownwards(contentPanel, CursorId.DEFAULT);
  }

  @Override
  public String toString() {
    return "ChartPreviewPanel " + panelIndex; //$NON-NLS-1$
  }

}
