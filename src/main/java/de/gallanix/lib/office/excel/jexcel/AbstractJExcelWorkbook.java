/*
 * Looks up a JExcelAPI sheet by index or name in the workbook a subclass supplies, then has the
 * subclass wrap it as an IExcelSheet.
 */
package de.gallanix.lib.office.excel.jexcel;

import de.gallanix.lib.office.excel.IExcelSheet;
import de.gallanix.lib.office.excel.IExcelWorkbook;

import jxl.Workbook;

public abstract class AbstractJExcelWorkbook implements IExcelWorkbook {

	public IExcelSheet getSheet(int index) {
		final jxl.Sheet sheet = getWorkbook().getSheet(index);
		return getSheet(sheet);
	}

	public IExcelSheet getSheet(String name) {
		final jxl.Sheet sheet = getWorkbook().getSheet(name);
		return getSheet(sheet);
	}

	protected abstract Workbook getWorkbook();

	/**
	 * The sheet passed in may be null, and JExcelWorkbook's implementation then returns null.
	 */
	protected abstract IExcelSheet getSheet(jxl.Sheet sheet);

}
