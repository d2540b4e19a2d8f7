/*
 * Reads records from a dBase file by record number through a RandomAccessFile. The constructor
 * opens the file and reads the header and field descriptors. After that, readDBEntity can seek to
 * any record and decode it. close releases the file, and the next read reopens it.
 */
package gis.shared.shapefile;

import de.gallanix.lib.io.EncodingType;

import java.io.IOException;
import java.io.RandomAccessFile;

public class DBFileRandomAccess extends DBInput {
	private final String dbf_name;
	private RandomAccessFile dbf_file;
	
	public DBFileRandomAccess(String name) throws ArcShapeException {
		this(name, EncodingType.CP850);
	}

	public DBFileRandomAccess(String name, EncodingType encodingType) throws ArcShapeException {
		super(encodingType);
		// The caller passes the name without its extension: "roads" opens "roads.dbf".
		dbf_name = name.concat(".dbf");
		try {
			open();
			readDbaseHeader();
			// Follows the dBase layout of a 32-byte file header, one 32-byte descriptor per field
			// and a one-byte terminator. Two fields give 97 bytes, and 97 / 32 - 1 = 2.
			num_attrib = dbf_head_bytes / 32 - 1;
			get_DBFFields();
		}
		catch (IOException e) {
			ArcShapeException exception = new ArcShapeException(e.getMessage());
			throw exception;
		}
	}

	public void close() throws ArcShapeException {
		try {
			if (dbf_file != null) {
				dbf_file.close();
				dbf_file = null;
				// Both references are cleared, so readDBEntity sees a null file and opens it
				// again.
				dbf_input = null;
			}
		}
		catch (IOException e) {
			ArcShapeException exception = new ArcShapeException(e.getMessage());
			throw exception;
		}
	}

	private void open() throws ArcShapeException {
		try {
			dbf_file = new RandomAccessFile(dbf_name, "r");
			dbf_input = dbf_file;
		}
		catch (IOException e) {
			ArcShapeException exception = new ArcShapeException(dbf_name + ": " + e.getMessage());
			throw exception;
		}
	}

	public DBEntity readDBEntity(int entity_nr) throws ArcShapeException {
		try {
			if (dbf_file == null)
				open();
			// Records are zero-based and fixed-size. With a 97-byte header and 50-byte records,
			// record 3 starts at 97 + 150 = 247.
			dbf_file.seek(dbf_head_bytes + (dbf_rec_bytes * entity_nr));
			return getDBAttribs();
		}
		catch (IOException e) {
			ArcShapeException exception = new ArcShapeException(e.getMessage());
			throw exception;
		}
	}

	protected void finalize() throws ArcShapeException {
		close();
	}
}
