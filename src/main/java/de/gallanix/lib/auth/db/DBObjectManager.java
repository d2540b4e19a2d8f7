package de.gallanix.lib.auth.db;

import de.gallanix.lib.auth.security.DefaultObject;
import de.gallanix.lib.auth.security.DefaultObjectType;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.IObjectType;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.auth.security.ObjectTypeSet;
import de.gallanix.lib.server.Transaction;
import de.gallanix.lib.server.db.JDBCAdapter;
import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBInsertSetting;
import de.gallanix.lib.server.db.description.DBPredicateSelection;
import de.gallanix.lib.server.db.description.DBProjection;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DBUpdateDescription;
import de.gallanix.lib.server.db.description.DBUpdateSetting;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.description.PrimaryKey;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;
import de.gallanix.lib.server.db.predicate.Predicate;

/**
 * Class for operations on auth objects in the db.
 * Any of the db retrieval methods might throw a
 * DBException if it can not access the db.
 * e.g. no db connection.
 * In this case the object, in this example of type 'IObject'
 * should not be used or explicitly tested if != null. Its value is undefined.
 * @see de.gallanix.lib.auth.db.DBException
 */

public class DBObjectManager {
	
	
	// The 'objects' table, needed for some dbinterfaces
	private static DBTable objTable = new DefaultDBTable(null, "objects");
	
	// The 'objecttypes' table, needed for some dbinterfaces
	private static DBTable objTypesTable = new DefaultDBTable(null, "objecttypes");
	
	
	// The objects table columns needed for dbi modifications on the table
	private static DBColumn objid_Col = new DBColumn(objTable, "objid");
	private static DBColumn objname_Col = new DBColumn(objTable, "objname");
	private static DBColumn objdata_Col = new DBColumn(objTable, "objdata");
	private static DBColumn objtype_Col = new DBColumn(objTable, "objtype");
	private static DBColumn owner_Col = new DBColumn(objTable, "owner");
	private static DBColumn ownergroup_Col = new DBColumn(objTable, "ownergroup");
	private static DBColumn parentid_Col = new DBColumn(objTable, "parentid");
	
	
	// The objecttypes table columns needed for dbi modifications on the table
	private static DBColumn objtypeid_Col = new DBColumn(objTypesTable, "typeid");
	private static DBColumn objtypename_Col = new DBColumn(objTypesTable, "typename");
	
	
	// the projection for the objects table
	private static final DBProjection objProjection = new DBProjection();
	
	// the projection for the objecttypes table
	private static final DBProjection objTypeProjection = new DBProjection();
	
	
	/**
	 * static block to initialize the projections.
	 */
	static {
		// The row readers fetch columns by position, so this order (objid, objname, objdata,
		// objtype, owner, ownergroup, parentid) defines indexes 0 to 6 in
		// getObjectFromJDBCAdapterRow. Adding, removing or reordering a column here shifts every
		// index there.
		objProjection.addProjectionColumn(objid_Col);
		objProjection.addProjectionColumn(objname_Col);
		objProjection.addProjectionColumn(objdata_Col);
		objProjection.addProjectionColumn(objtype_Col);
		objProjection.addProjectionColumn(owner_Col);
		objProjection.addProjectionColumn(ownergroup_Col);
		objProjection.addProjectionColumn(parentid_Col);
		
		// The object type readers rely on this order: index 0 is typeid and index 1 is typename.
		objTypeProjection.addProjectionColumn(objtypeid_Col);
		objTypeProjection.addProjectionColumn(objtypename_Col);
		
	}
	
	
	/* -----------------------------  getObjects block -------------------------------*/
	
