package de.gallanix.lib.server.db;

import java.util.Properties;

public class DatabaseServer extends AbstractDatabaseServer implements IDatabaseServer {

  /**
   * Konstruktor
   * @param serverProperties serverProperties
   */
  public DatabaseServer(Properties serverProperties) {
    // Each server gets its own DatabaseManagement rather than a shared one.
    super(serverProperties, new DatabaseManagement());
  }

  /**
   * Keine zusaetzliche Initialisierung
   *
   * @param serverProperties Properties
   * @throws IllegalStateException Wenn Properties fehlen
   */
  protected void initExtended(Properties serverProperties)
    throws IllegalStateException{
    // nix
  }

}
