/*
 * Holds the text, font, colors and opaque and visible flags of a diagram header. Changes are
 * announced through the property-change support inherited from DProperties. Every setter returns
 * early when the new value equals the current one, so listeners hear only real changes. Object
 * values other than the text are checked for null first, so equals and hashCode can call methods
 * on them directly. The text alone may be null, and equals, hashCode and setText handle that case
 * explicitly.
 */
package de.gallanix.cadenza.diag;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;

import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * This bean stores configuration properties for a header.
 */
public class DHeaderProperties extends DProperties implements Cloneable {

  private boolean visible;

  private String text;

  private Font font;
  private Color foregroundColor;
  private Color backgroundColor;

  private boolean opaque;

  public DHeaderProperties() {
    super();
    // here you can define default attributes of the DHeader
    visible = true;
    // Of all the fields, only the text starts out and may stay null.
    text = null;
    font = new Font("Dialog", Font.PLAIN, 12); //$NON-NLS-1$
    foregroundColor = Color.black;
    backgroundColor = Color.white;
    opaque = false;
  }

  public void setBackgroundColor(final Color backgroundColor) {
    ensureNotNull(backgroundColor, "backgroundColor"); //$NON-NLS-1$
    // Returns before any event is built when the color is unchanged, so no event is fired for a
    // no-op.
    if (ObjectUtilities.equals(this.backgroundColor, backgroundColor)) {
      return;
    }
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

  /**
   * Null is allowed here, unlike the other setters, and clears the text.
   */
  public void setText(final String headerText) {
    if (ObjectUtilities.equals(this.text, headerText)) {
      return;
    }
    // Listeners receive this change under the property name "headerText", not "text".
    final PropertyChangeEvent e = new PropertyChangeEvent(
        this,
        "headerText", //$NON-NLS-1$
        this.text,
        headerText);
    this.text = headerText;
    firePropertyChangeEvent(e);
  }

  public String getText() {
    return text;
  }

  public void setFont(final Font font) {
    ensureNotNull(font, "font"); //$NON-NLS-1$
    if (ObjectUtilities.equals(this.font, font)) {
      return;
    }
    // The event is constructed directly here instead of through getEvent, but the old and new
    // values are captured in the same order.
    final PropertyChangeEvent e =
        new PropertyChangeEvent(this, "font", this.font, font); //$NON-NLS-1$
    this.font = font;
    firePropertyChangeEvent(e);
  }

  public Font getFont() {
    return font;
  }

  public void setForegroundColor(final Color foregroundColor) {
    ensureNotNull(foregroundColor, "foregroundColor"); //$NON-NLS-1$
    if (ObjectUtilities.equals(this.foregroundColor, foregroundColor)) {
      return;
    }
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

  public void setOpaque(final boolean opaque) {
    // Primitive flags are compared with ==. Setting the same value fires nothing.
    if (opaque == this.opaque) {
      return;
    }
    final java.beans.PropertyChangeEvent e =
        getEvent(this, "opaque", this.opaque, opaque); //$NON-NLS-1$
    this.opaque = opaque;
    firePropertyChangeEvent(e);
  }

  /**
   * Returns if the header is opaque.
   */
  public boolean isOpaque() {
    return opaque;
  }

  /**
   * Sets the header visible.
   */
  public void setVisible(final boolean visible) {
    if (visible == this.visible) {
      return;
    }
    final java.beans.PropertyChangeEvent e =
        getEvent(this, "visible", this.visible, visible); //$NON-NLS-1$
    this.visible = visible;
    firePropertyChangeEvent(e);
  }

  /**
   * Returns if the header is visible.
   */
  public boolean isVisible() {
    return visible;
  }

  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof DHeaderProperties)) {
      return false;
    }
    final DHeaderProperties props = (DHeaderProperties) object;
    // The text check reads as "both null, or the first is non-null and equal". A null text against
    // "x" gives false, and two null texts give true.
    return getBackgroundColor().equals(props.getBackgroundColor())
        && getFont().equals(props.getFont())
        && getForegroundColor().equals(props.getForegroundColor())
        && isOpaque() == props.isOpaque()
        && (getText() == null && props.getText() == null || getText() != null
            && getText().equals(props.getText()))
        && isVisible() == props.isVisible();
  }

  @Override
  public int hashCode() {
    // A null text contributes 0 to the sum, so hashing never calls a method on null.
    return getBackgroundColor().hashCode()
        + getFont().hashCode()
        + getForegroundColor().hashCode()
        + ObjectUtilities.getHashCode(isOpaque())
        + (getText() == null ? 0 : getText().hashCode())
        + ObjectUtilities.getHashCode(isVisible());
  }

  @Override
  public String toString() {
    return "DHeaderProperties [text:" + getText() //$NON-NLS-1$
        + ", font:" + getFont() //$NON-NLS-1$
        + ", backgroundColor:" + getBackgroundColor() //$NON-NLS-1$
        + ", foregroundColor:" + getForegroundColor() //$NON-NLS-1$
        + ", opaque:" + isOpaque() //$NON-NLS-1$
        + ", visible:" + isVisible(); //$NON-NLS-1$
  }

  public DHeaderProperties getClone() {
    // Relies on the clone inherited through DProperties. This class declares Cloneable.
    return (DHeaderProperties) clone();
  }
}
