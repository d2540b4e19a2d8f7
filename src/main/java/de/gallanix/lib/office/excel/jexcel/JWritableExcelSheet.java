/*
 * Adds writing to a readable sheet. Single values or a whole Swing table model are written through
 * cell creators from the owning workbook's factory, and library write errors become unchecked
 * RuntimeExceptions. The inherited reading methods see the same sheet the writes go to.
 */
package de.gallanix.lib.office.excel.jexcel;

import de.gallanix.lib.office.excel.IWritableExcelSheet;

import javax.swing.table.TableModel;

import jxl.JXLException;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableSheet;

public class JWritableExcelSheet extends JExcelSheet implements IWritableExcelSheet {

	private final JWritableExcelWorkbook workbook;
	private final WritableSheet writableSheet;

	public JWritableExcelSheet(JWritableExcelWorkbook workbook, WritableSheet writableSheet) {
		super(writableSheet);
		this.workbook = workbook;
		this.writableSheet = writableSheet;
	}

	public void setValue(Object value, int row, int column, String formatString) {
		CellCreatorFactory cellCreatorFactory = this.workbook.getCellCreatorFactory();
		// The creator is chosen from the value's runtime class, so a null value fails here with
		// NullPointerException.
		ICellCreator cellCreator = cellCreatorFactory.getCellCreator(value.getClass(), formatString);
		setValue(value, row, column, cellCreator);
	}

	public void setValue(Object value, int row, int column, ICellCreator cellCreator) {
		try {
			WritableCell cell = cellCreator.createCell(column, row, value);
			writableSheet.addCell(cell);
		} catch (JXLException e) {
			throw new RuntimeException("Failed to write value", e);
		}
	}


	public void setTableModel(TableModel tm, int row, int column, String[] formatStrings, boolean printColumnNames) {
		try {
			if (printColumnNames) {
				// With headers, the names go on the given row and data starts one below; for row
				// 0, names land on row 0 and data starts at row 1.
				row++; // start one row below
			}
			int rowCount = tm.getRowCount();
			// Rows past the sheet limit are dropped; starting at row 5, at most
			// MAX_EXCEL_ROW_COUNT - 5 rows are written.
			if (rowCount > (MAX_EXCEL_ROW_COUNT - row)) {
				rowCount = MAX_EXCEL_ROW_COUNT - row;
			}

			CellCreatorFactory cellCreatorFactory = workbook.getCellCreatorFactory();
			for (int colIndex = 0; colIndex < tm.getColumnCount(); ++colIndex) {
				int targetColumn = column + colIndex;

				if (printColumnNames) {
					String columnName = tm.getColumnName(colIndex);
					if (columnName != null) {
						final Label label = new Label(targetColumn, row - 1, columnName);
						writableSheet.addCell(label);
					}
				}
				// A non-null formatStrings needs one entry per model column; a null entry gives
				// that column the creator's default format.
				String formatString = formatStrings != null ? formatStrings[colIndex] : null;
				ICellCreator cellCreator = cellCreatorFactory.getCellCreator(tm.getColumnClass(colIndex),
						formatString);
				for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
					final Object value = tm.getValueAt(rowIndex, colIndex);
					// Null values leave the target cell unwritten instead of failing inside a
					// creator.
					if (value != null) {
						final WritableCell cell = cellCreator.createCell(targetColumn, row + rowIndex, value);
						writableSheet.addCell(cell);
					}
				}
			}
		} catch (JXLException e) {
			throw new RuntimeException("Failed to write TableModel", e);
		}

	}
}
