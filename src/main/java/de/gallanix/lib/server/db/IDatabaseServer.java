package de.gallanix.lib.server.db;

/**
 * @see IDatabaseReader
 * @see IDatabaseWriter
 * @see IDatabaseServerAdmin
 */
public interface IDatabaseServer extends IDatabaseReader, IDatabaseWriter, IDatabaseServerAdmin{
  // Damit jeder Typ von DB implementieren kann
}
