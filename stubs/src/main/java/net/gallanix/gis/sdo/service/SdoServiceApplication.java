// Stand-in for the map engine (GISterm): the child process that runs a spatial service on a data source.
package net.gallanix.gis.sdo.service;

import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.config.LoggingErrorHandler;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.model.repository.DataSourceLocation;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.repository.persistence.DataSourceParser;

import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.JOptionPane;

public class SdoServiceApplication {

  /** Arguments: service name, URL of the data sources file, data source name, function name, error text. */
  public static void main(String[] args) {
    if (args.length != 5) {
      System.err.println("Aufruf: SdoServiceApplication <Dienst> <Datenquellen-URL> <Datenquelle> <Funktion> <Fehlertext>");
      System.exit(2);
    }
    try {
      SdoService service = SdoService.valueOf(args[0]);
      IDataSourceDescription dataSource = new DataSourceParser(new BeanEnvironmentPropertyResolver(
          new LoggingErrorHandler("sdoservice"), new EnvironmentPropertyProvider()))
              .parseDataSourcesFile(new URL(args[1]), "sdoservice", DataSourceLocation.CENTRAL)
              .getRequiredDataSource(args[2]);
      Class.forName(dataSource.getDriverName());
      try (Connection connection = DriverManager.getConnection(dataSource.getJdbcUrl(), dataSource.getUserName(),
          dataSource.getPassword())) {
        service.execute(connection, args[3]);
      }
    }
    catch (Exception e) {
      String message = args[4] + "\n" + e.getMessage();
      if (GraphicsEnvironment.isHeadless()) {
        System.err.println(message);
      }
      else {
        JOptionPane.showMessageDialog(null, message, "Fehler", JOptionPane.ERROR_MESSAGE);
      }
      System.exit(1);
    }
    System.exit(0);
  }
}
