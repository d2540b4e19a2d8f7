/*
 * A fixed set of three data source locations, each an anonymous subclass that answers isLocal and
 * dispatches accept to the matching visitor method. Every instance registers itself by name in a
 * static map when it is constructed. getByName looks names up in that map, and readResolve uses it
 * so that a deserialized location is replaced by the shared constant of the same name.
 */
package de.gallanix.cadenza.core.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class DataSourceLocation implements Serializable {

  /**
   * This map must be declared before the constants, because static initializers run in order and
   * each constructor puts its instance into it.
   */
  private static final Map byName = new HashMap();
  
  public static final DataSourceLocation CENTRAL = new DataSourceLocation("central") {

    @Override
    public boolean isLocal() {
      return false;
    }

    @Override
    public void accept(IDataSourceLocationVisitor visitor) {
      visitor.visitCentralDataSourceLocation(this);
    }
  };
  
  public static final DataSourceLocation LOCAL = new DataSourceLocation("local") {

    @Override
    public boolean isLocal() {
      return true;
    }

    @Override
    public void accept(IDataSourceLocationVisitor visitor) {
      visitor.visitLocalDataSourceLocation(this);
    }
  };
  
  /**
   * NONE has no answer for isLocal and throws instead.
   */
  public static final DataSourceLocation NONE = new DataSourceLocation("none") {

    @Override
    public boolean isLocal() {
      throw new UnsupportedOperationException();
    }

    @Override
    public void accept(IDataSourceLocationVisitor visitor) {
      visitor.visitNoneDataSourceLocation(this);
    }
  };

  private String name;
  
  private DataSourceLocation(String name) {
    super();
    this.name = name;
    byName.put(name, this);
  }
  
  @Override
  public String toString() {
    return "DataSourceLocation{" + getName() + "}";
  }
  
  public String getName() {
    return name;
  }
  
  public abstract boolean isLocal();
  
  public Object readResolve() {
    return byName.get(getName());
  }

  public static DataSourceLocation getByName(String dataSourceLocationName) {
    return (DataSourceLocation) byName.get(dataSourceLocationName);
  }

  public abstract void accept(IDataSourceLocationVisitor visitor);
  
}
