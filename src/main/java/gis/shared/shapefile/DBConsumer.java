/*
 * A callback that DBFileStreamAccess.readFile calls once for each record, in file order.
 */
package gis.shared.shapefile;

public interface DBConsumer {
	
	public void consume(DBEntity entity);
}
