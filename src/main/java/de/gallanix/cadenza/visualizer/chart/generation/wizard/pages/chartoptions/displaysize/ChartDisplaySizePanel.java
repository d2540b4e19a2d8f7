/*
 * A Swing panel that writes each user edit straight into the ChartDisplaySizeOptions it is given.
 * Two radio buttons choose between no size and a specified size, and two spinners set the width
 * and height. The initial states come from isSizeSpecified, getWidth and getHeight. The display
 * options tab uses this panel over the live options, while the dialog page uses it over a clone.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.displaysize;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.ChartDisplaySizeOptions;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.lib.gui.layout.InsettedHeaderPanel;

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

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class ChartDisplaySizePanel {
  /**
   * The InsettedHeaderPanel built once in the constructor; it is the component callers embed.
   */
  private final JComponent content;
  private final ChartDisplaySizeOptions options;
  private final JRadioButton sizeSpecifiedRadioButton;
  private final JRadioButton noSizeRadioButton;

  public ChartDisplaySizePanel(ChartDisplaySizeOptions options) {
    Ensure.ensureArgumentNotNull(options);
    this.options = options;

    // Width ranges from 10 to 50000 and height from 10 to 3000, both in steps of 10.
    // SpinnerNumberModel throws IllegalArgumentException if the starting value lies outside its
    // range. For example, a stored width of 5 or a height of 4000 makes this constructor fail.
    SpinnerNumberModel widthSpinnerModel = new SpinnerNumberModel(options.getWidth(), 10, 50000, 10);
    SpinnerNumberModel heightSpinnerModel = new SpinnerNumberModel(options.getHeight(), 10, 3000, 10);

    noSizeRadioButton = new JRadioButton(
        getString("ChartDisplaySizePanel.noSizeButton.text"), //$NON-NLS-1$
        !options.isSizeSpecified());
    sizeSpecifiedRadioButton = new JRadioButton(
        getString("ChartDisplaySizePanel.sizeSpecifiedButton.text"), //$NON-NLS-1$
        options.isSizeSpecified());

    // The group makes the buttons mutually exclusive. Their initial states are complementary, so
    // exactly one of them starts selected.
    ButtonGroup group = new ButtonGroup();
    group.add(noSizeRadioButton);
    group.add(sizeSpecifiedRadioButton);

    JLabel widthLabel = new JLabel(
        getString("ChartDisplaySizePanel.widthLabel.text")); //$NON-NLS-1$
    JSpinner widthSpinner = new JSpinner(widthSpinnerModel);

    JLabel heightLabel = new JLabel(
        getString("ChartDisplaySizePanel.heightLabel.text"));
    JSpinner heightSpinner = new JSpinner(heightSpinnerModel);

    ToggleComponentEnabler.connect(
        sizeSpecifiedRadioButton,
        new JComponent[] {
          widthLabel, widthSpinner, heightLabel, heightSpinner
        });

    // Both buttons write the same flag. With the group in place, clicking either button gives a
    // consistent result: clicking no-size sets sizeSpecified to !true, which is false. Action
    // events fire on user clicks, not on programmatic setSelected calls.
    sizeSpecifiedRadioButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        getOptions().setSizeSpecified(sizeSpecifiedRadioButton.isSelected());
      }
    });
    noSizeRadioButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        getOptions().setSizeSpecified(!noSizeRadioButton.isSelected());
      }
    });
    // The spinner model already clamps values to its range, so only width values from 10 to 50000
    // reach the options.
    widthSpinnerModel.addChangeListener(new ChangeListener() {

      @Override
      public void stateChanged(ChangeEvent e) {
        getOptions().setWidth(widthSpinnerModel.getNumber().intValue());
      }
    });
    heightSpinnerModel.addChangeListener(new ChangeListener() {

      @Override
      public void stateChanged(ChangeEvent e) {
        getOptions().setHeight(heightSpinnerModel.getNumber().intValue());
      }
    });

    JPanel headerPanel = new JPanel(new GridDialogLayout(1, false));
    headerPanel.add(noSizeRadioButton);
    headerPanel.add(sizeSpecifiedRadioButton);

    JPanel mainPanel = new JPanel(new GridDialogLayout(2, false));
    mainPanel.add(widthLabel, GridDialogLayoutData.RIGHT);
    mainPanel.add(widthSpinner);
    mainPanel.add(heightLabel, GridDialogLayoutData.RIGHT);
    mainPanel.add(heightSpinner);

    InsettedHeaderPanel panel = new InsettedHeaderPanel(headerPanel, mainPanel);
    this.content = panel;
  }

  private static final String getString(String key) {
    return SimpleChartGenerationResources.getInstance().getString(key);
  }

  public JComponent getContent() {
    return content;
  }

  public ChartDisplaySizeOptions getOptions() {
    return options;
  }

  public void requestFocus() {
    sizeSpecifiedRadioButton.requestFocus();
  }

  /**
   * Only the two radio buttons and the outer container are switched here.
   */
  public void setEnabled(boolean enabled) {
    sizeSpecifiedRadioButton.setEnabled(enabled);
    noSizeRadioButton.setEnabled(enabled);
    content.setEnabled(enabled);
  }
}
