package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.core.data.BooleanDataTable;
import de.gallanix.cadenza.core.data.DoubleDataTable;
import de.gallanix.cadenza.core.data.ObjectDataTable;
import de.gallanix.cadenza.core.data.StringDataTable;
import de.gallanix.cadenza.diag.DChartDataIndexLabel;
import de.gallanix.cadenza.diag.DChartTopIndexLabel;
import de.gallanix.cadenza.diag.datasource.DDataCellEditable;
import de.gallanix.cadenza.diag.datasource.DDataCellSelectable;
import de.gallanix.cadenza.diag.datasource.DDataDomain;
import de.gallanix.cadenza.diag.datasource.DDataDomainDataSource;
import de.gallanix.cadenza.diag.datasource.DDataEvent;
import de.gallanix.cadenza.diag.datasource.DDataIndexLabelDataSource;
import de.gallanix.cadenza.diag.datasource.DDataListener;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DHoleValueDataSource;
import de.gallanix.cadenza.diag.datasource.DIntervalDataSource;
import de.gallanix.cadenza.diag.datasource.DMinMaxValueDataSource;
import de.gallanix.cadenza.diag.datasource.DReferenceValueDataSource;
import de.gallanix.cadenza.diag.datasource.DSeriesDescriptionDataSource;
import de.gallanix.cadenza.diag.datasource.DTopIndexLabelDataSource;
import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;
import de.gallanix.cadenza.diag.util.ChartDataIndexLabelDataTable;
import de.gallanix.cadenza.diag.util.DataSourceUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p> DataSource represent the chart data. A data source contains all
 * information necessary to paint chart data for one or more
 * groups. The data values and the additional per-cell information
 * (min and max values, reference values, edit and selection state,
 * index labels, interval values and series descriptions) are kept in
 * separate data tables. Availability of values in the data tables can be
 * evaluated as well.</p>
 *
 */
