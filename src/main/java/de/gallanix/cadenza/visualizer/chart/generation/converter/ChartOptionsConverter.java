/*
 * Converts template header and axis settings into chart header and axis property objects,
 * resolving text variables against the table result given to the constructor. Both public axis
 * convert methods create fresh property objects and fill the shared fields through the private
 * convert; the X version may also set a time format and its date, label and number bounds, while
 * the Y version sets minimum and maximum and always annotates values. Number and time patterns
 * come from FormatPatternExtractingVisitor, which yields the fixed pattern, null, or the result
 * column's own pattern depending on the settings' annotation formatting.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.diag.DAxisProperties;
import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DRotation;
import de.gallanix.cadenza.diag.DXAxisProperties;
import de.gallanix.cadenza.diag.DYAxisProperties;
import de.gallanix.cadenza.diag.boundaries.BoundaryValue;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.diag.mapping.AnnotationMethod;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.IAxisAnnotationFormattingVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.YAxisSettings;
import de.gallanix.cadenza.visualizer.core.variable.VisualizerTextVariableConverter;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.StringUtilities;
import net.gallanix.commons.swing.font.FontFactory;

public class ChartOptionsConverter {

  /**
   * An inner class rather than a static one so visitFromResult can read the outer table; callers
   * read formatPattern after accept returns.
   */
  private class FormatPatternExtractingVisitor implements IAxisAnnotationFormattingVisitor {
    String formatPattern;
    private final String fixedFormatPattern;
    private final IAttributeNameProvider attributeNameProvider;

    public FormatPatternExtractingVisitor(String fixedFormatPattern, IAttributeNameProvider attributeNameProvider) {
      this.fixedFormatPattern = fixedFormatPattern;
      this.attributeNameProvider = attributeNameProvider;
    }

    @Override
    public void visitFixed() {
      formatPattern = fixedFormatPattern;
    }

    @Override
    public void visitDefault() {
      // Null means no explicit pattern is set on the axis.
      formatPattern = null;
    }

    @Override
    public void visitFromResult() {
      TableResultHelper tableResultHelper = new TableResultHelper(table);
      // The provider supplies the attribute name, so the column's own format pattern is used.
      IColumnAttribute columnAttribute = tableResultHelper.getColumnAttribute(attributeNameProvider.getName());
      formatPattern = columnAttribute.getFormatPattern();
    }
  }

  private final ITableResult table;

  public ChartOptionsConverter(ITableResult table) {
    // Every conversion reads the table, so a null table is rejected here rather than later.
    Ensure.ensureArgumentNotNull(table);
    this.table = table;
  }

  public DHeaderProperties convertHeaderProperties(DHeaderProperties properties) {
    // Text and visibility are set on a clone rather than on the given object.
    DHeaderProperties clone = (DHeaderProperties) properties.clone();
    VisualizerTextVariableConverter variableConverter = new VisualizerTextVariableConverter(table);
    clone.setText(variableConverter.convert(properties.getText()));
    // Visibility depends on the raw text before variable conversion, so text that resolves to an
    // empty string still counts as visible.
    clone.setVisible(!StringUtilities.isNullOrEmpty(properties.getText()));
    return clone;
  }

  public DXAxisProperties convert(
      XAxisSettings xAxisSettings,
      BoundaryValue[] boundaryValues,
      IntervalLabelOptions intervalLabelOptions,
      AnnotationMethod annotationMethod,
      boolean axisInverted, IAttributeNameProvider attributeNameProvider) {
    DXAxisProperties xAxisProperties = new DXAxisProperties();
    convert(xAxisSettings, xAxisProperties, axisInverted, annotationMethod, boundaryValues, attributeNameProvider);

    // A time format only applies to date annotation; value annotation gets its decimal pattern in
    // the private convert instead.
    if (annotationMethod == AnnotationMethod.DATES) {
      FormatPatternExtractingVisitor visitor = new FormatPatternExtractingVisitor(xAxisSettings.getDateFormat(),
          attributeNameProvider);
      // The fixed option here supplies the date format, while the private convert passes the
      // number format pattern for values.
      xAxisSettings.getAnnotationFormatting().accept(visitor);
      xAxisProperties.setTimeFormat(visitor.formatPattern);
    }

    xAxisProperties.setMaximumDate(xAxisSettings.getMaximumDate());
    xAxisProperties.setMinimumDate(xAxisSettings.getMinimumDate());
    xAxisProperties.setMaximumLabel(xAxisSettings.getMaximumLabel());
    xAxisProperties.setMinimumLabel(xAxisSettings.getMinimumLabel());
    xAxisProperties.setMaximumNumber(xAxisSettings.getMaximumNumber());
    xAxisProperties.setMinimumNumber(xAxisSettings.getMinimumNumber());
    xAxisProperties.setIntervalLabelOptions(intervalLabelOptions);
    return xAxisProperties;
  }

  private void convert(
      AbstractAxisSettings axisSettings,
      DAxisProperties axisProperties,
      boolean axisInverted,
      AnnotationMethod annotationMethod,
      BoundaryValue[] boundaryValues,
      IAttributeNameProvider attributeNameProvider) {
    VisualizerTextVariableConverter variableConverter = new VisualizerTextVariableConverter(table);
    axisProperties.setDescription(variableConverter.convert(axisSettings.getDescription()));
    // As with the header, visibility is judged on the unconverted description.
    axisProperties.setDescriptionVisible(!StringUtilities.isNullOrEmpty(axisSettings.getDescription()));
    axisProperties.setDescriptionRotation(getDescriptionRotation(axisSettings.getDescriptionRotation(), axisInverted));
    axisProperties.setGridProperties(axisSettings.getGridProperties());
    // Logarithmic scaling requires value annotation; for example a logarithmic setting with DATES
    // annotation gives a non-logarithmic axis.
    axisProperties.setLogarithmic(axisSettings.isLogarithmic() && annotationMethod == AnnotationMethod.VALUES);
    axisProperties.setAnnotationRotation(axisSettings.getAnnotationRotation());
    axisProperties.setColor(axisSettings.getColor());

    if (annotationMethod == AnnotationMethod.VALUES) {
      FormatPatternExtractingVisitor visitor = new FormatPatternExtractingVisitor(axisSettings.getNumberFormatPattern(),
          attributeNameProvider);
      axisSettings.getAnnotationFormatting().accept(visitor);
      axisProperties.setDecimalFormatPattern(visitor.formatPattern);
    }

    axisProperties.setFont(FontFactory.createFont(axisSettings.getFontDescription()));
    axisProperties.setNumSpacing(axisSettings.getNumSpacing());
    axisProperties.setPlacement(axisSettings.getPlacement());
    axisProperties.setTickSpacing(axisSettings.getTickSpacing());
    axisProperties.setAxisLabelsVisible(axisSettings.isAxisLabelsVisible());
    axisProperties.setVisible(axisSettings.isVisible());
    axisProperties.setBoundaryValues(boundaryValues);
  }

  public DYAxisProperties convert(YAxisSettings yAxisSettings, BoundaryValue[] boundaryValues, boolean axisInverted, IAttributeNameProvider attributeNameProvider) {
    DYAxisProperties yAxisProperties = new DYAxisProperties();
    // The Y axis always passes VALUES, so its logarithmic flag and decimal pattern are always
    // honored.
    convert(yAxisSettings, yAxisProperties, axisInverted, AnnotationMethod.VALUES, boundaryValues, attributeNameProvider);
    yAxisProperties.setMax(yAxisSettings.getMaximum());
    yAxisProperties.setMin(yAxisSettings.getMinimum());
    return yAxisProperties;
  }

  /**
   * On an inverted axis ROTATE_270 and ROTATE_NONE swap places, so a description rotated by 270
   * appears unrotated; every other rotation, and any rotation on a normal axis, passes through
   * unchanged.
   */
  private static DRotation getDescriptionRotation(DRotation rotation, boolean axisInverted) {
    if (!axisInverted) {
      return rotation;
    }
    if (rotation == DRotation.ROTATE_270) {
      return DRotation.ROTATE_NONE;
    }
    if (rotation == DRotation.ROTATE_NONE) {
      return DRotation.ROTATE_270;
    }
    return rotation;
  }

}
