/*
 * Remote interface for building table descriptions: by a name pattern and table types, by a list
 * of names, or for a single table. Every call can fail remotely or in SQL.
 */
package de.gallanix.lib.server.application;

import de.gallanix.lib.server.db.description.DBTable;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

public interface DBTableBuilder extends Remote {

  public Vector<DBTable> buildTables(String tableNamePattern, String[] types) throws RemoteException, SQLException;

  public Vector<DBTable> buildTables(Enumeration<String> tableNames) throws RemoteException, SQLException;

  public DBTable buildTable(String tableName) throws RemoteException, SQLException;

}
