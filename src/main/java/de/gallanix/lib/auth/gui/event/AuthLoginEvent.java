/*
 * Declares a final event class with no fields or methods, so it carries no data.
 */
package de.gallanix.lib.auth.gui.event;

public final class AuthLoginEvent {
}
