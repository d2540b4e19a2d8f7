/*
 * Keeps the dialogs that depend on a property panel so they can be closed together: callers
 * register and unregister them, and disposeDependingDialogs disposes each registered one in order
 * of registration without clearing the list.
 */
package de.gallanix.cadenza.diag.dialog;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PropertyControlPanel extends ContentPanel {
  
  private List dependingDialogs = new ArrayList();

  public PropertyControlPanel(String headerText) {
    super(headerText);
  }

  public void addDependingDialog(Dialog dialog) {
    dependingDialogs.add(dialog);
  }

  public void removeDependingDialog(Dialog dialog) {
    dependingDialogs.remove(dialog);
  }

  public void disposeDependingDialogs() {
    for (Iterator allToClose = dependingDialogs.iterator(); allToClose.hasNext();) {
      Dialog toClose = (Dialog)allToClose.next();
      toClose.dispose();
    }
  }
  
}
