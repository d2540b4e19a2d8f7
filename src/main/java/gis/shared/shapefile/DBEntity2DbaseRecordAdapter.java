/*
 * Lets a DBEntity serve as an IDbaseRecord: each field value is read by name, and an unknown name
 * throws IllegalArgumentException.
 */
package gis.shared.shapefile;

import de.gallanix.cadenza.integration.dbase.record.IDbaseRecord;

public class DBEntity2DbaseRecordAdapter implements IDbaseRecord {

	private final DBEntity dbEntity;

	public DBEntity2DbaseRecordAdapter(final DBEntity dbEntity) {
		this.dbEntity = dbEntity;
	}

	public Object getFieldValue(final String fieldName) {
		return dbEntity.getAttributeValue(fieldName);
	}
}
