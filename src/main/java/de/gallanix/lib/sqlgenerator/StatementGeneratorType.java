/*
 * A type-safe enumeration of SQL dialects. Each constant pairs a registry name with its own
 * SQLGenerator instance and two flags, and accept sends it to the visitor method for that dialect.
 * The private constructor registers each constant in allTypes under its name, which is what
 * getByName and getAllNames read. The Oracle, MSSQL and Access constants share generator classes,
 * but each one gets a separate generator instance.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.sqlgenerator.db2.Db2SqlGenerator;
import de.gallanix.lib.sqlgenerator.informix.InformixSQLGenerator;
import de.gallanix.lib.sqlgenerator.mssql.MSSQLGenerator;
import de.gallanix.lib.sqlgenerator.oracle.OracleSQLGenerator;

import java.util.HashMap;
import java.util.Map;

public abstract class StatementGeneratorType {

  /**
   * Must stay above the constants: static fields initialize in textual order, so a later
   * declaration would leave the map null when the constructors call put.
   */
  private static Map allTypes = new HashMap();

  /**
   * The two Oracle types use the same generator class and the same flags; they differ only in name
   * and visitor callback.
   */
  public static final StatementGeneratorType ORACLE_SPATIAL_GENERATOR_TYPE = new StatementGeneratorType(
      "OracleGenerator",
      new OracleSQLGenerator(),
      true,
      true) {

    @Override
    public void accept(IStatementGeneratorTypeVisitor visitor) {
      visitor.visitOracleSpatialStatementGeneratorType();
    }
  };

  public static final StatementGeneratorType ORACLE_GSERVER_GENERATOR_TYPE = new StatementGeneratorType(
      "OracleGServerGenerator",
      new OracleSQLGenerator(),
      true,
      true) {

    @Override
    public void accept(IStatementGeneratorTypeVisitor visitor) {
      visitor.visitOracleGserverStatementGeneratorType();
    }
  };

  public static final StatementGeneratorType MSSQL_GENERATOR_TYPE = new StatementGeneratorType(
      "MSSQLGenerator",
      new MSSQLGenerator(),
      false,
      false) {

    @Override
    public void accept(IStatementGeneratorTypeVisitor visitor) {
      visitor.visitMssqlStatementGeneratorType();
    }
  };

  public static final StatementGeneratorType INFORMIX_GENERATOR_TYPE = new StatementGeneratorType(
      "InformixGenerator",
      new InformixSQLGenerator(),
      false,
      true) {

    @Override
    public void accept(IStatementGeneratorTypeVisitor visitor) {
      visitor.visitInformixStatementGeneratorType();
    }
  };

  /**
   * Shares the generator class and both flags with MSSQL_GENERATOR_TYPE; only the name and the
   * visitor callback tell the two apart.
   */
  public static final StatementGeneratorType ACCESS_GENERATOR_TYPE = new StatementGeneratorType(
      "AccessGenerator",
      new MSSQLGenerator(),
      false,
      false) {

    @Override
    public void accept(IStatementGeneratorTypeVisitor visitor) {
      visitor.visitAccessStatementGeneratorType();
    }
  };

  public static final StatementGeneratorType DB2_GENERATOR_TYPE = new StatementGeneratorType(
      "DB2Generator",
      new Db2SqlGenerator(),
      false,
      false) {

    @Override
    public void accept(IStatementGeneratorTypeVisitor visitor) {
      visitor.visitDb2StatementGeneratorType();
    }
  };

  private final String name;
  private final SQLGenerator sqlGenerator;
  private final boolean oracleJoinSupported;
  private final boolean smartGrouping;

  private StatementGeneratorType(
      String name,
      SQLGenerator sqlGenerator,
      boolean oracleJoinSupported,
      boolean smartGrouping) {
    this.name = name;
    this.sqlGenerator = sqlGenerator;
    this.oracleJoinSupported = oracleJoinSupported;
    this.smartGrouping = smartGrouping;
    // Registers the constant by name; a second constant with the same name would replace the first
    // in the map.
    allTypes.put(name, this);
  }

  public String getName() {
    return name;
  }

  public SQLGenerator getSqlGenerator() {
    return sqlGenerator;
  }

  public boolean isOracleJoinSupported() {
    return oracleJoinSupported;
  }

  public boolean isSmartGrouping() {
    return smartGrouping;
  }

  public abstract void accept(IStatementGeneratorTypeVisitor visitor);

  /**
   * An unknown name returns null.
   */
  public static StatementGeneratorType getByName(String name) {
    return (StatementGeneratorType) allTypes.get(name);
  }

  public static String[] getAllNames() {
    // The names come out in HashMap iteration order, which has no defined order.
    return (String[]) allTypes.keySet().toArray(new String[allTypes.size()]);
  }
}
