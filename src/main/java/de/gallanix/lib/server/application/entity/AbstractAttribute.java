/*
 * Holds an attribute's name, optional label and optional table name, all settable. getLabel falls
 * back to the name, and toString qualifies the name with the table when one is set.
 */
package de.gallanix.lib.server.application.entity;

/**
 * Name, label and table name of an attribute.
 */
public abstract class AbstractAttribute implements Attribute {

  protected String tableName;
  protected String name;
  protected String label;

  protected AbstractAttribute(String name, String label) {
    this(null, name, label);
  }

  protected AbstractAttribute(String tableName, String name, String label) {
    this.tableName = tableName;
    this.name = name;
    this.label = label;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
  }

  /** The label, or the name where no label is set. */
  @Override
  public String getLabel() {
    return label != null ? label : name;
  }

  @Override
  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  @Override
  public String getTableName() {
    return tableName;
  }

  @Override
  public String toString() {
    // For table "person" and name "age" this gives "person.age"; without a table it gives just
    // "age".
    return tableName == null ? name : tableName + "." + name; //$NON-NLS-1$
  }
}
