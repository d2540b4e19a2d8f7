/*
 * Immutable description of one result column. It is identified by its logical name and carries
 * type, key and visibility flags, display names and a format. getValue resolves the column by that
 * logical name on each call and reads a cell from the result's table model.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.lib.attribute.AttributeType;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Describes a column of a table result by its logical name.
 */
public class CadenzaObjectTableAttribute implements ICadenzaObjectTableAttribute {

  private final String name;
  private final AttributeType type;
  private final boolean keyAttribute;
  private final String printName;
  private final String shortName;
  private final String description;
  private final boolean visible;
  private final String format;

  public CadenzaObjectTableAttribute(String name, AttributeType type, boolean keyAttribute, boolean visible, String printName, String format) {
    // The short name and the description are left null.
    this(name, type, keyAttribute, visible, printName, null, null, format);
  }

  public CadenzaObjectTableAttribute(String name, AttributeType type, boolean keyAttribute, boolean visible,
      String printName, String shortName, String description, String format) {
    // The name and the type are mandatory. The display strings and the format may be null.
    Ensure.ensureArgumentNotNull(name);
    Ensure.ensureArgumentNotNull(type);
    this.name = name;
    this.type = type;
    this.keyAttribute = keyAttribute;
    this.visible = visible;
    this.printName = printName;
    this.shortName = shortName;
    this.description = description;
    this.format = format;
  }

  @Override
  public String getLogicalName() {
    return name;
  }

  @Override
  public AttributeType getType() {
    return type;
  }

	@Override
  public int hashCode() {
    // Hashes only the logical name. This agrees with equals, because equal attributes always have
    // equal names.
    return getLogicalName().hashCode();
  }

	@Override
	public String getPrintName() {
		return printName;
	}

  @Override
  public String getShortName() {
    return shortName;
  }

	@Override
  public String getDescription() {
    return description;
  }

  @Override
	public Object getValue(ITableResult tableResult, int rowIndex) {
		// The column index is looked up by logical name on every call, so the attribute is not
		// tied to a fixed column position. The rowIndex is passed through unchecked.
		TableResultHelper tableResultHelper = new TableResultHelper(tableResult);
		int columnIndex = tableResultHelper.getColumnIndexByName(getLogicalName());
		return tableResult.getTableModel().getValueAt(rowIndex, columnIndex);
	}

	@Override
  public boolean equals(Object obj) {

		if (obj instanceof CadenzaObjectTableAttribute == false) {
			return false;
		}
    CadenzaObjectTableAttribute other = (CadenzaObjectTableAttribute) obj;
    // Compares name, type, print name, short name and description. The key flag, the visible flag
    // and the format are ignored, so two attributes differing only in those count as equal. A null
    // argument fails the instanceof check and returns false.
    return ObjectUtilities.equals(name, other.name)
        && ObjectUtilities.equals(type, other.type)
        && ObjectUtilities.equals(printName, other.printName)
        && ObjectUtilities.equals(shortName, other.shortName)
        && ObjectUtilities.equals(description, other.description);
	}

  @Override
  public boolean isKeyAttribute() {
    return keyAttribute;
  }

  @Override
  public String getFormat() {
    return format;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  @Override
  public String toString() {
    // Lists every field through reflection, including the null ones.
    return ToStringBuilder.reflectionToString(this);
  }
}
