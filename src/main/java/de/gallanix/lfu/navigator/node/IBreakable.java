package de.gallanix.lfu.navigator.node;

/**
 * Stellt in einem Knoten dar, dass er evtl. Fehler hat.
 */
public interface IBreakable {
  /**
   * Returns true when the node may contain errors.
   */
  public boolean isBroken();
}
