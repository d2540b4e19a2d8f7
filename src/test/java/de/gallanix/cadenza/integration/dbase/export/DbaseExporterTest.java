/*
 * Writes a two-row table result with int, string, double and date columns as a dBASE file in
 * ISO-8859-1, then reads the file back. It checks the shortened field names, the values of the
 * first row and a null string in the second row.
 */
package de.gallanix.cadenza.integration.dbase.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.gallanix.cadenza.core.testing.TableResultTestData;
import de.gallanix.cadenza.integration.dbase.export.tableresult.TableResultDbaseFile;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.io.EncodingType;

import gis.shared.shapefile.DBEntity;
import gis.shared.shapefile.DBFileRandomAccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DbaseExporterTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void tableResultIsWrittenAsDbaseFileWithShortUniqueFieldNames() throws Exception {
    File file = new File(folder.getRoot(), "t.dbf");
    try (OutputStream out = new FileOutputStream(file)) {
      new DbaseExporter().writeDbaseFile(out, new TableResultDbaseFile(TableResultTestData.createTableResult(
          new String[] { "Messstellennummer", "Messstellenname", "Wert", "Datum" },
          new String[] { "nr", "name", "value", "day" },
          new AttributeType[] { AttributeType.INT, AttributeType.STRING, AttributeType.DOUBLE, AttributeType.DATE },
          new Object[][] { { 7, "Bär", 1.25, new GregorianCalendar(2024, 0, 31).getTime() }, { 8, null, -3.0, null } })),
          EncodingType.ISO_8859_1);
    }
    // The reader is given the base path t, not t.dbf, of the file written above.
    DBFileRandomAccess in = new DBFileRandomAccess(new File(folder.getRoot(), "t").getPath(), EncodingType.ISO_8859_1);
    assertEquals(2, in.getNumEntities());
    // Field names come from the column titles and are cut to ten characters. The two long titles
    // share the prefix Messstelle, so the second name is made unique as Messstel_1, still ten
    // characters long.
    assertEquals(Arrays.asList("Messstelle", "Messstel_1", "Wert", "Datum"), Arrays.asList(in.getDBInfo().getAttributeNames()));
    DBEntity first = in.readDBEntity(0);
    // Numeric fields are compared through Number, so the test does not fix which numeric type the
    // reader returns.
    assertEquals(7L, ((Number) first.getAttrib(0)).longValue());
    // The umlaut survives because the writer and the reader both use ISO-8859-1.
    assertEquals("Bär", first.getAttrib(1));
    assertEquals(1.25, ((Number) first.getAttrib(2)).doubleValue(), 0);
    assertEquals(new GregorianCalendar(2024, 0, 31).getTime(), first.getAttrib(3));
    // The second row's null name reads back as null, not as an empty string.
    assertNull(in.readDBEntity(1).getAttrib(1));
    in.close();
  }
}
