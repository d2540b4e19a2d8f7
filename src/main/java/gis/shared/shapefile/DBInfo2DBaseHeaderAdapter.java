/*
 * Presents a DBInfo as a dBase header. The column count and each field descriptor come straight
 * from the schema, in its insertion order.
 */
package gis.shared.shapefile;

import de.gallanix.cadenza.integration.dbase.DBFField;
import de.gallanix.cadenza.integration.dbase.export.tableresult.AbstractDbaseHeader;
import de.gallanix.cadenza.integration.dbase.header.DbaseFieldDescriptor;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class DBInfo2DBaseHeaderAdapter extends AbstractDbaseHeader {

	private final DBInfo dbInfo;

	public DBInfo2DBaseHeaderAdapter(final DBInfo dbInfo) {
		this.dbInfo = dbInfo;
	}

	@Override
	public int getColumnCount() {
		return dbInfo.getNumAttrib();
	}

	@Override
	public DbaseFieldDescriptor getFieldDescriptor(final int index) {
		// An out-of-range index throws here, from getAttributeName, before the try block is
		// entered.
		final String attributeName = dbInfo.getAttributeName(index);
		try {
			final DBFField field = dbInfo.getFieldByName(attributeName);
			return new DbaseFieldDescriptor(attributeName, field.getAttribType(), field.getLength(), field.getDecimalPlacesCount());
		}
		catch (final ArcShapeException e) {
			// The name was just read from the same DBInfo, so getFieldByName is expected to find
			// it, and its checked exception is turned into an unchecked one.
			throw new UnreachableCodeReachedException("(ip)"); //$NON-NLS-1$
		}
	}

}
