package de.gallanix.lib.server.db;

import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.db.description.DBQueryDescription;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Read access over RMI; each result is a fully materialized JDBCAdapter, so large results are held
 * entirely in memory.
 */
public interface IDatabaseReader extends Remote {

  /**
   * Führt die SQL-Query aus
   * @param query Die Query
   * @return Ein JDBCAdapter
   * @throws RemoteException Bei RMI-Fehlern
   * @throws SQLException Bei SQL-Fehler
   */
  JDBCAdapter executeQuery(String query) throws RemoteException, SQLException;

  /**
   * Führt die SQL-Query unter Berücksichtigung der übergebenen Transaktion aus
   * @param query Die Anfrage
   * @param txH Die DB-Transaktion
   * @return Ein JDBCAdapter
   * @throws RemoteException Bei RMI-Fehlern
   * @throws SQLException Bei SQL-Fehlern
   */
  JDBCAdapter executeQuery(String query, Transaction txH) throws RemoteException, SQLException;

  /**
   * Voerrangig zum Execute von PreparedStatements mit Parametern in verschiedenen
   * Transaktionen.
   * @param querySpec QuerySpec
   * @return Ein JDBCAdapter
   * @throws RemoteException Bei RMI-Fehlern
   * @throws SQLException Bei SQL-Fehler
   */
  JDBCAdapter executeQuery(DBQueryDescription querySpec) throws RemoteException, SQLException;

  /**
   * Führt die SQL-Query aus, unter Berücksichtigung der Transaktion und weiterer
   * Parameter, im QuerySpec enthalten sind
   * @param querySpec QuerySpec
   * @param txH Die Transaktion
   * @return Ein JDBCAdapter
   * @throws RemoteException Bei RMI-Fehlern
   * @throws SQLException Bei SQL-Fehlern
   */
  JDBCAdapter executeQuery(DBQueryDescription querySpec, Transaction txH) throws RemoteException, SQLException;
}
