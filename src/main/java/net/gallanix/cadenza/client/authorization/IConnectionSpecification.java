/*
 * Receiver for a JDBC driver name, URL, user and password.
 */
package net.gallanix.cadenza.client.authorization;

public interface IConnectionSpecification {

  void setConnectionSpec(String driverName, String jdbcUrl, String user, String pwd);

}
