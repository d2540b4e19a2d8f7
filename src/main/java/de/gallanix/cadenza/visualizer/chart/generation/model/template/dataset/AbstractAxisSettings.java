/*
 * Holds the display settings for one chart axis: the description text and its rotation, the grid,
 * logarithmic scaling, how annotations are rotated, coloured, formatted and set in type, number
 * and tick spacing, placement and visibility. Only the placement is passed to the constructor;
 * every other setting starts at a default and is changed through its setter. Grid line style and
 * grid visibility are read from and written to the held GridProperties object, so replacing that
 * object changes what those accessors report. Equality, hash code and string form are all worked
 * out by reflection over the fields.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.diag.DLineStyle;
import de.gallanix.cadenza.diag.DPlacement;
import de.gallanix.cadenza.diag.DRotation;
import de.gallanix.cadenza.diag.GridProperties;

import java.awt.Color;

import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.core.text.font.FontStyle;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public abstract class AbstractAxisSettings implements Cloneable {

  private String description;
  /**
   * Descriptions and annotations start unrotated until a rotation is set.
   */
  private DRotation descriptionRotation = DRotation.ROTATE_NONE;
  /**
   * Each settings object creates its own grid properties, which the grid line style and grid
   * visibility accessors delegate to.
   */
  private GridProperties gridProperties = new GridProperties();
  private boolean isLogarthmic;
  private DRotation annotationRotation = DRotation.ROTATE_NONE;
  private Color color = Color.BLACK;
  /**
   * Starts with the shared DEFAULT formatting constant; the other modes are FROM_RESULT and FIXED.
   */
  private AxisAnnotationFormatting annotationFormatting = AxisAnnotationFormatting.DEFAULT;
  private String numberFormatPattern;
  /**
   * Default annotation font is plain Dialog at size 12.
   */
  private FontDescription fontDescription = new FontDescription(
      "Dialog", FontStyle.PLAIN, 12); //$NON-NLS-1$
  /**
   * NaN marks the spacing as not specified; isNumSpacingSpecified tests for it.
   */
  private double numberSpacing = Double.NaN;
  /**
   * Has no default and no null check; it is whatever the constructor or setPlacement was given.
   */
  private DPlacement placement;
  /**
   * NaN marks the tick spacing as not specified, as for the number spacing above.
   */
  private double tickSpacing = Double.NaN;
  private boolean axisLabelsVisible = true;
  private boolean visible = true;

  public AbstractAxisSettings(DPlacement placement) {
    this.placement = placement;
  }

  public final DRotation getAnnotationRotation() {
    return annotationRotation;
  }

  public final void setAnnotationRotation(DRotation value) {
    annotationRotation = value;
  }

  public final Color getColor() {
    return color;
  }

  public final void setColor(Color color) {
    this.color = color;
  }

  public AxisAnnotationFormatting getAnnotationFormatting() {
    return annotationFormatting;
  }

  public void setAnnotationFormatting(AxisAnnotationFormatting numFormatting) {
    annotationFormatting = numFormatting;
  }

  public String getNumberFormatPattern() {
    return numberFormatPattern;
  }

  public void setNumberFormatPattern(String pattern) {
    numberFormatPattern = pattern;
  }

  /**
   * @return Returns the description.
   */
  public final String getDescription() {
    return description;
  }

  /**
   * @param description
   *          The description to set.
   */
  public final void setDescription(String description) {
    this.description = description;
  }

  public final DRotation getDescriptionRotation() {
    return descriptionRotation;
  }

  public final void setDescriptionRotation(DRotation rotation) {
    descriptionRotation = rotation;
  }

  public final FontDescription getFontDescription() {
    return fontDescription;
  }

  public final void setFontDescription(FontDescription fontDescription) {
    this.fontDescription = fontDescription;
  }

  public final DLineStyle getGridLineStyle() {
    // Reads from whichever GridProperties object is held at the time of the call.
    return gridProperties.getLineStyle();
  }

  public final void setGridLineStyle(DLineStyle gridLineStyle) {
    gridProperties.setLineStyle(gridLineStyle);
  }

  public final GridProperties getGridProperties() {
    return gridProperties;
  }
  
  public final void setGridProperties(GridProperties gridProperties) {
    // Replaces the object itself, so later grid style and visibility calls act on the new one; the
    // getter hands out the held instance, so changes made through it change these settings too.
    this.gridProperties = gridProperties;
  }

  public final double getNumSpacing() {
    return numberSpacing;
  }

  /**
   * Passing Double.NaN puts the spacing back into the not-specified state.
   */
  public final void setNumSpacing(double spacing) {
    this.numberSpacing = spacing;
  }

  public final DPlacement getPlacement() {
    return placement;
  }

  public final void setPlacement(DPlacement placement) {
    this.placement = placement;
  }

  public final double getTickSpacing() {
    return tickSpacing;
  }

  public final void setTickSpacing(double tickSpacing) {
    this.tickSpacing = tickSpacing;
  }

  public final boolean isAxisLabelsVisible() {
    return axisLabelsVisible;
  }

  public final void setAxisLabelsVisible(boolean visible) {
    this.axisLabelsVisible = visible;
  }

  public final boolean isGridVisible() {
    return gridProperties.isVisible();
  }

  public final void setGridVisible(boolean isVisible) {
    gridProperties.setVisible(isVisible);
  }

  public final boolean isLogarithmic() {
    return isLogarthmic;
  }

  public final void setLogarithmic(boolean isLogarithmic) {
    isLogarthmic = isLogarithmic;
  }

  public final boolean isVisible() {
    return visible;
  }

  public final void setVisible(boolean visible) {
    this.visible = visible;
  }

  public final boolean isNumSpacingSpecified() {
    // Must use isNaN because NaN never compares equal to itself; by default this returns false,
    // and after setNumSpacing(5.0) it returns true.
    return !Double.isNaN(numberSpacing);
  }

  public final boolean isTickSpacingSpecified() {
    return !Double.isNaN(tickSpacing);
  }

  @Override
  public boolean equals(Object obj) {
    // Compares field by field by reflection, so fields declared in subclasses take part as well.
    return EqualsBuilder.reflectionEquals(this, obj);
  }

  @Override
  public int hashCode() {
    // Also reflective over the same fields, so objects that are equal get the same hash code.
    return HashCodeBuilder.reflectionHashCode(this);
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }
}
