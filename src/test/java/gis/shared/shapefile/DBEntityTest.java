/*
 * Declares a FLOAT dbase field of width 10 with 2 decimals and stores the Double 1.5 through
 * setAttrib. getAttrib must then return the Float 1.5, since the object comparison would fail for
 * a Double.
 */
package gis.shared.shapefile;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.integration.dbase.DBFField;
import de.gallanix.cadenza.integration.dbase.DbaseFieldType;

import org.junit.Test;

public class DBEntityTest {

	@Test
	public void aNumberSetOnAFloatFieldIsStoredAsFloat() throws Exception {
		final DBInfo info = new DBInfo();
		info.addDbField("WERT", new DBFField(DbaseFieldType.FLOAT, 10, 2));
		final DBEntity entity = new DBEntity(info);
		entity.setAttrib("WERT", 1.5);
		assertEquals(1.5f, entity.getAttrib("WERT"));
	}
}
