/*
 * Serializable factory that takes a data source description and returns a description to use in
 * its place.
 */
package de.gallanix.cadenza.core.repository.datasource;

import java.io.Serializable;

public interface IDecoratedDataSourceFactory extends Serializable {

  public IDataSourceDescription createDecoratedDataSource(
      final IDataSourceDescription dataSource);

}
