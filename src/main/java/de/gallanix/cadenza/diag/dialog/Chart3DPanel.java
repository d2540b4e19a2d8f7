/*
 * Builds the chart tab of the 3D chart dialog. It is a two-column grid of colour buttons, an
 * opacity checkbox and description fields for two axes, and each control is seeded from the chart
 * and writes every change straight back through a listener. The constructor requires the chart's
 * current visualization to be a Business3dVisualization, whose data-series group index selects the
 * group whose axes are edited. group must be set before layoutConfigurationPanel runs, because the
 * axis description selectors read it.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DAxisProperties;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.dialog.selector.BooleanSelector;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;
import de.gallanix.cadenza.diag.dialog.selector.TextSelector;
import de.gallanix.cadenza.diag.mapping.Business3dVisualization;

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

public class Chart3DPanel extends PropertyControlPanel {

  /**
   * The listeners call the chart's property getters each time they fire instead of keeping the
   * properties objects.
   */
  private DChart chart;
  private DDataSeriesGroup group;

  public Chart3DPanel(DChart chart) {
    super(getText("visualizer.chartTab"));
    this.chart = chart;
    // The cast throws ClassCastException if the current visualization is not a
    // Business3dVisualization.
    int groupIndex = ((Business3dVisualization) chart.getCurrentVisualization())
        .getDataSeriesGroupIndex();
    group = chart.getDataSeriesGroup(groupIndex);
    addComponent(layoutConfigurationPanel());
  }

  protected JComponent layoutConfigurationPanel() {
    JPanel panel = new JPanel(new GridDialogLayout(2, false));

    // Spanning both columns lets the opacity checkbox occupy a full row without a label.
    GridDialogLayoutData overallLayoutData = new GridDialogLayoutData();
    overallLayoutData.setHorizontalSpan(2);
    panel.add(new JLabel(getText("visualizer.backgroundColor")));
    panel.add(getBackgroundColorSelector());
    panel.add(new JLabel(getText("visualizer.plotAreaColor")));
    panel.add(getPlotAreaColorSelector());
    panel.add(getOpaqueSelector().getSelectionComponent(), overallLayoutData);
    panel.add(new JLabel(getText("visualizer.descriptionXAxis")));
    panel.add(getXAxisDescriptionSelector().getSelectionComponent(),
        GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(new JLabel(getText("visualizer.descriptionYAxis")));
    panel.add(getYAxisDescriptionSelector().getSelectionComponent(),
        GridDialogLayoutData.FILL_HORIZONTAL);
    return panel;
  }

  private BooleanSelector getOpaqueSelector() {
    final BooleanSelector selector = new BooleanSelector(getText("visualizer.opaque"),
        chart.getChartProperties().isOpaque());
    selector.addSelectorListener(new SelectorListener() {
      @Override
      public void selectorChanged() {
        chart.getChartProperties().setOpaque(selector.getValue());
      }
    });
    return selector;
  }

  private JComponent getBackgroundColorSelector() {
    // The button shows and edits the colour model. The model's change listener, added after the
    // button is built, copies each new colour into the chart properties.
    final ColorModel colorModel = new ColorModel(chart.getChartProperties().getBackgroundColor());
    ColorChooserButton button = new ColorChooserButton(colorModel,
        new DefaultColorChooserConfiguration(true));
    colorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        chart.getChartProperties().setBackgroundColor(colorModel.getColor());
      }
    });
    return button.getContent();
  }

  private JComponent getPlotAreaColorSelector() {
    final ColorModel colorModel = new ColorModel(chart.getChartAreaProperties().getPlotAreaColor());
    ColorChooserButton button = new ColorChooserButton(colorModel,
        new DefaultColorChooserConfiguration(true));
    colorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        chart.getChartAreaProperties().setPlotAreaColor(colorModel.getColor());
      }
    });
    return button.getContent();
  }

  private TextSelector getXAxisDescriptionSelector() {
    // Edits the description of the axis that getXAxis returns for the COLUMNS direction; the
    // selector starts with the current text and writes each edit back.
    final DAxisProperties properties = group.getXAxis(DOrthogonalDirection.COLUMNS).getProperties();
    final TextSelector selector = new TextSelector(properties.getDescription());
    selector.addSelectorListener(new SelectorListener() {
      @Override
      public void selectorChanged() {
        properties.setDescription(selector.getText());
      }
    });
    return selector;
  }

  private TextSelector getYAxisDescriptionSelector() {
    // Same as the x-axis selector, but for the axis that getXAxis returns for the ROWS direction;
    // it is shown under the y-axis description label.
    final DAxisProperties properties = group.getXAxis(DOrthogonalDirection.ROWS).getProperties();
    final TextSelector selector = new TextSelector(properties.getDescription());
    selector.addSelectorListener(new SelectorListener() {
      @Override
      public void selectorChanged() {
        properties.setDescription(selector.getText());
      }
    });
    return selector;
  }
}
