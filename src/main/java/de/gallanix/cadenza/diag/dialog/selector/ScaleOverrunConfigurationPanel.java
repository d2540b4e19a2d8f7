/*
 * Edits a ScaleOverrunConfiguration: a size spinner, plus a choice between a fixed color from a
 * color button and the data series colors. Each widget change goes through the overridden
 * fireSelectorChangedEvent, which builds a fresh configuration from the widgets before notifying
 * listeners, so getScaleOverrunConfiguration returns the constructor's value until the first
 * change. Widgets are made once in the constructor, while getSelectionComponent lays them out in a
 * new titled panel on each call.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.properties.ScaleOverrunConfiguration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class ScaleOverrunConfigurationPanel extends Selector {

  /**
   * Snapshot of the edited settings; replaced with a new object on each change, not modified.
   */
  private ScaleOverrunConfiguration scaleOverrunConfiguration;
  private JSpinner sizeComponent;
  private ColorChooserButton colorChooseButton;
  private JRadioButton buttonStaticColor;
  private JRadioButton buttonDataSeriesColor;

  public ScaleOverrunConfigurationPanel(final ScaleOverrunConfiguration scaleOverrunConfiguration) {
    super();
    this.scaleOverrunConfiguration = scaleOverrunConfiguration;
    // Must follow the field assignment, since the widgets read their start values from the stored
    // configuration.
    createComponent();
  }

  private void createComponent() {
    createSizeComponent();

    final ColorModel colorModel = new ColorModel();
    // The color button starts on the stored static color even when data series colors are
    // selected.
    colorModel.setColor(scaleOverrunConfiguration.getStaticColor());
    colorChooseButton = new ColorChooserButton(colorModel);
    colorChooseButton.addActionListener(new ActionListener() {

      public void actionPerformed(final ActionEvent e) {
        fireSelectorChangedEvent();
      }
    });

    // One radio starts selected, following isDataSeriesColor.
    buttonStaticColor = new JRadioButton(
        "Feste Farbe:", !scaleOverrunConfiguration.isDataSeriesColor());
    buttonDataSeriesColor = new JRadioButton(
        "Farben der Datenserien verwenden", scaleOverrunConfiguration.isDataSeriesColor());

    buttonStaticColor.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        fireSelectorChangedEvent();
      }
    });
    buttonDataSeriesColor.addActionListener(new ActionListener() {
      public void actionPerformed(final ActionEvent e) {
        fireSelectorChangedEvent();
      }
    });

    final ButtonGroup group = new ButtonGroup();
    group.add(buttonStaticColor);
    group.add(buttonDataSeriesColor);

    ToggleComponentEnabler.connect(buttonStaticColor, colorChooseButton.getContent());
  }

  private void createSizeComponent() {
    // Range 1 to 17 in steps of 1; a stored size outside it makes SpinnerNumberModel throw
    // IllegalArgumentException.
    final SpinnerNumberModel numberModel = new SpinnerNumberModel(
        scaleOverrunConfiguration.getSize(),
        1,
        17,
        1);
    sizeComponent = new JSpinner(numberModel);
    sizeComponent.addChangeListener(new ChangeListener() {
      public void stateChanged(final ChangeEvent e) {
        fireSelectorChangedEvent();
      }
    });
  }

  public JComponent getSelectionComponent() {
    // A new panel is built per call but the same widgets are added, and a Swing component has one
    // parent, so only the latest returned panel holds them.
    final JPanel panel = new JPanel(new GridDialogLayout(2, false));

    panel.add(new JLabel("Größe:"));
    panel.add(sizeComponent);

    final GridDialogLayoutData twoColumnData = new GridDialogLayoutData();
    // Spanning both columns puts the data series radio on its own row below the static-color radio
    // and color button.
    twoColumnData.setHorizontalSpan(2);

    panel.add(buttonStaticColor);
    panel.add(colorChooseButton.getContent());
    panel.add(buttonDataSeriesColor, twoColumnData);

    return new TitledPanel("Skalenüberschreitungssymbole", panel);
  }

  @Override
  public void fireSelectorChangedEvent() {
    // The model holds Integer values because it was built from int arguments.
    final int size = ((Integer) sizeComponent.getValue()).intValue();
    if (buttonDataSeriesColor.isSelected()) {
      // For data series colors only size and the flag are kept; the color button's value is not
      // stored.
      scaleOverrunConfiguration = new ScaleOverrunConfiguration(size, true);
    }
    else {
      scaleOverrunConfiguration = new ScaleOverrunConfiguration(
          size, colorChooseButton.getModel().getColor());
    }
    // Listeners are notified after the new configuration is stored, so they read the updated
    // value.
    super.fireSelectorChangedEvent();
  }

  public ScaleOverrunConfiguration getScaleOverrunConfiguration() {
    return scaleOverrunConfiguration;
  }

  /**
   * Stores the value without touching the widgets; the next widget change rebuilds it from them.
   */
  public void setScaleOverrunConfiguration(final ScaleOverrunConfiguration scaleOverrunConfiguration) {
    this.scaleOverrunConfiguration = scaleOverrunConfiguration;
  }

}
