package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.application.entity.AtomicAttribute;
import de.gallanix.lib.server.application.entity.AttributeCollector;
import de.gallanix.lib.server.application.entity.AttributeComposition;
import de.gallanix.lib.server.application.entity.AttributeList;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DBInsertDescriptionBuilder {
	/**
	 * Returns a Vector of DBInsertDescription, one per composition and table, in the enumeration
	 * order of the collector's table names.
	 */
	public static Vector buildInsertDescriptions(AttributeComposition attrComp) {
		// collect the table names, the AttributeCompositions
		// and the AttributeLists of the given composition
		AttributeCollector attrCol = new AttributeCollector(attrComp);
		Hashtable tableNames = attrCol.getTableNames();
		
		return buildInsertDescriptions(tableNames.elements(), attrCol);
	}

	/**
	 * Builds one insert per table: either for the AtomicAttributes of a
	 * single AttributeComposition or, if there is none for the table,
	 * one insert for each AttributeComposition of its AttributeList.
	 * Each insert relates to a DBTable of the given table name.
	 */
	private static Vector buildInsertDescriptions(Enumeration tableNames, AttributeCollector attrCol)
	{
		Hashtable attrComps = attrCol.getCompositions();
		Hashtable attrLists = attrCol.getLists();
		
		// The capacity is only a size hint; list tables can add more descriptions than there are
		// compositions.
		Vector dbIDescs = new Vector(attrCol.getAttributeCompositionCount());
		
		while(tableNames.hasMoreElements()) {
			String tableName = (String)tableNames.nextElement();

			AttributeComposition attrComp = (AttributeComposition)attrComps.get(tableName);
			// A fresh table with a null first argument is built per name, so the inserts only
			// carry the table name.
			DBTable dbTable = new DefaultDBTable(null, tableName);
			
			// A composition for the table wins; its list is then ignored.
			if(attrComp != null) {				
				dbIDescs.addElement(buildIDesc4AttrCompOfAtomics(attrComp, dbTable));
			} else {
				AttributeList attrList = (AttributeList)attrLists.get(tableName);
				// A table name with neither a composition nor a list yields no insert.
				if(attrList != null) {
					dbIDescs = buildIDesc4AttrListOfAtomics(attrList, dbTable, dbIDescs);
				}
			}
		}
		
		return dbIDescs;
	}

	private static DBInsertDescription buildIDesc4AttrCompOfAtomics(
		AttributeComposition ac, 
		DBTable dbTable)
	{
		Enumeration attributes = ac.getAttributes();		
		int size = ac.getAttributeCount();

		DBColumn[] dbColumns = new DBColumn[size];
		AtomicAttribute[] atomics = new AtomicAttribute[size];

		// Each attribute is cast to AtomicAttribute; a nested composition here raises
		// ClassCastException.
		for(int i=0; i<size; i++) {
			AtomicAttribute attr = (AtomicAttribute)attributes.nextElement();
			atomics[i] = attr;
			dbColumns[i] = new DBColumn(dbTable, attr.getName());
		}
		
		return buildIDesc4AttrCompOfAtomics(dbTable, dbColumns, atomics);
	}
	
	private static Vector buildIDesc4AttrListOfAtomics(
		AttributeList al, 
		DBTable dbTable, 
		Vector dbIDescs)
	{
		Enumeration acs = al.getAttributes();		

		if(acs.hasMoreElements()) {

			// the first attr composition is used to build the DBColumn objects
			AttributeComposition ac = (AttributeComposition)acs.nextElement();

			Enumeration attributes = ac.getAttributes();		
			int size = ac.getAttributeCount();

			DBColumn[] dbColumns = new DBColumn[size];
			AtomicAttribute[] atomics = new AtomicAttribute[size];

			// Column names come only from the first composition; later ones must list their
			// attributes in the same order and at least as many of them.
			for(int i=0; i<size; i++) {
				AtomicAttribute attr = (AtomicAttribute)attributes.nextElement();
				atomics[i] = attr;
				dbColumns[i] = new DBColumn(dbTable, attr.getName());
			}
			dbIDescs.addElement(buildIDesc4AttrCompOfAtomics(dbTable, dbColumns, atomics));
			
			// the following attr compositions reuse the DBColumns of the first one;
			// only the atomic attributes are replaced by those of the next composition
			while(acs.hasMoreElements()) {
				ac = (AttributeComposition)acs.nextElement();
				attributes = ac.getAttributes();		
				
				// Reading beyond a shorter composition throws NoSuchElementException; extra
				// attributes of a longer one are ignored.
				for(int i=0; i<size; i++) {
					AtomicAttribute attr = (AtomicAttribute)attributes.nextElement();
					atomics[i] = attr;
				}
				// Reusing the atomics array is fine because each call copies the values into new
				// settings right away.
				dbIDescs.addElement(buildIDesc4AttrCompOfAtomics(dbTable, dbColumns, atomics));
			}
		}
		return dbIDescs;
	}
	
	private static DBInsertDescription buildIDesc4AttrCompOfAtomics(DBTable dbTable, DBColumn[] dbColumns, AtomicAttribute[] atomics)
	{
		DBInsertDescription dbIDesc = new DBInsertDescription(dbTable);
		
		// Both arrays must be the same length or longer for atomics; the column count drives the
		// loop.
		for(int i=0; i< dbColumns.length; i++) {

			dbIDesc.addInsertSetting(new DBInsertSetting(dbColumns[i], atomics[i].getValue()));
		}
		
		return dbIDesc;
	}
}
