/*
 * Wraps an already built DDataSource as a DDataSourceSource of type StaticDataSourceSource;
 * createDataSource hands back the instance given to the constructor on every call instead of
 * building a new one.
 */
package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.lib.io.SourceException;

public class StaticDataSourceSource implements DDataSourceSource {

  public static final String TYPE = "StaticDataSourceSource";

  private DDataSource dataSource;

  public StaticDataSourceSource(final DDataSource dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public String getType() {
    return TYPE;
  }

  @Override
  public DDataSource createDataSource() throws SourceException {
    return dataSource;
  }

}
