/*
 * Builds a chart panel that places the chart and legend in the center and the header and footer
 * around it. Its children are rebuilt whenever the visibility of the header or footer changes. It
 * can also write itself to an image stream.
 */
package de.gallanix.cadenza.diag.view2d;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.lib.image.ImageBuilder;
import de.gallanix.lib.image.ImageOutputFormatOptions;
import de.gallanix.lib.io.UnsupportedFileFormatException;
import de.gallanix.lib.model.FilteredPropertyChangeListener;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/**
 * Panel containing the chart and legend panel in the center and, if visible, the header
 * at the top and the footer at the bottom.
 */
public class DBusinessChartPanel extends JPanel {

  private final DBusinessHeaderFooterComponent headerComponent;
  private final DBusinessHeaderFooterComponent footerComponent;
  private final JPanel chartAndLegendPanel;
  private final DChart chart;

  public DBusinessChartPanel(DChart chart, JPanel chartAndLegendPanel) {
    // The horizontal and vertical gaps both use the standard component spacing.
    super(new BorderLayout(LayoutUtilities.getComponentSpacing(), LayoutUtilities.getComponentSpacing()));
    this.chart = chart;
    this.chartAndLegendPanel = chartAndLegendPanel;
    this.headerComponent = new DBusinessHeaderFooterComponent(chart.getHeaderProperties());
    this.footerComponent = new DBusinessHeaderFooterComponent(chart.getFooterProperties());
    setBorder(new EmptyBorder(4, 4, 4, 4));
    initHeaderFooterUpdateListening();
  }

  private void initHeaderFooterUpdateListening() {
    // One listener is shared by the header and footer properties and is constructed with only the
    // "visible" property name.
    FilteredPropertyChangeListener visibilityListener = new FilteredPropertyChangeListener(
        "visible") {

      @Override
      protected void handlePropertyChange(PropertyChangeEvent evt) {
        updateHeaderAndFooter();
      }
    };
    chart.getHeaderProperties().addPropertyChangeListener(visibilityListener);
    chart.getFooterProperties().addPropertyChangeListener(visibilityListener);
    // Runs once here so that the first layout already matches the current visibility.
    updateHeaderAndFooter();
  }

  public void updateHeaderAndFooter() {
    // Removing all children and adding them again drops a header or footer that has become hidden;
    // the center panel is added back each time.
    removeAll();
    add(chartAndLegendPanel, BorderLayout.CENTER);
    if (chart.getHeaderProperties().isVisible()) {
      add(headerComponent.getContent(), BorderLayout.NORTH);
    }
    if (chart.getFooterProperties().isVisible()) {
      add(footerComponent.getContent(), BorderLayout.SOUTH);
    }
    revalidate();
  }

  public void saveAsBitmap(ImageOutputFormatOptions format, OutputStream outputStream)
      throws IOException, UnsupportedFileFormatException {
    ImageBuilder.printComponent(this, format, outputStream);
  }

  public void saveAsBitmap(ImageOutputFormatOptions format, OutputStream outputStream, Dimension size)
      throws IOException, UnsupportedFileFormatException {
    // The size stays the preferred size after the image is written.
    setPreferredSize(size);
    saveAsBitmap(format, outputStream);
  }
}
