/*
 * Writes a dBase table file one record at a time. The file is opened on the first write, or on
 * close if nothing was written. Opening writes the header bytes with the record count at that
 * moment, then the field descriptors in the given encoding, then a terminator byte. Each write
 * appends one encoded record and raises the count. Close appends an end marker, closes the stream
 * and then rewrites the header with the final count, which the header written at opening time
 * cannot yet hold.
 */
package de.gallanix.cadenza.integration.dbase.export;

import de.gallanix.cadenza.integration.dbase.header.IDbaseHeader;
import de.gallanix.cadenza.integration.dbase.record.IDbaseRecord;
import de.gallanix.lib.io.EncodingType;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import net.gallanix.commons.core.io.IOUtilities;
import net.gallanix.commons.core.util.Ensure;

/**
 * This class can be used to write a DBF file. The encoding is used to convert strings from UNICODE to the given
 * encoding.
 */
public class SequentialDbaseFileWriter implements Closeable {

  private final IDbaseHeader dbaseHeader;
  private final String fileName;
  private final EncodingType encodingType;

  private OutputStream outputStream;
  /**
   * Starts at zero and is still zero when the first header is written, so only the header rewrite
   * in close stores the real number of records.
   */
  private int recordCount = 0;

  public SequentialDbaseFileWriter(final String shapeFileBaseName, final IDbaseHeader dbaseHeader,
      EncodingType encodingType) {
    Ensure.ensureNotNull(shapeFileBaseName);
    Ensure.ensureNotNull(dbaseHeader);
    Ensure.ensureNotNull(encodingType);
    // Here the DBF extension is appended to the base name, while the File constructor uses the
    // absolute path exactly as given.
    fileName = shapeFileBaseName + IDbaseConstants.EXTENSION_DBF;
    this.dbaseHeader = dbaseHeader;
    this.encodingType = encodingType;
  }

  public SequentialDbaseFileWriter(final File dbaseFile, final IDbaseHeader dbaseHeader,
      EncodingType encodingType) {
    Ensure.ensureNotNull(dbaseFile);
    Ensure.ensureNotNull(dbaseHeader);
    Ensure.ensureNotNull(encodingType);
    fileName = dbaseFile.getAbsolutePath();
    this.dbaseHeader = dbaseHeader;
    this.encodingType = encodingType;
  }

  private void assureInitialized() throws IOException {
    if (outputStream != null) {
      return;
    }
    // Opening creates or truncates the file, and the 262144-byte buffer batches the many small
    // record writes.
    outputStream = new BufferedOutputStream(new FileOutputStream(fileName), 262144);
    outputStream.write(DbaseUtilities.getHeaderBytes(dbaseHeader, recordCount));
    outputStream.write(DbaseUtilities.getDbaseFieldBytes(dbaseHeader, encodingType));
    // header terminator
    outputStream.write(13);
  }

  public void write(final IDbaseRecord record) throws IOException {
    assureInitialized();
    Ensure.ensureNotNull(record);
    // Counted before the bytes are written, so a failing write still leaves the record counted.
    recordCount++;
    outputStream.write(DbaseUtilities.getRecordBytes(dbaseHeader, record, encodingType));
  }

  @Override
  public void close() throws IOException {
    // Closing a writer that never wrote a record still creates the file, with a header for zero
    // records.
    assureInitialized();
    // end of file marker
    outputStream.write(26);
    IOUtilities.close(outputStream);
    // Runs only after the stream is closed, so the buffered bytes are flushed before the header is
    // overwritten with the final recordCount.
    DbaseUtilities.writeHeader(fileName, DbaseUtilities.getHeaderBytes(dbaseHeader, recordCount));
  }
}
