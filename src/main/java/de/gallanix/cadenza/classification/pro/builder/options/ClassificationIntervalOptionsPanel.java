/*
 * Builds a Swing form for choosing how a value range is split into classification intervals:
 * either by a class count with a partition type or by a fixed step size, plus lower and upper
 * bounds and a number format. The calculation type and the step size live in a
 * ClassificationIntervallOptionsModel that the radio buttons and the step-size field share, while
 * the other inputs are read straight from their widgets. A caller runs applySettings to load
 * values and the range provider, asks getErrorMessage whether the input is valid, and then reads
 * the result through getIntervalOptions or createSettings. addCheckInputValidListener lets the
 * caller validate again whenever an input changes.
 */
package de.gallanix.cadenza.classification.pro.builder.options;

import de.gallanix.cadenza.classification.builder.options.ClassificationIntervalOptions;
import de.gallanix.cadenza.classification.builder.options.IClassificationIntervalOptions;
import de.gallanix.cadenza.classification.builder.options.IntervalCalculationType;
import de.gallanix.cadenza.classification.builder.options.IntervalPartitionType;
import de.gallanix.cadenza.classification.pro.ClassificationProResources;
import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.cadenza.classification.pro.builder.ClassificationIntervalPanelSettings;
import de.gallanix.cadenza.classification.pro.util.DecimalFormatTextField;
import de.gallanix.lib.resources.IResources;
import de.gallanix.lib.tools.MinMaxRange;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.ObjectUtilities;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.component.ButtonizedComponent;
import net.gallanix.commons.swing.events.AbstractDocumentChangeListener;
import net.gallanix.commons.swing.events.ICheckInputValidListener;
import net.gallanix.commons.swing.layout.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.grid.EndOfLineMarkerComponent;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.textfield.DoubleField;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;
import net.gallanix.commons.swing.util.ComponentEnableableCollection;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;
import net.gallanix.commons.swing.widgetfactory.SelectionWidgetFactory;

public class ClassificationIntervalOptionsPanel {

  private static final IResources resources = ClassificationProResources.getInstance();
  /**
   * Shared by the take-min and take-max actions.
   */
  private static final Icon VALUES_FROM_DATA_TABLE_ICON = resources.getImageIcon("presentationpanel/values_from_data_table.gif"); //$NON-NLS-1$

  private DecimalFormatTextField decimalFormatTextField;
  private final JComponent content;
  private JSpinner classificationCountSpinner;
  private SpinnerNumberModel classificationCountModel;
  private DoubleField upperBound;
  private DoubleField lowerBound;
  private JComboBox intervalTypeCombobox;
  private TitledPanel panel;
  /**
   * Settings given at construction; they seed the spinner and the number format, and stay the
   * fallback for a missing format in applySettings and a missing step size in createSettings.
   */
  private final IClassificationIntervalPanelSettings settings;
  /**
   * Assigned only in applySettings and read by the take-min and take-max actions when they run.
   */
  private IMinMaxRangeProvider minMaxRangeProvider;
  private final ClassificationIntervallOptionsModel model = new ClassificationIntervallOptionsModel();
  /**
   * Collects the radio buttons, labels, button-wrapped bound fields, format field and titled
   * panel, so setEnabled switches them all together.
   */
  private final ComponentEnableableCollection enableComponents = new ComponentEnableableCollection();

  public ClassificationIntervalOptionsPanel(IClassificationIntervalPanelSettings settings) {
    this.settings = settings;
    this.content = createContent();
  }

