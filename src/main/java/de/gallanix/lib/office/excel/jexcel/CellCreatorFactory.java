/*
 * Picks a cell creator from a column's class and an optional format pattern, and each creator
 * turns one Java value into a JExcelAPI writable cell at a given column and row. Integers and
 * other Numbers become number cells, Dates date cells, Booleans boolean cells, and Strings and
 * every other class become text cells through toString. Each creator keeps its format in the
 * shared base class; a null format leaves the cell with the library default, except dates, which
 * fall back to a day.month.year pattern.
 */
package de.gallanix.lib.office.excel.jexcel;

import java.util.Date;

import jxl.format.CellFormat;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.NumberFormats;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;

public class CellCreatorFactory {

	/**
	 * These are instance fields, so every creator this factory makes for unformatted integer or
	 * number columns shares the same two format objects.
	 */
	private final WritableCellFormat INTEGER_FORMAT = new WritableCellFormat(NumberFormats.INTEGER);
	private final WritableCellFormat NUMBER_FORMAT = new WritableCellFormat(NumberFormats.FLOAT);
	
	public ICellCreator getCellCreator(Class columnClass, String formatString) {
		ICellCreator cellCreator = null;
		// Integer is tested before Number because an Integer is also a Number; in the other order,
		// integer columns would get the float format.
		if (Integer.class.isAssignableFrom(columnClass)) {
			if (formatString == null) {
				cellCreator = new NumberCellCreator(INTEGER_FORMAT);
			} else {
				cellCreator = new NumberCellCreator(formatString);
			}
		} else if (Number.class.isAssignableFrom(columnClass)) {
			if (formatString == null) {
				cellCreator = new NumberCellCreator(NUMBER_FORMAT);
			} else {
				cellCreator = new NumberCellCreator(formatString);
			}
		} else if (String.class == columnClass) {
			// Text and boolean creators carry no format, so formatString is ignored for those
			// columns.
			cellCreator = new LabelCellCreator();
		} else if (Date.class.isAssignableFrom(columnClass)) {
			cellCreator = new DateCellCreator(formatString);
		} else if (Boolean.class == columnClass) {
			cellCreator = new BooleanCellCreator();
		} else {
			// Any class not matched above, such as Character, is written as text.
			cellCreator = new LabelCellCreator();
		}
		return cellCreator;
	}
	
	
	public abstract static class AbstractCellCreator implements ICellCreator {

		private CellFormat cellFormat;

		public AbstractCellCreator() {
			super();
		}
		
		public AbstractCellCreator(CellFormat cellFormat) {
			setCellFormt(cellFormat);
		}

		public CellFormat getCellFormat() {
			return cellFormat;
		}

		/**
		 * A format left null makes createCell keep the cell's default format.
		 */
		public void setCellFormt(CellFormat cellFormat) {
			this.cellFormat = cellFormat;
		}
	}

	public static class NumberCellCreator extends AbstractCellCreator {

		public NumberCellCreator() {
			super();
		}

		public NumberCellCreator(String formatString) {
			// A null pattern leaves the format null, unlike the factory, which passes
			// INTEGER_FORMAT or NUMBER_FORMAT when no pattern is given.
			if (formatString != null) {
				setCellFormt(new WritableCellFormat(new NumberFormat(formatString)));
			}
		}

		public NumberCellCreator(CellFormat cellFormat) {
			super(cellFormat);
		}
		
		public WritableCell createCell(int column, int row, Object value) {
			// A value that is not a Number fails here with ClassCastException; every Number is
			// stored through doubleValue.
			Number number = (Number) value;
			final jxl.write.Number numberCell = new jxl.write.Number(column, row, number.doubleValue());
			CellFormat cellFormat = getCellFormat();
			if (cellFormat != null) {
				numberCell.setCellFormat(cellFormat);
			}
			return numberCell;
		}
	}

	public static class DateCellCreator extends AbstractCellCreator {

		private final CellFormat DEFAULT_CELL_FORMAT = new WritableCellFormat(new DateFormat("dd.MM.yyyy"));

		public DateCellCreator() {
			this(null);
		}

		public DateCellCreator(String formatString) {
			if (formatString != null) {
				setCellFormt(new WritableCellFormat(new DateFormat(formatString)));
			} else {
				// The default format field is already set here, because instance field
				// initializers run before the constructor body.
				setCellFormt(DEFAULT_CELL_FORMAT);
			}
		}

		public WritableCell createCell(int column, int row, Object value) {
			final Date date = (Date) value;
			// A date cell always gets a format, either the given pattern or the default one.
			return new DateTime(column, row, date, getCellFormat());
		}
	}

	public static class LabelCellCreator extends AbstractCellCreator {

		public WritableCell createCell(int column, int row, Object value) {
			// A null value fails on toString; setTableModel skips nulls before it calls any
			// creator.
			final Label labelCell = new Label(column, row, value.toString());
			final CellFormat cellFormat = getCellFormat();
			if (cellFormat != null) {
				labelCell.setCellFormat(cellFormat);
			}
			return labelCell;
		}
	}

	public static class BooleanCellCreator extends AbstractCellCreator {

		public WritableCell createCell(int column, int row, Object value) {
			final Boolean boolValue = (Boolean) value;
			final jxl.write.Boolean booleanCell = new jxl.write.Boolean(column, row, boolValue);
			final CellFormat cellFormat = getCellFormat();
			if (cellFormat != null) {
				booleanCell.setCellFormat(cellFormat);
			}
			return booleanCell;
		}
	}
}
