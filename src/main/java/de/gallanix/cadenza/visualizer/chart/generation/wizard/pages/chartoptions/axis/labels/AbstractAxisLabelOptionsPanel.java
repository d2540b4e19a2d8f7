/*
 * Common part of the X and Y axis label panels: checkboxes for visibility and rotation, plus a
 * radio group that picks a dynamic, result-table or fixed label format, with a text field for the
 * fixed pattern. The constructor builds the titled grid and wires every control to fire change
 * events. initializeCommonFromData must run before the enabling and validation logic, because it
 * stores the axis type and result-format flag those methods read. saveCommonDataToModel writes the
 * controls back. A fixed format with a blank or invalid pattern is stored as DEFAULT, and the
 * error message only appears for numeric axes.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.labels;

import de.gallanix.cadenza.diag.DRotation;
import de.gallanix.cadenza.visualizer.chart.generation.model.AxisType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AxisAnnotationFormatting;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.IAxisAnnotationFormattingVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.AbstractAxisOptionsPanel;
import de.gallanix.lib.basics.StringUtilities;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.number.NumberFormatUtilities;
import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.layout.grid.EndOfLineMarkerComponent;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public abstract class AbstractAxisLabelOptionsPanel extends AbstractAxisOptionsPanel {

  private static final IBasicMessage ILLEGAL_DECIMAL_FORMAT_MESSAGE = new BasicMessage(
      "Bitte geben Sie f\u00fcr die Achsenbeschriftung ein g\u00fcltiges Zahlenformat an.",
      MessageType.ERROR);

  private final JComponent content;

  private final JCheckBox annotationRotationCheckBox = new JCheckBox("Beschriftung drehen"); //$NON-NLS-1$
  private final JCheckBox annotationVisibleCheckBox = new JCheckBox("Beschriftung anzeigen"); //$NON-NLS-1$
  private final JRadioButton dynamicFormatButton = new JRadioButton("dynamisch"); //$NON-NLS-1$
  private final JRadioButton resultTableFormatButton = new JRadioButton("aus Ergebnistabelle"); //$NON-NLS-1$
  private final JRadioButton fixedFormatButton = new JRadioButton("fest:"); //$NON-NLS-1$
  private final JLabel formatLabel = new JLabel("Format:"); //$NON-NLS-1$
  /**
   * Relays text edits in the format field as changes of this panel.
   */
  private final ChangeListener delegatingChangeListener = new ChangeListener() {

    @Override
    public void stateChanged(ChangeEvent e) {
      fireChangeEvent();
    }
  };
  private FormatComponent formatComponent;
  /**
   * Stays null until initializeCommonFromData; isDateAxis dereferences it, so enabling logic that
   * reaches it needs initialization first.
   */
  private AxisType axisType;
  /**
   * When false, the result-table radio button stays disabled, and a stored FROM_RESULT setting is
   * shown as fixed.
   */
  private boolean resultProvidesFormat;

  public AbstractAxisLabelOptionsPanel(String panelTitle) {
    // The button group lets only one of the three format choices be selected at a time.
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(dynamicFormatButton);
    buttonGroup.add(fixedFormatButton);
    buttonGroup.add(resultTableFormatButton);
    addInputChangedActionListener(dynamicFormatButton);
    addInputChangedActionListener(fixedFormatButton);
    addInputChangedActionListener(resultTableFormatButton);
    addInputChangedActionListener(annotationVisibleCheckBox);
    addInputChangedActionListener(annotationRotationCheckBox);
    int columnCount = 3;
    JPanel panel = new JPanel(new GridDialogLayout(
        columnCount,
        false,
        LayoutUtilities.getComponentSpacing(),
        1));
    // This one layout data object is shared by both checkboxes, each spanning all three columns.
    GridDialogLayoutData allColumnsData = createHorizontallySpannedLayoutData(columnCount);
    panel.add(annotationVisibleCheckBox, allColumnsData);
    panel.add(annotationRotationCheckBox, allColumnsData);
    addFormatWidgets(panel, columnCount);
    content = new TitledPanel(panelTitle, panel, GridDialogLayoutData.FILL_HORIZONTAL);
  }

  private void addFormatWidgets(JPanel panel, int columnCount) {
    formatComponent = new FormatComponent();
    // The fixed button is handed to the format component, so the pattern field is tied to that
    // choice.
    formatComponent.connectEnabled(fixedFormatButton);
    formatComponent.addChangeListener(delegatingChangeListener);
    GridDialogLayoutData overallLayoutData = createHorizontallySpannedLayoutData(columnCount);
    panel.add(
        Box.createVerticalStrut(LayoutUtilities.getComponentGroupsSpacing()),
        overallLayoutData);
    panel.add(formatLabel);
    panel.add(new EndOfLineMarkerComponent());
    panel.add(dynamicFormatButton, overallLayoutData);
    panel.add(new EndOfLineMarkerComponent());
    panel.add(resultTableFormatButton, overallLayoutData);
    // The fixed button takes the first column, and the pattern field spans the other two and takes
    // spare width.
    panel.add(fixedFormatButton);
    panel.add(formatComponent.getContent(), createHorizontallySpannedLayoutData(
        columnCount - 1,
        true));
  }

  public final JComponent getContent() {
    return content;
  }

  protected final void initializeCommonFromData(
      AbstractAxisSettings axisSettings,
      AxisType axisType,
      boolean resultProvidesFormat) {
    // Fields are set before updateEnabled, which reads both through isFormattable and
    // setFormattingEnabled.
    this.axisType = axisType;
    this.resultProvidesFormat = resultProvidesFormat;
    annotationVisibleCheckBox.setSelected(axisSettings.isAxisLabelsVisible());
    // Only ROTATE_270 counts as rotated; any other stored rotation shows the box unchecked, and
    // saving then writes ROTATE_NONE.
    annotationRotationCheckBox.setSelected(axisSettings.getAnnotationRotation() == DRotation.ROTATE_270);
    updateEnabled();
    // Picks the radio button from the stored formatting kind; the pattern itself is set after the
    // visitor.
    axisSettings.getAnnotationFormatting().accept(new IAxisAnnotationFormattingVisitor() {
      @Override
      public void visitFixed() {
        fixedFormatButton.setSelected(true);
      }

      @Override
      public void visitDefault() {
        dynamicFormatButton.setSelected(true);
        formatComponent.setFormatPattern(""); //$NON-NLS-1$
      }

      @Override
      public void visitFromResult() {
        if (resultProvidesFormat) {
          resultTableFormatButton.setSelected(true);
        }
        else {
          // Without a result format, FROM_RESULT falls back to the fixed choice.
          fixedFormatButton.setSelected(true);
        }
      }
    });
    // For numeric axes the stored pattern always replaces what the visitor set. For other axes the
    // field is cleared, so a date axis starts with an empty pattern.
    if (isNumeric()) {
      formatComponent.setFormatPattern(axisSettings.getNumberFormatPattern());
    }
    else {
      formatComponent.setFormatPattern(""); //$NON-NLS-1$
    }
  }

  @Override
  public final void updateEnabled() {
    boolean annotationVisible = isAnnotationVisible();
    annotationRotationCheckBox.setEnabled(annotationVisible);
    // Format controls need visible labels and a numeric or date axis, so a hidden annotation
    // disables them all.
    setFormattingEnabled(annotationVisible && isFormattable());
  }

  private void setFormattingEnabled(boolean formattingEnabled) {
    formatLabel.setEnabled(formattingEnabled);
    dynamicFormatButton.setEnabled(formattingEnabled);
    fixedFormatButton.setEnabled(formattingEnabled);
    // The result-table choice also needs a result that provides a format.
    resultTableFormatButton.setEnabled(formattingEnabled && resultProvidesFormat);
  }

  private boolean isFormattable() {
    return isNumeric() || isNonNumericFormattable();
  }

  protected boolean isAnnotationVisible() {
    return annotationVisibleCheckBox.isSelected();
  }

  protected final void saveCommonDataToModel(AbstractAxisSettings axisSettings) {
    axisSettings.setAxisLabelsVisible(annotationVisibleCheckBox.isSelected());
    axisSettings.setAnnotationRotation(annotationRotationCheckBox.isSelected()
        ? DRotation.ROTATE_270
        : DRotation.ROTATE_NONE);
    saveNumberFormatDataToModel(axisSettings);
  }

  private void saveNumberFormatDataToModel(AbstractAxisSettings axisSettings) {
    // The pattern is stored whatever format is chosen, so switching back to fixed later can reuse
    // it.
    axisSettings.setNumberFormatPattern(formatComponent.getFormatPattern());
    // Fixed with a blank or invalid pattern saves DEFAULT. For example, fixed with "   " is blank
    // after trimming and falls to the last branch.
    if (fixedFormatButton.isSelected() && isLegalDecimalFormatPattern()) {
      axisSettings.setAnnotationFormatting(AxisAnnotationFormatting.FIXED);
    }
    else if (resultTableFormatButton.isSelected()) {
      axisSettings.setAnnotationFormatting(AxisAnnotationFormatting.FROM_RESULT);
    }
    else {
      axisSettings.setAnnotationFormatting(AxisAnnotationFormatting.DEFAULT);
    }
  }

  public IBasicMessage getCurrentErrorMessage() {
    // Only numeric axes are checked; a date axis with a fixed, invalid pattern returns null.
    if (isNumeric() && fixedFormatButton.isSelected() && !isLegalDecimalFormatPattern()) {
      return ILLEGAL_DECIMAL_FORMAT_MESSAGE;
    }
    return null;
  }

  private boolean isLegalDecimalFormatPattern() {
    String formatPattern = formatComponent.getFormatPattern();
    // Blank input is rejected before the format check, so an empty field never counts as legal.
    return !StringUtilities.isNullOrTrimmedEmpty(formatPattern)
        && NumberFormatUtilities.isLegalDecimalFormatPattern(formatPattern);
  }

  protected void setFixedFormatSelected(boolean fixedFormatSelected) {
    fixedFormatButton.setSelected(fixedFormatSelected);
  }

  protected boolean isFixedFormatSelected() {
    return fixedFormatButton.isSelected();
  }

  protected void setFormatPattern(String formatPattern) {
    formatComponent.setFormatPattern(formatPattern);
  }

  protected String getFormatPattern() {
    return formatComponent.getFormatPattern();
  }

  protected void requestFocusForFormatPatternComponent() {
    formatComponent.requestFocus();
  }

  /**
   * Of the non-numeric kinds, only date axes allow a format.
   */
  private boolean isNonNumericFormattable() {
    return isDateAxis();
  }

  protected boolean isDateAxis() {
    return axisType.isDateAxis();
  }

  private boolean isNumeric() {
    return axisType == AxisType.NUMERIC;
  }
}
