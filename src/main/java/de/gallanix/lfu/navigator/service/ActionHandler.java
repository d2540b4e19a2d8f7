/*
 * Contract for a named action that runs with an attribute array.
 */
package de.gallanix.lfu.navigator.service;

import de.gallanix.lib.tools.attribute.Attribute;

public interface ActionHandler {
    public String getActionName();
    public void handleAction(Attribute[] arguments);
}
