/*
 * Inserts an entity's rows by building insert descriptions from the attribute composition alone,
 * with no table list, then running them in order through the entity writer. The one-argument form
 * allocates a transaction, delegates to the two-argument form, commits and releases it. The
 * two-argument form works only inside the caller's transaction.
 */
package de.gallanix.lib.server.application.update;

import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.application.AbstractApplicationClient;
import de.gallanix.lib.server.application.EntityWriter;
import de.gallanix.lib.server.application.entity.AttributeComposition;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBInsertDescriptionBuilder;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Vector;

public class GenericEntityInsert extends AbstractApplicationClient implements EntityInsert {

	private AttributeComposition attrComp;

	public GenericEntityInsert(AttributeComposition attrComp) {

		this.attrComp = attrComp;
	}
	
	/**
	 * On an SQL or remote error the transaction is rolled back before the exception is rethrown;
	 * once allocated it is released on every path.
	 */
	public boolean insertEntity(EntityWriter entityWriter) throws SQLException, RemoteException {

		boolean success = false;

		Transaction dbTrans = null;

		try {
			dbTrans = entityWriter.allocateTransaction();

			success = insertEntity(entityWriter, dbTrans);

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
	 * Returns true whenever no exception escapes; committing is left to the caller.
	 */
	public boolean insertEntity(EntityWriter entityWriter, Transaction dbTrans) throws SQLException, RemoteException {

		Vector insertDescs = DBInsertDescriptionBuilder.buildInsertDescriptions(attrComp);

		int uCount = insertDescs.size();
		for (int i = 0; i < uCount; i++) {
			DBInsertDescription uDesc = (DBInsertDescription) insertDescs.elementAt(i);
			entityWriter.executeInsert(uDesc, dbTrans);
		}

		return true;
	}
}
