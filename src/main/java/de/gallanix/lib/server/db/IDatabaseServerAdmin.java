package de.gallanix.lib.server.db;

import de.gallanix.lib.server.db.stmtgenerator.StatementGenerator;

/**
 * Administrator-Methoden, um dem Server Aufträge zu geben.
 */
public interface IDatabaseServerAdmin {

  /**
   * Setzt dem Sql-Statement-Generator der zu benutzen ist (Postgres,Informix,..)
   * @param generator das Generatorobjekt, nicht null
   */
  void setStatementGenerator(StatementGenerator generator);

  /**
   * Setzt dem DatabaseServer die Verbindungsparameter, muss nicht vor dem ersten Anfrageaufruf gemacht werden
   * @param connectionSpec Die Verbindungsparameter
   */
  void setConnectionSpec(ConnectionSpec connectionSpec);

  /**
   * Shutdown, schliesst alle Verbindungen zur Datenbank
   * <p> !!! Der Server kann anschliessend weder von anderen Clients, noch
   *         durch den Client, der dies veranlasst hat, wieder benutzt werden
   *        Verwendung: Allgemeines Abschalten/ MMC-Funktionalitaet<p>
   */
  void shutdown();

}