	/**
	 * This  method returns a <code>ObjectSet</code>
	 * containing *ALL* stored objects in db.
	 * @return a <code>ObjectSet</code> containing all stored Objects
	 * @exception <code>DBException</code> if there is an error with db access
	 */
	public ObjectSet getObjects() throws DBException {
		try {
			// The query has no selection, so every row of the objects table is loaded into memory
			// at once.
			JDBCAdapter tm = DBAccess.getInstance().getDBServer().executeQuery(getDBQueryObjectsDescription());
			ObjectSet objSet = new ObjectSet();
			// A single row that cannot be converted aborts the whole call. The caller gets a
			// DBException and no partially filled set.
			for (int row=0; row < tm.getRowCount(); row++) {
				IObject obj = getObjectFromJDBCAdapterRow(tm, row);
				objSet.add(obj);
			}
	        return objSet;
		}
		catch (Exception ex) {
			// Only the message of the cause is kept. Its type and stack trace do not reach the
			// caller.
			throw new DBException("Error in retrieving Objects "+ex.getMessage());
		}
	}
	
	
	/**
	 * This  method constructs from a <code>JDBCAdapter (TableModel)</code> row
	 * <code>IObject</code>.
	 * @param tm - the <code>JDBCAdapter (TableModel)</code>
	 * @param row - the row
	 * @return a <code>IObject</code> created from <code>JDBCAdapter (TableModel)</code> row
	 * @exception <code>DBException</code> if there is an error
	 */
	private IObject getObjectFromJDBCAdapterRow(JDBCAdapter tm, int row) throws DBException {
		try {
			IObject obj = null;
			// Columns 0 (objid), 1 (objname) and 3 (objtype) are required. A null in any of them
			// fails toString(), and a non-numeric id fails the Integer parse. Either failure
			// surfaces as a DBException for the whole row.
			obj = new DefaultObject(new Integer(tm.getValueAt(row, 0).toString()), tm.getValueAt(row, 1).toString());
			obj.setTypeId(new Integer(tm.getValueAt(row, 3).toString()));
			// Data, owner, owner group and parent are optional. A null column leaves the property
			// unset on the object instead of failing the row.
			if (tm.getValueAt(row, 2) != null) {
				obj.setData(tm.getValueAt(row, 2).toString());
			}
			if (tm.getValueAt(row, 4) != null) {
				obj.setOwnerId(new Integer(tm.getValueAt(row, 4).toString()));
			}
			if (tm.getValueAt(row, 5) != null) {
				obj.setOwnerGroupId(new Integer(tm.getValueAt(row, 5).toString()));
			}
			if (tm.getValueAt(row, 6) != null) {
				obj.setParentId(new Integer(tm.getValueAt(row, 6).toString()));
			}

			return obj;
		}
		catch (Exception ex) {
			throw new DBException("Error in retrieving Object "+ex.getMessage());
		}
	}
	
	
	/* ---------------------------- getObjectTypes block -------------------------------*/
	
	/**
	 * This  method returns a <code>ObjectTypeSet</code>
	 * containing *ALL* stored ObjectTypes in db.
	 * @return a <code>ObjectTypeSet</code> containing all stored ObjectTypes
	 * @exception <code>DBException</code> if there is an error with db access
	 */
	public ObjectTypeSet getObjectTypes() throws DBException {
		try {
			JDBCAdapter tm = DBAccess.getInstance().getDBServer().executeQuery(getDBQueryObjectTypesDescription());
			ObjectTypeSet objTypeSet = new ObjectTypeSet();
			for (int row=0; row < tm.getRowCount(); row++) {
				// Both typeid and typename must be non-null. The typeid must also parse as an
				// integer, or the whole call fails.
				IObjectType obj = new DefaultObjectType(new Integer(tm.getValueAt(row, 0).toString()), tm.getValueAt(row, 1).toString());

				objTypeSet.add(obj);
			}
	        return objTypeSet;
		}
		catch (Exception ex) {
			throw new DBException("Error in retrieving ObjectTypes "+ex.getMessage());
		}
	}
	
	
	/* -----------------------------  search block -------------------------------*/

