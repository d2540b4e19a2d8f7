package de.gallanix.cadenza.pro.view.processing;

/**
 * Settings for the builders that add nodes to a result tree: whether the nodes may offer their
 * context menu actions (off in dialogs that only pick a node).
 */
public class ResultNodeBuilderConfiguration {

  private final boolean contextMenuEnabled;

  /**
   * Pass false where the tree only serves to pick a node.
   */
  public ResultNodeBuilderConfiguration(boolean contextMenuEnabled) {
    this.contextMenuEnabled = contextMenuEnabled;
  }

  public boolean isContextMenuEnabled() {
    return contextMenuEnabled;
  }
}
