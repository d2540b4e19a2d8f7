package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.application.DBTableBuilder;
import de.gallanix.lib.server.application.entity.AtomicAttribute;
import de.gallanix.lib.server.application.entity.AttributeCollector;
import de.gallanix.lib.server.application.entity.AttributeComposition;
import de.gallanix.lib.server.application.entity.AttributeList;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DBDeleteDescriptionBuilder 
{
  public DBDeleteDescriptionBuilder()
  {
  }

  /**
   * Every table name known to the collector is resolved and gets its own delete descriptions.
   */
  public static Vector buildDeleteDescriptions(AttributeComposition attrComp,
                                               DBTableBuilder dbTableBuilder)
                                        throws RemoteException, SQLException
  {
    // use Attribute composition to determine tables and attribute values
    AttributeCollector attrCol = new AttributeCollector(attrComp);
    // easiest way to get the table names
    Hashtable tableNames = attrCol.getTableNames();
    return buildDeleteDescriptions(tableNames.elements(), attrCol, dbTableBuilder);
  }

  public static Vector buildDeleteDescriptions(Enumeration tableNames,
                                               AttributeComposition attrComp,
                                               DBTableBuilder dbTableBuilder)
                                        throws RemoteException, SQLException
  {
    // use Attribute composition to determine tables and attribute values
    AttributeCollector attrCol = new AttributeCollector(attrComp);
    return buildDeleteDescriptions(tableNames, attrCol, dbTableBuilder);
  }

  /**
   * Tables are used as given; their primary keys must already be set.
   */
  public static Vector buildDeleteDescriptions(Enumeration dbTables,
                                               AttributeComposition attrComp)
  {
    // use Attribute composition to determine tables and attribute values
    AttributeCollector attrCol = new AttributeCollector(attrComp);
    return buildDeleteDescriptions(dbTables, attrCol);
  }

  // Private methods

  /**
   * 
   * @param dbTables Enumeration of DBTables
   * @param attrCol contains the 'information' for the DBTables. Only primary key
   *                atomic information is used here.
   * @return Vector containing DBDeleteDescriptions. Sucess guaranteed only if
   *         all Tables use existing primary keys and attributes for all these.
   */
  private static Vector buildDeleteDescriptions(Enumeration dbTables,
                                                AttributeCollector attrCol)
  {
    System.out.println("buildDeleteDescriptions");
    // the tables of the collector
    Hashtable attrComps = attrCol.getCompositions();
    Hashtable attrLists = attrCol.getLists();
    // Only the initial capacity; lists can add more descriptions than that count.
    Vector dbDDescs = new Vector(attrCol.getAttributeCompositionCount());
    while (dbTables.hasMoreElements()) {
      DBTable dbTable = (DBTable) dbTables.nextElement();
      String tableName = dbTable.getName();
      System.out.println("tableName: " + tableName); // debug
      // try to find composition for table name
      AttributeComposition attrComp =
          (AttributeComposition) attrComps.get(tableName);
      if (attrComp != null) { // matchin composition
        System.out.println("attrComp: " + attrComp);
        // Now we need a builder method
        DBDescription dbDesc = buildDDesc4AttrCompOfAtomics(dbTable, attrComp);
        // Null means the table has no primary keys; that table is skipped.
        if (dbDesc != null) { // and the adder method
          dbDDescs.addElement(dbDesc);
        }
        System.out.println("Adding: " + tableName);
      } else {
        // or list for table name?
        AttributeList attrList =
            (AttributeList) attrLists.get(tableName);
        if (attrList != null) { // matching list
          System.out.println("attrList: ");
          Enumeration e = attrList.getAttributes();
          while (e.hasMoreElements()) {
            // Every list element must be an AttributeComposition or the cast throws
            // ClassCastException.
            attrComp = (AttributeComposition) e.nextElement();
            // and now the same as above in compositions
            System.out.println("attrList.attrComp: " + attrComp); // debug
            // Now we need a builder method
            DBDescription dbDesc = buildDDesc4AttrCompOfAtomics(dbTable,
                                       attrComp);
            if (dbDesc != null) { // and the adder method
              dbDDescs.addElement(dbDesc);
            }
          }
        }
        // not found, try next
      }
    }
    return dbDDescs;
  }

  private static Vector buildDeleteDescriptions (Enumeration tableNames,
  													 AttributeCollector attrCol,
                                                  DBTableBuilder dbTableBuilder)
                                           throws RemoteException, SQLException
  {
    Vector dbTables = new Vector();
    while (tableNames.hasMoreElements()) {
      String tableName = (String) tableNames.nextElement();
      System.out.println("Processing: " + tableName); // debug
	  	// Get the complete table information
	    dbTables.addElement(dbTableBuilder.buildTable(tableName));
    }
    return buildDeleteDescriptions(dbTables.elements(), attrCol);
  }

	/**
	 * @param dbTable A DBTable without imported keys as prepared by DBTableBuilder
	 */  
  private static DBDeleteDescription buildDDesc4AttrCompOfAtomics (DBTable dbTable, 
																											 AttributeComposition attrComp)
  {
  	// Null keys yield null; an empty key vector yields a description with no selections.
  	java.util.List primaryKeys = dbTable.getPrimaryKeys();
  	if (primaryKeys == null) {
  		System.err.println("Table " + dbTable + " has not defined its primary keys. Can not delete!");
  		return null;
  	}
    int size = primaryKeys.size();
    // Here we create the Description to be returned.
    DBDeleteDescription dbDDesc = new DBDeleteDescription();
    for (int i=0; i<size; i++) {
      PrimaryKey pk = (PrimaryKey) primaryKeys.get(i); 
      String colName = pk.getName();
      // Keys without a matching attribute are skipped, so the delete can match more rows than one;
      // a non-atomic attribute throws ClassCastException.
      AtomicAttribute attr = (AtomicAttribute) attrComp.getAttribute(colName);
      if (attr != null) {
        DBPredicateSelection sel = new DBPredicateSelection(pk,
																														new AtomicPredicate(attr.getValue()));
        dbDDesc.addSelection(sel);
      }
    }
    return dbDDesc;
  }

}
