/*
 * Holds chart-wide display settings: background color, the number format for chart labels, tooltip
 * and chart-label switches, opacity and the scale overrun configuration. Each setter records a
 * change event with old and new value and fires it after assigning, so listeners see the new
 * state. The two show setters and the scale overrun setter fire only when the value really
 * changes; the others fire on every call. Equality compares fields by reflection, while hashCode
 * combines only a subset of them.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.properties.ScaleOverrunConfiguration;
import de.gallanix.lib.basics.StringUtilities;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.text.DecimalFormat;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

import org.apache.commons.lang.builder.EqualsBuilder;

public class DChartProperties extends DProperties implements Cloneable {

  private Color backgroundColor = Color.white;
  /**
   * A DecimalFormat created with no arguments uses the default locale's number pattern.
   */
  private DecimalFormat chartLabelFormat = new DecimalFormat();
  private boolean showsToolTips = false;
  private boolean showsChartLabels = false;
  private boolean opaque = true;
  private ScaleOverrunConfiguration scaleOverrunConfiguration = new ScaleOverrunConfiguration();

  public void setBackgroundColor(Color color) {
    ensureNotNull(color, "backgroundColor"); //$NON-NLS-1$
    PropertyChangeEvent e = getEvent(this, "backgroundColor", backgroundColor, color); //$NON-NLS-1$
    backgroundColor = color;
    firePropertyChangeEvent(e);
  }

  public Color getBackgroundColor() {
    return backgroundColor;
  }

  public void setOpaque(boolean opaque) {
    PropertyChangeEvent e = getEvent(this, "opaque", this.opaque, opaque); //$NON-NLS-1$
    this.opaque = opaque;
    firePropertyChangeEvent(e);
  }

  public boolean isOpaque() {
    return this.opaque;
  }

  public void showChartLabels(boolean show) {
    // Skipping equal values avoids firing an event when nothing changed.
    if (showsChartLabels != show) {
      PropertyChangeEvent e = getEvent(this, "showChartLabels", showsChartLabels, show); //$NON-NLS-1$
      showsChartLabels = show;
      firePropertyChangeEvent(e);
    }
  }

  public boolean showsChartLabels() {
    return showsChartLabels;
  }

  /**
   * Sets the DecimalFormat to be used for formatting the data of the chart labels.
   */
  public void setChartLabelFormat(DecimalFormat format) {
    ensureNotNull(format, "chartLabelFormat"); //$NON-NLS-1$
    PropertyChangeEvent event = getEvent(this, "chartLabelFormat", chartLabelFormat, format); //$NON-NLS-1$
    chartLabelFormat = format;
    firePropertyChangeEvent(event);
  }

  public DecimalFormat getChartLabelFormat() {
    return chartLabelFormat;
  }

  public void setScaleOverrunConfiguration(ScaleOverrunConfiguration scaleOverrunConfiguration) {
    Ensure.ensureArgumentNotNull(scaleOverrunConfiguration);
    // An equal configuration leaves the current instance in place and fires no event.
    if (this.scaleOverrunConfiguration.equals(scaleOverrunConfiguration)) {
      return;
    }
    // Listeners must match this exact capitalized property name.
    PropertyChangeEvent event = getEvent(this, "ScaleOverrunConfiguration", this.scaleOverrunConfiguration, scaleOverrunConfiguration); //$NON-NLS-1$
    this.scaleOverrunConfiguration = scaleOverrunConfiguration;
    firePropertyChangeEvent(event);
  }

  public ScaleOverrunConfiguration getScaleOverrunConfiguration() {
    return scaleOverrunConfiguration;
  }

  public void showToolTips(boolean show) {
    if (showsToolTips != show) {
      PropertyChangeEvent e = getEvent(this, "showToolTips", showsToolTips, show); //$NON-NLS-1$
      showsToolTips = show;
      firePropertyChangeEvent(e);
    }
  }

  public boolean showsToolTips() {
    return showsToolTips;
  }

  @Override
  public boolean equals(Object object) {
    // Commons Lang compares every non-transient field, inherited ones included, so a newly added
    // field takes part in equality automatically.
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public int hashCode() {
    // Uses a subset of the fields compared by equals, so equal objects still get equal hashes; the
    // scale overrun configuration is left out.
    return getBackgroundColor().hashCode()
        + ObjectUtilities.getHashCode(isOpaque())
        + ObjectUtilities.getHashCode(showsToolTips)
        + ObjectUtilities.getHashCode(showsChartLabels)
        + getChartLabelFormat().hashCode();
  }

  @Override
  public String toString() {
    // The chart label format is not part of this text.
    return "DChartProperties [" //$NON-NLS-1$
        + StringUtilities.concat(
            new Object[] {
                getBackgroundColor(),
                new Boolean(isOpaque()),
                new Boolean(showsChartLabels()),
                new Boolean(showsToolTips()),
                getScaleOverrunConfiguration()
            },
            ",") //$NON-NLS-1$
        + "]"; //$NON-NLS-1$
  }

  /**
   * Narrows the result of clone() to this type for callers.
   */
  public DChartProperties getClone() {
    return (DChartProperties) clone();
  }

}
