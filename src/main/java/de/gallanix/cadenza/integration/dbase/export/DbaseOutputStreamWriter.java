package de.gallanix.cadenza.integration.dbase.export;

import de.gallanix.cadenza.integration.dbase.header.IDbaseHeader;
import de.gallanix.cadenza.integration.dbase.record.IDbaseRecord;
import de.gallanix.lib.io.EncodingType;
import de.gallanix.lib.io.IOUtilities;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Jeder Wert wird auf die komplette Länge des Feldes gebracht, dabei werden fehlende Stellen mit Leerzeichen aufgefüllt.
 * <ul>
 * <li>Wird versucht mehr Zeichen zu übertragen, als das Feld fassen kann, so wird das Feld mit einem leeren String belegt.
 * </ul>
 */
public class DbaseOutputStreamWriter {

  private final DataOutput dataOutput;
  private final OutputStream outputStream;
  private final IDbaseHeader dbaseHeader;
  private final EncodingType encodingType;

  /**
   * The DataOutput wraps the same stream, so writes through either go out in call order.
   */
  public DbaseOutputStreamWriter(OutputStream outputStream, IDbaseHeader dbaseHeader, EncodingType encodingType) {
    dataOutput = new DataOutputStream(outputStream);
    this.outputStream = outputStream;
    this.dbaseHeader = dbaseHeader;
    this.encodingType = encodingType;
  }

  public void close() {
    IOUtilities.close(outputStream);
  }

  /** Schreibt Header und Feldbeschreibungen in den outputStream */
  public void flush(int entities) throws IOException {
    write_db_head(entities);
    writeDBFFields();
  }

  /** Schreibe Feldbeschreibungen in outputStream */
  private final void writeDBFFields() throws IOException {
    dataOutput.write(DbaseUtilities.getDbaseFieldBytes(dbaseHeader, encodingType));
    // Byte 13 ends the field descriptor array.
    dataOutput.write(13); // Ende der Feldbeschreibungen
  }

  /**
   * Schreibe einen Datensatz typgerecht in den outputStream
   */
  public final void writeRecord(IDbaseRecord record) throws IOException {
    byte[] Result = DbaseUtilities.getRecordBytes(dbaseHeader, record, encodingType);
    dataOutput.write(Result);
  }

  /**
   * Schreibe den 32-Byte Header entsprechend der übergebenen Parameter in den outputStream
   * 
   * @param recordCount
   * @throws IOException
   */
  private final void write_db_head(int recordCount) throws IOException {
    byte Ergebnis[];
    Ergebnis = DbaseUtilities.getHeaderBytes(dbaseHeader, recordCount);
    dataOutput.write(Ergebnis);
  }

  /** Schreibt das Dateiende-Zeichen 26 in den Stream */
  public void markEndOfFile() throws IOException {
    // Byte 26 marks end of file; this flushes but does not close the stream.
    outputStream.write((byte) 26);
    outputStream.flush();
  }
}
