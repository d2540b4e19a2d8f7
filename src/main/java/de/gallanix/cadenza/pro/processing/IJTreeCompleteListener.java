/*
 * Callback interface through which a finished JTree is handed to listeners.
 */
package de.gallanix.cadenza.pro.processing;

import javax.swing.JTree;

public interface IJTreeCompleteListener {
  public void jTreeCompleted(JTree tree);
}
