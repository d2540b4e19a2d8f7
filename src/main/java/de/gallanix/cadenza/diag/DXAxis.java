/*
 * Represents a horizontal chart axis whose labels are numbers, strings or dates. The kind of label
 * is chosen once, as an annotation method index, and stored in an AxisLabelMapping that a
 * DXAxisProperties object mirrors. The properties keep the user's minimum and maximum as plain
 * objects, and getMinValue/getMaxValue turn them into axis doubles: a number is used directly, a
 * date goes through the reference axis, and a label uses its position in the mapping.
 * initAnnotatedAxis and initPlainAxis build 2D visualizations and run them through mapProperties,
 * which applies time format, zero placement, bounds and interval options; setAxis3D maps a 3D axis
 * in a similar way.
 */
package de.gallanix.cadenza.diag;

import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCValueLabel;

import de.gallanix.cadenza.diag.axis.IAxisVisualization;
import de.gallanix.cadenza.diag.axis.IXAxisVisualization;
import de.gallanix.cadenza.diag.axis.XAxisVisualization;
import de.gallanix.cadenza.diag.mapping.AnnotationMethod;
import de.gallanix.cadenza.diag.mapping.AxisLabelMapping;
import de.gallanix.cadenza.diag.mapping.data.DDataAdapter3d;
import de.gallanix.cadenza.diag.util.DataUtilities;
import de.gallanix.lib.tools.MinMaxRange;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
*
* The DXAxis is the representation of an axis in the x direction. It holds a label mapping to map a labeled data set to the x axis.
* The annotation method specifies how the labels are drawn.
*
*/
public class DXAxis extends DAxis {

  /**
   * Marks the axis to have undefined annotation, which is not valid, but
   * available at runtime to identify the state of the axis. Use this constant,
   * when checking for this state.
   */
  public static final int ANNOTATION_UNDEFINED = -1;

  /**
   * The labels will be values.
   */
  public static final int ANNOTATION_VALUES = 0;

  /**
   * The labels will be treated as uniqe string values. Each string will be
   * equally spaced on a linear x axis.
   */
  public static final int ANNOTATION_LABELS = 1;

  /**
   * The labels will be treated as dates.
   */
  public static final int ANNOTATION_DATES = 2;

  /**
   * The mapping's annotation method is the sole source for getAnnotationMethod, so any properties
   * object attached later must agree with it.
   */
  private final AxisLabelMapping labelMapping;

  /**
   * Only -1 is special-cased, so it never reaches AnnotationMethod.getByIndex.
   */
  public static String getNameForAnnotation(int annotationMethod) {
    if (annotationMethod == ANNOTATION_UNDEFINED) {
      return "undefined";
    }
    return AnnotationMethod.getByIndex(annotationMethod).toString();
  }

  /**
   * The mapping must exist before setProperties runs, because setProperties reads
   * getAnnotationMethod from it; the new properties carry the same index, so the equality check
   * there passes.
   */
  public DXAxis(int annotationMethod) {
    this.labelMapping = new AxisLabelMapping(AnnotationMethod.getByIndex(annotationMethod));
    setProperties(new DXAxisProperties(annotationMethod));
  }

  public DXAxisProperties getXAxisProperties() {
    return (DXAxisProperties) getProperties();
  }

  public void setMin(Object min) {
    getXAxisProperties().setMin(min);
  }

  public Object getMin() {
    return getXAxisProperties().getMin();
  }

  /**
   * Switches on the mapping's index: values use the stored number, dates go through the reference
   * axis' dateToValue, and any other index (labels) uses the label's mapped position. Both callers
   * in this class guard it with isMinSpecified, which tests the same slot for the matching
   * annotation method, so the getters here are not null.
   */
  private double getMinValue() {
    switch (labelMapping.getAnnotationMethod().getIndex()) {
      case DXAxisProperties.ANNOTATION_VALUES:
        return getXAxisProperties().getMinimumNumber().doubleValue();
      case DXAxisProperties.ANNOTATION_DATES:
        return labelMapping.getReferenceAxis().dateToValue(getXAxisProperties().getMinimumDate());
      default:
        return getDoubleValueFor(getXAxisProperties().getMinimumLabel());
    }
  }

