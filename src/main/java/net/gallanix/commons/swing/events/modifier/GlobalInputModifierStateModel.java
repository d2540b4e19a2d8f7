/*
 * A lazily created singleton registers one toolkit-wide listener for key and mouse events. update
 * compares the masked modifiers with the stored value and notifies only when they differ.
 */
package net.gallanix.commons.swing.events.modifier;

import java.awt.AWTEvent;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Watches all key and mouse events of the application and tells its listeners whenever the state
 * of the modifier keys (shift, control, alt, meta) changes. Listeners are held weakly.
 */
public class GlobalInputModifierStateModel {

  /**
   * Mouse button bits of getModifiersEx are masked out, so pressing a button while shift is held
   * is no change. Shift going down turns 0 into SHIFT_DOWN_MASK and notifies.
   */
  private static final int MODIFIER_MASK = InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK
      | InputEvent.ALT_DOWN_MASK | InputEvent.META_DOWN_MASK;
  private static GlobalInputModifierStateModel instance;

  private final Map<IInputModifierStateListener, Object> listeners = new WeakHashMap<IInputModifierStateListener, Object>();
  private int modifiers;

  private GlobalInputModifierStateModel() {
    // When headless, no listener is installed and no change is ever reported.
    if (!GraphicsEnvironment.isHeadless()) {
      Toolkit.getDefaultToolkit().addAWTEventListener(
          event -> update((InputEvent) event),
          AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);
    }
  }

  public static synchronized GlobalInputModifierStateModel getInstance() {
    if (instance == null) {
      instance = new GlobalInputModifierStateModel();
    }
    return instance;
  }

  public synchronized void addWeakInputModifierStateListener(IInputModifierStateListener listener) {
    // The listener is a weak key, so the caller must keep its own reference or the listener may
    // drop out.
    listeners.put(listener, null);
  }

  private void update(InputEvent event) {
    int newModifiers = event.getModifiersEx() & MODIFIER_MASK;
    List<IInputModifierStateListener> toNotify;
    synchronized (this) {
      if (newModifiers == modifiers) {
        return;
      }
      modifiers = newModifiers;
      // Listeners are copied under the lock and called outside it; one added during a round is not
      // called in that round.
      toNotify = new ArrayList<IInputModifierStateListener>(listeners.keySet());
    }
    InputModifierStateChangeEvent changeEvent = new InputModifierStateChangeEvent(event);
    for (IInputModifierStateListener listener : toNotify) {
      listener.inputModifierStateChanged(changeEvent);
    }
  }
}