	/**
	 * This  method returns a result set as <code>JDBCAdapter (TableModel)</code>
	 * containing the stored objects from db.
	 * @param name - the name of the <code>IObject</code>
	 * @param data - the data of the <code>IObject</code>
	 * @param typeId - the typeid of the <code>IObject</code>
	 * @param ownerId - the owner of the <code>IObject</code>
	 * @param ownergroupId - the group of the <code>IObject</code>
	 * @param parentId - a parent id for the <code>IObject</code>
	 * @return a <code>JDBCAdapter (TableModel)</code> containing stored Objects
	 * @exception <code>DBException</code> if there is an error with db access
	 */
	public JDBCAdapter searchObjects(String name, String data,
									 String typeId, String ownerId,
									 String ownergroupId, String parentId) throws DBException {
		try {
			// The result is returned as the raw table model. Its column order is the one set by
			// objProjection.
			return DBAccess.getInstance().getDBServer().executeQuery(getDBQueryObjectDescription(name,
																								 data,
																								 typeId,
																								 ownerId,
																								 ownergroupId,
																								 parentId));
		}
		catch (Exception ex) {
			throw new DBException("Error in searching Objects "+ex.getMessage());
		}
	}
	
	
	/**
	 * This  method returns a result set as <code>JDBCAdapter (TableModel)</code>
	 * containing the stored ObjectTypes from db.
	 * @param sObjTypename - the type name of <code>IObjectType</code>
	 * @return a <code>JDBCAdapter (TableModel)</code> containing stored ObjectTypes
	 * @exception <code>DBException</code> if there is an error with db access
	 */
	public JDBCAdapter searchObjectTypes(String sObjTypename) throws DBException {
		try {
			return DBAccess.getInstance().getDBServer().executeQuery(getDBQueryObjectTypeDescription(sObjTypename));
		}
		catch (Exception ex) {
			throw new DBException("Error in searching ObjectTypes "+ex.getMessage());
		}
	}
	
	
	/* -----------------------------  get methods -------------------------------*/
	
	/**
	 * This  method returns a <code>IObject</code>
	 * containing from a given ID the persistant <code>IObject</code>
	 * @param objID - the <code>Integer objid</code>
	 * @return a <code>IObject</code> containing the stored Object
	 * @exception <code>DBException</code> if there is an error with db access
	 */
	public IObject getObject(Integer objID) throws DBException {
		try {
			JDBCAdapter tm = DBAccess.getInstance().getDBServer().executeQuery(getDBQueryObjectIDDescription(objID));
			IObject obj = null;
			// An unknown id is not an error: the method returns null. Callers must check for null
			// rather than catch an exception.
			if (tm.getRowCount() > 0) {
				// Only the first row is read. Any further rows with the same objid are ignored.
				obj = getObjectFromJDBCAdapterRow(tm, 0);
			}
	        return obj;
		}
		catch (Exception ex) {
        	throw new DBException("Error in retrieving Object with id = '"+objID.toString()+"' "+ex.getMessage());
        }
	}
	
	
	/**
	 * This  method returns a <code>IObjectType</code>
	 * containing from a given ID the persistant <code>IObjectType</code>
	 * @param objID - the <code>Integer typeid</code>
	 * @return a <code>IObjectType</code> containing the stored ObjectType
	 * @exception <code>DBException</code> if there is an error with db access
	 */
	public IObjectType getObjectType(Integer objID) throws DBException {
		try {
			IObjectType obj = null;
			JDBCAdapter tm = DBAccess.getInstance().getDBServer().executeQuery(getDBQueryObjectTypeIDDescription(objID));
			// As with getObject, a missing type yields null and only row 0 is used.
			if (tm.getRowCount() > 0) {
				obj = new DefaultObjectType(new Integer(tm.getValueAt(0, 0).toString()), tm.getValueAt(0, 1).toString());
			}
	        return obj;
		}
		catch (Exception ex) {
			throw new DBException("Error in retrieving ObjectType with id = '"+objID.toString()+"' "+ex.getMessage());
		}
	}
	
	
	/* -----------------------------  insert block -------------------------------*/
	
	/**
	 * Method to insert a new <code>IObject</code>,
	 * the method is just a wrapper
	 * @param obj the <code>IObject</code> to be persisted
	 */
	public void insertObject(IObject obj) throws DBException {
		Transaction t = null;
		try {
			// Each call runs its own transaction and commits right after the single statement.
			// Several calls are never atomic together.
			t = DBAccess.getInstance().getDBServer().allocateTransaction();
			DBInsertDescription dbIDesc = getDBInsertObjectDescription(obj);
			DBAccess.getInstance().getDBServer().executeInsert(dbIDesc, t);
			// The commit has to come before releaseTransaction, since the transaction is handed
			// back afterwards.
			t.commit();
			DBAccess.getInstance().getDBServer().releaseTransaction(t);
		}
        catch (Exception ex) {
        	// The message reads obj.getId(), so the object must carry a non-null id for this
        	// message to be built.
        	releaseQuietly(t);
        	throw new DBException("Error in inserting new Object with id = '"+obj.getId().toString()+"' "+ex.getMessage());
        }
	}
	
	
	/**
	 * Method to insert a new <code>IObjectType</code>,
	 * the method is just a wrapper
	 * @param obj the <code>IObjectType</code> to be persisted
	 */
	public void insertObjectType(IObjectType obj) throws DBException {
		Transaction t = null;
		try {
			t = DBAccess.getInstance().getDBServer().allocateTransaction();
			DBInsertDescription dbIDesc = getDBInsertObjectTypeDescription(obj);
			DBAccess.getInstance().getDBServer().executeInsert(dbIDesc, t);
			t.commit();
			DBAccess.getInstance().getDBServer().releaseTransaction(t);
		}
        catch (Exception ex) {
        	releaseQuietly(t);
        	throw new DBException("Error in inserting new ObjectType with id = '"+obj.getId().toString()+"' "+ex.getMessage());
        }
	}
	
	
	/* -----------------------------  update block -------------------------------*/
	
