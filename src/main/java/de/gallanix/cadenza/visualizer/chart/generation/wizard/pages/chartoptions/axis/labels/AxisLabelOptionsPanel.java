/*
 * Label options tab that puts an X-axis and a Y-axis label panel one above the other and routes
 * each interface call to the matching panel. The X loader and saver go only to the X panel and the
 * Y ones only to the Y panel. Change listeners are added to both panels. The error message is the
 * higher-priority one of the two, and focus goes to the X panel.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.labels;

import de.gallanix.cadenza.visualizer.chart.generation.model.AxisType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.YAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.IAxisOptionsPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.HighestPriorityMessageBuilder;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class AxisLabelOptionsPanel implements IAxisOptionsPanel {

  private final YAxisLabelOptionsPanel yAxisOptionsPanel;
  private final XAxisLabelOptionsPanel xAxisOptionsPanel;
  /**
   * Built lazily on the first getContent call and then reused, so the sub-panel components are
   * added to only one parent.
   */
  private JPanel content;

  public AxisLabelOptionsPanel(String xAxisLabel, String yAxisLabel) {
    xAxisOptionsPanel = new XAxisLabelOptionsPanel(xAxisLabel);
    yAxisOptionsPanel = new YAxisLabelOptionsPanel(yAxisLabel);
  }

  @Override
  public void addChangeListener(ChangeListener changeListener) {
    yAxisOptionsPanel.addChangeListener(changeListener);
    xAxisOptionsPanel.addChangeListener(changeListener);
  }

  @Override
  public JComponent getContent() {
    if (content == null) {
      content = createContent();
    }
    return content;
  }

  private JPanel createContent() {
    // A single column stacks X above Y, each filling the width.
    GridDialogLayout gridDialogLayout = new GridDialogLayout(1, false);
    JPanel panel = new JPanel(gridDialogLayout);
    panel.add(xAxisOptionsPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(yAxisOptionsPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    return panel;
  }

  @Override
  public void initializeFromData(XAxisSettings xAxisProperties, AxisType xAxisType) {
    xAxisOptionsPanel.initializeFromData(xAxisProperties, xAxisType);
  }

  @Override
  public void initializeFromData(YAxisSettings yAxisSettings, boolean resultProvidesFormat) {
    yAxisOptionsPanel.initializeFromData(yAxisSettings, resultProvidesFormat);
  }

  @Override
  public void saveDataToModel(YAxisSettings yAxisSettings) {
    yAxisOptionsPanel.saveDataToModel(yAxisSettings);
  }

  @Override
  public void saveDataToModel(XAxisSettings xAxisSettings) {
    xAxisOptionsPanel.saveDataToModel(xAxisSettings);
  }

  @Override
  public IBasicMessage getCurrentErrorMessage() {
    HighestPriorityMessageBuilder messageBuilder = new HighestPriorityMessageBuilder();
    messageBuilder.addMessage(xAxisOptionsPanel.getCurrentErrorMessage());
    messageBuilder.addMessage(yAxisOptionsPanel.getCurrentErrorMessage());
    // A null from either panel is added like any other message; the builder returns whichever
    // message has the higher priority.
    return messageBuilder.getHighestPriorityMessage();
  }

  @Override
  public void requestFocus() {
    xAxisOptionsPanel.requestFocus();
  }

  @Override
  public String getTitle() {
    return "Beschriftung";
  }

}
