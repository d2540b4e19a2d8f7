/*
 * Turns the attribute values of an AttributeComposition into DBUpdateDescriptions, one for each
 * matching table and composition. An AttributeCollector groups nested compositions and lists by
 * table name. The public entry points either take ready DBTables or build them from names through
 * a DBTableBuilder, and then all share one matching loop. Each description restricts rows by the
 * primary keys whose attribute is present and sets every plain column whose attribute is present.
 * Tables that match nothing give no description.
 */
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

public class DBUpdateDescriptionBuilder {
  
  /**
   * The table set comes from the values of the collector's table-name Hashtable, so those values
   * must be Strings, in the Hashtable's unordered sequence.
   */
  public static Vector buildUpdateDescriptions(AttributeComposition attrComp, DBTableBuilder dbTableBuilder) throws RemoteException, SQLException {
    AttributeCollector attrCol = new AttributeCollector(attrComp);
    Hashtable tableNames = attrCol.getTableNames();
    return buildUpdateDescriptions(tableNames.elements(), attrCol, dbTableBuilder);
  }

  /**
   * The caller chooses which table names to update; names the composition doesn't cover simply
   * produce nothing.
   */
  public static Vector buildUpdateDescriptions(Enumeration tableNames, AttributeComposition attrComp, DBTableBuilder dbTableBuilder) throws RemoteException, SQLException {
    AttributeCollector attrCol = new AttributeCollector(attrComp);
    return buildUpdateDescriptions(tableNames, attrCol, dbTableBuilder);
  }

  /**
   * The tables are already built, so no database access happens and no checked exception is
   * declared.
   */
  public static Vector buildUpdateDescriptions(Enumeration dbTables, AttributeComposition attrComp) {
    AttributeCollector attrCol = new AttributeCollector(attrComp);
    return buildUpdateDescriptions(dbTables, attrCol);
  }

  /**
   * All tables are built before any matching; an exception from buildTable aborts the whole call
   * with no partial result.
   */
  private static Vector buildUpdateDescriptions(Enumeration tableNames, AttributeCollector attrCol, DBTableBuilder dbTableBuilder) throws RemoteException, SQLException {
    Vector dbTables = new Vector();
    while (tableNames.hasMoreElements()) {
      String tableName = (String)tableNames.nextElement();
      System.out.println("Processing: " + tableName);
      dbTables.addElement( dbTableBuilder.buildTable(tableName));
    }

    return buildUpdateDescriptions(dbTables.elements(), attrCol);
  }

  private static Vector buildUpdateDescriptions(Enumeration dbTables, AttributeCollector attrCol) {
    Hashtable attrComps = attrCol.getCompositions();
    Hashtable attrLists = attrCol.getLists();
    // The composition count is only an initial capacity hint; the Vector grows past it when lists
    // add extra descriptions.
    Vector dbUDescs = new Vector(attrCol.getAttributeCompositionCount());
    
    // Each table with a matching AttributeComposition or AttributeList yields DBUpdateDescriptions
    DBTable dbTable;
    AttributeComposition attrComp;
    AttributeList attrList;
    String tableName;
    while (dbTables.hasMoreElements()) {
      dbTable = (DBTable) dbTables.nextElement();
      
      tableName = dbTable.getName();
      // A composition registered for a table name wins over a list under the same name, which is
      // then ignored.
      attrComp = (AttributeComposition)attrComps.get(tableName);
      
      if (attrComp != null) {
        DBUpdateDescription dbUDesc = buildUDesc4AttrCompOfAtomics(dbTable, attrComp);
        if (dbUDesc != null) {
          dbUDescs.addElement(dbUDesc);
        }
        System.out.println("Adding: " + tableName);
        
      }
      else {
        attrList = (AttributeList)attrLists.get(tableName);
        if (attrList != null) {
          Enumeration e = attrList.getAttributes();
          while (e.hasMoreElements()) {
            // Every list element must be an AttributeComposition and yields its own description
            // against the same table, so a list of three entries gives up to three descriptions.
            attrComp = (AttributeComposition) e.nextElement();
            DBUpdateDescription dbUDesc = buildUDesc4AttrCompOfAtomics(dbTable, attrComp);
            if (dbUDesc != null) {
              dbUDescs.addElement(dbUDesc);
            }
          }
        }
      }
    }
    
    return dbUDescs;
  }
  
  /**
   * Builds one description for one table and composition, or returns null when the table reports
   * no key or no column list.
   */
  private static DBUpdateDescription buildUDesc4AttrCompOfAtomics(DBTable dbTable, AttributeComposition attrComp) {
    // DefaultDBTable returns null for a table without primary keys; an update without them would
    // change every row, so that table gets no description.
    java.util.List primaryKeys = dbTable.getPrimaryKeys();
    if (primaryKeys == null) {
      return null;
    }
    int size = primaryKeys.size();
    
    // Create a single DBUpdateDescription
    DBUpdateDescription dbUDesc = new DBUpdateDescription(dbTable);
    
    PrimaryKey pk;
    for (int i=0; i<size; i++) {
      pk = (PrimaryKey) primaryKeys.get(i);
      
      String colName = pk.getName();
      // Attributes found under a column name must be AtomicAttribute, or the cast fails; a key
      // with no attribute adds no restriction.
      AtomicAttribute attr = (AtomicAttribute) attrComp.getAttribute(colName);
      
      if (attr != null) {
        // Each present key adds its own equality selection on its value, so a two-column key with
        // both attributes present gets two selections.
        DBPredicateSelection sel = 
        new DBPredicateSelection(pk, new AtomicPredicate(attr.getValue()));
        
        dbUDesc.addSelection(sel);
      }
    }
    
    // DefaultDBTable returns null for a table without plain columns; there is nothing to set then.
    java.util.List columns = dbTable.getColumns();
    if (columns == null) {
      return null;
    }
    size = columns.size();
    DBColumn col;
    for (int i=0; i<size; i++) {
      col = (DBColumn) columns.get(i);
      
      String colName = col.getName();
      AtomicAttribute attr = (AtomicAttribute) attrComp.getAttribute(colName);
      
      if (attr != null) {
        // The attribute's value is passed through as is; columns without a matching attribute keep
        // their stored value.
        DBUpdateSetting uSet = new DBUpdateSetting(col, attr.getValue());
        
        dbUDesc.addUpdateSetting(uSet);
      }
    }
    
    return dbUDesc;
  }
}
