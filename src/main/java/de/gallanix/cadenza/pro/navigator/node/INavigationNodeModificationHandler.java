/*
 * Receives notice that a node's structure changed, with a shared handler that ignores every
 * notice.
 */
package de.gallanix.cadenza.pro.navigator.node;

public interface INavigationNodeModificationHandler {

  /**
   * Interface fields are implicitly final, so this instance is one shared constant.
   */
  public static INavigationNodeModificationHandler NULL_HANDLER =
      new INavigationNodeModificationHandler() {

        @Override
        public void nodeStructureChanged(INavigationNode node) {
          // do nothing
        }

      };

  public void nodeStructureChanged(INavigationNode node);

}
