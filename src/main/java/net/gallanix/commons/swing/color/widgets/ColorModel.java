/*
 * Holds a nullable colour and, on each real change, notifies two sets of listeners: the inherited
 * commons listeners through fireChangeEvent, and the Swing ChangeListeners kept here. Setting a
 * colour equal to the current one notifies nobody.
 */
package net.gallanix.commons.swing.color.widgets;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.ObjectUtilities;

/** A colour (may be null) that tells its listeners (commons and Swing ones) when it changes. */
public class ColorModel extends AbstractChangeableModel {

  private final List<ChangeListener> swingListeners = new ArrayList<ChangeListener>();
  private Color color;

  public ColorModel() {
    this(null);
  }

  public ColorModel(Color color) {
    this.color = color;
  }

  public Color getColor() {
    return color;
  }

  public void setColor(Color color) {
    if (ObjectUtilities.equals(this.color, color)) {
      return;
    }
    this.color = color;
    fireChangeEvent();
    ChangeEvent event = new ChangeEvent(this);
    // Commons listeners run before Swing ones. The copied list lets a listener add another
    // listener during the loop.
    for (ChangeListener listener : new ArrayList<ChangeListener>(swingListeners)) {
      listener.stateChanged(event);
    }
  }

  public void addChangeListener(ChangeListener listener) {
    swingListeners.add(listener);
  }
}
