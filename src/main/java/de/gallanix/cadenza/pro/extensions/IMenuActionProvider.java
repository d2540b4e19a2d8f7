/*
 * Lets session data contribute Swing actions to a given kind of menu. MenuType is a closed set of
 * instances that are compared by identity, and FILE is the only one defined.
 */
package de.gallanix.cadenza.pro.extensions;

import de.gallanix.cadenza.core.model.IAdditionalSessionData;

import javax.swing.Action;

public interface IMenuActionProvider extends IAdditionalSessionData {

  public static class MenuType {

    public static final MenuType FILE = new MenuType();

    private MenuType() {
      // prevent construction
    }
  }

  public Action[] getActionsFor(MenuType menuType);

}
