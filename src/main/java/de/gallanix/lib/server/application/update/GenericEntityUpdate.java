/*
 * Updates an entity's rows by building update descriptions from the configured table list and
 * attribute composition, then running them in order through the entity writer. The one-argument
 * form allocates a transaction, delegates to the two-argument form, commits and releases it. The
 * two-argument form runs statements only in the caller's transaction and never commits.
 */
package de.gallanix.lib.server.application.update;

import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.application.AbstractApplicationClient;
import de.gallanix.lib.server.application.EntityWriter;
import de.gallanix.lib.server.application.entity.AttributeComposition;
import de.gallanix.lib.server.db.description.DBUpdateDescription;
import de.gallanix.lib.server.db.description.DBUpdateDescriptionBuilder;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Vector;

public class GenericEntityUpdate extends AbstractApplicationClient implements EntityUpdate {

	private AttributeComposition attrComp;
	private Vector dbTables;

	public GenericEntityUpdate(AttributeComposition attrComp, Vector dbTables) {

		this.attrComp = attrComp;
		this.dbTables = dbTables;
	}
	
	/**
	 * On an SQL or remote error the transaction is rolled back before the exception is rethrown;
	 * once allocated it is released on every path.
	 */
	public boolean updateEntity(EntityWriter entityWriter) throws SQLException, RemoteException {

		boolean success = false;

		Transaction dbTrans = null;

		try {
			dbTrans = entityWriter.allocateTransaction();

			success = updateEntity(entityWriter, dbTrans);

			dbTrans.commit();
		} catch (SQLException e) {
			if (dbTrans != null) {
				dbTrans.rollback();
			}
			throw e;
		} catch (RemoteException e) {
			if (dbTrans != null) {
				dbTrans.rollback();
			}
			throw e;
		} finally {
			if (dbTrans != null) {
				entityWriter.releaseTransaction(dbTrans);
			}
		}

		return success;
	}
	
	/**
	 * Returns true whenever no exception escapes, so an empty description list also yields true;
	 * committing stays with the caller.
	 */
	public boolean updateEntity(EntityWriter entityWriter, Transaction dbTrans) throws SQLException, RemoteException {

		Vector updateDescs = DBUpdateDescriptionBuilder.buildUpdateDescriptions(dbTables.elements(), attrComp);

		int uCount = updateDescs.size();
		for (int i = 0; i < uCount; i++) {
			DBUpdateDescription uDesc = (DBUpdateDescription) updateDescs.elementAt(i);
			entityWriter.executeUpdate(uDesc, dbTrans);
		}

		return true;
	}
}
