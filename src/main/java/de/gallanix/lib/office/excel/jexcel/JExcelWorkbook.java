/*
 * Reads the whole workbook from a stream when constructed and wraps each requested sheet as a
 * JExcelSheet, giving null for a sheet lookup that returns null.
 */
package de.gallanix.lib.office.excel.jexcel;

import de.gallanix.lib.office.excel.IExcelSheet;

import java.io.IOException;
import java.io.InputStream;

import jxl.Workbook;
import jxl.read.biff.BiffException;

public class JExcelWorkbook extends AbstractJExcelWorkbook {

	private Workbook workbook;

	public JExcelWorkbook(InputStream inputStream) throws IOException {
		try {
			this.workbook = Workbook.getWorkbook(inputStream);
		} catch (BiffException e) {
			// Library format errors are rethrown as IOException with the original as cause, so
			// callers deal with one checked exception.
			IOException ioe = new IOException("Error reading excel data");
			ioe.initCause(e);
			throw ioe;
		}
	}

	@Override
	protected Workbook getWorkbook() {
		return workbook;
	}

	@Override
	protected IExcelSheet getSheet(jxl.Sheet sheet) {
		JExcelSheet excelSheet = null;
		if (sheet != null) {
			excelSheet = new JExcelSheet(sheet);
		}
		return excelSheet;
	}
}
