/*
 * Edits a chart template's legend properties in one tab of the chart options page. createContent
 * builds the controls and must run before the other methods, because they use the fields it sets.
 * initializeControlsFromData copies the template's DLegendProperties into the controls, and
 * saveDataToModel writes them back field for field. Any edit to a control fires a change event
 * through the inherited fireChangeEvent. The tab is offered only for 2D business chart templates.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.legend;

import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DOrientation;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.AbstractChartOptionsTabPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.fontchooser.model.FontModel;
import net.gallanix.commons.swing.fontchooser.view.FontChooserButton;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class LegendOptionsPanel extends AbstractChartOptionsTabPanel {

  /**
   * Controls and models created by createContent; they stay null until it runs.
   */
  private JComboBox positionComboBox;
  private JCheckBox visibilityCheckBox;
  private JComboBox orientationComboBox;
  private ColorModel foregroundColorModel;
  private FontModel fontModel;
  private ColorModel backgroundColorModel;
  private JCheckBox backgroundColorCheckBox;

  public JComponent createContent() {
    visibilityCheckBox = new JCheckBox("sichtbar"); //$NON-NLS-1$
    // The center position is left out of the choices, so a stored center position cannot be
    // selected here.
    positionComboBox = new JComboBox<DPosition>(DPosition.getAllWithoutCenter());
    orientationComboBox = new JComboBox(DOrientation.getAll());
    foregroundColorModel = new ColorModel();
    fontModel = new FontModel();
    backgroundColorModel = new ColorModel();

    ColorChooserButton foregroundColorChooseButton = new ColorChooserButton(foregroundColorModel);
    JLabel positionLabel = new JLabel("Position:"); //$NON-NLS-1$
    JLabel orientationLabel = new JLabel("Ausrichtung:"); //$NON-NLS-1$
    JLabel foregroundColorLabel = new JLabel("Schrift:"); //$NON-NLS-1$
    FontChooserButton fontChooserButton = new FontChooserButton(fontModel);
    backgroundColorCheckBox = new JCheckBox("Hintergrund:"); //$NON-NLS-1$

    ColorChooserButton backgroundColorChooseButton = new ColorChooserButton(
        backgroundColorModel,
        new DefaultColorChooserConfiguration(true));

    // One listener is shared by the combo boxes, the check boxes and the foreground color button,
    // and it turns each of their action events into a panel change event.
    ActionListener listener = new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        fireChangeEvent();
      }
    };

    positionComboBox.addActionListener(listener);
    visibilityCheckBox.addActionListener(listener);
    // Foreground color changes reach the panel through the button's action events, while font and
    // background color are watched on their models.
    foregroundColorChooseButton.addActionListener(listener);
    orientationComboBox.addActionListener(listener);
    fontModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    });

    backgroundColorCheckBox.addActionListener(listener);
    backgroundColorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    });

    // The visibility check box is connected to every legend control below it except the background
    // color button, which is connected to its own check box next.
    ToggleComponentEnabler.connect(visibilityCheckBox, new JComponent[] {
        positionLabel,
        positionComboBox,
        orientationLabel,
        orientationComboBox,
        foregroundColorLabel,
        foregroundColorChooseButton.getContent(),
        backgroundColorCheckBox,
        fontChooserButton.getContent() });

    ToggleComponentEnabler.connect(backgroundColorCheckBox, backgroundColorChooseButton.getContent());

    // Spans for a three-column grid: the check box row spans all three cells, each labelled combo
    // box takes two cells beside its label, the font row fills label, color button and font
    // button, and the background row uses two of the three cells.
    GridDialogLayoutData twoColumnsData = new GridDialogLayoutData();
    twoColumnsData.setHorizontalSpan(2);
    GridDialogLayoutData threeColumnsData = new GridDialogLayoutData();
    threeColumnsData.setHorizontalSpan(3);

    JPanel panel = new JPanel(new GridDialogLayout(3, false));

    panel.add(visibilityCheckBox, threeColumnsData);
    panel.add(positionLabel, GridDialogLayoutData.RIGHT);
    panel.add(positionComboBox, twoColumnsData);
    panel.add(orientationLabel, GridDialogLayoutData.RIGHT);
    panel.add(orientationComboBox, twoColumnsData);
    panel.add(foregroundColorLabel, GridDialogLayoutData.RIGHT);
    panel.add(foregroundColorChooseButton.getContent());
    panel.add(fontChooserButton.getContent());
    panel.add(backgroundColorCheckBox, GridDialogLayoutData.RIGHT);
    panel.add(backgroundColorChooseButton.getContent());

    return panel;
  }

  @Override
  public String getTitle() {
    return SimpleChartGenerationResources.getInstance().getString("LegendOptionsPanel.tabTitle"); //$NON-NLS-1$
  }

  @Override
  public void initializeControlsFromData(SimpleChartGenerationModel model) {
    ISimpleChartTemplate template = model.getTemplate();
    DLegendProperties legendProperties = template.getChartOptions().getLegendProperties();
    // Loading needs createContent to have run. Setting a combo box selection fires its action
    // event, so loading can trigger change events, and a value missing from the combo's list
    // leaves the previous selection in place.
    visibilityCheckBox.setSelected(legendProperties.isVisible());
    positionComboBox.setSelectedItem(legendProperties.getPosition());
    orientationComboBox.setSelectedItem(legendProperties.getOrientation());
    foregroundColorModel.setColor(legendProperties.getForegroundColor());
    fontModel.setFont(legendProperties.getFont());
    // The background check box mirrors the legend's opaque flag.
    backgroundColorCheckBox.setSelected(legendProperties.isOpaque());
    backgroundColorModel.setColor(legendProperties.getBackgroundColor());
  }

  @Override
  public void saveDataToModel(ISimpleChartTemplate template) {
    DLegendProperties legendProperties = template.getChartOptions().getLegendProperties();
    // Writes every control back into the template's legend properties; the casts hold because the
    // combo boxes only contain DPosition and DOrientation values.
    legendProperties.setVisible(visibilityCheckBox.isSelected());
    legendProperties.setPosition((DPosition) positionComboBox.getSelectedItem());
    legendProperties.setOrientation((DOrientation) orientationComboBox.getSelectedItem());
    legendProperties.setForegroundColor(foregroundColorModel.getColor());
    legendProperties.setFont(fontModel.getFont());
    legendProperties.setOpaque(backgroundColorCheckBox.isSelected());
    legendProperties.setBackgroundColor(backgroundColorModel.getColor());
  }

  @Override
  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    // The legend tab is offered only for 2D business chart templates; any other visualization type
    // returns false.
    return model.getTemplate().getVisualizationType() == DChartVisualizationType.BUSINESS_CHART_2D;
  }

  @Override
  public void requestFocus() {
    // Focus goes to the visibility check box, the first control in the grid.
    visibilityCheckBox.requestFocus();
  }
}
