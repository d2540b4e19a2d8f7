/*
 * Mutable description of one database data source. It holds an id made of name and category,
 * connection data with driver, statement generator, URL and credentials, the remote and
 * query-cancelable flags, and an availability status. The inherited connection methods read the
 * credentials through the getters here, which delegate to the connection data. The status starts
 * as given, usually UNCHECKED, and checkIfUnchecked moves it to AVAILABLE or NOT_AVAILABLE by
 * trying a connection. Setters change the connection data in place, while setName swaps in a new
 * id because DataSourceId has only final fields.
 */
package de.gallanix.cadenza.core.repository.datasource;

import de.gallanix.lib.db.sql.DbUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.sql.SQLException;
import java.text.MessageFormat;

import net.gallanix.commons.core.util.Ensure;

/**
 * Datenquelle für eine Datenbank.
 *
 */
public class DataSource extends AbstractDataSource implements IDataSource {

  private final static Logger logger = Logging.getLogger(DataSource.class);
  public final static String DATA_SOURCE_TABLE = "SDS_DATA_SOURCES";

  /**
   * Id der Datenquelle.
   */
  private DataSourceId id;

  /**
   * Datenquellenverbindungsdaten.
   */
  private DataSourceConnectionData connectionData;

  /**
   * Markiert, ob diese Datenbank remote ist.
   */
  private boolean remote;

  /**
   * Markiert, ob Anfragen an diese Datenquelle cancelable sind.
   */
  private boolean queryCancelable;

  /**
   * Verfügbarkeitsstatus der Datenquelle.
   */
  private DataSourceStatus status;

  /**
   * Konstruktor für Datenquelle.
   *
   * @param id Id der Datenquelle
   */
  public DataSource(DataSourceId id) {
    // Starts with null driver, generator and URL, empty user name and password, both flags off and
    // status UNCHECKED, so the first checkIfUnchecked call will test the connection.
    this(id, null, null, null, "", "", false, false, DataSourceStatus.UNCHECKED);
  }

  /**
   * Konstruktor für Datenquelle.
   *
   * @param id Id der Datenquelle
   * @param driverName Name des JDBC-Treibers, der verwendet werden soll.
   * @param stmtGenName Name des Statement-Generators der benutzt werden soll.
   * @param jdbcURL URL für JDBC
   */
  public DataSource(DataSourceId id, String driverName, String stmtGenName, String jdbcURL, String userName, String password, boolean remote, boolean queryCancelable, DataSourceStatus status) {
    // Wraps the five connection strings in a new DataSourceConnectionData that this instance holds
    // and that its setters later modify.
    this(id, new DataSourceConnectionData(driverName, stmtGenName, jdbcURL, userName, password), remote, queryCancelable, status);
  }

  /**
   * Konstruktor für Datenquelle.
   *
   * @param id Id der Datenquelle
   * @param connectionData Datenquellenverbindungsdaten
   */
  public DataSource(DataSourceId id, DataSourceConnectionData connectionData, boolean remote, boolean queryCancelable, DataSourceStatus status) {
    // Only the id is checked here; connectionData and status are stored as given.
    Ensure.ensureArgumentNotNull(id);

    this.id = id;
    this.connectionData = connectionData;
    this.remote = remote;
    this.queryCancelable = queryCancelable;
    this.status = status;
  }

  // IDataSource methods

  @Override
  public String getName() {
    return getId().getName();
  }

  @Override
  public DataSourceId getId() {
    return id;
  }

  @Override
  public void setName(final String name) {
    // Keeps the category of the old id; for example, renaming the id ("a", "db") to "b" yields
    // ("b", "db").
    this.id = new DataSourceId(name, id.getCategoryName());
  }

  @Override
  public void setDriverName(String driverName) {
    this.connectionData.setDriverName(driverName);
  }

  @Override
  public void setStatementGenerator(String stmtGenName) {
    this.connectionData.setStatementGenerator(stmtGenName);
  }

  @Override
  public void setDBURL(String jdbcURL) {
    this.connectionData.setDBURL(jdbcURL);
  }

  @Override
  public void setUserName(String userName) {
    this.connectionData.setUserName(userName);
  }

  @Override
  public void setPassword(String password) {
    this.connectionData.setPassword(password);
  }

  @Override
  public IDataSourceConnectionData getConnectionData() {
    return connectionData;
  }

  @Override
  public IDataSourceConnectionData getOriginalConnectionData() {
    // Here the original and the current connection data are the same object; ParsedDataSource
    // overrides this to return separate data.
    return this.connectionData;
  }

  @Override
  public String getDriverName() {
    return connectionData.getDriverName();
  }

  @Override
  public String getStatementGenerator() {
    return connectionData.getStatementGenerator();
  }

  @Override
  public String getJdbcUrl() {
    return connectionData.getJdbcUrl();
  }

  @Override
  public String getUserName() {
    return connectionData.getUserName();
  }

  @Override
  public String getPassword() {
    return connectionData.getPassword();
  }

  @Override
  public DataSourceStatus getStatus() {
    return status;
  }

  @Override
  public boolean isRemote() {
    return remote;
  }

  @Override
  public void setRemote(boolean remote) {
    this.remote = remote;
  }

  @Override
  public boolean isQueryCancelable() {
    return queryCancelable;
  }

  @Override
  public void setQueryCancelable(boolean queryCancelable) {
    this.queryCancelable = queryCancelable;
  }

  //Object methods

  @Override
  public Object clone() {
    try {
      // super.clone copies all fields shallowly, which suffices for the id and status because
      // their fields are final. The connection data is then cloned so that setters on the copy do
      // not change this instance.
      DataSource clone = (DataSource)super.clone();
      clone.connectionData = (DataSourceConnectionData)this.connectionData.clone();
      return clone;
    }
    catch (CloneNotSupportedException e) {
      // nicht möglich ==> return null
    }
    // Reached only after a CloneNotSupportedException was caught.
    return null;
  }

  @Override
  public String toString() {
    // The password is left out of the text, and the two booleans print as true or false.
    MessageFormat messageFormat = new MessageFormat("DataSource: \"{0}\", \"{1}\", \"{2}\", \"{3}\", {4}, {5}");
    return messageFormat.format(new Object[] { getDriverName(), getStatementGenerator(), getJdbcUrl(), getUserName(), remote, queryCancelable });
  }

  @Override
  public void checkIfUnchecked() {
    // No further attempt is made once the status is AVAILABLE or NOT_AVAILABLE. Only a
    // SQLException marks the source unavailable; any other exception propagates and leaves the
    // status UNCHECKED.
    if (this.status.isUnchecked()) {
      try {
        logger.info("checking availability od dataSource '" + id.getName() + "'");
        DbUtilities.checkConnection(getDriverName(), getJdbcUrl(), getUserName(), getPassword());
        this.status = DataSourceStatus.AVAILABLE;
        logger.info("dataSource '" + id.getName() + "' available");
      }
      catch (SQLException e) {
        this.status = DataSourceStatus.NOT_AVAILABLE;
        logger.info("dataSource '" + id.getName() + "' not available");
      }
    }
  }
}
