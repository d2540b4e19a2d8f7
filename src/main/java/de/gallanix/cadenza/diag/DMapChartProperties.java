/*
 * Style settings of one map chart: header position and header properties, background color,
 * offset, opacity, chart label visibility and a pie reference value where NaN means unset. Most
 * setters return early when the new value equals the current one, so no event fires for a change
 * that changes nothing; setHeaderProperties has no such check. The object registers itself on its
 * current header properties and re-fires their events unchanged, so listeners here also hear
 * header changes, with the header object as the event source.
 */
package de.gallanix.cadenza.diag;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import net.gallanix.commons.core.util.ObjectUtilities;

public class DMapChartProperties extends DProperties implements PropertyChangeListener {

  /**
   * Headers start at NORTH.
   */
  private DPosition headerPosition = DPosition.NORTH;

  private Color backgroundColor = Color.white;

  /**
   * Starts with no displacement; a DOffset is never changed after construction, so setOffset
   * replaces the whole object.
   */
  private DOffset offset = new DOffset(0.0, 0.0);

  private boolean opaque = false;

  private boolean showsChartLabels = true;

  /**
   * NaN marks the value as not specified; isPieReferenceValueSpecified tests for it.
   */
  private double pieReferenceValue = Double.NaN;

  private DHeaderProperties headerProperties = new DHeaderProperties();

  public DMapChartProperties() {
    // Registering in the constructor means changes to the default header are forwarded from the
    // start.
    headerProperties.addPropertyChangeListener(this);
  }

  public void setHeaderPosition(final DPosition position) {
    ensureNotNull(position, "headerPosition"); //$NON-NLS-1$
    // Equal positions return before any event is built, so listeners get no event for an unchanged
    // value.
    if (position.equals(headerPosition)) {
      return;
    }
    final PropertyChangeEvent event = new PropertyChangeEvent(this, "headerPosition", headerPosition, position); //$NON-NLS-1$
    headerPosition = position;
    firePropertyChangeEvent(event);
  }

  public DPosition getHeaderPosition() {
    return headerPosition;
  }

  public DOffset getOffset() {
    return offset;
  }

  public void setOffset(final DOffset offset) {
    // Null is rejected with an explicit IllegalArgumentException before the equals call would fail
    // on it.
    if (offset == null) {
      throw new IllegalArgumentException("offset is null."); //$NON-NLS-1$
    }
    if (offset.equals(this.offset)) {
      return;
    }
    final PropertyChangeEvent event = getEvent(this, "offset", this.offset, offset); //$NON-NLS-1$
    this.offset = offset;
    firePropertyChangeEvent(event);
  }

  public DHeaderProperties getHeaderProperties() {
    return headerProperties;
  }

  public void setHeaderProperties(final DHeaderProperties HeaderStyle) {
    ensureNotNull(HeaderStyle, "HeaderProperties"); //$NON-NLS-1$
    // The old header is detached before replacement; otherwise it would keep forwarding its events
    // after it is no longer used.
    headerProperties.removePropertyChangeListener(this);
    // Built before the assignment so the event carries the old header object as the previous
    // value.
    final PropertyChangeEvent event = getEvent(this, "HeaderProperties", headerProperties, HeaderStyle); //$NON-NLS-1$
    headerProperties = HeaderStyle;
    // The new header is registered so its later changes reach this object's listeners.
    headerProperties.addPropertyChangeListener(this);
    firePropertyChangeEvent(event);
  }

  public void setBackgroundColor(final Color color) {
    ensureNotNull(color, "backgroundColor"); //$NON-NLS-1$
    if (color.equals(backgroundColor)) {
      return;
    }
    final PropertyChangeEvent e = getEvent(this, "backgroundColor", backgroundColor, color); //$NON-NLS-1$
    backgroundColor = color;
    firePropertyChangeEvent(e);
  }

  public Color getBackgroundColor() {
    return backgroundColor;
  }

  public void setOpaque(final boolean opaque) {
    if (opaque == this.opaque) {
      return;
    }
    final PropertyChangeEvent e = getEvent(this, "opaque", this.opaque, opaque); //$NON-NLS-1$
    this.opaque = opaque;
    firePropertyChangeEvent(e);
  }

  public boolean isOpaque() {
    return opaque;
  }

  public boolean isPieReferenceValueSpecified() {
    return !Double.isNaN(pieReferenceValue);
  }

  public void setPieReferenceValue(final double referenceValue) {
    if (referenceValue == pieReferenceValue) {
      return;
    }
    final PropertyChangeEvent event = getEvent(this, "pieReferenceValue", pieReferenceValue, referenceValue); //$NON-NLS-1$
    pieReferenceValue = referenceValue;
    firePropertyChangeEvent(event);
  }

  public double getPieReferenceValue() {
    return pieReferenceValue;
  }

  public void showChartLabels(final boolean show) {
    if (showsChartLabels == show) {
      return;
    }
    final PropertyChangeEvent e = getEvent(this, "showChartLabels", showsChartLabels, show); //$NON-NLS-1$
    showsChartLabels = show;
    firePropertyChangeEvent(e);
  }

  public boolean showsChartLabels() {
    return showsChartLabels;
  }

  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof DMapChartProperties)) {
      return false;
    }
    final DMapChartProperties props = (DMapChartProperties) object;
    // Two unspecified pie reference values count as equal, because NaN == NaN is false; the offset
    // is compared through ObjectUtilities.equals.
    return
        getBackgroundColor().equals(props.getBackgroundColor())
            && (!isPieReferenceValueSpecified() && !props.isPieReferenceValueSpecified()
                || isPieReferenceValueSpecified()
                && getPieReferenceValue() == props.getPieReferenceValue())
            && ObjectUtilities.equals(getOffset(), props.getOffset())
            && isOpaque() == props.isOpaque()
            && showsChartLabels() == props.showsChartLabels()
            && getHeaderProperties().equals(props.getHeaderProperties());
  }

  @Override
  public int hashCode() {
    // The pie reference value adds to the hash only when specified, matching equals, which treats
    // all unspecified values as one.
    return getBackgroundColor().hashCode()
        + getHeaderProperties().hashCode()
        + (isPieReferenceValueSpecified() ? ObjectUtilities.getHashCode(getPieReferenceValue()) : 0)
        + getOffset().hashCode()
        + ObjectUtilities.getHashCode(isOpaque())
        + ObjectUtilities.getHashCode(showsChartLabels());
  }

  @Override
  public String toString() {
    final StringBuilder result = new StringBuilder();
    result.append("DMapChartProperties ["); //$NON-NLS-1$
    result.append("backgroundColor: ").append(getBackgroundColor()); //$NON-NLS-1$
    result.append(", headerPosition: ").append(getHeaderPosition()); //$NON-NLS-1$
    result.append(", offset: ").append(getOffset()); //$NON-NLS-1$
    result.append(", opaque: ").append(isOpaque()); //$NON-NLS-1$
    result.append(", showsChartLabels: ").append(showsChartLabels());//$NON-NLS-1$
    result.append("]"); //$NON-NLS-1$
    return result.toString();
  }

  public void propertyChange(final PropertyChangeEvent evt) {
    // Forwards the event as it came, so its source stays the header properties object.
    firePropertyChangeEvent(evt);
  }
}
