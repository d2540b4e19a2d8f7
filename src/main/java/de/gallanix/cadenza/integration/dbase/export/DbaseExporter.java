/*
 * Writes a complete dBase file to a stream in a fixed order. The header and field descriptors come
 * first, sized with the record count, then each record in index order, then the end-of-file
 * marker. The stream is flushed but left open for the caller to close.
 */
package de.gallanix.cadenza.integration.dbase.export;

import de.gallanix.cadenza.integration.dbase.IDbaseFile;
import de.gallanix.cadenza.integration.dbase.record.IDbaseRecord;
import de.gallanix.lib.io.EncodingType;

import java.io.IOException;
import java.io.OutputStream;

public class DbaseExporter {

  public void writeDbaseFile(OutputStream outputStream, IDbaseFile dbaseFile, EncodingType encodingType) throws IOException {
    DbaseOutputStreamWriter dbaseStreamOutput = new DbaseOutputStreamWriter(outputStream, dbaseFile.getHeader(), encodingType);
    dbaseStreamOutput.flush(dbaseFile.getRecordCount());
    for (int i = 0; i < dbaseFile.getRecordCount(); i++) {
      IDbaseRecord record = dbaseFile.getRecord(i);
      dbaseStreamOutput.writeRecord(record);
    }
    dbaseStreamOutput.markEndOfFile();
  }
}