	/**
	 * This  method updates all settings of the given object,
	 * selected by its 'objid'.
	 * @param obj the <code>IObject</code> to be updated
	 */
	public void updateObject(IObject obj) throws DBException {
		Transaction t = null;
		try {
			t = DBAccess.getInstance().getDBServer().allocateTransaction();
			DBUpdateDescription dbDesc = getDBUpdateObjectDescription(obj);
			DBAccess.getInstance().getDBServer().executeUpdate(dbDesc, t);
			t.commit();
			DBAccess.getInstance().getDBServer().releaseTransaction(t);
		}
		catch (Exception ex) {
			releaseQuietly(t);
			throw new DBException("Error in updating Object with id = '"+obj.getId().toString()+"' "+ex.getMessage());
        }
	}
	
	
	/**
	 * This  method updates all settings of the given object type,
	 * selected by its 'typeid'.
	 * @param obj the <code>IObjectType</code> to be updated
	 */
	public void updateObjectType(IObjectType obj) throws DBException {
		Transaction t = null;
		try {
			t = DBAccess.getInstance().getDBServer().allocateTransaction();
			DBUpdateDescription dbDesc = getDBUpdateObjectTypeDescription(obj);
			DBAccess.getInstance().getDBServer().executeUpdate(dbDesc, t);
			t.commit();
			DBAccess.getInstance().getDBServer().releaseTransaction(t);
		}
		catch (Exception ex) {
			releaseQuietly(t);
			throw new DBException("Error in updating ObjectType with id = '"+obj.getId().toString()+"' "+ex.getMessage());
        }
	}
	
	
	/* -----------------------------  delete block -------------------------------*/
	
	/**
	 * Method to delete an <code>IObject</code>
	 * given by its id
	 * @param objID the id as <code>Integer</code>
	 */
	public void deleteObject(Integer objID) throws DBException {
		Transaction t = null;
		try {
			t = DBAccess.getInstance().getDBServer().allocateTransaction();
			DBDeleteDescription dbDesc = getDBDeleteObjectDescription(objID);
			DBAccess.getInstance().getDBServer().executeDelete(dbDesc, t);
			t.commit();
			DBAccess.getInstance().getDBServer().releaseTransaction(t);
		}
        catch (Exception ex) {
        	releaseQuietly(t);
        	throw new DBException("Error in deleting Object with id = '"+objID.toString()+"' "+ex.getMessage());
        }
	}
	
	
	/**
	 * Method to delete an <code>IObjectType</code>
	 * given by its id
	 * @param objID the id as <code>Integer</code>
	 */
	public void deleteObjectType(Integer objID) throws DBException {
		Transaction t = null;
		try {
			t = DBAccess.getInstance().getDBServer().allocateTransaction();
			DBDeleteDescription dbDesc = getDBDeleteObjectTypeDescription(objID);
			DBAccess.getInstance().getDBServer().executeDelete(dbDesc, t);
			t.commit();
			DBAccess.getInstance().getDBServer().releaseTransaction(t);
		}
        catch (Exception ex) {
        	releaseQuietly(t);
        	throw new DBException("Error in deleting ObjectType  with id = '"+objID.toString()+"' "+ex.getMessage());
        }
	}
	
	
	/**
	 * Rolls a transaction back and hands it back to the db server after a failed operation.
	 * Errors while rolling back or releasing are ignored so the original error is reported.
	 * @param t the transaction, may be null
	 */
	private void releaseQuietly(Transaction t) {
		if (t == null) {
			return;
		}
		try {
			t.rollback();
		}
		catch (Exception ex) {
			// the original error is reported by the caller
		}
		try {
			DBAccess.getInstance().getDBServer().releaseTransaction(t);
		}
		catch (Exception ex) {
			// the original error is reported by the caller
		}
	}
	
	
	/* ------------------------ helper queries -----------------------------------*/
	
