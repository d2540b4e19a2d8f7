package de.gallanix.lfu.navigator.event;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

import java.util.EventObject;

public class NodeSelectionEvent extends EventObject {

  /**
   * Creates a new navigator node selection event.
   * @param source the object on which the event originally occurred.
   * @throws IllegalArgumentException if source is null.
   */
  public NodeSelectionEvent(Object source, INavigationNode[] selectedNodes) {
    // EventObject rejects a null source; a null node array is stored as it is.
    super(source);
    setSelectedNode(selectedNodes);
  }

  /** Field to hold the selected node */
  private INavigationNode[] selectedNodes;

  /**
   * Method to set the selected node.
   * @param selectedNodes all currently selected nodes
   */
  public void setSelectedNode(INavigationNode[] selectedNodes) {
    // Stores the array reference itself, so changes made by the caller show through this event.
    this.selectedNodes = selectedNodes;
  }

  /**
   * @return nodes that are selected
   */
  public INavigationNode[] getSelectedNodes() {
    return selectedNodes;
  }
}
