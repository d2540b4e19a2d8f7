package de.gallanix.lib.server.db;

import java.io.Serializable;

/**
 * Serializable so a statement description can be passed between client and server.
 */
public interface StatementSpec extends Serializable {

  String getStatementString();
  
  void setStatementString (String statementString);
  
  void setTimeOutMode (boolean mode);

  void setTimeOutMinutes (int minutes);
  
	/**
	 * @return The timeout period in minutes
	 */
  int getTimeOutMinutes ();
} // end of de.gallanix.lib.server.db.StatementSpec
