/*
 * Called by GlobalInputModifierStateModel each time the modifier key state changes.
 */
package net.gallanix.commons.swing.events.modifier;

public interface IInputModifierStateListener {

  void inputModifierStateChanged(InputModifierStateChangeEvent event);
}