  /**
   * Dates on a date axis and numbers on a value axis pass whatever their magnitude; any other
   * object, including strings on a label axis, passes only if the mapping already contains it.
   */
  public boolean isValidAxisObject(Object object) {
    if (getAnnotationMethod() == DXAxis.ANNOTATION_DATES && object instanceof Date) {
      return true;
    }
    if (labelMapping.getAnnotationMethod() == AnnotationMethod.VALUES && object instanceof Number) {
      return true;
    }
    return labelMapping.contains(object);
  }

  public void setMax(Object max) {
    getXAxisProperties().setMax(max);
  }

  public Object getMax() {
    return getXAxisProperties().getMax();
  }

  /**
   * Mirrors getMinValue for the maximum, with the same guard by isMaxSpecified in its callers.
   */
  private double getMaxValue() {
    switch (labelMapping.getAnnotationMethod().getIndex()) {
      case DXAxisProperties.ANNOTATION_VALUES:
        return getXAxisProperties().getMaximumNumber().doubleValue();
      case DXAxisProperties.ANNOTATION_DATES:
        return labelMapping.getReferenceAxis().dateToValue(getXAxisProperties().getMaximumDate());
      default:
        return getDoubleValueFor(getXAxisProperties().getMaximumLabel());
    }
  }

  public int getAnnotationMethod() {
    return labelMapping.getAnnotationMethod().getIndex();
  }

  public void addLabel(String label) {
    labelMapping.addLabel(label);
  }

  void removeAllLabelValues() {
    labelMapping.removeAllLabelValues();
  }

  public double getDoubleValueFor(Object object) {
    return labelMapping.getDoubleValueFor(object);
  }

  void removeLabel(String label) {
    labelMapping.removeLabel(label);
  }

  String[] getLabels() {
    return labelMapping.getLabels();
  }

  /**
   * The visualization is registered first, then made horizontal and given the annotation method,
   * which is set only while labels are visible. On a label axis each mapped string becomes a value
   * label placed at its own mapped double. mapProperties runs last, so bounds and placement see
   * the finished axis.
   */
  public IXAxisVisualization initAnnotatedAxis() {
    IXAxisVisualization annotatedAxis = new XAxisVisualization(true, labelMapping
        .getAnnotationMethod());
    addAnnotatedAxis(annotatedAxis);
    JCAxis sitraXAaxis = annotatedAxis.getSitrakaAxis();
    sitraXAaxis.setVertical(false);
    applyAnnotationMethod(sitraXAaxis);

    if (labelMapping.getAnnotationMethod() == AnnotationMethod.LABELS) {
      String[] labels = getLabels();
      for (int i = 0; i < labels.length; i++) {
        sitraXAaxis.addValueLabel(new JCValueLabel(getDoubleValueFor(labels[i]), labels[i]));
      }
    }
    mapProperties(annotatedAxis);
    return annotatedAxis;
  }

  /**
   * When labels are hidden the axis annotation is left untouched; restoreAxisAnnotation calls this
   * again to reapply it.
   */
  private void applyAnnotationMethod(JCAxis axis) {
    if (getProperties().isAxisLabelsVisible()) {
      axis.setAnnotationMethod(labelMapping.getAnnotationMethod().getSitrakaAnnotation());
    }
  }

  /**
   * Same registration and mapping as initAnnotatedAxis, but with no annotation method and no value
   * labels.
   */
  public IXAxisVisualization initPlainAxis() {
    IXAxisVisualization axis = new XAxisVisualization(false, labelMapping.getAnnotationMethod());
    addPlainAxis(axis);
    axis.getSitrakaAxis().setVertical(false);
    mapProperties(axis);
    return axis;
  }

  /**
   * With both bounds set the data range is never computed. Otherwise each unset bound comes from
   * the data range, and a null range leaves that bound to the chart. Example: minimum set, maximum
   * unset, data spanning 0 to 50 gives the property minimum and an axis maximum of 50.
   */
  protected void mapMinMax(IAxisVisualization axis) {
    JCAxis sitraAxis = axis.getSitrakaAxis();

    if(getXAxisProperties().isMinSpecified() && getXAxisProperties().isMaxSpecified()) {
      sitraAxis.setMin(getMinValue());
      sitraAxis.setMax(getMaxValue());
      return;
    }
    MinMaxRange range = DataUtilities.getOptionalXMinMaxRange(labelMapping , getParentGroups());
    if (getXAxisProperties().isMinSpecified()) {
      sitraAxis.setMin(getMinValue());
    } 
    else {
      if (range != null) {
        sitraAxis.setMin(range.getMin());
      }
    }
    if (getXAxisProperties().isMaxSpecified()) {
      sitraAxis.setMax(getMaxValue());
    } 
    else {
      if (range != null) {
        sitraAxis.setMax(range.getMax());
      }
    }
  }

