/*
 * Factory that decorates nothing: it returns the very description it receives, so callers get no
 * wrapper.
 */
package de.gallanix.cadenza.core.repository.datasource;

public class NullDecoratedDataSourceFactory implements IDecoratedDataSourceFactory {

  @Override
  public IDataSourceDescription createDecoratedDataSource(final IDataSourceDescription dataSource) {
    return dataSource;
  }

}
