/*
 * Holds a diagram legend's colors, font, opaque and visible flags, position, orientation and
 * group-header flag. Changes are announced through the property-change support inherited from
 * DProperties. Unlike the header bean, these setters have no early return: each call builds and
 * fires an event even when the value is unchanged. Object values are checked for null before
 * anything changes, so equals and hashCode can call methods on them without guards.
 */
package de.gallanix.cadenza.diag;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;

import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * This bean stores configuration properties for a DiagLegend.
 */
public class DLegendProperties extends DProperties implements Cloneable {

  private Color backgroundColor;
  private Color foregroundColor;
  private Font font;
  private boolean opaque;
  private boolean visible;
  private DPosition position;
  private DOrientation orientation;
  private boolean groupHeadersVisible;

  /**
   * Initializes this object.
   */
  public DLegendProperties() {
    // opaque and visible are not set here, so they start as false by Java default. In the header
    // bean, visible starts as true.
    super();
    this.backgroundColor = Color.white;
    this.foregroundColor = Color.black;
    this.font = new Font("Dialog", Font.PLAIN, 12); //$NON-NLS-1$
    this.position = DPosition.SOUTH;
    this.orientation = DOrientation.VERTICAL;
    this.groupHeadersVisible = true;
  }

  public void setBackgroundColor(final Color backgroundColor) {
    ensureNotNull(backgroundColor, "backgroundColor"); //$NON-NLS-1$
    // The event is built before the assignment so it carries the old color, and it is fired
    // afterwards so listeners read the new one.
    final PropertyChangeEvent e = getEvent(
        this,
        "backgroundColor", //$NON-NLS-1$
        this.backgroundColor,
        backgroundColor);
    this.backgroundColor = backgroundColor;
    firePropertyChangeEvent(e);
  }

  public Color getBackgroundColor() {
    return backgroundColor;
  }

  public void setForegroundColor(final Color foregroundColor) {
    ensureNotNull(foregroundColor, "foregroundColor"); //$NON-NLS-1$
    final PropertyChangeEvent e = getEvent(
        this,
        "foregroundColor", //$NON-NLS-1$
        this.foregroundColor,
        foregroundColor);
    this.foregroundColor = foregroundColor;
    firePropertyChangeEvent(e);
  }

  public Color getForegroundColor() {
    return foregroundColor;
  }

  public void setFont(final Font font) {
    ensureNotNull(font, "font"); //$NON-NLS-1$
    final PropertyChangeEvent e = getEvent(this, "font", this.font, font); //$NON-NLS-1$
    this.font = font;
    firePropertyChangeEvent(e);
  }

  public Font getFont() {
    return font;
  }

  public void setOpaque(final boolean opaque) {
    final PropertyChangeEvent e = getEvent(this, "opaque", this.opaque, opaque); //$NON-NLS-1$
    this.opaque = opaque;
    firePropertyChangeEvent(e);
  }

  public boolean isOpaque() {
    return opaque;
  }

  public void setVisible(final boolean visible) {
    final PropertyChangeEvent e =
        getEvent(this, "visible", this.visible, visible); //$NON-NLS-1$
    this.visible = visible;
    firePropertyChangeEvent(e);
  }

  public boolean isVisible() {
    return visible;
  }

  public void setPosition(final DPosition position) {
    ensureNotNull(position, "position"); //$NON-NLS-1$
    final PropertyChangeEvent e =
        getEvent(this, "position", this.position, position); //$NON-NLS-1$
    this.position = position;
    firePropertyChangeEvent(e);
  }

  public DPosition getPosition() {
    return position;
  }

  public void setOrientation(final DOrientation orientation) {
    ensureNotNull(orientation, "orientation"); //$NON-NLS-1$
    final PropertyChangeEvent e = getEvent(
        this,
        "orientation", //$NON-NLS-1$
        this.orientation,
        orientation);
    this.orientation = orientation;
    firePropertyChangeEvent(e);
  }

  public DOrientation getOrientation() {
    return orientation;
  }

  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof DLegendProperties)) {
      return false;
    }
    final DLegendProperties other = (DLegendProperties) object;
    // groupHeadersVisible is read as a field rather than through its getter. Styles, orientation
    // and position are compared by identity.
    return getBackgroundColor().equals(other.getBackgroundColor())
        && getForegroundColor().equals(other.getForegroundColor())
        && getFont().equals(other.getFont())
        && isOpaque() == other.isOpaque()
        && getOrientation() == other.getOrientation()
        && getPosition() == other.getPosition()
        && isVisible() == other.isVisible()
        && groupHeadersVisible == other.groupHeadersVisible;
  }

  /**
   * Relies on the clone inherited through DProperties. This class declares Cloneable.
   */
  public DLegendProperties getClone() {
    return (DLegendProperties) clone();
  }

  @Override
  public int hashCode() {
    // groupHeadersVisible is left out of the sum. Equal legends still hash equally; instances that
    // differ only in that flag get the same hash.
    return getBackgroundColor().hashCode()
        + getForegroundColor().hashCode()
        + getFont().hashCode()
        + ObjectUtilities.getHashCode(isOpaque())
        + getOrientation().getIndex()
        + getPosition().getIndex()
        + ObjectUtilities.getHashCode(isVisible());
  }

  @Override
  public String toString() {
    return "DLegendProperties " + //$NON-NLS-1$
      "[backgroundColor:" + getBackgroundColor() //$NON-NLS-1$
      + ", font:" + getFont() //$NON-NLS-1$
      + ", opaque:" + isOpaque() //$NON-NLS-1$
      + ", orientation:" + getOrientation() //$NON-NLS-1$
      + ", position:" + getPosition() //$NON-NLS-1$
      + ", visible:" + isVisible() //$NON-NLS-1$
      + ", groupHeadersVisible:" + isGroupHeadersVisible() //$NON-NLS-1$
      + "]"; //$NON-NLS-1$
  }

  public boolean isGroupHeadersVisible() {
    return groupHeadersVisible;
  }

  public void setGroupHeadersVisible(final boolean visibleInLegend) {
    // Listeners receive this change under the property name "visibleInLegend".
    final PropertyChangeEvent e = getEvent(
        this,
        "visibleInLegend", //$NON-NLS-1$
        this.groupHeadersVisible,
        visibleInLegend);
    this.groupHeadersVisible = visibleInLegend;
    firePropertyChangeEvent(e);
  }
}
