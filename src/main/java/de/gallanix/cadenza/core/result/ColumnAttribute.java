/*
 * Immutable column description with a required name, print name and type, an optional format
 * pattern, and a visibility flag that defaults to true when it is left out.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.lib.attribute.AttributeType;

import net.gallanix.commons.core.util.Ensure;

public class ColumnAttribute extends AbstractColumnAttribute {

  private final String name;
  private final String printName;
  private final AttributeType type;
  private final String formatPattern;
  private final boolean visible;

  /**
   * Copies the five values of any IColumnAttribute, which must supply a non-null name, print name
   * and type.
   */
  public ColumnAttribute(IColumnAttribute columnAttribute) {
    this(
        columnAttribute.getName(),
        columnAttribute.isVisible(),
        columnAttribute.getPrintName(),
        columnAttribute.getType(),
        columnAttribute.getFormatPattern());
  }

  public ColumnAttribute(String name, boolean visible, String printName, AttributeType type) {
    // Leaves the format pattern null, and getFormatPattern returns it unchanged.
    this(name, visible, printName, type, null);
  }

  public ColumnAttribute(String name, String printName, AttributeType type) {
    this(name, true, printName, type);
  }

  public ColumnAttribute(String name, boolean visible, String printName, AttributeType type, String formatPattern) {
    Ensure.ensureArgumentNotNull(name);
    Ensure.ensureArgumentNotNull(printName);
    Ensure.ensureArgumentNotNull(type);
    this.name = name;
    this.visible = visible;
    this.printName = printName;
    this.type = type;
    this.formatPattern = formatPattern;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ColumnAttribute)) {
      return false;
    }
    ColumnAttribute other = (ColumnAttribute) obj;
    // Visibility and format pattern are ignored: name "id", print name "Id" and the same type
    // compare equal whether visible is true or false. Comparing the name keeps equals consistent
    // with the name-only hashCode inherited from the base class.
    return name.equals(other.name) && printName.equals(other.printName) && type.equals(other.type);
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  @Override
  public String getFormatPattern() {
    return formatPattern;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public AttributeType getType() {
    return type;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

}
