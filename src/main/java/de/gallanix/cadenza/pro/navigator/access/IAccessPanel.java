/*
 * Contract for a panel that holds several views keyed by AccessViewId, shows one at a time and
 * exposes one Swing component to place in a layout.
 */
package de.gallanix.cadenza.pro.navigator.access;

import javax.swing.Icon;
import javax.swing.JComponent;

public interface IAccessPanel {

  public void addView(
      AccessViewId accessViewId,
      JComponent component,
      String title,
      Icon icon);

  public JComponent getContent();

  public void activateView(AccessViewId accessViewId);

  public boolean isActive(AccessViewId accessViewId);
}
