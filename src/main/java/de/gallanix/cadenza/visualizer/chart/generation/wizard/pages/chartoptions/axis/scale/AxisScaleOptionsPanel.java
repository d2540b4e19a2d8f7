/*
 * Exposes the x and y scale option panels as one axis options page and passes each call on to the
 * panel for the axis it concerns.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.scale;

import de.gallanix.cadenza.visualizer.chart.generation.model.AxisType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.YAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.IAxisOptionsPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

/**
 * Combines the x and y scale panels into one options page with the title "Skala". It forwards
 * listeners, loading and saving to the matching axis panel. The layout is built lazily on the
 * first getContent call, with the x panel above the y panel in one column. Error reporting and
 * focus requests are delegated only to the x panel.
 */
public class AxisScaleOptionsPanel implements IAxisOptionsPanel {

  private final YAxisScaleOptionsPanel yAxisOptionsPanel;
  private final XAxisScaleOptionsPanel xAxisOptionsPanel;

  // lazy creation
  private JPanel content;

  public AxisScaleOptionsPanel(String xAxisLabel, String yAxisLabel) {
    yAxisOptionsPanel = new YAxisScaleOptionsPanel(yAxisLabel);
    xAxisOptionsPanel = new XAxisScaleOptionsPanel(xAxisLabel);
  }

  /**
   * The same listener is registered on both axis panels, so a change to either axis reaches it.
   */
  public void addChangeListener(ChangeListener changeListener) {
    yAxisOptionsPanel.addChangeListener(changeListener);
    xAxisOptionsPanel.addChangeListener(changeListener);
  }

  /**
   * Built on first use and then reused, so both sub-panel contents are added to the layout exactly
   * once.
   */
  public JComponent getContent() {
    if (content == null) {
      content = createContent();
    }
    return content;
  }

  private JPanel createContent() {
    final GridDialogLayout gridDialogLayout = new GridDialogLayout(1, false);
    final JPanel panel = new JPanel(gridDialogLayout);
    panel.add(xAxisOptionsPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(yAxisOptionsPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    return panel;
  }

  public void initializeFromData(XAxisSettings xAxisSettings, AxisType xAxisType) {
    xAxisOptionsPanel.initializeFromData(xAxisSettings, xAxisType);
  }

  /**
   * Only the y settings are passed on; the y scale panel takes no format flag.
   */
  public void initializeFromData(YAxisSettings yAxisSettings, boolean resultProvidesFormat) {
    yAxisOptionsPanel.initializeFromData(yAxisSettings);
  }

  public void saveDataToModel(YAxisSettings yAxisSettings) {
    yAxisOptionsPanel.saveDataToModel(yAxisSettings);
  }

  public void saveDataToModel(XAxisSettings xAxisSettings) {
    xAxisOptionsPanel.saveDataToModel(xAxisSettings);
  }

  /**
   * Only the x panel can report an error here, about its date bounds; the y panel is not
   * consulted.
   */
  public IBasicMessage getCurrentErrorMessage() {
    return xAxisOptionsPanel.getCurrentErrorMessage();
  }

  public void requestFocus() {
    xAxisOptionsPanel.requestFocus();
  }

  public String getTitle() {
    return "Skala";
  }
}