  /**
   * Unlike the 2D path, the annotation method is applied whether or not labels are visible, and
   * unset bounds are not filled from the data.
   */
  public void setAxis3D(com.klg.jclass.chart3d.JCAxis axis, DDataAdapter3d data, boolean rightOfCube) {
    super.setAxis3D(axis);
    axis.setAnnotationMethod(labelMapping.getAnnotationMethod().getSitraka3DAnnotation());

    if (getAnnotationMethod() == DXAxis.ANNOTATION_LABELS) {
      String[] labels = getLabels();
      for (int i = 0; i < labels.length; i++) {
        axis.addValueLabel(new com.klg.jclass.chart3d.JCValueLabel(getDoubleValueFor(labels[i]), labels[i]));
      }
    }else if(getAnnotationMethod() == DXAxis.ANNOTATION_LABELS && rightOfCube){
      
    }
    
    if(getXAxisProperties().isMinSpecified()) {
      axis.setMin(getMinValue());
    }
    if(getXAxisProperties().isMaxSpecified()) {
      axis.setMax(getMaxValue());
    }
    mapProperties3d(axis);
  }

  /**
   * Label bounds are checked against the current labels before the base mapping, so a bound whose
   * label was since removed makes this throw IllegalArgumentException.
   */
  protected void mapProperties() {
    if (getAnnotationMethod() == DXAxis.ANNOTATION_LABELS) {
      ensureLegalLabelMinimumAndMaximum(getXAxisProperties());
    }
    super.mapProperties();
  }

  /**
   * Order after the base mapping: time format (only with visible labels), zero placement, bounds,
   * interval options.
   */
  protected void mapProperties(IAxisVisualization axis) {
    super.mapProperties(axis);
    final JCAxis sitrakaAxis = axis.getSitrakaAxis();
    if (getProperties().isAxisLabelsVisible()) {
      sitrakaAxis.setTimeFormat(getXAxisProperties().getTimeFormat());
    }
    if (getXAxisProperties().getPlacement() == DPlacement.PLACEMENT_ZERO &&
        getParentGroups().getDataSeriesGroupCount() > 0) {
      // The x axis is placed at the zero of the y axis only when all
      // data series groups share a single y axis
      final List yList = new ArrayList();
      // Collects distinct y axes by contains, so groups sharing an axis count once. Example: three
      // groups on axes A, A and B give a list of size 2, and no zero placement is applied.
      for (int g = 0; g < getParentGroups().getDataSeriesGroupCount(); g++) {
        DDataSeriesGroup group = getParentGroups().getDataSeriesGroup(g);
        if (!yList.contains(group.getYAxis())) {
          yList.add(group.getYAxis());
        }
      }
      if (yList.size() == 1) {
        DYAxis yAxis = (DYAxis) yList.get(0);
        // Placement needs a y visualization to attach to; if the shared y axis has none mapped
        // yet, the x axis keeps its default placement, and otherwise the first one is used.
        if (yAxis.getMappedAxisVisualizations().size() > 0) {
          IAxisVisualization yAxisViz = (IAxisVisualization) yAxis
              .getMappedAxisVisualizations().get(0);
          sitrakaAxis.setPlacement(yAxisViz.getSitrakaAxis());
        }
      }
    }
    mapMinMax(axis);
    
    // The cast holds for axes built by initAnnotatedAxis and initPlainAxis, which create
    // XAxisVisualization instances.
    IXAxisVisualization xAxisVizualisation = (IXAxisVisualization) axis;
    xAxisVizualisation.setIntervalLabelOptions(getXAxisProperties().getIntervalLabelOptions());
  }

  protected void mapProperties3d(final com.klg.jclass.chart3d.JCAxis axis3D) {
    if (axis3D == null) {
      return;
    }
    axis3D.setTitle(getXAxisProperties().getDescription());
  }

  public String toString() {
    return " DXAxis[" + super.toString() + ", " + getXAxisProperties().getDescription()
        + " annoation=" + getAnnotationMethod() + "]";
  }