public class DDataSourceImpl implements DDataSource,
										DHoleValueDataSource,
										DDataCellEditable,
										DDataCellSelectable,
										DDataDomainDataSource ,
										DDataIndexLabelDataSource,
										DMinMaxValueDataSource,
										DReferenceValueDataSource,
										DSeriesDescriptionDataSource,
										DTopIndexLabelDataSource,
										DIntervalDataSource{

	/**
	* Data column identifier message.
	*/
	private static final String identifierMessage =
		"Column identifiers must all be of same type String, Date or Number.";

	/**
	* Contains the descriptive text for the renderer.
	*/
	private String description = "";

	/**
	* Contains the value used to screen for nonexistent data.
	*/
	private double holeValue = Double.NaN;

	/**
	* Identifiers for the table's rows.
	*/
	private List rowIdentifiers;

	/**
	* Identifiers for the table's columns.
	*/
	private List columnIdentifiers = new ArrayList();

	/**
	* Data listeners.
	*/
	private List dataListeners = new ArrayList();

	/**
	* Data values.
	*/
	private DoubleDataTable dataValues;

	/**
	* Data values for max values.
	*/
	private DoubleDataTable maxValues;

	/**
	* Data values for min values.
	*/
	private DoubleDataTable minValues;

	/**
	* Data values for reference values.
	*/
	private DoubleDataTable referenceValues;

	/**
	* Data values for edit state.
	*/
	private BooleanDataTable cellEditable;

	/**
	* Data values for selection state.
	*/
	private BooleanDataTable cellSelected;

	/**
	* Data values for column top index label.
	*/
	private StringDataTable columnTopIndexLabels;

	/**
	* Data values for row top index label.
	*/
	private StringDataTable rowTopIndexLabels;

	/**
	* Data values for row series descriptions.
	*/
	private StringDataTable rowSeriesDescriptions;

	/**
	* Data values for column series descriptions.
	*/
	private StringDataTable columnSeriesDescriptions;

	/**
	* Data values for DataIndexLabels.
	*/
	private ChartDataIndexLabelDataTable dataIndexLabels;

	/**
	* Data values for column interval start values.
	*/
	private ObjectDataTable columnIntervalStartValues;

	/**
	* Data values for column interval end values.
	*/
	private ObjectDataTable columnIntervalEndValues;

	/**
	* Data values for row interval start values.
	*/
	private ObjectDataTable rowIntervalStartValues;

	/**
	* Data values for row interval end values.
	*/
	private ObjectDataTable rowIntervalEndValues;

	/**
	* row domain.
	*/
	private DDataDomain rowDomain;

	/**
	* column domain.
	*/
	private DDataDomain columDomain;

	/**
	* data value domain.
	*/
	private DDataDomain dataDomain;

	/**
	 * <p>C'tor.</p>
	 *
	 * @param iRowIdentifiers List of the numbers, dates or Strings of row identifers for the labelling of the rows.
	 */
	public DDataSourceImpl(List iRowIdentifiers) {
		// The identifier check runs before any table is built, so a null or mixed list fails fast
		// and no half-built tables are left behind.
		super();
		this.checkRowIdentifierClasses(iRowIdentifiers);
		// The row list is kept by reference, not copied. Every table below is sized from its
		// length, so the row count must not change after construction.
		this.rowIdentifiers = iRowIdentifiers;
		// All per-cell tables share the row count. For example, three row identifiers give tables
		// with three rows that stay empty of columns until addColumn is called.
		this.dataValues = new DoubleDataTable(getDataRowCount());
		this.maxValues = new DoubleDataTable(getDataRowCount());
		this.minValues = new DoubleDataTable(getDataRowCount());
		this.referenceValues = new DoubleDataTable(getDataRowCount());
		this.cellEditable = new BooleanDataTable(getDataRowCount());
		this.cellSelected = new BooleanDataTable(getDataRowCount());
		this.dataIndexLabels = new ChartDataIndexLabelDataTable(getDataRowCount());
		// Column top index labels and column series descriptions are held as one-row tables; each
		// column added later appends a single cell, read back at row 0.
		this.columnTopIndexLabels = new StringDataTable(1);
		this.rowTopIndexLabels = new StringDataTable(getDataRowCount());
		// Row top index labels are kept as a single column with one cell per row, read back at
		// column 0. This column is added now because no later call adds it.
		this.rowTopIndexLabels.addColumn(new String[getDataRowCount()]);
		this.columnIntervalStartValues = new ObjectDataTable(getDataRowCount());
		this.columnIntervalEndValues = new ObjectDataTable(getDataRowCount());
		this.rowIntervalStartValues = new ObjectDataTable(getDataRowCount());
		this.rowIntervalEndValues = new ObjectDataTable(getDataRowCount());
		this.rowSeriesDescriptions = new StringDataTable(getDataRowCount());
		// Row series descriptions follow the same one-column layout as the row top index labels
		// and are read back at column 0.
		this.rowSeriesDescriptions.addColumn(new String[getDataRowCount()]);
		this.columnSeriesDescriptions = new StringDataTable(1);
	}

	/**
	* Adds the specified column.
	*
	* @param iColumnIdentifier	number, date or String column identifier
	* @param iData				data series
	* @throws IllegalArgumentException if the columnIdentifier is not of the same type as the other columns
	*         of this source
	*/
	public void addColumn(Object iColumnIdentifier, double[] iData) {
		// The first column sets the identifier class for all columns; only later columns are
		// checked against it.
		if (this.columnIdentifiers.size() > 0) {
			// A column of the wrong class throws here, before any table is changed, so the tables
			// stay aligned.
			this.assertIdentifierClass(this.getColumnClass(), iColumnIdentifier);
		}
		// Every table gets exactly one new column per call. Skipping any of them would leave its
		// column index out of step with columnIdentifiers.
		this.columnIdentifiers.add(iColumnIdentifier);
		// The data array's length is not checked against the row count here.
		this.dataValues.addColumn(iData);
		// Min, max and reference values start empty, so hasMinMaxDataAt and hasReferenceValueAt
		// return false until a setter fills the cell.
		this.minValues.addEmptyColumn();
		this.maxValues.addEmptyColumn();
		this.referenceValues.addEmptyColumn();
		// Fresh boolean arrays default to false, so new cells start neither editable nor selected.
		this.cellEditable.addColumn(new boolean[getDataRowCount()]);
		this.cellSelected.addColumn(new boolean[getDataRowCount()]);
		// Each cell starts with an empty label array of length zero, so readers get an empty array
		// rather than null.
		this.dataIndexLabels.addColumn(new DChartDataIndexLabel[getDataRowCount()][0]);
		// Each column top label and column series description starts as null, meaning that no
		// label or description is defined.
		this.columnTopIndexLabels.addColumn(new String[1]);
		// Interval values start null; the hasColumnIntervalDataAt and hasRowIntervalDataAt checks
		// treat null as undefined.
		this.columnIntervalStartValues.addColumn(new Object[getDataRowCount()]);
		this.columnIntervalEndValues.addColumn(new Object[getDataRowCount()]);
		this.rowIntervalStartValues.addColumn(new Object[getDataRowCount()]);
		this.rowIntervalEndValues.addColumn(new Object[getDataRowCount()]);
		this.columnSeriesDescriptions.addColumn(new String[1]);

		// Listeners are notified only after every table has its new column, so they see a
		// consistent state.
		this.fireAdditionDataEvent();
	}

	/**
	 * <p>Returns the number of columns in the table.</p>
	 *
	 * @return Number of columns in the table.
	 */
	public int getDataColumnCount() {
		return this.columnIdentifiers.size();
	}

	/**
	 * <p>Returns the double value of the data item with the
	 * specified row and column.</p>
	 *
	 * @param iRow 		Row of the data item.
	 * @param iColumn 	Column of the data item.
	 * @return double value of the data item.
	 */
	public double getDataValueAt(int iRow, int iColumn) {
		return this.dataValues.getDataValue(iRow, iColumn);
	}

	/**
	 * <p>Returns the value of the row index object with the specified index.</p>
	 *
	 * @param iRowIndex Index of the row object.
	 * @return Value of the row index object.
	 */
	public Object getRowIndexValue(int iRowIndex) {
		DataSourceUtilities.ensureLegalRowIndex(this, iRowIndex);
		return this.rowIdentifiers.get(iRowIndex);
	}

	/**
	 * <p>Returns the value of the column index object with the specified index.</p>
	 *
	 * @param iColumnIndex Index of the column object.
	 * @return Value of the column index object.
	 */
 	public Object getColumnIndexValue(int iColumnIndex) {
		DataSourceUtilities.ensureLegalColumnIndex(this, iColumnIndex);
		return this.columnIdentifiers.get(iColumnIndex);
	}

	/**
	 * <p>Returns the number of data rows in this table.</p>
	 *
	 * @return Number of data rows in this table.
	 */
	public int getDataRowCount() {
		return this.rowIdentifiers.size();
	}

	/**
	 * <p>Registers a DataListener. A DataEvent will be
	 * sent to all registered listeners whenever a column is added
	 * to this data source.</p>
	 *
	 * @param iListener Listerner to add.
	 */
	public void addDataListener(DDataListener iListener) {
		this.dataListeners.add(iListener);
	}

	/**
	 * <p>Removes a registered DataListener.</p>
	 *
	 * @param iListener Listener to remove.
	 */
	public void removeDataListener(DDataListener iListener) {
		this.dataListeners.remove(iListener);
	}

	/**
	* Returns the class of the column identifier of this data table.
	*
	* @return Class of column identifier
	*/
	private Class getColumnClass() {
		// This is only valid when at least one column exists; addColumn guards the call with a
		// size check.
		return this.columnIdentifiers.get(0).getClass();
	}

	/**
	 * <p>All row identifers must not be null and must be of the same class.
	 * An IllegalArgumentException will be thrown when the list is null, an identifier
	 * is null or some identifers are mixed.</p>
	 *
	 * @param iRowIdentifiers List of the row indentifers.
	 */
	private void checkRowIdentifierClasses(List iRowIdentifiers) {
		// A null list is rejected, but an empty list is accepted and yields a source with zero
		// rows.
		if (null == iRowIdentifiers) {
			throw new IllegalArgumentException("DataSource must have at least one row");
		}
		Iterator allRowIdentifiers = iRowIdentifiers.iterator();
		Class rowClass = null;

		// The first identifier fixes the class that every later row identifier must match exactly;
		// subclasses do not count as a match.
		if (allRowIdentifiers.hasNext()) {
			Object firstIdentifier = allRowIdentifiers.next();
			this.assertNotNullIdentifier(firstIdentifier);
			rowClass = firstIdentifier.getClass();
		}

		while (allRowIdentifiers.hasNext()) {
			Object nextIdentifier = allRowIdentifiers.next();
			this.assertNotNullIdentifier(nextIdentifier);
			this.assertIdentifierClass(rowClass, nextIdentifier);
		}
	}

	/**
	* Checks that the specified identifier is of class identifierClass.
	*
	* @param iIdentifierClass	required class
	* @param iIdentier			identifier object to check
	*/
	private void assertIdentifierClass(Class iIdentifierClass, Object iIdentier) {
		// Classes are compared by identity, so an Integer and a Long identifier are treated as
		// different types.
		if (iIdentier.getClass() != iIdentifierClass) {
			throw new IllegalArgumentException(identifierMessage);
		}
	}

	/**
	 * <p>Asserts that specified identifier is not null.</p>
	 *
	 * @param iIdentifier Check whether this indentifier is not null.
	 */
	private void assertNotNullIdentifier(Object iIdentifier) {
		if (null == iIdentifier) {
			throw new IllegalArgumentException("Row and column identifiers must not be null");
		}
	}

	/**
	 * <p>Fires a DataEvent to all registered DataListeners.
	 * This should be called after a data addition.</p>
	 */
	private void fireAdditionDataEvent() {
		Iterator listeners = this.dataListeners.iterator();

		while (listeners.hasNext()) {
			// A new event object is built for each listener, so no event instance is shared
			// between listeners.
			DDataEvent event =
				new DDataEvent(
					this,
					ChartDataSourceDataEventType.ALL);
			((DDataListener)listeners.next()).dataChanged(event);
		}
	}

	/**
	 * <p>Returns the description of this data source.</p>
	 *
	 * @return Description of this data source.
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * <p>Sets the description of this data source.</p>
	 *
	 * @param iDescription Description to be set.
	 */
	public void setDescription(String iDescription) {
		this.description = iDescription;
	}

	/**
	* Returns the value used to screen for non existent data.
	*
	* @return Value used to screen for non existent data
	*/
	public double getHoleValue() {
		return this.holeValue;
	}

	/**
	* indicates if data is differentiated from non existent data.
	*
	* @return true if hasHoleValue() data differs from non existent data
	*/
	public boolean hasHoleValue() {
		// NaN is the default and means that no hole value is set, because NaN never compares equal
		// to any data value.
		return !Double.isNaN(this.holeValue);
	}

	/**
	 * <p> Sets the value used to screen for non existent data.</p>
	 *
	 * @param iHoleValue The value with which non existenct data should be marked.
	 */
	public void setHoleValue(double iHoleValue) {
		this.holeValue = iHoleValue;
	}

	/**
	 * <p>Returns true if the data of the specified table cell is editable
	 * - return false otherwise.</p>
	 *
	 * @param iRow 		Row of the cell.
	 * @param iColumn 	Column of the cell.
	 * @return boolean Return true if the data of the specified table cell is editable
	 */
	public boolean isDataCellEditable(int iRow, int iColumn) {
		return this.cellEditable.getDataValue(iRow, iColumn);
	}

	/**
	 * <p>Sets the editable flag of the specified cell to specified value.</p>
	 *
	 * @param iNewValue	New editable flag.
	 * @param iRow 		Row of the cell.
	 * @param iColumn 	Column of the cell.
	 */
	public void setDataCellEditable(boolean iNewValue, int iRow, int iColumn) {
		this.cellEditable.setDataValue(iNewValue, iRow, iColumn);
	}

	/**
	* Sets the value of the data item with specified row and
	* column to specified value.
	*
	* @param iNewValue	New data value
	* @param iRow 		Data row
	* @param iColumn 	Data column
	*/
	public void setDataValueAt(double iNewValue, int iRow, int iColumn) {
		this.dataValues.setDataValue(iNewValue, iRow, iColumn);
	}

	/**
	 * <p>Clears the selection of all cells.</p>
	 */
	public void clearSelection() {
		// The loops follow the current row and column counts; with no columns they do nothing.
		for (int m = 0; m < this.getDataRowCount(); m++) {
			for (int n = 0; n < this.getDataColumnCount(); n++) {
				this.setDataCellSelected(m, n, false);
			}
		}
	}

	/**
	 * <p>Returns true if the cell at specified row and column position is selected
	 * - returns false otherwise.</p>
	 *
	 * @param iRow 		Rows of the selected cell.
	 * @param iColumn 	Columnss of the selected cell.
	 * @return boolean Returns true if the cell is selected - false otherwise
	 */
	public boolean isDataCellSelected(int iRow, int iColumn) {
		return this.cellSelected.getDataValue(iRow, iColumn);
	}

	/**
	 * <p>Selects all cells.</p>
	 */
	public void selectAll() {
		for (int m = 0; m < this.getDataRowCount(); m++) {
			for (int n = 0; n < this.getDataColumnCount(); n++) {
				this.setDataCellSelected(m, n, true);
			}
		}
	}

	/**
	 * <p>Selects the specified cell.</p>
	 *
	 * @param iRow 		Row of the cell.
	 * @param iColumn 	Column of the cell.
	 * @param iSelected	True if the cell should be selected - otherwise false
	 */
	public void setDataCellSelected(int iRow, int iColumn, boolean iSelected) {
		this.cellSelected.setDataValue(iSelected, iRow, iColumn);
	}

	/**
	 * <p>Returns the DataIndexLabels of a data item.</p>
	 *
	 * @param iRow 		Rows of the data item.
	 * @param iColumn 	Column of the data item.
	 * @return Array of DataIndexLabels.
	 */
	public DChartDataIndexLabel[] getChartDataIndexLabelsAt(int iRow, int iColumn) {
		return this.dataIndexLabels.getDataValue(iRow, iColumn);
	}

	/**
	 * <p>Sets a DataIndexLabel which describes a data item.</p>
	 *
	 * @param iRow 						Rows of the data item.
	 * @param iColumn 					Column of the data item.
	 * @param iChartDataIndexLabels 	Array of DataIndexLabels to set.
	 */
	public void setChartDataIndexLabelsAt(
		int iRow,
		int iColumn,
		DChartDataIndexLabel[] iChartDataIndexLabels) {

		this.dataIndexLabels.setDataValue(iChartDataIndexLabels, iRow, iColumn);
	}

	/**
	 * <p>Gets maximum data value for represented by the specified item.</p>
	 *
	 * @param iRow 		Rows of the data item.
	 * @param iColumn 	Column of the data item.
	 * @return Max value of the specified date item.
	 * @throws IllegalArgumentException if no min and max data are defined for the item
	 */
	public double getMaxValueAt(int iRow, int iColumn) {
		// A cell with only one of min or max set counts as having no min/max data, so this throws.
		if (this.hasMinMaxDataAt(iRow, iColumn)) {
			return this.maxValues.getDataValue(iRow, iColumn);
		}
		else {
			throw new IllegalArgumentException("No MinMaxData defined for rowIndex " + iRow + " and columnIndex " + iColumn + ".");
		}
	}

	/**
	 * <p>Gets minimum data value for represented by a specified item.</p>
	 *
	 * @param iRow 		Rows of the data item.
	 * @param iColumn 	Column of the data item.
	 * @return Min value of the specified date item.
	 * @throws IllegalArgumentException if no min and max data are defined for the item
	 */
	public double getMinValueAt(int iRow, int iColumn) {
		if (this.hasMinMaxDataAt(iRow, iColumn)) {
			return this.minValues.getDataValue(iRow, iColumn);
		}
		else {
			throw new IllegalArgumentException("No MinMaxData defined for rowIndex " + iRow + " and columnIndex " + iColumn + ".");
		}
	}

	/**
	 * <p>Returns true if minimum and maximum data are defined
	 * for a given cell position - otherwise false is returned.</p>
	 *
	 * @param iRow 		Rows of the data item.
	 * @param iColumn 	Column of the data item.
	 * @return boolean True if minimum and maximum data are defined for a given cell position - otherwise false
	 */
	public boolean hasMinMaxDataAt(int iRow, int iColumn) {
		// Both tables must have the cell filled. setMinMaxData always writes the pair together.
		return
			!(this.minValues.isCellEmpty(iRow, iColumn)
			|| this.maxValues.isCellEmpty(iRow, iColumn));
	}

	/**
	 * <p>Sets the minimal and maximal data for a specified cell.</p>
	 *
	 * @param iRow 		Rows of the data item.
	 * @param iColumn 	Column of the data item.
	 * @param iMinData Min value of the specified date item.
	 * @param iMaxData Max value of the specified date item.
	 */
	public void setMinMaxData(
		int iRow,
		int iColumn,
		double iMinData,
		double iMaxData) {

		// Equal values are rejected too: min must be strictly below max. For example, 5 and 5
		// throw here.
		if (iMaxData <= iMinData) {
			throw new IllegalArgumentException("MinData must be smaller than maxData");
		}

		this.minValues.setDataValue(iMinData, iRow, iColumn);
		this.maxValues.setDataValue(iMaxData, iRow, iColumn);
	}

	/**
	* <p>Gets the reference value for a specific cell.</p>
	*
	* @param iRow 		Rows of the data item.
	* @param iColumn 	Column of the data item.
	* @return double Reference value of the specified date item.
	*/
   	public double getReferenceValueAt(int iRow, int iColumn) {
	   return this.referenceValues.getDataValue(iRow, iColumn);
   	}

	/**
	 * <p>Returns true if reference values are defined for a given cell position - otherwise false is returned.</p>
	 *
	 * @param iRow 		Rows of the data item.
	 * @param iColumn 	Column of the data item.
	 * @return boolean True if reference values are defined for a given cell position - otherwise false
	 */
	public boolean hasReferenceValueAt(int iRow, int iColumn) {
	   return !(this.referenceValues.isCellEmpty(iRow, iColumn));
   	}

	/**
	 * <p>Sets the reference value for a specified cell.</p>
	 *
	 * @param iRow 			Rows of the data item.
	 * @param iColumn 		Column of the data item.
	 * @param iNewValue 	The reference value to add to the specified cell.
	 */
   	public void setReferenceValueAt(int iRow, int iColumn, double iNewValue) {
	   this.referenceValues.setDataValue(iNewValue, iRow, iColumn);
   	}

	/**
	 * <p>Returns the chart top index label for the column specified by the index. Returns null if there is no top index
	 * label defined for the column.</p>
	 *
	 * @param iIndex Index of a column.
	 * @return Chart top index label belonging to the column at the specified index.
	 */
	public DChartTopIndexLabel getColumnChartTopIndexLabel(int iIndex) {
		// Column labels sit in row 0 of the one-row table, with the column index as the table
		// column.
		String text = this.columnTopIndexLabels.getDataValue(0, iIndex);
		if (text == null) {
			return null;
		}
		return new DChartTopIndexLabel(text);
	}

	/**
	 * <p>Returns the chart top index label for the row specified by the index. Returns null if there is no top index
	 * label defined for the row.</p>
	 *
	 * @param iIndex Index of a row.
	 * @return Chart top index label belonging the row at specified rows index.
	 */
	public DChartTopIndexLabel getRowChartTopIndexLabel(int iIndex) {
		String text = this.rowTopIndexLabels.getDataValue(iIndex, 0);
		if (text == null) {
			return null;
		}
		return new DChartTopIndexLabel(text);
	}

	/**
	 * <p>Returns true if a chart top index label is defined for the specified column.</p>
	 */
	public boolean hasColumnChartTopIndexLabel(int iIndex) {
		return this.getColumnChartTopIndexLabel(iIndex) != null;
	}

	/**
	 * <p>Returns true if a chart top index label is defined for the specified row.</p>
	 */
	public boolean hasRowChartTopIndexLabel(int iIndex) {
		return this.getRowChartTopIndexLabel(iIndex) != null;
	}

	/**
	 * <p>Sets the chart top index label for a cell at the specified column index.</p>
	 *
	 * @param iChartTopIndexLabel 	Chart top indexl label.
	 * @param iColumnIndex 			Index of the column to which the top index label should be added.
	 */
	public void setColumnChartTopIndexLabel(
		DChartTopIndexLabel iChartTopIndexLabel,
		int iColumnIndex) {

		// The label is stored only as its text and is rebuilt as a new DChartTopIndexLabel on
		// read. A null label throws here.
		this.columnTopIndexLabels.setDataValue(iChartTopIndexLabel.getText(), 0, iColumnIndex);
	}

	/**
	 * <p>Sets the chart top index label for a cell at the specified row index.</p>
	 *
	 * @param iChartTopIndexLabel 	Chart top indexl label.
	 * @param iRowIndex 			Index of the row to which the top index label should be added.
	 */
	public void setRowChartTopIndexLabel(DChartTopIndexLabel iChartTopIndexLabel, int iRowIndex) {
		this.rowTopIndexLabels.setDataValue(iChartTopIndexLabel.getText(), iRowIndex, 0);
	}

	/**
	 * <p>Returns the column interval end value belonging to a speicific row and column index.</p>
	 *
	 * @param iRowIndex 	Rows of the data item.
	 * @param iColumnIndex 	Column of the data item.
	 * @return Column interval end value of a specific cell.
	 */
	public Object getColumnIntervalEndValueAt(int iRowIndex, int iColumnIndex) {
		return this.columnIntervalEndValues.getDataValue(iRowIndex, iColumnIndex);
	}

	/**
	 * <p>Returns the column interval start value belonging to a speicific row and column index.</p>
	 *
	 * @param iRowIndex 	Rows of the data item.
	 * @param iColumnIndex 	Column of the data item.
	 * @return Column interval start value of a specific cell.
	 */
	public Object getColumnIntervalStartValueAt(int iRowIndex, int iColumnIndex) {
		return this.columnIntervalStartValues.getDataValue(iRowIndex, iColumnIndex);
	}

	/**
	 * <p>Returns the row interval end value belonging to a speicific row and column index.</p>
	 * @param iRowIndex Rows of the data item.
	 * @param iColumnIndex Column of the data item.
	 * @return Row interval end value of a specific cell.
	 */
	public Object getRowIntervalEndValueAt(int iRowIndex, int iColumnIndex) {
		return this.rowIntervalEndValues.getDataValue(iRowIndex, iColumnIndex);
	}

	/**
	 * <p>Returns the row interval start value belonging to a speicific row and column index.</p>
	 *
	 * @param iRowIndex 	Rows of the data item.
	 * @param iColumnIndex 	Column of the data item.
	 * @return Row interval start value of a specific cell.
	 */
	public Object getRowIntervalStartValueAt(int iRowIndex, int iColumnIndex) {
		return this.rowIntervalStartValues.getDataValue(iRowIndex, iColumnIndex);
	}

	/**
	 * <p>Sets the column interval end value belonging to a speicific row and column index.</p>
	 * @param iRowIndex 	Rows of the data item.
	 * @param iColumnIndex 	Column of the data item.
	 * @param iNewValue 	New column interval end value to be added.
	 */
	public void setColumnIntervalEndValueAt(int iRowIndex, int iColumnIndex, Object iNewValue) {
		this.columnIntervalEndValues.setDataValue(iNewValue, iRowIndex, iColumnIndex);
	}

	/**
	 * <p>Sets the row interval end value belonging to a speicific row and column index.</p>
	 *
	 * @param iRowIndex 	Rows of the data item.
	 * @param iColumnIndex	Column of the data item.
	 * @param iNewValue 	New row interval end value to be added.
	 */
	public void setRowIntervalEndValueAt(int iRowIndex, int iColumnIndex, Object iNewValue) {
		this.rowIntervalEndValues.setDataValue(iNewValue, iRowIndex, iColumnIndex);
	}

	/**
	 * <p>Sets the column interval start value belonging to a speicific row and column index.</p>
	 *
	 * @param iRowIndex 	Rows of the data item.
	 * @param iColumnIndex	Column of the data item.
	 * @param iNewValue 	New column interval start value to be added.
	 */
	public void setColumnIntervalStartValueAt(int iRowIndex, int iColumnIndex, Object iNewValue) {
		this.columnIntervalStartValues.setDataValue(iNewValue, iRowIndex, iColumnIndex);
	}

	/**
	 * <p>Sets the row interval start value belonging to a speicific row and column index.</p>
	 *
	 * @param iRowIndex 	Rows of the data item.
	 * @param iColumnIndex	Column of the data item.
	 * @param iNewValue 	New row interval start value to be added.
	 */
	public void setRowIntervalStartValueAt(int iRowIndex, int iColumnIndex, Object iNewValue) {
		this.rowIntervalStartValues.setDataValue(iNewValue, iRowIndex, iColumnIndex);
	}

	/**
	 * <p>Returns false if one or more values of a specific column is not defined, otherwise true.</p>
	 *
	 * @param iColumnIndex 	Column index to be checked.
	 * @return False or true depending on whether the specified column is completly defined.
	 */
	public boolean hasColumnIntervalDataAt(int iColumnIndex) {
		// A column counts as complete only if both start and end are non-null in every row. With
		// zero rows this returns true.
		for (int rowIndex = 0; rowIndex < this.getDataRowCount(); rowIndex++){
			if (this.getColumnIntervalEndValueAt(rowIndex, iColumnIndex) == null){
				return false;
			}
			if (this.getColumnIntervalStartValueAt(rowIndex, iColumnIndex) == null){
				return false;
			}
		}
		return true;
	}

	/**
	 * <p>Returns false if one or more values of a specific row is not defined, otherwise true.</p>
	 *
	 * @param iRowIndex 	Rows of the data item to be checked.
	 * @return False or true depending on whether the specified row is completly defined.
	 */
	public boolean hasRowIntervalDataAt(int iRowIndex) {
		// With zero columns this returns true.
		for (int columnIndex = 0; columnIndex < this.getDataColumnCount(); columnIndex++) {
			if (this.getRowIntervalEndValueAt(iRowIndex, columnIndex) == null) {
				return false;
			}
			if (this.getRowIntervalStartValueAt(iRowIndex, columnIndex) == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * <p>Returns the series description for a specified column index.</p>
	 */
	public String getColumnSeriesDescription(int iIndex) {
		return this.columnSeriesDescriptions.getDataValue(0,iIndex);
	}

	/**
	 * <p>Returns the series description for a specified row index.</p>
	 */
	public String getRowSeriesDescription(int iIndex) {
		return this.rowSeriesDescriptions.getDataValue(iIndex,0);
	}

	/**
	 * <p>Sets the series description for a specified column index.</p>
	 *
	 * @param iIndex		Column index to be used.
	 * @param iDescription 	Description to be set.
	 */
	public void setColumnSeriesDescription(int iIndex, String iDescription) {
		this.columnSeriesDescriptions.setDataValue(iDescription, 0, iIndex);
	}

	/**
	 * <p>Sets the series description for a specified row index.</p>
	 *
	 * @param iIndex Row index to be used.
	 * @param iDescription Description to be set.
	 */
	public void setRowSeriesDescription(int iIndex, String iDescription) {
		this.rowSeriesDescriptions.setDataValue(iDescription, iIndex,0);
	}

	/**
	* Returns the column index domain.
	*
	* @return Column index domain
	*/
	public DDataDomain getColumnIndexDomain() {
		return this.columDomain;
	}

	/**
	* Returns the data value domain.
	*
  	* @return Data value domain
	*/
	public DDataDomain getDataValueDomain() {
		return this.dataDomain;
	}

	 /**
	 * Returns the row index domain.
	 *
  	 * @return Row index domain
	 */
	public DDataDomain getRowIndexDomain() {
		return this.rowDomain;
	}

	/**
	* Sets the column index domain.
	*
	* @param iColumDomain Column index domain.
	*/
	public void setColumIndexDomain(DDataDomain iColumDomain) {
	   this.columDomain = iColumDomain;
	}

	/**
	 * Sets the data value domain.
	 *
  	 * @param iIDomain Data value domain
	 */
	public void setDataValueDomain(DDataDomain iIDomain) {
	   this.dataDomain = iIDomain;
	}

	/**
	 * Sets the row index domain.
	 *
	 * @param iRowDomain Row index domain
	 */
	public void setRowIndexDomain(DDataDomain iRowDomain) {
	   this.rowDomain = iRowDomain;
	}
}
