/*
 * Hook to adjust the Swing result tree once it is complete, for example by expanding nodes.
 */
package de.gallanix.cadenza.pro.processing;

import javax.swing.JTree;

public interface IResultTreeCustomizer {

  void customizeResultTree(JTree resultTree);
}
