/*
 * Holds the display settings of one chart label (anchor, color, font, x and y offset, visibility
 * and orientation) and reports each change to listeners. Every setter builds its change event from
 * the old and new value before assigning, then fires it; DChartLabel reacts to these events by
 * remapping the library label. The object-valued setters reject null, so getters never return
 * null. equals compares all seven settings, while hashCode uses all except orientation.
 */
package de.gallanix.cadenza.diag;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class DChartLabelProperties extends DProperties implements Cloneable {

  /**
   * Defaults: centered anchor, black, Dialog plain 12 point, zero offsets, visible and horizontal.
   */
  private DPosition anchor = DPosition.CENTER;
  private Color color = Color.black;
  private Font font = new Font("Dialog", Font.PLAIN, 12);
  private int offsetX = 0;
  private int offsetY = 0;
  private boolean visible = true;
  private DOrientation orientation = DOrientation.HORIZONTAL;

  public void setAnchor(DPosition anchor) {
    ensureNotNull(anchor, "anchor"); //$NON-NLS-1$
    // The event must be created before the assignment so that it still carries the old value.
    PropertyChangeEvent e = getEvent(this, "anchor", this.anchor, anchor); //$NON-NLS-1$
    this.anchor = anchor;
    firePropertyChangeEvent(e);
  }

  public DPosition getAnchor() {
    return anchor;
  }

  public void setColor(Color color) {
    ensureNotNull(color, "color"); //$NON-NLS-1$
    PropertyChangeEvent e = getEvent(this, "color", this.color, color); //$NON-NLS-1$
    this.color = color;
    firePropertyChangeEvent(e);
  }

  public Color getColor() {
    return color;
  }

  public void setFont(Font font) {
    ensureNotNull(font, "font"); //$NON-NLS-1$
    PropertyChangeEvent e = getEvent(this, "font", this.font, font); //$NON-NLS-1$
    this.font = font;
    firePropertyChangeEvent(e);
  }

  public Font getFont() {
    return font;
  }

  public void setOffsetX(int offset) {
    // Both offset setters report the property name "offset", so a listener cannot tell x from y by
    // name and must read both offsets.
    PropertyChangeEvent e = getEvent(this, "offset", offsetX, offset); //$NON-NLS-1$
    offsetX = offset;
    firePropertyChangeEvent(e);
  }

  public int getOffsetX() {
    return offsetX;
  }

  public void setOffsetY(int offset) {
    PropertyChangeEvent e = getEvent(this, "offset", offsetY, offset); //$NON-NLS-1$
    offsetY = offset;
    firePropertyChangeEvent(e);
  }

  public int getOffsetY() {
    return offsetY;
  }

  public void setVisible(boolean visible) {
    PropertyChangeEvent e = getEvent(this, "visible", this.visible, visible); //$NON-NLS-1$
    this.visible = visible;
    firePropertyChangeEvent(e);
  }

  public boolean isVisible() {
    return visible;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof DChartLabelProperties) || object == null) {
      return false;
    }
    DChartLabelProperties props = (DChartLabelProperties) object;
    // Anchor and orientation are compared by identity, color and font with equals.
    return anchor == props.getAnchor() && color.equals(props.getColor()) && font.equals(props.getFont()) &&
        offsetX == props.getOffsetX() && offsetY == props.getOffsetY() && visible == props.isVisible() &&
        orientation == props.getOrientation();
  }

  @Override
  public int hashCode() {
    // Orientation is left out of the sum, so labels differing only in orientation share a hash;
    // equals still separates them.
    return anchor.getIndex() + color.hashCode() + font.hashCode() + offsetX + offsetY + ObjectUtilities.getHashCode(isVisible());
  }

  @Override
  public String toString() {
    return "DChartAreaProperties [" + //$NON-NLS-1$
        "orientation:" + getOrientation() + ", " + //$NON-NLS-1$
        "anchor:" + getAnchor() + ", " + //$NON-NLS-1$ //$NON-NLS-2$
        "color:" + getColor() + ", " + //$NON-NLS-1$ //$NON-NLS-2$
        "font:" + getFont() + ", " + //$NON-NLS-1$ //$NON-NLS-2$
        "offsetX:" + getOffsetX() + ", " + //$NON-NLS-1$ //$NON-NLS-2$
        "offsetY:" + getOffsetY() + ", " + //$NON-NLS-1$ //$NON-NLS-2$
        "visiblie:" + isVisible() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Rejects null through Ensure; the event is built directly instead of through getEvent but
   * carries the same old and new values.
   */
  public void setOrientation(DOrientation orientation) {
    Ensure.ensureArgumentNotNull(orientation);
    PropertyChangeEvent event = new PropertyChangeEvent(
        this,
        "orientation", //$NON-NLS-1$
        this.orientation,
        orientation);
    this.orientation = orientation;
    firePropertyChangeEvent(event);
  }

  public DOrientation getOrientation() {
    return orientation;
  }

}
