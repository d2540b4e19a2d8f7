/*
 * Wraps one options panel as a tab whose options stand on the left (BorderLayout WEST) and whose
 * center can take the shared preview. The options and tab panel are built lazily on first use and
 * then reused, so every call below works on the same components. ChartOptionsPage uses the width
 * methods to align all tabs and addPreviewComponent to move the preview between them.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public final class PreviewChartOptionsPanel {

  private JComponent panel;
  private JComponent mainContent;
  private final IChartOptionsPanel chartOptionsPanel;

  public PreviewChartOptionsPanel(IChartOptionsPanel chartOptionsPanel) {
    this.chartOptionsPanel = chartOptionsPanel;
  }

  public String getTitle() {
    return chartOptionsPanel.getTitle();
  }

  /**
   * Needs getContent to have run first, since panel is created there; ChartOptionsPage builds each
   * tab's content before adding the preview.
   */
  public void addPreviewComponent(JComponent preview) {
    panel.add(preview, BorderLayout.CENTER);
  }

  public JComponent getContent() {
    if (panel == null) {
      panel = new JPanel(
          new BorderLayout(
              LayoutUtilities.getComponentGroupsSpacing(),
              LayoutUtilities.getComponentGroupsSpacing()));
      JComponent content = getMainContent();
      panel.add(content, BorderLayout.WEST);
      panel.setBorder(new EmptyBorder(6, 5, 6, 5));
    }
    return panel;
  }

  private JComponent getMainContent() {
    if (mainContent == null) {
      mainContent = chartOptionsPanel.createContent();
    }
    return mainContent;
  }

  /**
   * Builds the content first, because the wrapped panel fills controls that createContent makes.
   */
  public final void initializeFromData(SimpleChartGenerationModel model) {
    getContent();
    chartOptionsPanel.initializeControlsFromData(model);
  }

  public void saveDataToModel(ISimpleChartTemplate template) {
    chartOptionsPanel.saveDataToModel(template);
  }

  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    return chartOptionsPanel.isEnabledFor(model);
  }

  public void requestFocus() {
    chartOptionsPanel.requestFocus();
  }

  public IBasicMessage getCurrentErrorMessage() {
    return chartOptionsPanel.getCurrentErrorMessage();
  }

  public int getPreferredMainContentWidth() {
    return getMainContent().getPreferredSize().width;
  }

  /**
   * Keeps the current preferred height and fixes the preferred size, so later layout changes do
   * not alter it.
   */
  public void setPreferredMainContentWidth(int width) {
    Dimension preferredSize = getMainContent().getPreferredSize();
    preferredSize.width = width;
    getMainContent().setPreferredSize(preferredSize);
  }
}
