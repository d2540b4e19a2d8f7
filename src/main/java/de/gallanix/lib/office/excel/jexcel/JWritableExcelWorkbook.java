package de.gallanix.lib.office.excel.jexcel;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.office.excel.IExcelSheet;
import de.gallanix.lib.office.excel.IWritableExcelSheet;
import de.gallanix.lib.office.excel.IWritableExcelWorkbook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class JWritableExcelWorkbook implements IWritableExcelWorkbook {

	private final static Logger logger = Logging.getLogger(JWritableExcelWorkbook.class);
	private final WritableWorkbook workbook;
	private final CellCreatorFactory cellCreatorFactory = new CellCreatorFactory();

	private ByteArrayOutputStream tmpOutputStream;

	private final OutputStream workbookOutputStream;

	public JWritableExcelWorkbook() throws IOException {
		this(new ByteArrayOutputStream());
	}

	/**
	 * creates a new Workbook
	 * 
	 * @param outputStream
	 * @throws IOException
	 */
	public JWritableExcelWorkbook(OutputStream outputStream) throws IOException {
		WorkbookSettings settings = new WorkbookSettings();
		// Initial buffer of 2 MB.
		settings.setInitialFileSize(1024 * 1024 * 2);
		workbook = Workbook.createWorkbook(outputStream, settings);
		workbookOutputStream = outputStream;
	}

	/**
	 * use private constructor to ensure that tmpOutputStream is != Null
	 * 
	 * @param outputStream
	 * @throws IOException
	 */
	private JWritableExcelWorkbook(ByteArrayOutputStream outputStream) throws IOException {
		// The stream is both the jxl target and the temporary buffer, which makes save() copy it
		// out.
		this((OutputStream) outputStream);
		tmpOutputStream = outputStream;
	}

	public IExcelSheet getSheet(int index) {
		final WritableSheet sheet = workbook.getSheet(index);
		return getSheet(sheet);
	}

	public IExcelSheet getSheet(String name) {
		final WritableSheet sheet = workbook.getSheet(name);
		return getSheet(sheet);
	}

	private IExcelSheet getSheet(final WritableSheet sheet) {
		JWritableExcelSheet excelSheet = null;
		if (sheet != null) {
			excelSheet = new JWritableExcelSheet(this, sheet);
		}
		return excelSheet;
	}

	public IWritableExcelSheet createSheet(String name) {
		// An existing sheet of that name is reused instead of adding a duplicate.
		WritableSheet sheet = workbook.getSheet(name);
		if (sheet == null) {
			// New sheets are appended after the last one.
			final int sheetIndex = workbook.getNumberOfSheets();
			sheet = workbook.createSheet(name, sheetIndex);
		}
		return new JWritableExcelSheet(this, sheet);
	}

	public void save(OutputStream outputStream) throws IOException {
		// With the internal buffer, the workbook is finished there and its bytes copied to the
		// caller's stream.
		if (tmpOutputStream == workbookOutputStream && outputStream != tmpOutputStream) {
			// we have a temporary output stream. So we can write to it after all
			// sheets are created
			write();
			// and then write it to the real output
			byte[] data = tmpOutputStream.toByteArray();
			// Since write() closes the workbook, save() can be called only once.
			outputStream.write(data);
		} else if (workbookOutputStream == outputStream) {
			// no tmp output stream but we have the same real output stream
			// now. So writing to it should be allowed. This is the normal case
			write();
		} else {
			// we have no temporary output stream, but want to write to new
			// output stream
			throw new IllegalStateException(
					"Internal workbook has no temporary storage. Cannot write to new OutputStream!");
		}
	}
	
	private void write() throws IOException {
		try {
			workbook.write();
		} finally {
			try {
				// Closing always runs, even when writing fails; close errors are only logged so
				// the write error is what propagates.
				this.workbook.close();
			} catch (IOException e1) {
				logger.warn(e1.getMessage(), e1);
			} catch (WriteException e1) {
				logger.warn(e1.getMessage(), e1);
			}
		}
	}

	public CellCreatorFactory getCellCreatorFactory() {
		return this.cellCreatorFactory;
	}
}