  /**
   * Returns an empty string when there is no relevant axis or on a label axis. A value axis prints
   * the raw double; a date axis converts the value back to a Date and formats it with the time
   * format if one is set, else with Date.toString.
   */
  public String getCurrentSitrakaMinAsString() {
    JCAxis relevantAxis = getRelevantSitrakaAxis();
    if (relevantAxis == null || labelMapping.getAnnotationMethod() == AnnotationMethod.LABELS) {
      return "";
    }
    if (labelMapping.getAnnotationMethod() == AnnotationMethod.VALUES) {
      return String.valueOf(relevantAxis.getMin());
    }
    String format = getXAxisProperties().getTimeFormat();
    if (format != null) {
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      return sdf.format(relevantAxis.valueToDate(relevantAxis.getMin()));
    }
    return relevantAxis.valueToDate(relevantAxis.getMin()).toString();
  }

  /**
   * Same rules as getCurrentSitrakaMinAsString, applied to the axis maximum.
   */
  public String getCurrentSitrakaMaxAsString() {
    JCAxis relevantAxis = getRelevantSitrakaAxis();
    if (relevantAxis==null || labelMapping.getAnnotationMethod() == AnnotationMethod.LABELS) {
      return "";
    }
    if (labelMapping.getAnnotationMethod() == AnnotationMethod.VALUES) {
      return String.valueOf(relevantAxis.getMax());
    }
    String format = getXAxisProperties().getTimeFormat();
    if (format != null) {
      SimpleDateFormat sdf = new SimpleDateFormat(format);
      return sdf.format(relevantAxis.valueToDate(relevantAxis.getMax()));
    }
    return relevantAxis.valueToDate(relevantAxis.getMax()).toString();
  }

  /**
   * Reapplies the annotation method to every annotated visualization; while labels are hidden
   * nothing changes.
   */
  public void restoreAxisAnnotation() {
    IAxisVisualization[] visualizations = getAnnotatedAxisVisualizations();
    for (int vizs = 0; vizs < visualizations.length; vizs++) {
      JCAxis axis = visualizations[vizs].getSitrakaAxis();
      applyAnnotationMethod(axis);
    }
  }

  /**
   * An unspecified annotation method on the incoming properties is filled in from this axis, which
   * mutates the caller's object; a specified one must equal the axis method. Label bounds are
   * validated only in the specified branch here, and mapProperties checks them again later.
   */
  public void setProperties(DAxisProperties properties) {
    if (!(properties instanceof DXAxisProperties)) {
      throw new IllegalArgumentException("Properties set for DXAxis must be of class "
          + properties.getClass().getName());
    }
    DXAxisProperties dxProperties = (DXAxisProperties) properties;
    if (!dxProperties.isAnnotationMethodSpecified()) {
      dxProperties.setAnnotationMethod(getAnnotationMethod());
    }
    else {
      if (dxProperties.getAnnotationMethod() != getAnnotationMethod()) {
        throw new IllegalArgumentException("Property and axis annotation method must be the same. Was '"
            + getNameForAnnotation(getAnnotationMethod()) + "' tried to set it to '"
            + getNameForAnnotation(dxProperties.getAnnotationMethod()) + "'");
      }
      if (getAnnotationMethod() == ANNOTATION_LABELS) {
        ensureLegalLabelMinimumAndMaximum(dxProperties);
      }
    }
    super.setProperties(properties);
  }

  /**
   * Each specified bound must be a label the mapping contains, and when both are set the maximum's
   * mapped double must be strictly greater. Example: a minimum mapped to 2 and a maximum mapped to
   * 1 gives 1 <= 2 and throws; equal positions throw too.
   */
  public void ensureLegalLabelMinimumAndMaximum(DXAxisProperties properties) {
    if (properties.isMaxSpecified() && !labelMapping.contains(properties.getMax())) {
      throw new IllegalArgumentException("Property maximum " + properties.getMax()
          + " is not a legal axis index value");
    }
    if (properties.isMinSpecified() && !labelMapping.contains(properties.getMin())) {
      throw new IllegalArgumentException("Property minimum " + properties.getMin()
          + " is not a legal axis index value");
    }
    if (properties.isMaxSpecified() && properties.isMinSpecified()
        && getDoubleValueFor(properties.getMax()) <= getDoubleValueFor(properties.getMin())) {
      throw new IllegalArgumentException("Property minimum must be set less than maximum");
    }
  }

  /**
   * Returns the axis' own mapping object, so labels added or removed through it change this axis.
   */
  public AxisLabelMapping getAxisLabelMapping() {
    return labelMapping;
  }
}
