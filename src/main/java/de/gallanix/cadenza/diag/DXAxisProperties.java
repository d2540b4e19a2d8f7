/*
 * Holds the settings of an x axis: an annotation method, separate minimum and maximum slots for
 * dates, numbers and labels, a time format and interval label options. getMin and getMax read only
 * the slot that matches the annotation method, so values left in other slots stay stored but are
 * not reported. setMin and setMax route an object to a slot by annotation method and runtime type.
 * Each setter builds its PropertyChangeEvent from the old value before assigning and fires it
 * afterwards. The number and date setters silently drop a value that would invert the range
 * against the opposite bound.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class DXAxisProperties extends DAxisProperties implements Cloneable {

  public static final int ANNOTATION_VALUES = 0;
  public static final int ANNOTATION_LABELS = 1;
  public static final int ANNOTATION_DATES = 2;

  /**
   * ANNOTATION_UNDEFINED means unset. It can be set only once through setAnnotationMethod, unless
   * resetAnnotationMethod clears it first.
   */
  private int annotationMethod = DXAxis.ANNOTATION_UNDEFINED;
  /**
   * A null slot means not set; each kind keeps its own pair, so switching the annotation method
   * exposes whichever pair was stored for that kind.
   */
  private Date maxDate = null;
  private Date minDate = null;
  private Number minNumber = null;
  private Number maxNumber = null;
  private String minLabel = null;
  private String maxLabel = null;
  /**
   * DXAxis passes this pattern to the chart axis and to SimpleDateFormat; null makes DXAxis fall
   * back to Date.toString when it prints the current bounds.
   */
  private String timeFormat = null;
  private IntervalLabelOptions intervalLabelOptions = new IntervalLabelOptions();


  public DXAxisProperties() {
    super(DPlacement.PLACEMENT_BELOW);
  }

  /**
   * Assigns the field directly, skipping setAnnotationMethod's once-only check, so any int is
   * accepted here.
   */
  public DXAxisProperties(int annotationMethod) {
    this();
    this.annotationMethod = annotationMethod;
  }

  public int getAnnotationMethod() {
    return annotationMethod;
  }

  public boolean isAnnotationMethodSpecified() {
    return annotationMethod != DXAxis.ANNOTATION_UNDEFINED;
  }

  /**
   * Throws once a method is set, so changing it requires resetAnnotationMethod first.
   */
  public void setAnnotationMethod(int property) {
    if (isAnnotationMethodSpecified()) {
      throw new IllegalArgumentException("Already an annotation method defined.");
    }
    this.annotationMethod = property;
  }

  public void resetAnnotationMethod() {
    annotationMethod = DXAxis.ANNOTATION_UNDEFINED;
  }

  /**
   * An undefined method yields null; any index outside the four known values throws
   * UnreachableCodeReachedException.
   */
  public Object getMax() {
    switch (getAnnotationMethod()) {
      case DXAxisProperties.ANNOTATION_DATES:
        return maxDate;
      case DXAxisProperties.ANNOTATION_VALUES:
        return maxNumber;
      case DXAxisProperties.ANNOTATION_LABELS:
        return maxLabel;
      case DXAxis.ANNOTATION_UNDEFINED:
        return null;
      default:
        throw new UnreachableCodeReachedException();
    }
  }

  /**
   * True only for the slot of the current method; on a value axis, for example, a stored label
   * maximum does not count.
   */
  public boolean isMaxSpecified() {
    return getMax() != null;
  }

  /**
   * On a date axis a Number or other object lands in the number or label slot, where getMax will
   * not see it; on a value axis non-numbers go to the label slot. Null clears just the matching
   * slot through the typed setter. With no method set, null clears all three slots and other
   * values are routed by type.
   */
  public void setMax(Object max) {
    switch (getAnnotationMethod()) {
      case DXAxisProperties.ANNOTATION_DATES:
        if (max == null || max instanceof Date) {
          setMaximumDate((Date) max);
        }
        else if (max instanceof Number) {
          setMaximumNumber((Number) max);
        }
        else {
          setMaximumLabel(max);
        }
        return;
      case DXAxisProperties.ANNOTATION_VALUES:
        if (max == null || max instanceof Number) {
          setMaximumNumber((Number) max);
        }
        else {
          setMaximumLabel(max);
        }
        return;
      case DXAxisProperties.ANNOTATION_LABELS:
        setMaximumLabel(max);
        return;
      default:
        if (max == null) {
          clearMaximum();
        }
        else if (max instanceof Number) {
          setMaximumNumber((Number) max);
        }
        else if (max instanceof Date) {
          setMaximumDate((Date) max);
        }
        else {
          setMaximumLabel(max);
        }
        return;
    }
  }

  /**
   * Stores the string form from ObjectUtilities.toString with no ordering check; the event carries
   * the previous string and the raw new object.
   */
  public void setMaximumLabel(Object max) {
    PropertyChangeEvent event = getEvent(this, "maximum", maxLabel, max);
    maxLabel = ObjectUtilities.toString(max);
    firePropertyChangeEvent(event);
  }

  /**
   * A maximum below the minimum is dropped without an event; equal values are kept. Example:
   * minimum 5, maximum 3 is ignored, while maximum 5 is stored. Null always passes and clears the
   * slot.
   */
  public void setMaximumNumber(Number max) {
    if (minNumber != null
        && max != null
        && max.doubleValue() < minNumber.doubleValue()) {
      return;
    }
    PropertyChangeEvent event = getEvent(this, "maximum", maxNumber, max);
    maxNumber = max;
    firePropertyChangeEvent(event);
  }

  /**
   * Dates need a strictly later maximum, so one equal to the minimum is ignored, unlike numbers.
   */
  public void setMaximumDate(Date max) {
    if (minDate != null && max != null && !max.after(minDate)) {
      return;
    }
    PropertyChangeEvent event = getEvent(this, "maximum", maxDate, max);
    maxDate = max;
    firePropertyChangeEvent(event);
  }

  /**
   * Same slot selection as getMax, with null for an undefined method.
   */
  public Object getMin() {
    switch (getAnnotationMethod()) {
      case DXAxisProperties.ANNOTATION_DATES:
        return getMinimumDate();
      case DXAxisProperties.ANNOTATION_VALUES:
        return getMinimumNumber();
      case DXAxisProperties.ANNOTATION_LABELS:
        return getMinimumLabel();
      case DXAxis.ANNOTATION_UNDEFINED:
        return null;
      default:
        throw new UnreachableCodeReachedException();
    }
  }

  public Number getMinimumNumber() {
    return minNumber;
  }

  public String getMinimumLabel() {
    return minLabel;
  }

  public Date getMinimumDate() {
    return minDate;
  }

  public Number getMaximumNumber() {
    return maxNumber;
  }

  public String getMaximumLabel() {
    return maxLabel;
  }

  public Date getMaximumDate() {
    return maxDate;
  }

  /**
   * Tests only the slot matching the annotation method.
   */
  public boolean isMinSpecified() {
    return getMin() != null;
  }

  public boolean isMinimumDateSpecified() {
    return getMinimumDate() != null;
  }

  public boolean isMinimumLabelSpecified() {
    return getMinimumLabel() != null;
  }

  public boolean isMinimumNumberSpecified() {
    return getMinimumNumber() != null;
  }

  public boolean isMaximumDateSpecified() {
    return getMaximumDate() != null;
  }

  public boolean isMaximumLabelSpecified() {
    return getMaximumLabel() != null;
  }

  public boolean isMaximumNumberSpecified() {
    return getMaximumNumber() != null;
  }

  /**
   * Mirrors setMax, routing into the minimum slots.
   */
  public void setMin(Object min) {
    switch (getAnnotationMethod()) {
      case DXAxisProperties.ANNOTATION_DATES:
        if (min == null || min instanceof Date) {
          setMinimumDate((Date) min);
        }
        else if (min instanceof Number) {
          setMinimumNumber((Number) min);
        }
        else {
          setMinimumLabel(min);
        }
        return;
      case DXAxisProperties.ANNOTATION_VALUES:
        if (min == null || min instanceof Number) {
          setMinimumNumber((Number) min);
        }
        else {
          setMinimumLabel(min);
        }
        return;
      case DXAxisProperties.ANNOTATION_LABELS:
        setMinimumLabel(min);
        return;
      default:
        if (min == null) {
          clearMinimum();
        }
        else if (min instanceof Number) {
          setMinimumNumber((Number) min);
        }
        else if (min instanceof Date) {
          setMinimumDate((Date) min);
        }
        else {
          setMinimumLabel(min);
        }
        return;
    }
  }

  /**
   * Like setMaximumLabel, no check against the maximum label is made.
   */
  public void setMinimumLabel(Object min) {
    PropertyChangeEvent event = getEvent(this, "minimum", minLabel, min);
    minLabel = ObjectUtilities.toString(min);
    firePropertyChangeEvent(event);
  }

  /**
   * A minimum above the maximum is dropped without an event; equal values are kept. Example:
   * maximum 10, minimum 12 is ignored.
   */
  public void setMinimumNumber(Number min) {
    if (maxNumber != null
        && min != null
        && min.doubleValue() > maxNumber.doubleValue()) {
      return;
    }
    PropertyChangeEvent event = getEvent(this, "minimum", minNumber, min);
    minNumber = min;
    firePropertyChangeEvent(event);
  }

  /**
   * Dates need a strictly earlier minimum; one equal to the maximum is ignored.
   */
  public void setMinimumDate(Date min) {
    if (maxDate != null && min != null && !min.before(maxDate)) {
      return;
    }
    PropertyChangeEvent event = getEvent(this, "minimum", minDate, min);
    minDate = min;
    firePropertyChangeEvent(event);
  }

  /**
   * The event is built before clearing so its old value is the minimum being removed. An undefined
   * method clears every slot; a defined one clears only its own slot.
   */
  private void clearMinimum() {
    PropertyChangeEvent event = getEvent(this, "minimum", getMin(), null);
    switch (getAnnotationMethod()) {
      case DXAxis.ANNOTATION_UNDEFINED:
        minLabel = null;
        minDate = null;
        minNumber = null;
        break;
      case DXAxisProperties.ANNOTATION_VALUES:
        minNumber = null;
        break;
      case DXAxisProperties.ANNOTATION_LABELS:
        minLabel = null;
        break;
      case DXAxisProperties.ANNOTATION_DATES:
        minDate = null;
        break;
      default:
        throw new UnreachableCodeReachedException();
    }
    firePropertyChangeEvent(event);
  }

  /**
   * Same as clearMinimum for the maximum slots.
   */
  private void clearMaximum() {
    PropertyChangeEvent event = getEvent(this, "maximum", getMax(), null);
    switch (getAnnotationMethod()) {
      case DXAxis.ANNOTATION_UNDEFINED:
        maxLabel = null;
        maxDate = null;
        maxNumber = null;
        break;
      case DXAxisProperties.ANNOTATION_VALUES:
        maxNumber = null;
        break;
      case DXAxisProperties.ANNOTATION_LABELS:
        maxLabel = null;
        break;
      case DXAxisProperties.ANNOTATION_DATES:
        maxDate = null;
        break;
      default:
        throw new UnreachableCodeReachedException();
    }
    firePropertyChangeEvent(event);
  }

  /**
   * The event captures the previous format before assignment.
   */
  public void setTimeFormat(String newFormat) {
    PropertyChangeEvent event = getEvent(this, "timeFormat", timeFormat, newFormat);
    timeFormat = newFormat;
    firePropertyChangeEvent(event);
  }

  public String getTimeFormat() {
    return timeFormat;
  }

  public DXAxisProperties getClone() {
    return (DXAxisProperties) clone();
  }

   public synchronized void addPropertyChangeListener(PropertyChangeListener p) {
     super.addPropertyChangeListener(p);
   }

  /**
   * Time format and interval options are left out of the text, marked by "..".
   */
  public String toString() {
    return new StringBuilder().
      append("DXAxisProperties{").
      append("description='").append(getDescription()).append("'").
      append(",").
      append("annotation=").append(getAnnotationMethod()).
      append(",").
      append("minimumDate=").append(getMinimumDate()).
      append(",").
      append("maximumDate=").append(getMaximumDate()).
      append(",").
      append("minimumLabel=").append(getMinimumLabel()).
      append(",").
      append("maximumLabel=").append(getMaximumLabel()).
      append(",").
      append("minimumNumber=").append(getMinimumNumber()).
      append(",").
      append("maximumNumber=").append(getMaximumNumber()).
      append(",").
      append("..").
      append( "}").toString();
  }

  /**
   * Null is rejected here and the field starts non-null, so getIntervalLabelOptions never returns
   * null.
   */
  public void setIntervalLabelOptions( IntervalLabelOptions intervalLabelOptions )
  {
    Ensure.ensureArgumentNotNull( intervalLabelOptions );
    this.intervalLabelOptions = intervalLabelOptions;
  }

  public IntervalLabelOptions getIntervalLabelOptions()
  {
    return intervalLabelOptions;
  }
}
