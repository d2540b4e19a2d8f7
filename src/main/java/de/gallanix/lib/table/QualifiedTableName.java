/*
 * Holds a table name with optional catalog and schema, built from parts or parsed from a dotted
 * string. Unlike QualifiedColumnName, the parts are kept exactly as given, so equality and hashing
 * through getName are case- and whitespace-sensitive.
 */
package de.gallanix.lib.table;

import net.gallanix.commons.core.util.Ensure;

public class QualifiedTableName {

  private final String catalogName;
  private final String schemaName;
  private final String tableName;

  public QualifiedTableName(String catalog, String schema, String table) {
    Ensure.ensureArgumentNotNull(table);
    this.catalogName = catalog;
    this.schemaName = schema;
    this.tableName = table;
  }

  public QualifiedTableName(String schema, String table) {
    this(null, schema, table);
  }

  /**
   * Splits from the right as QualifiedColumnName does, but into three slots and without trimming
   * or case change. "a.b.c" gives catalog "a", schema "b", table "c". More than two dots drive
   * index below 0 and the array write throws.
   */
  public QualifiedTableName(String qualifiedTableName) {
    Ensure.ensureArgumentNotNull(qualifiedTableName);
    final String[] values = new String[3];
    int index = 2;
    int end = qualifiedTableName.length();
    for (int i = qualifiedTableName.length() - 1; i > -1; i--) {
      if (qualifiedTableName.charAt(i) == '.') {
        values[index] = qualifiedTableName.substring(i + 1, end);
        index--;
        end = i;
      }
    }
    // After the loop index marks the leftmost part still unfilled, so the text before the first
    // dot lands there and the table slot is never null.
    values[index] = qualifiedTableName.substring(0, end);
    this.catalogName = values[0];
    this.schemaName = values[1];
    this.tableName = values[2];
  }

  public String getName() {
    return createQualifiedTableName(catalogName, schemaName, tableName);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof QualifiedTableName)) {
      return false;
    }
    final QualifiedTableName name = (QualifiedTableName)obj;
    if (this.getName().equals(name.getName())) {
      return true;
    }
    return false;
  }

  public int hashCode() {
    return this.getName().hashCode();
  }

  /**
   * Builds the name by prepending to the table. The catalog is added only when the schema is
   * non-empty, so ("c", null, "t") gives "t" while ("c", "s", "t") gives "c.s.t".
   */
  public static String createQualifiedTableName(String catalogName, String schemaName,
      String tableName) {
    final StringBuffer qualifiedColumnName = new StringBuffer();
    qualifiedColumnName.append(tableName);
    if (schemaName == null || schemaName.length() == 0) {
      return qualifiedColumnName.toString();
    }
    qualifiedColumnName.insert(0, ".");
    qualifiedColumnName.insert(0, schemaName);
    if (catalogName == null || catalogName.length() == 0) {
      return qualifiedColumnName.toString();
    }
    qualifiedColumnName.insert(0, ".");
    qualifiedColumnName.insert(0, catalogName);
    return qualifiedColumnName.toString();
  }

  public String getSchemaName() {
    return schemaName;
  }

  public String getTableName() {
    return tableName;
  }

  public String getCatalogName() {
    return catalogName;
  }
}
