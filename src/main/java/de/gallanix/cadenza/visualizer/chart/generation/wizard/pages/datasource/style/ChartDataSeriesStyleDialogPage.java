/*
 * Builds a dialog page that edits one data series style through a color chooser, a symbol combo
 * box and a line width spinner, all bound to a ChartDataSeriesStyleOptionsModel. Each widget's
 * listener writes its value into the model, and the model's change listener calls updateView,
 * which copies every model value back into the widgets. The model setters ignore equal values, so
 * this round trip stops after one pass. The chart type only enables or disables the symbol and
 * line width controls. No listener is attached until createContent runs.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.style;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DSymbol;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class ChartDataSeriesStyleDialogPage extends AbstractDialogPage {

  private final ChartDataSeriesStyleOptionsModel model;
  private final DChartType chartType;
  private final ColorModel colorModel = new ColorModel();
  /**
   * Line width starts at 1 and can range from 1 to 10 in steps of 1. The real starting value is
   * copied in from the model by updateView.
   */
  private final SpinnerNumberModel lineWidthModel = new SpinnerNumberModel(1, 1, 10, 1);
  /**
   * Offers every symbol from DSymbol.getAll(). The selected entry is pushed into the model by the
   * action listener added in createContent.
   */
  private final JComboBox symbolComboBox = new JComboBox(DSymbol.getAll());

  public ChartDataSeriesStyleDialogPage(
      ChartDataSeriesStyleOptionsModel model,
      DChartType chartType) {
    // The default message asks the user to choose the graphical settings for the data series.
    // createCurrentMessage always returns it.
    super(new BasicMessage("W\u00E4hlen Sie bitte die grafischen Einstellungen f\u00FCr die Datenserie."));

    Ensure.ensureArgumentNotNull(chartType);
    Ensure.ensureArgumentNotNull(model);

    this.chartType = chartType;
    this.model = model;
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  @Override
  public String getTitle() {
    return "Datenserieneinstellungen";
  }

  @Override
  public JComponent createContent() {
    JPanel panel = new JPanel(new GridDialogLayout(2, false));

    panel.add(new JLabel("Farbe:"), GridDialogLayoutData.RIGHT);
    panel.add(new ColorChooserButton(colorModel).getContent());

    JLabel styleLabel = new JLabel("Symbol:");
    // Each entry is drawn as a preview icon built from the model's current style with that entry's
    // symbol. This is why updateView repaints the box after the color or line width changes.
    symbolComboBox.setRenderer(new ObjectUiListCellRenderer(new DataSeriesSymbolComboBoxUi(
        chartType,
        model)));

    panel.add(styleLabel, GridDialogLayoutData.RIGHT);
    panel.add(symbolComboBox);

    JLabel lineWidthLabel = new JLabel("Linienbreite:");
    JSpinner lineWidthSpinner = new JSpinner(lineWidthModel);
    panel.add(lineWidthLabel, GridDialogLayoutData.RIGHT);
    panel.add(lineWidthSpinner);

    // Symbol and line width controls are only enabled when the chart type renders that property.
    // They are still created and bound either way.
    symbolComboBox.setEnabled(chartType.isSeriesSymbolRendered());
    styleLabel.setEnabled(chartType.isSeriesSymbolRendered());
    lineWidthLabel.setEnabled(chartType.isLineWidthRendered());
    lineWidthSpinner.setEnabled(chartType.isLineWidthRendered());

    colorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        model.setColor(colorModel.getColor());

      }
    });
    symbolComboBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        model.setSymbol((DSymbol) symbolComboBox.getSelectedItem());

      }
    });
    lineWidthModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        model.setLineWidth(lineWidthModel.getNumber().intValue());

      }
    });
    // Any model change, including those made by the widgets below, refreshes all widgets so they
    // show the model's values.
    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        updateView();
      }
    });

    // Fills the widgets with the model's starting values before the page is shown.
    updateView();

    return panel;
  }

  private void updateView() {
    colorModel.setColor(model.getColor());
    symbolComboBox.setSelectedItem(model.getSymbol());
    // SpinnerNumberModel.setValue takes an Object, so the int is boxed.
    lineWidthModel.setValue(new Integer(model.getLineWidth()));

    // A color or line width change alters the icons of every combo entry without changing its
    // selection, so a repaint is forced.
    symbolComboBox.repaint();
  }
}
