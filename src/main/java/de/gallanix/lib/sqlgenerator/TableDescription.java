/*
 * Describes a table reference by an optional schema, a name and an optional alias, with the name
 * and alias trimmed and upper-cased. Factories without an alias first look up the normalized name
 * in a TableAliasTable and reuse any table found there; otherwise they build a new, unregistered
 * instance. Factories with an alias always build a new instance and register it in the alias
 * table. equals compares the schema, name and alias, and hashCode is computed from the declaration
 * string.
 */
package de.gallanix.lib.sqlgenerator;

import java.io.Serializable;

import net.gallanix.commons.core.util.StringUtilities;

public class TableDescription implements Serializable {

  private final SchemaDescription schema;
  private final String name;
  private final String alias;

  private TableDescription(SchemaDescription schema, String name) {
    this(schema, name, null);
  }

  private TableDescription(SchemaDescription schema, String name, String alias) {
    this.schema = schema;
    this.name = name;
    this.alias = alias;
  }

  public static TableDescription createTableDescription(String name, TableAliasTable aliasTable) {
    return createTableDescription((SchemaDescription) null, name, aliasTable);
  }

  public static TableDescription createTableDescription(SchemaDescription schema, String name, TableAliasTable aliasTable) {
    // The name is normalized before the lookup, so "orders " and "ORDERS" find the same entry.
    name = StringUtilities.trim(StringUtilities.toUpperCase(name));
    TableDescription table = aliasTable.getTable(name);
    if (table == null) {
      table = createTableDescription(schema, name, (String) null);
    }
    return table;
  }

  public static TableDescription createTableDescription(String name, String alias, TableAliasTable aliasTable) {
    return createTableDescription(null, name, alias, aliasTable);
  }

  public static TableDescription createTableDescription(
      SchemaDescription schema, String name, String alias, TableAliasTable aliasTable) {
    // The table is registered even if an equal table is already in the alias table; what addTable
    // does with that case is up to TableAliasTable.
    TableDescription table = createTableDescription(schema, name, alias);
    aliasTable.addTable(table);
    return table;
  }

  private static TableDescription createTableDescription(SchemaDescription schema, String name, String alias) {
    name = StringUtilities.trim(StringUtilities.toUpperCase(name));
    // Splits at the last dot, so "app.orders" gives schema APP and name ORDERS, and "a.b.c" gives
    // schema "A.B" and name "C". When a dot is present, the schema argument is replaced.
    int dotPos = name.lastIndexOf('.');
    if (dotPos >= 0) {
      schema = new SchemaDescription(name.substring(0, dotPos));
      name = name.substring(dotPos + 1).toUpperCase();
    }
    return new TableDescription(schema, name, StringUtilities.trim(StringUtilities.toUpperCase(alias)));
  }

  public SchemaDescription getSchema() {
    return schema;
  }

  public String getName() {
    return name;
  }

  public String getAlias() {
    return alias;
  }

  public String getFullName() {
    // Qualifies the name with the schema's string form, e.g. APP.ORDERS, and gives just the name
    // when there is no schema.
    return schema != null
        ? schema.toString() + '.' + name
        : name;
  }

  public String getDeclaration() {
    String s = getFullName();
    if (alias != null) {
      // Appends the alias after a space, e.g. "APP.ORDERS O", the form used to declare the table.
      s += ' ' + alias;
    }
    return s;
  }

  @Override
  public String toString() {
    // Returns the alias when one is set, otherwise the full name, so a reference to an aliased
    // table uses the alias.
    return alias != null
        ? alias
        : getFullName();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TableDescription)) {
      return false;
    }
    TableDescription td = (TableDescription) o;
    return (td.schema == null
        ? schema == null
        : td.schema.equals(schema))
        && td.name.equals(name)
        && (td.alias == null
            ? alias == null
            : td.alias.equals(alias));
  }

  @Override
  public int hashCode() {
    // Hashes the declaration string, e.g. "APP.ORDERS O", which covers the schema, name and alias
    // that equals compares.
    return getDeclaration().hashCode();
  }
}
