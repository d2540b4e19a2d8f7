/*
 * Walks an AttributeComposition tree through the visitor callbacks and regroups what it finds by
 * table name. Atomic attributes go into one AttributeComposition per table. The children of every
 * visited list go into one merged AttributeList per table. The constructor runs the whole walk, so
 * the getters only read finished results. Tables, bounding boxes and URL attributes fall through
 * to the inherited methods, which throw IllegalStateException.
 */
package de.gallanix.lib.server.application.entity;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This is AttributeVisitor collects attributes from a 
 * single attribute so that the attributes can be looked up
 * a table and attribute-name combination, not agains the order 
 * of attributes in the entity.
 */

public class AttributeCollector extends IncompleteAttributeVisitor {
	/**
	 * Per-table compositions of atomic attributes, keyed by table name; Hashtable keys cannot be
	 * null, so every atomic attribute collected needs a table name.
	 */
	private Hashtable attributeCompositions;
	private Hashtable attributeLists;
	private Hashtable tableNames;
	/**
	 * Sum of the element counts of all visited lists, kept apart because merged lists are stored
	 * once per table.
	 */
	private int       attrCompCountInLists;
	private static final long serialVersionUID = 0L;
  
	public AttributeCollector(AttributeComposition attrComp) {
		attributeCompositions = new Hashtable();
		attributeLists        = new Hashtable();
        attrCompCountInLists  = 0;
		collect(attrComp);
	}
	
	private void collect(AttributeComposition attrComp) {
		attrComp.accept(this);
	}
	
	public Hashtable getCompositions() {
		return attributeCompositions;
	}

	public Hashtable getLists() {
		return attributeLists;
	}
	
	public Hashtable getTableNames() {
		// Built on the first call and cached, so entries added to the two tables afterwards are
		// not reflected.
		if ( tableNames == null ) {
			tableNames = new Hashtable();
			Enumeration e = attributeCompositions.elements();
			while ( e.hasMoreElements() )  {
				String tableName = ((Attribute)e.nextElement()).getTableName();
				tableNames.put(tableName,tableName);
			}
			e = attributeLists.elements();
			while ( e.hasMoreElements() )  {
				String tableName = ((Attribute)e.nextElement()).getTableName();
				tableNames.put(tableName,tableName);
			}
			
		}
		
		return tableNames;
	}
	
  //Aggregated Collected LS-Compositions + LS-Compositions in many Lists 
  public int getAttributeCompositionCount() {
    // For example, atomic values from two tables plus lists holding 3 and 2 rows give 2 + 5 = 7.
    return this.attrCompCountInLists + attributeCompositions.size();
  }

	private AttributeComposition getAttributeComposition(String tableName) {
		AttributeComposition attrComp = (AttributeComposition)attributeCompositions.get(tableName);
		if ( attrComp == null ) {
			// Created with a table name, so its addAttribute rejects any attribute from another
			// table with IllegalArgumentException.
			attrComp = new AttributeComposition(tableName,null,tableName);
			attributeCompositions.put(tableName,attrComp);
		}
		
		return attrComp;
	}
	
	/**
	 * Visitor method.
	 */
	public void visitComposition(AttributeComposition attrComp) throws IllegalStateException {
		Enumeration e = attrComp.getAttributes();
		// An empty composition returns here, so no empty per-table entry is created; this also
		// lets the do-while loops below read the first element without a check.
		if ( ! e.hasMoreElements() ) return;
		String tableName = attrComp.getTableName();
		if ( tableName != null ) {
			AttributeComposition tableComposition = getAttributeComposition(tableName);
			Attribute attr = null;
			do  {
				attr = (Attribute)e.nextElement();
				if ( attr instanceof AtomicAttribute ) {
					tableComposition.addAttribute(attr);
				} else if ( attr instanceof AttributeList ) {
					throw new IllegalStateException("AttributeList is not allowed to be in a AttributeComposition with the same TableName.");
				} else {
					attr.accept(this);
				}
			} while ( e.hasMoreElements() );
		} else {
			do  {
				Attribute attr = (Attribute)e.nextElement();
				attr.accept(this);
			} while ( e.hasMoreElements() );
		}
	}
	
	/**
	 * Visitor method.
	 */
	public void visitList(AttributeList list) {
		String tableName = list.getTableName();
        //already collected attribComps can be in the list
        //we have to aggregate them because the tableName is used as the key
		AttributeList tableList = (AttributeList)attributeLists.get(tableName);
		if ( tableList == null ) {
			tableList = new AttributeList(tableName);
			attributeLists.put(tableName, tableList);
		}
		Enumeration e = list.getAttributes();
		while ( e.hasMoreElements() ) {
			// Rows are copied without being visited, so compositions nested inside a list never
			// reach the per-table compositions.
			tableList.addAttribute((Attribute)e.nextElement());
		}
        attrCompCountInLists += list.getAttributeCount();
    }
	
	/**
	 * Visitor method.
	 */
	public void visitAtomic(AtomicAttribute atomicAttribute) {
		String tableName = atomicAttribute.getTableName();
		AttributeComposition attrComp = getAttributeComposition(tableName);
		attrComp.addAttribute(atomicAttribute);		
	}
}
