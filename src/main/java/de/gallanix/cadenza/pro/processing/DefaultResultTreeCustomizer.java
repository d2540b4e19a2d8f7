/*
 * Default customization: expands the Ergebnistabelle node of the completed result tree.
 */
package de.gallanix.cadenza.pro.processing;

import javax.swing.JTree;

public class DefaultResultTreeCustomizer extends AbstractResultTreeCustomizer {

  @Override
  public void customizeResultTree(JTree tree) {
    expandNode(tree, "Ergebnistabelle"); //$NON-NLS-1$
  }
}
