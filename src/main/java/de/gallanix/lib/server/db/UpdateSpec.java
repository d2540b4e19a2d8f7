/*
 * Marks statement specs for updates, adding nothing to StatementSpec.
 */
package de.gallanix.lib.server.db;

public interface UpdateSpec extends StatementSpec {
}
