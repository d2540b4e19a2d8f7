/*
 * Holds x axis settings for an axis placed below the chart. They are an optional date format plus
 * optional minimum and maximum bounds, given as dates, labels or numbers. Every field starts as
 * null, and the setters store values as given, without checks or change events. getClone returns
 * the copy made by the superclass clone.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.diag.DPlacement;

import java.util.Date;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class XAxisSettings extends AbstractAxisSettings {

  /**
   * Date format pattern, null until it is set.
   */
  private String dateFormat;
  private Date maximumDate;
  private Date minimumDate;
  private String maximumLabel;
  private String minimumLabel;
  /**
   * The number bounds accept any Number subtype, such as Integer or Double.
   */
  private Number maximumNumber;
  private Number minimumNumber;

  public XAxisSettings() {
    super(DPlacement.PLACEMENT_BELOW);
  }

  /**
   * CloneNotSupportedException is converted into UnreachableCodeReachedException, so callers need
   * no checked exception handling.
   */
  public XAxisSettings getClone() {
    try {
      return (XAxisSettings)super.clone();
    }
    catch (final CloneNotSupportedException e) {
      throw new UnreachableCodeReachedException(e);
    }
  }

  public String getDateFormat() {
    return dateFormat;
  }

  public void setDateFormat(String dateFormat) {
    this.dateFormat = dateFormat;
  }

  public Date getMaximumDate() {
    return maximumDate;
  }

  public void setMaximumDate(Date maximumDate) {
    this.maximumDate = maximumDate;
  }

  public Date getMinimumDate() {
    return minimumDate;
  }

  public void setMinimumDate(Date minimumDate) {
    this.minimumDate = minimumDate;
  }

  public Object getMaximumLabel() {
    return maximumLabel;
  }

  public void setMaximumLabel(String maximumLabel) {
    this.maximumLabel = maximumLabel;
  }

  public String getMinimumLabel() {
    return minimumLabel;
  }

  public void setMinimumLabel(String minimumLabel) {
    this.minimumLabel = minimumLabel;
  }

  public Number getMaximumNumber() {
    return maximumNumber;
  }

  public void setMaximumNumber(Number maximumNumber) {
    this.maximumNumber = maximumNumber;
  }

  public Number getMinimumNumber() {
    return minimumNumber;
  }

  public void setMinimumNumber(Number minimumNumber) {
    this.minimumNumber = minimumNumber;
  }
}
