/*
 * Scale options for the x axis, which can hold numbers, dates or strings and is set up through a
 * visitor on the axis type's annotation method. Number axes use the inherited numeric interval
 * model; date axes use a second model that this class creates in createIntervalSelectionComponent,
 * and an IntervalSelectionPanel switches between the two editors. Saving writes both the number
 * and the date bounds to the settings. Only the date bounds are validated, and the first invalid
 * bound found is reported.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.scale;

import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.cadenza.diag.mapping.AnnotationMethod;
import de.gallanix.cadenza.diag.mapping.IAnnotationMethodVisitor;
import de.gallanix.cadenza.pro.view.interval.IntervalSelectionComponent;
import de.gallanix.cadenza.pro.view.interval.IntervalSelectionModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.AxisType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;

import java.util.Date;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;

public class XAxisScaleOptionsPanel extends AbstractAxisScaleOptionsPanel {

  /**
   * The format named in both messages matches the one set on the date model in
   * createIntervalSelectionComponent.
   */
  private final static IBasicMessage ILLEGAL_LOWER_DATE_ERROR_MESSAGE = new BasicMessage(
      "Das Minimum der X-Achse ist kein gültiges Datum. Bitte geben Sie ein Datum im Format 'dd.MM.yyyy HH:mm' ein.", //$NON-NLS-1$
      MessageType.ERROR);
  private final static IBasicMessage ILLEGAL_UPPER_DATE_ERROR_MESSAGE = new BasicMessage(
      "Das Maximum der X-Achse ist kein gültiges Datum. Bitte geben Sie ein Datum im Format 'dd.MM.yyyy HH:mm' ein.", //$NON-NLS-1$
      MessageType.ERROR);

  /**
   * These fields are assigned while the superclass constructor runs, through
   * createIntervalSelectionComponent. They must stay without initializers, or the assignment would
   * be undone once the superclass constructor returns.
   */
  private IntervalSelectionPanel intervalSelectionPanel;
  private IntervalSelectionComponent dateIntervalSelectionComponent;
  private IntervalSelectionModel dateIntervalSelectionModel;

  public XAxisScaleOptionsPanel(String xAxisLabel) {
    super(xAxisLabel);
  }

  /**
   * The logarithmic box is enabled only for NUMERIC axes. The visitor then shows the editor
   * matching the annotation method and loads its bounds. For strings both editors are disabled and
   * no bounds are loaded.
   */
  public void initializeFromData(final XAxisSettings axisSettings, AxisType xAxisType) {
    initializeCommonFromData(axisSettings, xAxisType == AxisType.NUMERIC);
    updateEnabled();

    xAxisType.getAnnotationMethod().accept(new IAnnotationMethodVisitor() {
      public void visitDate(AnnotationMethod method) {
        intervalSelectionPanel.showDateIntervalSelection();
        dateIntervalSelectionComponent.setEnabled(true);
        // A null date switches that boundary off; otherwise it becomes the active boundary value.
        final Date minimumDate = axisSettings.getMinimumDate();
        final boolean isLowerBoundActive = (minimumDate != null);
        dateIntervalSelectionModel.setLowerBoundaryActive(isLowerBoundActive);
        if (isLowerBoundActive) {
          dateIntervalSelectionModel.setLowerBoundary(minimumDate);
        }
        final Date maximumDate = axisSettings.getMaximumDate();
        final boolean isUpperBoundActive = (maximumDate != null);
        dateIntervalSelectionModel.setUpperBoundaryActive(isUpperBoundActive);
        if (isUpperBoundActive) {
          dateIntervalSelectionModel.setUpperBoundary(maximumDate);
        }
      }

      public void visitNumber(AnnotationMethod method) {
        intervalSelectionPanel.showDoubleIntervalSelection();
        getNumberIntervalSelectionComponent().setEnabled(true);
        // Shares the null-means-inactive rule of the base class.
        setVisibleNumberInterval(axisSettings.getMinimumNumber(), axisSettings.getMaximumNumber());
      }

      public void visitString(AnnotationMethod method) {
        dateIntervalSelectionComponent.setEnabled(false);
        getNumberIntervalSelectionComponent().setEnabled(false);
      }
    });
  }

  @Override
  protected void updateEnabled() {
    super.updateEnabled();
  }

  /**
   * Both number and date bounds are written whatever the axis type, each as null when its boundary
   * is inactive.
   */
  public void saveDataToModel(XAxisSettings axisSettings) {
    saveCommonDataToModel(axisSettings);

    axisSettings.setMinimumNumber(getMinimum());
    axisSettings.setMaximumNumber(getMaximum());

    final Date minimumDate = dateIntervalSelectionModel.isLowerBoundaryActive() ? (Date)dateIntervalSelectionModel
        .getLowerBoundary() : null;
    axisSettings.setMinimumDate(minimumDate);
    final Date maximumDate = dateIntervalSelectionModel.isUpperBoundaryActive() ? (Date)dateIntervalSelectionModel
        .getUpperBoundary() : null;
    axisSettings.setMaximumDate(maximumDate);
  }

  public void requestFocus() {
  }

  /**
   * An inactive bound is never reported. The lower bound is checked first, so when both are
   * invalid only the lower-bound message appears; null means no error.
   */
  public IBasicMessage getCurrentErrorMessage() {
    if (dateIntervalSelectionModel.isLowerBoundaryActive() && !dateIntervalSelectionModel.isLowerBoundaryValid()) {
      return ILLEGAL_LOWER_DATE_ERROR_MESSAGE;
    }
    else if (dateIntervalSelectionModel.isUpperBoundaryActive() && !dateIntervalSelectionModel.isUpperBoundaryValid()) {
      return ILLEGAL_UPPER_DATE_ERROR_MESSAGE;
    }
    return null;
  }

  /**
   * Runs during the superclass constructor. It wraps the numeric editor in a card panel, creates
   * the date model with the "dd.MM.yyyy HH:mm" format and registers it for input changes, then
   * adds its editor as the date card.
   */
  @Override
  protected JComponent createIntervalSelectionComponent(IntervalSelectionComponent doubleIntervalSelectionComponent) {
    intervalSelectionPanel = new IntervalSelectionPanel(doubleIntervalSelectionComponent);
    dateIntervalSelectionModel = new IntervalSelectionModel();
    dateIntervalSelectionModel.setFormat("dd.MM.yyyy HH:mm"); //$NON-NLS-1$ 
    dateIntervalSelectionComponent = new IntervalSelectionComponent(dateIntervalSelectionModel,
        IntervalValueType.DATE);
    addInputChangedListener(dateIntervalSelectionModel);
    intervalSelectionPanel.addDateIntervalSelectionComponent(dateIntervalSelectionComponent);
    return intervalSelectionPanel.getContent();
  }
}
