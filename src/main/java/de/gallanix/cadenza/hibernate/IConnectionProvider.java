/*
 * Supplies the JDBC connection a session manager opens its shared session on.
 */
package de.gallanix.cadenza.hibernate;

import de.gallanix.lib.basics.sql.DisyJdbcException;

import java.sql.Connection;

import net.sf.hibernate.JDBCException;

public interface IConnectionProvider {

  Connection getConnection() throws JDBCException, DisyJdbcException;
}
