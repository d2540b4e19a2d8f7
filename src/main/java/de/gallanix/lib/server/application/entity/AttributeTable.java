package de.gallanix.lib.server.application.entity;

import javax.swing.table.TableModel;

/**
 * An AttributeTable is a structure holding a rectangvlar list 
 * with multiple types of attributes in it.
 * Note, that a table, which only has a single type of attributes
 * is represented as an AttributeList.
 * <p>
 * The following class hierarchy describes the possible attribute types:
 * <img src="doc-files/attribute-uml.gif">
 * <p>
 * @see Entity
 * @see Request
 */
public class AttributeTable extends AbstractAttribute //Values are unknown at compiletime
{
	/**
	 * Stored by reference; no check that the labels match the model's column count.
	 */
	private String[]      columnLabels;
	private TableModel    tableModel;
	
	public AttributeTable(String name, String label, TableModel tableModel, String[] columnLabels) {
		super(name,label);
		setTableModel(tableModel);
		setColumnLabels(columnLabels);
	}

	public void setTableModel(TableModel tableModel) {
		this.tableModel = tableModel;
	}
	
	public TableModel getTableModel() {
		return tableModel;
	}
	
	public void setColumnLabels(String[] columnLabels) {
		this.columnLabels = columnLabels;
	}

	/**
	 * Throws NullPointerException with no labels and ArrayIndexOutOfBoundsException for an index
	 * outside the array.
	 */
	public String getColumnLabel(int colIndex) {
		return columnLabels[colIndex];
	}

	public String[] getColumnLabels() {
		return columnLabels;
	}
  
	/**
	 * Accept the visitor and let is visit this attribute.
   * @see AttributeVisitor
   */	
	public void accept(AttributeVisitor visitor) {
		// Dispatches to visitTable; AttributeCollector does not override it, so a table inside a
		// collected composition throws IllegalStateException.
		visitor.visitTable(this);
	}
}
