/*
 * Marker interface for remote statement handles, declaring no methods.
 */
package de.gallanix.lib.server.db;

import java.rmi.Remote;

public interface StatementHandle extends Remote {
}
