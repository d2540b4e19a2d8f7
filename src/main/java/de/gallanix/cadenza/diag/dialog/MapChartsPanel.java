/*
 * Builds a Swing panel of check boxes for the map-chart options of a DChart, plus buttons that
 * open style dialogs for the coordinate line and point. Each check box starts from the chart's
 * current value and writes every change straight back. The line and point flags go to
 * chart.getLocations(), the legend flag to the legend properties and the labels flag to the chart
 * properties. The chart is fixed at construction and read while the controls are built, so it must
 * not be null.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DLocations;
import de.gallanix.cadenza.diag.dialog.selector.BooleanSelector;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.PointSketchGraphicsProperties;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.line.LineStyleDialogConfiguration;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.line.LineStyleEditModel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.IImagedSignatureEditConfiguration;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.PointSignatureEditModel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.PointSignatureStyleDialogConfiguration;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class MapChartsPanel extends PropertyControlPanel {

  private DChart chart;

  public MapChartsPanel(DChart chart) {
    super(getText(Language.MAP_CHARTS));
    // The chart is assigned before layoutConfigurationPanel runs, since every selector factory
    // reads it to get its starting value.
    this.chart = chart;
    addComponent(layoutConfigurationPanel());
  }

  /**
   * The locations are looked up on every call, so listeners and dialogs act on whatever DLocations
   * the chart returns at that moment.
   */
  private DLocations getLocations() {
    return chart.getLocations();
  }

  protected JComponent layoutConfigurationPanel() {
    // Each of the first two rows holds a check box followed by its properties button in two cells.
    JPanel panel = new JPanel(new GridDialogLayout(2, false));

    // One layout-data object is reused for the four cells of the first two rows.
    GridDialogLayoutData layoutData = new GridDialogLayoutData();
    JCheckBox showLineCheckBox = getShowCoordinateLineSelector().getSelectionComponent();
    panel.add(showLineCheckBox, layoutData);
    // The style dialog opens with whatever parent component SmartAction hands to execute.
    JButton linePropertiesButton = new JButton(new SmartAction("Eigenschaften...") {

      protected void execute(Component parentComponent) {
        showLineStyleDialog(parentComponent);
      }
    });
    panel.add(linePropertiesButton, layoutData);
    ToggleComponentEnabler.connect(showLineCheckBox, linePropertiesButton);

    JCheckBox showPointCheckBox = getShowCoordinatePointSelector().getSelectionComponent();
    panel.add(showPointCheckBox, layoutData);
    JButton pointPropertiesButton = new JButton(new SmartAction("Eigenschaften...") {

      protected void execute(Component parentComponent) {
        showPointStyleDialog(parentComponent);
      }
    });
    panel.add(pointPropertiesButton, layoutData);
    ToggleComponentEnabler.connect(showPointCheckBox, pointPropertiesButton);

    // A fresh layout-data object spans both cells, so the legend and label check boxes each take a
    // full row.
    layoutData = new GridDialogLayoutData();
    layoutData.setHorizontalSpan(2);
    panel.add(getShowLegendListSelector().getSelectionComponent(), layoutData);
    panel.add(getShowChartLabelSelector().getSelectionComponent(), layoutData);
    return panel;
  }

  private BooleanSelector getShowCoordinateLineSelector() {
    final BooleanSelector selector = new BooleanSelector(
        getText(Language.SHOW_COORDINATE_LINE), getLocations().showsCoordinateLine());
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        getLocations().showCoordinateLine(selector.getValue());
      }
    });
    return selector;
  }

  private BooleanSelector getShowCoordinatePointSelector() {
    final BooleanSelector selector = new BooleanSelector(
        getText(Language.SHOW_COORDINATE_POINT), getLocations().showsCoordinatePoint());
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        getLocations().showCoordinatePoint(selector.getValue());
      }
    });
    return selector;
  }

  private BooleanSelector getShowLegendListSelector() {
    // This edits the visible flag of chart.getLegendProperties(), the same kind of
    // DLegendProperties value that LegendPanel's visible check box writes.
    final BooleanSelector selector = new BooleanSelector(getText(Language.SHOW_LEGEND_LIST), chart.getLegendProperties().isVisible());
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        chart.getLegendProperties().setVisible(selector.getValue());
      }
    });
    return selector;
  }

  private BooleanSelector getShowChartLabelSelector() {
    final BooleanSelector selector = new BooleanSelector(getText(Language.SHOW_CHART_LABELS),
        chart.getChartProperties().showsChartLabels());
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        chart.getChartProperties().showChartLabels(selector.getValue());
      }
    });
    return selector;
  }

  private void showLineStyleDialog(Component parentComponent) {
    // The style object is fetched when the button is pressed, so the dialog starts from whatever
    // line style the locations hold at that moment.
    LineSketchGraphicsProperties properties = getLocations().getLineStyleProperties();
    LineStyleEditModel model = new LineStyleEditModel(properties);
    // The preview container returns a new, empty JPanel each time it is asked, so the preview area
    // holds nothing.
    IComponentContainer previewComponent = new IComponentContainer() {

      public JComponent getContent() {
        return new JPanel();
      }
    };
    LineStyleDialogConfiguration styleDialog = new LineStyleDialogConfiguration(model,
        previewComponent, IImagedSignatureEditConfiguration.WITHOUT_IMAGES);
    // A new UserDialog is built on every click around the configuration made just above.
    UserDialog dialog = new UserDialog(parentComponent, styleDialog);
    dialog.show();
  }

  private void showPointStyleDialog(Component parentComponent) {
    // Follows the same steps as showLineStyleDialog, for the point style.
    PointSketchGraphicsProperties properties = getLocations().getPointStyleProperties();
    PointSignatureEditModel model = new PointSignatureEditModel(properties);
    IComponentContainer previewComponent = new IComponentContainer() {

      public JComponent getContent() {
        return new JPanel();
      }
    };
    // Unlike the line dialog, this constructor takes the preview container last, after the image
    // option.
    PointSignatureStyleDialogConfiguration styleDialog = new PointSignatureStyleDialogConfiguration(
        model, IImagedSignatureEditConfiguration.WITHOUT_IMAGES, previewComponent);
    UserDialog dialog = new UserDialog(parentComponent, styleDialog);
    dialog.show();
  }
}
