/*
 * Holds the display settings of one chart axis: visibility of the axis, title and labels, scale,
 * grid, rotations, font, color, grayed state, tick and number spacing, placement, boundary values
 * and a decimal label pattern. Most setters build a PropertyChangeEvent from the old and new value
 * before assigning, then fire it afterwards; this is what lets a listening axis remap itself. Grid
 * properties and boundary values are replaced without firing any event. Equality and hash code are
 * computed by reflection over the fields.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.boundaries.BoundaryValue;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.text.DecimalFormat;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public abstract class DAxisProperties extends DProperties implements Cloneable {

  /** Darstellungsoptionen */
  private boolean visible = true;
  private boolean descriptionVisible = true;
  private boolean annotationVisible = true;
  private boolean logarithmic = false;
  /**
   * Grid visibility and line style live here; the grid setters change this object in place.
   */
  private GridProperties gridProperties = new GridProperties();
  private DRotation annotationRotation = DRotation.ROTATE_NONE;
  private DRotation descriptionRotation = DRotation.ROTATE_NONE;
  private Font font = new Font("Dialog", Font.PLAIN, 12);
  private String description = null;
  private Color color = Color.black;
  private boolean grayed;
  /**
   * NaN marks a spacing as unspecified, which is what tickSpacingSpecified and numSpacingSpecified
   * test.
   */
  private double tickSpacing = Double.NaN;
  private double numSpacing = Double.NaN;
  /** Position */
  private DPlacement placement;

  /**
   * Starts as an empty array so getBoundaryValues never returns null.
   */
  private BoundaryValue[] boundaryValues = new BoundaryValue[0];
  private String decimalFormatPattern;

  public DAxisProperties(DPlacement placement) {
    this.placement = placement;
  }

  public void setAnnotationRotation(DRotation rotation) {
    // The argument is checked before the event is built or the field changes.
    ensureNotNull(rotation, "annotationRotation");
    PropertyChangeEvent e = getEvent(this, "annotationRotation", annotationRotation, rotation);
    annotationRotation = rotation;
    firePropertyChangeEvent(e);
  }

  public DRotation getAnnotationRotation() {
    return annotationRotation;
  }

  public void setColor(Color color) {
    ensureNotNull(color, "color");
    PropertyChangeEvent e = getEvent(this, "color", this.color, color);
    this.color = color;
    firePropertyChangeEvent(e);
  }

  public Color getColor() {
    return color;
  }

  public void setDescription(String description) {
    // Null is accepted; a null description makes the axis leave its title unchanged.
    PropertyChangeEvent e = getEvent(this, "description", this.description, description);
    this.description = description;
    firePropertyChangeEvent(e);
  }

  public String getDescription() {
    return description;
  }

  public void setDescriptionRotation(DRotation rotation) {
    ensureNotNull(rotation, "descriptionRotation");
    PropertyChangeEvent e = getEvent(this, "descriptionRotation", descriptionRotation, rotation);
    descriptionRotation = rotation;
    firePropertyChangeEvent(e);
  }

  public DRotation getDescriptionRotation() {
    return descriptionRotation;
  }

  public void setDescriptionVisible(boolean descriptionVisible) {
    PropertyChangeEvent e = new PropertyChangeEvent(
        this,
        "descriptionVisible", new Boolean(this.descriptionVisible), new Boolean(descriptionVisible));
    this.descriptionVisible = descriptionVisible;
    firePropertyChangeEvent(e);
  }

  public boolean isDescriptionVisible() {
    return descriptionVisible;
  }

  public void setAxisLabelsVisible(boolean axisLabelsVisible) {
    // The event is named "axisLabelsVisible" although the field is annotationVisible; listeners
    // that filter must use the event name.
    PropertyChangeEvent e = new PropertyChangeEvent(
        this,
        "axisLabelsVisible", new Boolean(annotationVisible), new Boolean(axisLabelsVisible));
    annotationVisible = axisLabelsVisible;
    firePropertyChangeEvent(e);
  }

  public boolean isAxisLabelsVisible() {
    return annotationVisible;
  }

  public void setFont(Font font) {
    ensureNotNull(font, "font");
    PropertyChangeEvent event = getEvent(this, "font", this.font, font);
    this.font = font;
    firePropertyChangeEvent(event);
  }

  public Font getFont() {
    return font;
  }

  public void setGrayed(boolean grayed) {
    PropertyChangeEvent e = getEvent(this, "grayed", this.grayed, grayed);
    this.grayed = grayed;
    firePropertyChangeEvent(e);
  }

  public boolean isGrayed() {
    return grayed;
  }

  public void setGridLineStyle(DLineStyle lineStyle) {
    ensureNotNull(lineStyle, "gridLineStyle");
    // The old style is read before gridProperties is changed in place, so the event still carries
    // the previous value.
    PropertyChangeEvent e = getEvent(this, "gridLineStyle", gridProperties
        .getLineStyle(), lineStyle);
    gridProperties.setLineStyle(lineStyle);
    firePropertyChangeEvent(e);
  }

  public DLineStyle getGridLineStyle() {
    return gridProperties.getLineStyle();
  }

  public void setGridVisible(boolean gridVisible) {
    PropertyChangeEvent e = getEvent(this, "gridVisible", gridProperties.isVisible(), gridVisible);
    gridProperties.setVisible(gridVisible);
    firePropertyChangeEvent(e);
  }

  public boolean isGridVisible() {
    return gridProperties.isVisible();
  }

  public void setLogarithmic(boolean logarithmicValue) {
    PropertyChangeEvent e = new PropertyChangeEvent(
        this,
        "logarithmic", new Boolean(logarithmic), new Boolean(logarithmicValue));
    logarithmic = logarithmicValue;
    firePropertyChangeEvent(e);
  }

  public boolean isLogarithmic() {
    return logarithmic;
  }

  public void setPlacement(DPlacement placement) {
    ensureNotNull(placement, "placement");
    PropertyChangeEvent e = getEvent(this, "placement", this.placement, placement);
    this.placement = placement;
    firePropertyChangeEvent(e);
  }

  public DPlacement getPlacement() {
    return placement;
  }

  public void setNumSpacing(double numSpacing) {
    // Passing NaN resets the spacing to unspecified, so the next mapping restores the chart's
    // default spacing.
    PropertyChangeEvent e = new PropertyChangeEvent(
        this,
        "numSpacing", new Double(this.numSpacing), new Double(numSpacing));
    this.numSpacing = numSpacing;
    firePropertyChangeEvent(e);
  }

  public double getNumSpacing() {
    return numSpacing;
  }
  
  public boolean numSpacingSpecified() {
    return !Double.isNaN(numSpacing);
  }

  public double getTickSpacing() {
    return tickSpacing;
  }

  public void setTickSpacing(double tickSpacing) {
    PropertyChangeEvent e = new PropertyChangeEvent(
        this,
        "tickSpacing", new Double(this.tickSpacing), new Double(tickSpacing));
    this.tickSpacing = tickSpacing;
    firePropertyChangeEvent(e);
  }

  public boolean tickSpacingSpecified() {
    return !Double.isNaN(tickSpacing);
  }
  
  public void setVisible(boolean visibleValue) {
    PropertyChangeEvent e = new PropertyChangeEvent(
        this,
        "visible", new Boolean(visible), new Boolean(visibleValue));
    visible = visibleValue;
    firePropertyChangeEvent(e);
  }

  public boolean isVisible() {
    return visible;
  }

  @Override
  public boolean equals(Object object) {
    // Compares by reflection, field by field, including inherited non-transient fields.
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this);
  }

  public final GridProperties getGridProperties() {
    // Returns the live object; changes made through it fire no event.
    return gridProperties;
  }

  public final void setGridProperties(GridProperties gridProperties) {
    // Replaced without an event, so listening axes are not remapped until some other property
    // changes.
    Ensure.ensureArgumentNotNull(gridProperties);
    this.gridProperties = gridProperties;
  }

  /**
   *  Weist die anzuzeigenden Grenzwerte dieser Achse zu.
   */
  public void setBoundaryValues(BoundaryValue[] boundaryValues) {
    // The array is stored as given, and no event is fired.
    Ensure.ensureArgumentNotNull(boundaryValues);
    this.boundaryValues = boundaryValues;
  }

  /**
   * Liefert die in {@link #setBoundaryValues(BoundaryValue[])} zugewiesenen Grenzwerte.
   *
   * Kann die Längen 0 haben, wenn keine Gernzwerte gesetzt wurden.
   *
   * Liefert nie null.
   */
  public BoundaryValue[] getBoundaryValues() {
    return boundaryValues;
  }

  public void setDecimalFormatPattern(String pattern) {
    // Validation runs first, so an illegal pattern throws before anything changes; null clears the
    // pattern. The event is named "decimalFormat", not after the field.
    ensureIsLegalDecimalFormatPattern(pattern);
    final PropertyChangeEvent event = new PropertyChangeEvent(this, "decimalFormat", decimalFormatPattern, pattern);
    decimalFormatPattern = pattern;
    firePropertyChangeEvent(event);
  }

  private void ensureIsLegalDecimalFormatPattern(String pattern) {
    if (pattern == null) {
      return;
    }
    // The DecimalFormat is built only so that its constructor rejects an illegal pattern; the
    // instance is discarded.
    new DecimalFormat(pattern);
  }

  /**
   * Liefert das derzeit in {@link #setDecimalFormatPattern(String)} verwendete Format.
   *
   * Ist null, wenn dafür noch nicht gesetzt wurde.
   *
   */
  public String getDecimalFormatPattern() {
    return decimalFormatPattern;
  }

}
