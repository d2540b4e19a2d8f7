package de.gallanix.cadenza.core.model.repository;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Depending on the <code>DataSourceLocation</code> a data source is locally or centrally located. */
public abstract class DataSourceLocation implements Serializable {

  /**
   * This registry is filled by the constructor, so the constants must stay below it. Otherwise
   * byName would still be null when they are created.
   */
  private static final Map<String, DataSourceLocation> byName =
      new HashMap<String, DataSourceLocation>();

  /** The data source must be available in the central repository server. */
  public static final DataSourceLocation CENTRAL =
      new DataSourceLocation("central") { // NON-NLS

        @Override
        public boolean isLocal() {
          return false;
        }

        @Override
        public void accept(IDataSourceLocationVisitor visitor) {
          visitor.visitCentralDataSourceLocation(this);
        }
      };

  /** The data source must be available in the local repository server. */
  public static final DataSourceLocation LOCAL =
      new DataSourceLocation("local") { // NON-NLS

        @Override
        public boolean isLocal() {
          return true;
        }

        @Override
        public void accept(IDataSourceLocationVisitor visitor) {
          visitor.visitLocalDataSourceLocation(this);
        }
      };

  /** The data source is not stored anywhere. */
  public static final DataSourceLocation NONE =
      new DataSourceLocation("none") { // NON-NLS

        // NONE has no location, so callers must not ask whether it is local.
        @Override
        public boolean isLocal() {
          throw new UnsupportedOperationException();
        }

        @Override
        public void accept(IDataSourceLocationVisitor visitor) {
          visitor.visitNoneDataSourceLocation(this);
        }
      };

  private final String name;

  private DataSourceLocation(String name) {
    this.name = name;
    byName.put(name, this);
  }

  @Override
  public String toString() {
    return "DataSourceLocation{" + getName() + "}"; //$NON-NLS$
  }

  public String getName() {
    return name;
  }

  /**
   * Returns <code>true</code> if this <code>DataSourceLocation</code> is local.
   * @throws UnsupportedOperationException if the data source does not have a location.
   */
  public abstract boolean isLocal();

  /**
   * Maps a deserialized instance back to its constant, so identity comparisons keep working after
   * serialization.
   */
  public Object readResolve() {
    return byName.get(getName());
  }

  /**
   * The result is null for unknown names.
   */
  public static DataSourceLocation getByName(String dataSourceLocationName) {
    return byName.get(dataSourceLocationName);
  }

  public abstract void accept(IDataSourceLocationVisitor visitor);
}
