/*
 * Builds the label-options panel for the x axis: on top of the label settings shared with other
 * axes, it loads, validates and saves a date format pattern when the axis holds dates. Data flows
 * in through initializeFromData, back out through saveDataToModel, and getCurrentErrorMessage
 * reports bad patterns while the user edits. Both saving and validation read the pattern through
 * getSelectedDateFormat, so they always judge the same value.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.labels;

import de.gallanix.cadenza.visualizer.chart.generation.model.AxisType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.lib.basics.StringUtilities;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.HighestPriorityMessageBuilder;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.DateUtilities;

public class XAxisLabelOptionsPanel extends AbstractAxisLabelOptionsPanel {

  /**
   * Error reported when the selected pattern fails the date format check; its text comes from the
   * module's resources.
   */
  private static final BasicMessage X_AXIS_ILLEGAL_DATE_FORMAT_ERROR_MESSAGE = new BasicMessage(
      SimpleChartGenerationResources.getInstance().getString("AxisOptionsPanel.xAxis.illegalDateFormat.errorMessage"), //$NON-NLS-1$
      MessageType.ERROR);

  public XAxisLabelOptionsPanel(String xAxisLabel) {
    super(xAxisLabel);
  }

  /**
   * The shared part is initialized first, always passing true as its last flag; the date pattern
   * is then loaded only for date axes, so other axis types keep whatever pattern the shared step
   * left.
   */
  public void initializeFromData(XAxisSettings axisProperties, AxisType xAxisType) {
    initializeCommonFromData(axisProperties, xAxisType, true);

    if (xAxisType.isDateAxis()) {
      initializeWithDateFormatFromData(axisProperties.getDateFormat());
    }
  }

  /**
   * A null pattern is turned into an empty string before it reaches setFormatPattern. Only a
   * non-empty pattern selects the fixed format; an empty one leaves that selection unchanged.
   */
  private void initializeWithDateFormatFromData(String dateFormat) {
    if (dateFormat == null) {
      dateFormat = ""; //$NON-NLS-1$
    }
    final boolean isFormatted = !StringUtilities.isNullOrEmpty(dateFormat);
    if (isFormatted) {
      setFixedFormatSelected(true);
    }
    setFormatPattern(dateFormat);
  }

  /**
   * Shared settings are saved before the date format is checked, so an invalid pattern still lets
   * them through and only skips the date format, leaving the model's previous value in place.
   */
  public void saveDataToModel(XAxisSettings axisSettings) {
    saveCommonDataToModel(axisSettings);

    String dateFormat = getSelectedDateFormat();
    if (!DateUtilities.isValidDateFormatOrNull(dateFormat)) {
      return;
    }
    axisSettings.setDateFormat(dateFormat);
  }

  /**
   * Yields a pattern only when the fixed format is selected and the axis is a date axis; an empty
   * field also gives null. For example, a numeric axis with pattern "x" selected still yields
   * null.
   */
  private String getSelectedDateFormat() {
    if (isFixedFormatSelected() && isDateAxis()) {
      String dateFormat = getFormatPattern();
      if (StringUtilities.isNullOrEmpty(dateFormat)) {
        dateFormat = null;
      }
      return dateFormat;
    }
    return null;
  }

  public void requestFocus() {
    requestFocusForFormatPatternComponent();
  }

  /**
   * The builder keeps the highest-priority message among the shared error from the superclass and
   * the date format error.
   */
  @Override
  public IBasicMessage getCurrentErrorMessage() {
    final HighestPriorityMessageBuilder messageBuilder = new HighestPriorityMessageBuilder();
    messageBuilder.addMessage(super.getCurrentErrorMessage());
    if (!DateUtilities.isValidDateFormatOrNull(getSelectedDateFormat())) {
      messageBuilder.addMessage(X_AXIS_ILLEGAL_DATE_FORMAT_ERROR_MESSAGE);
    }
    return messageBuilder.getHighestPriorityMessage();
  }

}
