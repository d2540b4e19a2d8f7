/*
 * Read view of a dBase table: its header, its record count and one record looked up by number.
 */
package de.gallanix.cadenza.integration.dbase;

import de.gallanix.cadenza.integration.dbase.header.IDbaseHeader;
import de.gallanix.cadenza.integration.dbase.record.IDbaseRecord;

public interface IDbaseFile {

  public IDbaseHeader getHeader();

  public int getRecordCount();

  public IDbaseRecord getRecord(int number);
}
