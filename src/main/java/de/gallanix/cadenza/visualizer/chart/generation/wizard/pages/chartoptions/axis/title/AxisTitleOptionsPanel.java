/*
 * Combines two title editors, one for the X axis and one for the Y axis, into one tab of axis
 * options. Each call for X settings goes to the X editor, and each call for Y settings goes to the
 * Y editor. The built Swing content is cached after the first request, and any change listener is
 * attached to both editors.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.title;

import de.gallanix.cadenza.visualizer.chart.generation.model.AxisType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.YAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.IAxisOptionsPanel;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class AxisTitleOptionsPanel implements IAxisOptionsPanel {

  /**
   * Both editors get the same attribute list, so variables can be inserted into either title. They
   * differ only in the heading passed to the constructor.
   */
  private final AxisTitleOptionsSubPanel xAxisTitleOptionsPanel;
  private final AxisTitleOptionsSubPanel yAxisTitleOptionsPanel;

  private JComponent content;

  public AxisTitleOptionsPanel(
      ITableAttributeDescription[] attributes,
      String xAxisLabel,
      String yAxisLabel) {
    this.xAxisTitleOptionsPanel = new AxisTitleOptionsSubPanel(attributes, xAxisLabel);
    this.yAxisTitleOptionsPanel = new AxisTitleOptionsSubPanel(attributes, yAxisLabel);
  }

  /**
   * The panel is built on the first call and the same instance is returned from then on. Both
   * editors are stacked in one column, X above Y.
   */
  public JComponent getContent() {
    if (content == null) {
      content = createContent();
    }
    return content;
  }

  private JComponent createContent() {
    JPanel panel = new JPanel(new GridDialogLayout(1, false));
    panel.add(xAxisTitleOptionsPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(yAxisTitleOptionsPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    return panel;
  }

  /**
   * Only the settings are passed to the X editor; the axis type is not used here.
   */
  @Override
  public void initializeFromData(XAxisSettings xAxisSettings, AxisType axisType) {
    xAxisTitleOptionsPanel.initializeFromData(xAxisSettings);

  }

  /**
   * Only the settings are passed to the Y editor; the format flag is not used here.
   */
  @Override
  public void initializeFromData(YAxisSettings axisSettings, boolean resultProvidesFormat) {
    yAxisTitleOptionsPanel.initializeFromData(axisSettings);

  }

  @Override
  public void saveDataToModel(YAxisSettings settings) {
    yAxisTitleOptionsPanel.saveDataToModel(settings);
  }

  @Override
  public void saveDataToModel(XAxisSettings axisSettings) {
    xAxisTitleOptionsPanel.saveDataToModel(axisSettings);

  }

  /**
   * Only the X editor is asked, and its shown implementation always returns null, so this also
   * returns null.
   */
  @Override
  public IBasicMessage getCurrentErrorMessage() {
    return xAxisTitleOptionsPanel.getCurrentErrorMessage();
  }

  /**
   * Focus always goes to the X title text field, never to the Y title field.
   */
  @Override
  public void requestFocus() {
    xAxisTitleOptionsPanel.requestFocus();
  }

  @Override
  public String getTitle() {
    return "Titel";
  }

  /**
   * The same listener is registered on both editors, so an edit to either title reaches it.
   */
  @Override
  public void addChangeListener(ChangeListener changeListener) {
    xAxisTitleOptionsPanel.addChangeListener(changeListener);
    yAxisTitleOptionsPanel.addChangeListener(changeListener);
  }
}
