package de.gallanix.lfu.navigator.service;

import de.gallanix.lib.tools.attribute.Attribute;

import java.util.Hashtable;

/**
 * Implementiert einen Navigations-Service. Ein Service besteht aus einem Namen und einer Menge von
 * ActionHandlern, die über ihren Aktionsnamen angesprochen werden.
 */
public class NavigatorService {

  private final String name;

  private final Hashtable actionHandlers;

  public NavigatorService(String name) {
    this.name = name;

    actionHandlers = new Hashtable();
  }

  public NavigatorService(String name, ActionHandler[] actionHandlers) {
    this(name);

    if (actionHandlers == null) {
      throw new IllegalArgumentException("ActionHandlers may not be null!");
    }
    for (ActionHandler element : actionHandlers) {
      // Handlers are keyed by action name, so a later handler with the same name replaces an
      // earlier one; a null element fails here.
      this.actionHandlers.put(element.getActionName(), element);
    }
  }

  public ActionHandler addActionHandler(ActionHandler actionHandler) {
    if (actionHandler == null) {
      throw new IllegalArgumentException("ActionHandler may not be null!");
    }
    // Returns the handler previously registered under the same action name, or null if there was
    // none.
    return (ActionHandler) actionHandlers.put(actionHandler.getActionName(), actionHandler);
  }

  /**
   * Gibt den Namen des Services zurück.
   * 
   * @return Name.
   */
  public String getName() {
    return name;
  }

  @SuppressWarnings("nls")
  public void handleAction(String action, Attribute[] attributes) {
    // Unknown actions are ignored silently; no handler runs and nothing is thrown.
    ActionHandler actionHandler = (ActionHandler) actionHandlers.get(action);
    if (actionHandler != null) {
      actionHandler.handleAction(attributes);
    }
  }

}
