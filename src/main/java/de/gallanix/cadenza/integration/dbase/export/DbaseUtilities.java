/*
 * Builds the raw byte blocks of a dBase file: the 32-byte file header, one 32-byte descriptor per
 * column and one fixed-width record per row. It can also write a header over the start of an
 * existing file. Field values are converted to text by DbaseFieldOutputConverter and encoded with
 * the given encoding, and column order comes from the header in every block.
 */
package de.gallanix.cadenza.integration.dbase.export;

import de.gallanix.cadenza.integration.dbase.header.DbaseFieldDescriptor;
import de.gallanix.cadenza.integration.dbase.header.IDbaseHeader;
import de.gallanix.cadenza.integration.dbase.record.IDbaseRecord;
import de.gallanix.lib.io.EncodingType;
import de.gallanix.lib.io.EncodingUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.number.NumberConversions;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import net.gallanix.commons.core.io.IOUtilities;

public class DbaseUtilities {

  private static final Logger logger = Logging.getLogger(DbaseUtilities.class);

  public static final byte[] getDbaseFieldBytes(IDbaseHeader dbaseHeader, EncodingType encodingType) {
    // tatsächliche Länge (32) des Feld-Bereichs im DBF File

    byte[] field = new byte[32 * dbaseHeader.getColumnCount()];

    // kopiere Feld-Struktur-Header für jedes Feld in field

    for (int i = 0; i < dbaseHeader.getColumnCount(); i++) {
      DbaseFieldDescriptor fieldDescriptor = dbaseHeader.getFieldDescriptor(i);
      // Descriptor i occupies bytes 32*i to 32*i+31; for example, the third column starts at
      // offset 64.
      setDbaseFieldBytes(fieldDescriptor, field, 32 * i, encodingType);
    }

    return field;
  }

  private static void setDbaseFieldBytes(DbaseFieldDescriptor fieldDescriptor, byte[] fieldBytes, int startIndex, EncodingType encodingType) {

    // Kopiere Feld-Namen
    byte[] name = EncodingUtilities.encodeToType(fieldDescriptor.getName(), encodingType);
    // The name takes bytes 0 to 10: longer names are cut to 11 bytes and shorter ones are
    // zero-filled, so ID is followed by nine zero bytes.
    for (int i = 0; i <= 10; i++) {
      if (i < name.length) {
        fieldBytes[startIndex + i] = name[i];
      }
      else {
        fieldBytes[startIndex + i] = 0;
      }
    }

    // schreibe den Typ Indikator
    DbaseFieldTypeEncoder attributeTypeEncoder = new DbaseFieldTypeEncoder();
    fieldDescriptor.getType().accept(attributeTypeEncoder);
    fieldBytes[startIndex + 11] = (byte) attributeTypeEncoder.getEncoding();

    // Felder 12 bis 15 werden mit 0 belegt
    fieldBytes[startIndex + 12] = 0;
    fieldBytes[startIndex + 13] = 0;
    fieldBytes[startIndex + 14] = 0;
    fieldBytes[startIndex + 15] = 0;

    // Feldlänge und Anzahl der Nachkommastellen schreiben
    fieldBytes[startIndex + 16] = (byte) fieldDescriptor.getLength();
    // Length and decimal count each occupy one byte, so only their low eight bits are kept.
    fieldBytes[startIndex + 17] = (byte) fieldDescriptor.getDecimalPlacesCount();

    // Fülle Rest-Gebiet (Bytes 18 bis 31 des Felds) mit 0
    for (int i = 18; i <= 31; i++) {
      fieldBytes[startIndex + i] = 0;
    }
  }

  public static final byte[] getHeaderBytes(IDbaseHeader dbaseHeader, int recordCount) {
    GregorianCalendar gCal = new GregorianCalendar();

    byte HeaderBytes[] = new byte[32];

    HeaderBytes[0] = 0x03; // Dbase Format
    // The header carries the current date as the year minus 1900 and a one-based month, because
    // Calendar months start at zero.
    HeaderBytes[1] = (byte) (gCal.get(Calendar.YEAR) - 1900);
    HeaderBytes[2] = (byte) (gCal.get(Calendar.MONTH) + 1);
    HeaderBytes[3] = (byte) gCal.get(Calendar.DAY_OF_MONTH);

    // The record count fills bytes 4 to 7, and the header and record sizes take two bytes each at
    // offsets 8 and 10, all little-endian.
    NumberConversions.convertIntToLittleEndianBytes(HeaderBytes, 4, recordCount);
    NumberConversions.IntToLittle16(HeaderBytes, 8, dbaseHeader.getHeaderByteCount());
    NumberConversions.IntToLittle16(HeaderBytes, 10, dbaseHeader.calculateRecordByteCount());

    // die restlichen header bytes auf 0 setzen (durch init der Array mit 0 schon passiert)
    return HeaderBytes;
  }

  public static final byte[] getRecordBytes(IDbaseHeader dbaseHeader, IDbaseRecord record, EncodingType encodingType) {
    /*
     * Erzeuge die Bytes eines Datensatzes, jedes Feld typgerecht
     */
    int recordIndex = 0;

    byte[] RecordBytes = new byte[dbaseHeader.calculateRecordByteCount()];

    // A leading space is written as the per-record flag, so each record is one byte longer than
    // its fields combined.
    RecordBytes[recordIndex++] = 0x20; // Startbyte 32
    DbaseFieldOutputConverter converter = new DbaseFieldOutputConverter();
    for (int columnIndex = 0; columnIndex < dbaseHeader.getColumnCount(); columnIndex++) {
      DbaseFieldDescriptor fieldDescriptor = dbaseHeader.getFieldDescriptor(columnIndex);
      Object fieldValue = record.getFieldValue(fieldDescriptor.getName());
      String outputString = converter.createFieldOutputString(fieldValue, fieldDescriptor);
      byte[] bytes = EncodingUtilities.encodeToType(outputString, encodingType);
      // An over-long encoded value, for example after multi-byte characters, is dropped entirely,
      // and the field is written as blanks with a warning.
      if (bytes.length > fieldDescriptor.getLength()) {
        bytes = new byte[0];
        String message = MessageFormat.format("''{0}'' zu lang f\u00fcr Feld ''{1}'' - Feld wird leer geschrieben!", outputString, fieldDescriptor.getName());
        logger.warn(message);
      }
      System.arraycopy(bytes, 0, RecordBytes, recordIndex, bytes.length);
      // Right-pads with spaces up to the field width; for example, 3.14 in an 8-wide field becomes
      // 3.14 followed by four spaces. The record byte count must cover 1 plus all field lengths,
      // or this overruns the array and throws.
      Arrays.fill(RecordBytes, recordIndex + bytes.length, recordIndex + fieldDescriptor.getLength(), (byte) ' ');
      recordIndex += fieldDescriptor.getLength();
    }
    return RecordBytes;
  }

  public static void writeHeader(String fileName, byte[] headerBytes) throws IOException {
    // Mode rw creates the file if it is missing and overwrites only the leading bytes, leaving the
    // rest of an existing file intact; the file is closed even if writing fails.
    RandomAccessFile file = new RandomAccessFile(fileName, "rw");
    try {
      file.write(headerBytes);
    }
    finally {
      IOUtilities.close(file);
    }
  }

}
