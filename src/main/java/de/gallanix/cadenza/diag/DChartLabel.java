/*
 * Holds a label's text and its display properties, and forwards both onto a charting-library label
 * once one has been attached. The label registers itself as listener on its properties object, so
 * every property change event triggers mapProperties, which copies font, color, anchor, offset,
 * visibility and orientation onto the library label's component. Until a library label is set,
 * text and property changes are only stored. Attaching a library label does not map anything by
 * itself; mapping happens on the next property event or setProperties call. dispose detaches the
 * listener so a shared properties object stops notifying this label.
 */
package de.gallanix.cadenza.diag;

import com.klg.jclass.chart.JCChartLabel;

import de.gallanix.lib.gui.label.NoneClippingLabelUI;
import de.gallanix.lib.gui.label.VerticalNoneClippingLabelUI;

import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.plaf.LabelUI;

import net.gallanix.commons.core.util.Ensure;

public class DChartLabel implements PropertyChangeListener {

  private String text;
  private DChartLabelProperties properties;
  //set by other objects; not available for public use
  private JCChartLabel sitrakaLabel;

  public DChartLabel(String text) {
    this.text = text;
    //init label here -> label may be used without DChart
    setProperties(new DChartLabelProperties());
  }

  public final void setText(String text) {
    this.text = text;
    // Without an attached library label the text is only kept locally.
    if (sitrakaLabel == null) {
      return;
    }
    sitrakaLabel.setText(text);
  }

  public final String getText() {
    return text;
  }

  /**
   * Sets the properties of this label.
   */
  public final void setProperties(DChartLabelProperties properties) {
    Ensure.ensureNotNull(properties);
    // Unregister from the replaced object first, otherwise its later changes would still be mapped
    // onto this label.
    if (this.properties != null) {
      this.properties.removePropertyChangeListener(this);
    }
    this.properties = properties;
    this.properties.addPropertyChangeListener(this);
    // Apply the new values at once when a library label exists, since no change event is fired for
    // the swap itself.
    if (sitrakaLabel != null) {
      mapProperties();
    }
  }

  /** @return the properties of this label. This will never return <code>null</code> */
  public final DChartLabelProperties getProperties() {
    // The constructor already sets properties, so this branch only runs if that invariant is
    // broken; it keeps the never-null promise.
    if (properties == null) {
      setProperties(new DChartLabelProperties());
    }
    return properties;
  }

  @Override
  public final void propertyChange(PropertyChangeEvent e) {
    if (sitrakaLabel == null) {
      return;
    }
    mapProperties();
  }

  protected final void mapProperties() {
    if (sitrakaLabel == null || properties == null) {
      return;
    }
    sitrakaLabel.getComponent().setFont(properties.getFont());
    sitrakaLabel.getComponent().setForeground(properties.getColor());
    sitrakaLabel.setAnchor(properties.getAnchor().getSitrakaLabelAnchorIndex());
    sitrakaLabel.setOffset(new Point(properties.getOffsetX(), properties.getOffsetY()));
    sitrakaLabel.getComponent().setVisible(properties.isVisible());
    // Requires the library label's component to be a JLabel; any other component type throws
    // ClassCastException here.
    JLabel label = (JLabel) sitrakaLabel.getComponent();
    // HORIZONTAL gets the horizontal non-clipping UI; every other orientation gets the vertical
    // one rotated anticlockwise.
    LabelUI ui = (properties.getOrientation() == DOrientation.HORIZONTAL)
        ? NoneClippingLabelUI.INSTANCE
        : VerticalNoneClippingLabelUI.ANTI_CLOCKWISE_INSTANCE;
    label.setUI(ui);
  }

  /**
   * Only stores the reference; callers must trigger mapping separately, for example through
   * setProperties or a property change.
   */
  protected final void setSitrakaLabel(JCChartLabel sitrakaLabel) {
    this.sitrakaLabel = sitrakaLabel;
  }

  protected final JCChartLabel getSitrakaLabel() {
    return sitrakaLabel;
  }

  public final void dispose() {
    if (properties != null) {
      properties.removePropertyChangeListener(this);
    }
  }

}
