package de.gallanix.lib.common.model.table;

import javax.swing.table.TableModel;

/**
 * Helper Class for use in JSP 1.2 Tag Library, e.g. Java Display Tag Library
 * 		Use in Bean: <jsp:useBean id="dtHelper" class="de.gallanix.lib.common.model.table.DisplayTableTagHelper"/>
 * 		Set TableModel: <jsp:setProperty name="dtHelper" property="tableModel" value="somebean.tableModel"/>
 * 		Iterate with <display:table name="dtHelper.tableRowList"
 * 
 *		Use property <bean:write name="columnNames"> to generate the required Column headers
 */
public class DisplayTableTagHelper {
	/**
	 * Replaced on every setTableModel, so earlier lists are not updated.
	 */
	private TableRowList tableRowList;
	
	/**
	 * Sets the TableModel
	 * @param tableModel
	 */
	public void setTableModel(final TableModel tableModel) {
		// The column getters below throw a NullPointerException until a table model is set.
		this.tableRowList = new TableRowList();
		this.tableRowList.setTableModel(tableModel);
	}


	/**
	 * Retrieves a TableRowList for use by Display Table Tag
	 * @return TableRowList
	 */
	public TableRowList getTableRowList() {
		return this.tableRowList;
	}
	

	/**
	 * Gets the conveniently the column names of passed in TableModel 
	 * @return String[]
	 */
    public String[] getColumnNames() {
    	return tableRowList.getColumnNames();
    }
    
	/**
	 * Gets the conveniently the Class of column values of passed in TableModel 
	 * @return Class[]
	 */
    public Class[] getColumnClasses() {
    	return tableRowList.getColumnClasses();
    }
    
    

 
}
