/*
 * Do-nothing access panel: added views are dropped, no view is ever active, and activation is
 * ignored.
 */
package de.gallanix.cadenza.pro.navigator.access;

import javax.swing.Icon;
import javax.swing.JComponent;

public class NullAccessPanel implements IAccessPanel {

  @Override
  public void activateView(AccessViewId accessViewId) {
    // do nothing
  }

  @Override
  public void addView(AccessViewId accessViewId, JComponent component, String title, Icon icon) {
    // do nothing
  }

  @Override
  public JComponent getContent() {
    // Callers that place this content in a layout must handle null.
    return null;
  }

  @Override
  public boolean isActive(AccessViewId accessViewId) {
    return false;
  }
}
