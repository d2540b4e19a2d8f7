package de.gallanix.lfu.sds.client.event;

/** Listener adapter: subclasses override only the notifications they need. */
public class ConditionModelAdapter implements ConditionModelListener {

  /**
   * Every method here is empty, so a subclass that overrides none of them ignores all condition
   * notifications.
   */
  public void setActive(ConditionModelEvent e) {
    // not interested
  }

  public void conditionInitialized(ConditionModelEvent e) {
    // not interested
  }

  public void setEnabled(ConditionModelEvent e) {
    // not interested
  }

  public void conditionReset(ConditionModelEvent e) {
    // not interested
  }

  public void sensitivityChanged(ConditionModelEvent e) {
    // not interested
  }

  public void startQuery(ConditionModelEvent e) {
    // not interested
  }

  public void endQuery(ConditionModelEvent e) {
    // not interested
  }

  public void endQuery2(ConditionModelEvent e) {
    // not interested
  }
}