  private JPanel createContent() {
    // The spinner accepts whole counts from 1 to 300; SpinnerNumberModel throws
    // IllegalArgumentException if the count from settings lies outside that range.
    classificationCountModel = new SpinnerNumberModel(settings.getClassificationCount(), 1, 300, 1);
    classificationCountSpinner = new JSpinner(classificationCountModel);

    // The bounds start at 0 and 4 and keep those values until applySettings writes the settings'
    // range.
    lowerBound = createDoubleField(0);
    upperBound = createDoubleField(4);

    final SmartAction setMinFromDataAction = createSetMinFromDataAction();
    final SmartAction setMaxFromDataAction = createSetMaxFromDataAction();

    decimalFormatTextField = new DecimalFormatTextField(settings.getDecimalFormat());
    // The combo box offers the types from getAllWithoutNiceEquidistant and shows them with the
    // icons and labels of IntervalPartitionTypeUi.
    intervalTypeCombobox = new JComboBox(IntervalPartitionType.getAllWithoutNiceEquidistant());
    intervalTypeCombobox.setRenderer(new ObjectUiListCellRenderer<IntervalPartitionType>(
        new IntervalPartitionTypeUi()));

    // Three columns: the class-count row fills all three, and every other row adds two widgets
    // followed by an EndOfLineMarkerComponent.
    final JPanel innerPanel = new JPanel(new GridDialogLayout(3, false));
    final GridDialogLayoutData fillNoGrab = GridDialogLayoutDataFactory.createHorizontalFillNoGrab();

    // Both radio buttons read and write the same calculation-type model, each bound to its own
    // IntervalCalculationType value.
    final JRadioButton classCountCalculationButton = SelectionWidgetFactory.createSelectionRadioButton(
        Messages.ClassificationIntervalOptionsPanel_ClassCountLabel,
        model.getCalculationTypeModel(),
        IntervalCalculationType.ClassCount);
    enableComponents.addComponent(classCountCalculationButton);
    innerPanel.add(classCountCalculationButton);
    innerPanel.add(classificationCountSpinner, fillNoGrab);
    innerPanel.add(intervalTypeCombobox);

    ToggleComponentEnabler.connectWithDecorations(classCountCalculationButton, new JComponent[] {
        classificationCountSpinner,
        intervalTypeCombobox }, new JComponent[] {});

    final JRadioButton stepSizeCalculationButton = SelectionWidgetFactory.createSelectionRadioButton(
        Messages.ClassificationIntervalOptionsPanel_StepSizeLabel,
        model.getCalculationTypeModel(),
        IntervalCalculationType.StepSize);
    final DoubleField stepSizeInputComponent = createStepSizeComponent();
    enableComponents.addComponent(stepSizeCalculationButton);
    innerPanel.add(stepSizeCalculationButton);
    innerPanel.add(stepSizeInputComponent, fillNoGrab);
    innerPanel.add(new EndOfLineMarkerComponent());
    ToggleComponentEnabler.connectWithDecorations(stepSizeCalculationButton, new JComponent[] {
        stepSizeInputComponent }, new JComponent[] {});

    JLabel lowerBoundLabel = new JLabel(
        Messages.ClassificationIntervalOptionsPanel_LowerBoundLabel);
    // The lower bound field is wrapped together with its take-min button, and the wrapper is
    // registered as a container rather than as a single component.
    JComponent lowerBoundComopnent = new ButtonizedComponent(setMinFromDataAction, lowerBound).getContent();
    enableComponents.addComponent(lowerBoundLabel);
    enableComponents.addContainer(lowerBoundComopnent);
    innerPanel.add(lowerBoundLabel);
    innerPanel.add(lowerBoundComopnent, fillNoGrab);
    innerPanel.add(new EndOfLineMarkerComponent());

    JLabel upperBoundLabel = new JLabel(Messages.ClassificationIntervalOptionsPanel_UpperBoundLabel);
    JComponent upperBoundComponent = new ButtonizedComponent(setMaxFromDataAction, upperBound).getContent();
    enableComponents.addComponent(upperBoundLabel);
    enableComponents.addContainer(upperBoundComponent);
    innerPanel.add(upperBoundLabel);
    innerPanel.add(upperBoundComponent, fillNoGrab);
    innerPanel.add(new EndOfLineMarkerComponent());

    JLabel decimalFormatLabel = new JLabel(Messages.ClassificationIntervalOptionsPanel_NumberFormatLabel);
    enableComponents.addComponent(decimalFormatLabel);
    enableComponents.addComponent(decimalFormatTextField);
    innerPanel.add(decimalFormatLabel);
    innerPanel.add(decimalFormatTextField, fillNoGrab);
    innerPanel.add(new EndOfLineMarkerComponent());

    panel = new TitledPanel(Messages.ClassificationIntervalOptionsPanel_IntervallOptionsTitle, innerPanel);
    enableComponents.addComponent(panel);
    return panel;
  }

