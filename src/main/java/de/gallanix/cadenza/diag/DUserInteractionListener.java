/*
 * Listener told when a selection starts and when it finishes, each time with an event.
 */
package de.gallanix.cadenza.diag;

public interface DUserInteractionListener {

  public void selectionStarted(DUserInteractionEvent ev);

  public void selectionFinished(DUserInteractionEvent ev);

}
