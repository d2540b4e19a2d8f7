/*
 * Callback through which a navigation node reports that its structure has changed.
 */
package de.gallanix.lfu.navigator.node;

public interface INavigationNodeModificationHandler {

  /**
   * Shared handler whose callback does nothing, usable where structure changes need no reaction.
   */
  public static INavigationNodeModificationHandler NULL_HANDLER =
      new INavigationNodeModificationHandler() {

        @Override
        public void nodeStructureChanged(INavigationNode node) {
          // NOP
        }
      };

  public void nodeStructureChanged(INavigationNode node);
}