  /**
   * Creates the step-size field and keeps it in step with the model in both directions. Each
   * listener returns when the two values already match; without that check a model change would
   * rewrite the field text, the document event would set the model again, and the two would keep
   * feeding each other.
   */
  private DoubleField createStepSizeComponent() {
    final ObjectModel<Double> stepSizeModel = model.getStepSizeModel();

    // The field starts from the model's step size, which is still the default 1.0 because this
    // runs during construction.
    final DoubleField stepSizeInputComponent = createDoubleField(stepSizeModel.getValue());

    stepSizeModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        if (ObjectUtilities.equals(stepSizeModel.getValue(), stepSizeInputComponent.getDoubleValue())) {
          return;
        }
        stepSizeInputComponent.setValue(stepSizeModel.getValue());
      }
    });

    stepSizeInputComponent.getDocument().addDocumentListener(new AbstractDocumentChangeListener() {
      @Override
      protected void documentChanged() {
        // Whatever value the field reports is stored as it is; a null step size is caught by the
        // model's validation and replaced in createSettings.
        Double newValue = stepSizeInputComponent.getValue();
        if (ObjectUtilities.equals(stepSizeModel.getValue(), newValue)) {
          return;
        }
        stepSizeModel.setValue(newValue);
      }
    });
    return stepSizeInputComponent;
  }

  /**
   * Every numeric input is eight columns wide and right-aligned.
   */
  private DoubleField createDoubleField(double value) {
    DoubleField field = new DoubleField(8, value);
    field.setHorizontalAlignment(SwingConstants.RIGHT);
    return field;
  }

  /**
   * The range is fetched from minMaxRangeProvider when the action runs, so the field gets the
   * provider's current maximum; because the provider is set only in applySettings, that method has
   * to run first.
   */
  private SmartAction createSetMaxFromDataAction() {
    SmartAction setMaxFromDataAction = new SmartAction(
        Messages.ClassificationIntervalOptionsPanel_TakeMaxFromDataButton,
        VALUES_FROM_DATA_TABLE_ICON) {
      @Override
      protected void execute(Component parentComponent) {
        updateMax(minMaxRangeProvider.getRange());
      }
    };
    return setMaxFromDataAction;
  }

  /**
   * Works like the max action, but copies the provider's current minimum into the lower bound
   * field.
   */
  private SmartAction createSetMinFromDataAction() {
    SmartAction setMinFromDataAction = new SmartAction(
        Messages.ClassificationIntervalOptionsPanel_TakeMinFromDataButton,
        VALUES_FROM_DATA_TABLE_ICON) {
      @Override
      protected void execute(Component parentComponent) {
        updateMin(minMaxRangeProvider.getRange());

      }
    };
    return setMinFromDataAction;
  }

  public JComponent getContent() {
    return content;
  }

  public void setEnabled(boolean enabled) {
    enableComponents.setEnabled(enabled);
  }

  /**
   * Writes both ends of the range into the bound fields when settings are applied.
   */
  private void updateMinMaxRange(MinMaxRange range) {
    updateMin(range);
    updateMax(range);
  }

  /**
   * The minimum is written as text through String.valueOf, so 2.5 becomes "2.5", and setting the
   * text fires the field's document events the same way typing would.
   */
  private void updateMin(MinMaxRange range) {
    lowerBound.setText(String.valueOf(range.getMin()));
  }

  private void updateMax(MinMaxRange range) {
    upperBound.setText(String.valueOf(range.getMax()));
  }

  /**
   * Builds the options for the selected calculation type and attaches the chosen number format.
   * Call it only once getErrorMessage returns null, because the step-size branch unwraps the
   * model's step size, and that check is what makes sure a step size is present and positive.
   */
  public IClassificationIntervalOptions getIntervalOptions() {
    IntervalCalculationType calculationType = model.getCalculationTypeModel().getValue();
    DecimalFormat decimalFormat = decimalFormatTextField.getDecimalFormat();
    ClassificationIntervalOptions options = createOptions(calculationType);
    options.setDecimalFormat(decimalFormat);
    return options;
  }

  private ClassificationIntervalOptions createOptions(IntervalCalculationType calculationType) {
    // Class-count mode uses the spinner count and the selected partition type, step-size mode uses
    // only the step size, and both use the current bounds.
    switch (calculationType) {
      case ClassCount:
        int classCount = classificationCountModel.getNumber().intValue();
        IntervalPartitionType partitionType = getSelectedIntervalPartitionType();
        return new ClassificationIntervalOptions(classCount,
            lowerBound.getValue(),
            upperBound.getValue(),
            partitionType);
      case StepSize:
        double intervalStepSize = ((Number) model.getStepSizeModel().getValue()).doubleValue();
        return new ClassificationIntervalOptions(intervalStepSize,
            lowerBound.getValue(),
            upperBound.getValue());
      default:
        return null;
    }
  }

  /**
   * Captures every input whatever mode is selected, so the class count and the step size of the
   * inactive mode are kept as well.
   */
  public IClassificationIntervalPanelSettings createSettings() {
    int classCount = classificationCountModel.getNumber().intValue();
    // The bounds are taken as they stand, even when getErrorMessage would reject them.
    MinMaxRange minMaxRange = new MinMaxRange(lowerBound.getValue(), upperBound.getValue());
    DecimalFormat decimalFormat = decimalFormatTextField.getDecimalFormat();
    IntervalPartitionType selectionType = getSelectedIntervalPartitionType();
    IntervalCalculationType calculationType = model.getCalculationTypeModel().getValue();
    // An empty step size falls back to the step size of the initial settings, for example when
    // class count is the selected calculation type.
    Double stepSize = model.getStepSizeModel().getValue();
    double intervalStepSize = stepSize == null ? settings.getIntervalStepSize() : stepSize.doubleValue();
    return new ClassificationIntervalPanelSettings(
        classCount,
        minMaxRange,
        decimalFormat,
        selectionType,
        calculationType,
        intervalStepSize);
  }

  /**
   * The combo box holds only IntervalPartitionType items, so the cast holds; when nothing is
   * selected the result is null.
   */
  private IntervalPartitionType getSelectedIntervalPartitionType() {
    return (IntervalPartitionType) intervalTypeCombobox.getSelectedItem();
  }

  /**
   * Returns the first problem found, or null when the input is valid. The checks run in this
   * order: number format, order of the bounds, bounds supported by the partition type, then the
   * step size through the model.
   */
  public IBasicMessage getErrorMessage() {
    IBasicMessage message = decimalFormatTextField.getErrorMessage();
    if (message != null) {
      return message;
    }
    // Equal bounds fail as well: with lower 4 and upper 4, the test 4 >= 4 is true and the error
    // is returned.
    if (lowerBound.getValue() >= upperBound.getValue()) {
      return new BasicMessage(
          Messages.ClassificationIntervalOptionsPanel_MaxIsMoreThanMinMessage,
          MessageType.ERROR);
    }

    // The partition type decides whether it can handle the bounds, and this check runs even in
    // step-size mode, where createOptions does not use the type.
    final IntervalPartitionType selectedIntervalPartitionType = getSelectedIntervalPartitionType();
    if (!selectedIntervalPartitionType.intervalBoundariesSupported(lowerBound.getValue(),
        upperBound.getValue())) {
      return new BasicMessage(Messages.ClassificationIntervalOptionsPanel_InvalidIntervalBoundsValues,
          MessageType.ERROR);
    }

    IBasicMessage modelMessage = model.getErrorMessage();
    if (modelMessage != null) {
      return modelMessage;
    }
    return null;
  }

  /**
   * Registers the listener on every input that getErrorMessage reads, so the caller can validate
   * after any change; the same object is also passed as an item listener and as a change listener.
   */
  public void addCheckInputValidListener(ICheckInputValidListener listener) {
    decimalFormatTextField.addCheckInputValidListener(listener);
    lowerBound.addCheckInputValidListener(listener);
    upperBound.addCheckInputValidListener(listener);
    intervalTypeCombobox.addItemListener(listener);
    model.getStepSizeModel().addChangeListener(listener);
    model.getCalculationTypeModel().addChangeListener(listener);
  }

  /**
   * Loads newSettings into the form and keeps provider for the take-min and take-max actions.
   */
  public void applySettings(
      IClassificationIntervalPanelSettings newSettings,
      IMinMaxRangeProvider provider) {
    model.getCalculationTypeModel().setValue(newSettings.getCalculationType());
    model.getStepSizeModel().setValue(newSettings.getIntervalStepSize());
    int classCount = newSettings.getClassificationCount();
    DecimalFormat format = newSettings.getDecimalFormat();
    // A class count of 1 or less leaves the spinner as it is; for example, a count of 0 keeps the
    // previous value.
    if (classCount > 1) {
      classificationCountModel.setValue(new Integer(classCount));
    }
    // A null format falls back to the format from the settings given at construction.
    if (format == null) {
      decimalFormatTextField.setDecimalFormat(settings.getDecimalFormat());
    }
    else {
      decimalFormatTextField.setDecimalFormat(format);
    }
    updateMinMaxRange(newSettings.getMinMaxRange());
    minMaxRangeProvider = provider;
    intervalTypeCombobox.setSelectedItem(newSettings.getIntervalPartitionType());
  }
}
