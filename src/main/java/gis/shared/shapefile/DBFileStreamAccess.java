/*
 * Reads dBase records in sequence from an InputStream and hands each one to a DBConsumer. The
 * constructor consumes the header, the field descriptors and one more byte. readFile then decodes
 * the records. current_entity is never reset, so a second readFile call delivers nothing.
 */
package gis.shared.shapefile;

import de.gallanix.lib.io.EncodingType;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DBFileStreamAccess extends DBInput {

	private int current_entity;

	public DBFileStreamAccess(final InputStream dbf, final EncodingType encodingType) throws ArcShapeException {
		super(encodingType);
		dbf_input = new DataInputStream(dbf);
		try {
			readDbaseHeader();
			num_attrib = dbf_head_bytes / 32 - 1;
			get_DBFFields();
			// Skips on the raw stream, not on the wrapper. DataInputStream adds no buffering, so
			// both stay at the same position.
			dbf.skip(1);
		}
		catch (IOException e) {
			throw new ArcShapeException(e);
		}
		current_entity = 0;
	}

	public void readFile(final DBConsumer consumer) throws ArcShapeException {
		try {
			while (current_entity < entities) {
				final DBEntity entity = readDBEntity();
				if (entity != null) {
					consumer.consume(entity);
				}
			}
		}
		catch (IOException e) {
			final ArcShapeException exception = new ArcShapeException(e.getMessage());
			throw exception;
		}
	}

	/**
	 * Advances the counter only after a record has been decoded, and returns null once all records
	 * are read.
	 */
	private DBEntity readDBEntity() throws IOException, ArcShapeException {
		DBEntity e;
		if (current_entity < entities) {
			e = getDBAttribs();
			current_entity++;
		}
		else {
			e = null;
		}
		return e;
	}
}
