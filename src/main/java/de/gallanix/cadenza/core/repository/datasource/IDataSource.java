/*
 * Editable data source that adds setters for every connection value and for both flags to the
 * read-only description; it is also serializable, cloneable and nameable.
 */
package de.gallanix.cadenza.core.repository.datasource;

import de.gallanix.lib.auth.user.INameable;
import de.gallanix.lib.basics.IPublicCloneable;

import java.io.Serializable;

/**
 * Interface für alle Datenquellen.
 *
 */
public interface IDataSource extends Serializable, Cloneable, IPublicCloneable,
    IDataSourceDescription, INameable {

  public void setDriverName(String driverName);

  public void setStatementGenerator(String stmtGenName);

  public void setDBURL(String jdbcURL);

  public void setUserName(String userName);

  public void setPassword(String password);

  public void setRemote(boolean remote);

  public void setQueryCancelable(boolean queryCancelable);
}
