package net.gallanix.commons.swing.color.widgets;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.ObjectUtilities;

/** A colour (may be null) that tells its listeners when it changes. */
public class ColorModel {

  private final List<IChangeListener> listeners = new ArrayList<IChangeListener>();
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
    for (IChangeListener listener : new ArrayList<IChangeListener>(listeners)) {
      listener.stateChanged();
    }
    ChangeEvent event = new ChangeEvent(this);
    for (ChangeListener listener : new ArrayList<ChangeListener>(swingListeners)) {
      listener.stateChanged(event);
    }
  }

  public void addChangeListener(IChangeListener listener) {
    listeners.add(listener);
  }

  public void addChangeListener(ChangeListener listener) {
    swingListeners.add(listener);
  }
}