	/**
	 * DBQueryDescription to retrieve all objects.
	 * @return A DBQueryDescription of all objects.
	 */
	private DBQueryDescription getDBQueryObjectsDescription() {
		DBQueryDescription dbDesc = new DBQueryDescription();
		dbDesc.setProjection(objProjection);
		return dbDesc;
	}
	
	
	/**
	 * DBQueryDescription to retrieve all objecttypes.
	 * @return A DBQueryDescription of all object_types. typeid, typename
	 */
	private DBQueryDescription getDBQueryObjectTypesDescription() {
		DBQueryDescription dbDesc = new DBQueryDescription();
		dbDesc.setProjection(objTypeProjection);
		return dbDesc;
	}
	
	
	/**
	 * DBQueryDescription to search all objects for
	 * name, data, objtypespecific id, owner, ownergroup, parent id.
	 * @return A DBQueryDescription to search all objects
	 */
	private DBQueryDescription getDBQueryObjectDescription(String name, String data,
														   String typeId, String ownerId,
														   String ownergroupId, String parentId) {
		// Every criterion is optional. A null or empty argument adds no selection, so calling with
		// all of them empty returns every object.
		DBQueryDescription dbDesc = new DBQueryDescription();
		dbDesc.setProjection(objProjection);
		// Each non-empty criterion adds a further selection to the same description, so a row has
		// to satisfy all given criteria together.
		if (name != null && name.length() > 0) {
			// The value is passed to LIKE unchanged, with no wildcards added here. "adm" matches
			// only exactly "adm", while a caller passing "adm%" gets every name starting with it.
			AtomicPredicate pred = new AtomicPredicate(null, name);
			pred.setOperator(" LIKE ");
			DBPredicateSelection dbSel = new DBPredicateSelection(objname_Col, pred);
			dbDesc.addSelection(dbSel);
		}
		if (data != null && data.length() > 0) {
			AtomicPredicate pred = new AtomicPredicate(null, data);
			pred.setOperator(" LIKE ");
			DBPredicateSelection dbSel = new DBPredicateSelection(objdata_Col, pred);
			dbDesc.addSelection(dbSel);
		}
		// The id filters also use LIKE on the given string. A value such as "1%" therefore matches
		// ids 1, 10, 12 and so on.
		if (typeId != null && typeId.length() > 0) {
			AtomicPredicate pred = new AtomicPredicate(null, typeId);
			pred.setOperator(" LIKE ");
			DBPredicateSelection dbSel = new DBPredicateSelection(objtype_Col, pred);
			dbDesc.addSelection(dbSel);
		}
		if (ownerId != null && ownerId.length() > 0) {
			AtomicPredicate pred = new AtomicPredicate(null, ownerId);
			pred.setOperator(" LIKE ");
			DBPredicateSelection dbSel = new DBPredicateSelection(owner_Col, pred);
			dbDesc.addSelection(dbSel);
		}
		if (ownergroupId != null && ownergroupId.length() > 0) {
			AtomicPredicate pred = new AtomicPredicate(null, ownergroupId);
			pred.setOperator(" LIKE ");
			DBPredicateSelection dbSel = new DBPredicateSelection(ownergroup_Col, pred);
			dbDesc.addSelection(dbSel);
		}
		if (parentId != null && parentId.length() > 0) {
			AtomicPredicate pred = new AtomicPredicate(null, parentId);
			pred.setOperator(" LIKE ");
			DBPredicateSelection dbSel = new DBPredicateSelection(parentid_Col, pred);
			dbDesc.addSelection(dbSel);
		}
		return dbDesc;
	}
	
	
	/**
	 * DBQueryDescription to search all ObjectTypes for
	 * typename
	 * @return A DBQueryDescription to search all ObjectTypes
	 */
	private DBQueryDescription getDBQueryObjectTypeDescription(String sObjectTypename) {
		DBQueryDescription dbDesc = new DBQueryDescription();
		dbDesc.setProjection(objTypeProjection);
		// A null or empty type name adds no selection and so returns all object types. A non-empty
		// one is matched with LIKE as given.
		if (sObjectTypename != null && sObjectTypename.length() > 0) {
			AtomicPredicate pred = new AtomicPredicate(null, sObjectTypename);
			pred.setOperator(" LIKE ");
			DBPredicateSelection dbSel = new DBPredicateSelection(objtypename_Col, pred);
			dbDesc.addSelection(dbSel);
		}
		return dbDesc;
	}
	
	
	/**
	 * The <code>DBQueryDescription</code> for a given <code>objid</code>
	 * to retrieve the <code>IObject</code> data.
	 * @param objID - the <code>objid</code>
	 * @return <code>DBQueryDescription</code>
	 */
	private DBQueryDescription getDBQueryObjectIDDescription(Integer objID) {
		DBQueryDescription dbDesc = new DBQueryDescription();
		dbDesc.setProjection(objProjection);
		// The key predicate is built on a PrimaryKey for objid, not on the plain column. The
		// PrimaryKey is registered on the shared static table before use.
		PrimaryKey pKey = new PrimaryKey(objTable, "objid");
		objTable.addPrimaryKey(pKey);
		Predicate keyPred = new AtomicPredicate(objID);
		dbDesc.addSelection(new DBPredicateSelection( pKey, keyPred ));
		return dbDesc;
	}
	
	
	/**
	 * The <code>DBQueryDescription</code> for a given <code>typeid</code>
	 * to retrieve the <code>IObjectType</code> data.
	 * @param objID - the <code>typeid</code>
	 * @return <code>DBQueryDescription</code>
	 */
	private DBQueryDescription getDBQueryObjectTypeIDDescription(Integer objID) {
		DBQueryDescription dbDesc = new DBQueryDescription();
		dbDesc.setProjection(objTypeProjection);
		// Same key lookup as for objects, here on typeid of the objecttypes table.
		PrimaryKey pKey = new PrimaryKey(objTypesTable, "typeid");
		objTypesTable.addPrimaryKey(pKey);
		Predicate keyPred = new AtomicPredicate(objID);
		dbDesc.addSelection(new DBPredicateSelection( pKey, keyPred ));
		return dbDesc;
	}
	
	
	/**
	 * The <code>DBInsertDescription</code> for a given <code>IObject</code>
	 * constructed with the appropriate attributes.
	 * @param obj - the IObject
	 * @return the <code>DBInsertDescription</code>
	 */
	private DBInsertDescription getDBInsertObjectDescription(IObject obj) {
		DBInsertDescription dbDesc = new DBInsertDescription(objTable);
		// The id is written exactly as the object holds it. Nothing here generates one, so the
		// caller must assign a unique objid before inserting.
		dbDesc.addInsertSetting(new DBInsertSetting(objid_Col, obj.getId()));
		dbDesc.addInsertSetting(new DBInsertSetting(objname_Col, obj.getName()));
		dbDesc.addInsertSetting(new DBInsertSetting(objdata_Col, obj.getData())); 
		dbDesc.addInsertSetting(new DBInsertSetting(objtype_Col, obj.getTypeId()));
		dbDesc.addInsertSetting(new DBInsertSetting(owner_Col, obj.getOwnerId()));
		dbDesc.addInsertSetting(new DBInsertSetting(ownergroup_Col, obj.getOwnerGroupId()));
		// Every column is written even when the getter returns null, so optional properties are
		// stored as NULL.
		dbDesc.addInsertSetting(new DBInsertSetting(parentid_Col, obj.getParentId())); // may be NULL
		
		return dbDesc;
	}
	
	
	/**
	 * The <code>DBInsertDescription</code> for a given <code>IObjectType</code>
	 * constructed with the appropriate attributes.
	 * @param obj - the IObjectType
	 * @return the <code>DBInsertDescription</code>
	 */
	private DBInsertDescription getDBInsertObjectTypeDescription(IObjectType obj) {
		DBInsertDescription dbDesc = new DBInsertDescription(objTypesTable);
		// The typeid comes from the caller as well. No key is generated for object types.
		dbDesc.addInsertSetting(new DBInsertSetting(objtypeid_Col, obj.getId()));
		dbDesc.addInsertSetting(new DBInsertSetting(objtypename_Col, obj.getName()));
		
		return dbDesc;
	}
	
	
	/**
	 * The <code>DBUpdateDescription</code> for a given <code>IObject</code>
	 * constructed with the appropriate attributes.
	 * Note: Modification of <code>objID</code> not supported.
	 * @param obj - the <code>IObject</code> to update
	 * @return the <code>DBUpdateDescription</code>
	 */
	private DBUpdateDescription getDBUpdateObjectDescription(IObject obj) {
		// The selection targets a single objid. If no row matches, nothing is updated and no error
		// is raised here.
		DBUpdateDescription dbDesc = new DBUpdateDescription(objTable);
		// impossible to update objectid
		dbDesc.addUpdateSetting(new DBUpdateSetting(objname_Col, obj.getName()));
		// All columns are overwritten from the object, including nulls. An object loaded with only
		// some properties set will clear the others in the database, so load it fully before
		// updating.
		dbDesc.addUpdateSetting(new DBUpdateSetting(objdata_Col, obj.getData()));
		dbDesc.addUpdateSetting(new DBUpdateSetting(objtype_Col, obj.getTypeId()));
		dbDesc.addUpdateSetting(new DBUpdateSetting(owner_Col, obj.getOwnerId()));
		dbDesc.addUpdateSetting(new DBUpdateSetting(ownergroup_Col, obj.getOwnerGroupId()));
		dbDesc.addUpdateSetting(new DBUpdateSetting(parentid_Col, obj.getParentId()));
		PrimaryKey pKey = new PrimaryKey(objTable, "objid");
		objTable.addPrimaryKey(pKey);
		// The object's current id selects the row. Because objid is never in the settings,
		// changing the id on the object retargets the update instead of renaming the row.
		Predicate keyPred = new AtomicPredicate(obj.getId());
		dbDesc.addSelection(new DBPredicateSelection( pKey, keyPred ));
		
		return dbDesc;
	}
	
	
	/**
	 * The <code>DBUpdateDescription</code> for a given <code>IObjectType</code>
	 * constructed with the appropriate attributes.
	 * Note: Modification of <code>typeid</code> not supported.
	 * @param obj - the <code>IObjectType</code> to update
	 * @return the <code>DBUpdateDescription</code>
	 */
	private DBUpdateDescription getDBUpdateObjectTypeDescription(IObjectType obj) {
		DBUpdateDescription dbDesc = new DBUpdateDescription(objTypesTable);
		// impossible to update typeid
		dbDesc.addUpdateSetting(new DBUpdateSetting(objtypename_Col, obj.getName()));
		
		PrimaryKey pKey = new PrimaryKey(objTypesTable, "typeid");
		objTypesTable.addPrimaryKey(pKey);
		Predicate keyPred = new AtomicPredicate(obj.getId());
		dbDesc.addSelection(new DBPredicateSelection( pKey, keyPred ));
		
		return dbDesc;
	}
	
	
	/**
	 * The <code>DBDeleteDescription</code> for a given <code>objid</code>
	 * @param objID the id
	 * @return <code>DBDeleteDescription</code>
	 */
	private DBDeleteDescription getDBDeleteObjectDescription(Integer objID) {
		DBDeleteDescription dbDesc = new DBDeleteDescription();
		// The delete selects on the objid column through a predicate equal to the given id. An id
		// matching no row deletes nothing.
		dbDesc.addSelection(new DBPredicateSelection( objid_Col, new AtomicPredicate( null, objID ) ));
		return dbDesc;
	}
	
	
	/**
	 * The <code>DBDeleteDescription</code> for a given <code>typeId</code>
	 * @param objID the <code>typeId</code>
	 * @return <code>DBDeleteDescription</code>
	 */
	private DBDeleteDescription getDBDeleteObjectTypeDescription(Integer objID) {
		DBDeleteDescription dbDesc = new DBDeleteDescription();
		// The type row is removed by typeid only. Nothing here touches objects whose objtype still
		// refers to it.
		dbDesc.addSelection(new DBPredicateSelection( objtypeid_Col, new AtomicPredicate( null, objID ) ));
		return dbDesc;
	}

}
