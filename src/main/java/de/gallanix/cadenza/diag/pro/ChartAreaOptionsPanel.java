/*
 * Builds an options panel that edits a chart's background color and its chart area settings: area
 * color, plot area color, opacity and the axis bounding box. Three ColorModels and two check boxes
 * sit between the widgets and the property objects. updateView copies property values into them,
 * and listeners write user edits back. The property objects can be swapped later through
 * setProperties, and getContent returns the finished panel.
 */
package de.gallanix.cadenza.diag.pro;

import de.gallanix.cadenza.diag.DChartAreaProperties;
import de.gallanix.cadenza.diag.DChartProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class ChartAreaOptionsPanel {

  private JComponent content;
  private JLabel backgroundColorLabel;
  private ColorChooserButton backgroundColorButton;
  private DChartAreaProperties chartAreaProperties;
  private DChartProperties chartProperties;
  private ColorModel chartColorModel;
  private JCheckBox axisBoundariesCheckBox;
  private ColorModel chartAreaColorModel;
  private ColorModel axisAreaColorModel;
  private JCheckBox chartAreaColorCheckBox;

  /**
   * Either argument may be null; updateView then skips the matching controls, which keep their
   * initial values.
   */
  public ChartAreaOptionsPanel(DChartAreaProperties chartAreaProps, DChartProperties chartProps) {
    this.chartAreaProperties = chartAreaProps;
    this.chartProperties = chartProps;
    this.chartColorModel = new ColorModel();
    this.axisBoundariesCheckBox = new JCheckBox("Achsenbegrenzungen");
    this.chartAreaColorModel = new ColorModel();
    this.axisAreaColorModel = new ColorModel();
    this.chartAreaColorCheckBox = new JCheckBox("Diagrammfläche:");
    // The view is filled before any listener is attached, so this first copy of values cannot
    // write back into the properties.
    updateView();
    chartColorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        // Reads the field when the event fires, so after setProperties the edit goes to the new
        // properties object.
        chartProperties.setBackgroundColor(chartColorModel.getColor());
      }
    });
    backgroundColorButton = new ColorChooserButton(chartColorModel);
    // Action listeners fire on user clicks but not on setSelected, so later updateView calls do
    // not trigger them.
    axisBoundariesCheckBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        chartAreaProperties.setAxisBoundingBox(axisBoundariesCheckBox.isSelected());
      }
    });
    chartAreaColorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        chartAreaProperties.setChartAreaColor(chartAreaColorModel.getColor());
      }
    });
    ColorChooserButton chartAreaColorButton = new ColorChooserButton(
        chartAreaColorModel,
        new DefaultColorChooserConfiguration(true));
    axisAreaColorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        chartAreaProperties.setPlotAreaColor(axisAreaColorModel.getColor());
      }
    });
    ColorChooserButton axisAreaColorButton = new ColorChooserButton(
        axisAreaColorModel,
        new DefaultColorChooserConfiguration(true));
    chartAreaColorCheckBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        chartAreaProperties.setOpaque(chartAreaColorCheckBox.isSelected());
      }
    });
    JLabel axisColorLabel = new JLabel("Achsenfläche:");
    // Links the chart area check box to both area color buttons and the axis color label.
    ToggleComponentEnabler.connect(chartAreaColorCheckBox, new JComponent[] {
        chartAreaColorButton.getContent(),
        axisAreaColorButton.getContent(),
        axisColorLabel });
    // Uses two columns: each label or check box sits right-aligned beside its control, and the
    // axis boundaries check box spans both columns.
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    backgroundColorLabel = new JLabel("Hintergrund:");
    panel.add(backgroundColorLabel, GridDialogLayoutData.RIGHT);
    panel.add(backgroundColorButton.getContent());
    panel.add(chartAreaColorCheckBox, GridDialogLayoutData.RIGHT);
    panel.add(chartAreaColorButton.getContent());
    panel.add(axisColorLabel, GridDialogLayoutData.RIGHT);
    panel.add(axisAreaColorButton.getContent());
    GridDialogLayoutData data = new GridDialogLayoutData();
    data.setHorizontalSpan(2);
    panel.add(axisBoundariesCheckBox, data);
    content = panel;
  }

  public ChartAreaOptionsPanel() {
    this(null, null);
  }

  /**
   * Replaces both targets and refreshes the controls; a null argument leaves the matching controls
   * showing their previous values.
   */
  public void setProperties(DChartProperties chartProperties, DChartAreaProperties chartAreaProperties) {
    this.chartProperties = chartProperties;
    this.chartAreaProperties = chartAreaProperties;
    updateView();
  }

  /**
   * The chart area check box shows the area's opacity, not whether an area color is set.
   */
  private void updateView() {
    if (chartProperties != null) {
      chartColorModel.setColor(chartProperties.getBackgroundColor());
    }
    if (chartAreaProperties != null) {
      axisBoundariesCheckBox.setSelected(chartAreaProperties.getAxisBoundingBox());
      chartAreaColorModel.setColor(chartAreaProperties.getChartAreaColor());
      axisAreaColorModel.setColor(chartAreaProperties.getPlotAreaColor());
      chartAreaColorCheckBox.setSelected(chartAreaProperties.isOpaque());
    }
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * Affects only the background label and button; the chart area controls are linked to their
   * check box instead.
   */
  public void setBackgroundColorEnabled(boolean enabled) {
    backgroundColorLabel.setEnabled(enabled);
    backgroundColorButton.setEnabled(enabled);
  }
}
