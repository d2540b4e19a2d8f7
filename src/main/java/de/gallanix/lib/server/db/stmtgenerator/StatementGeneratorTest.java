/*
 * Builds a query description over one schema-qualified table and prints the Oracle SQL generated
 * for it. The projection holds three columns. The selection adds an IS NULL test on obj_id2 and an
 * OR group whose last member is a second OR group, so nested selection groups are exercised.
 * Nothing is asserted, so the test fails only if generation throws.
 */
package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBPredicateSelection;
import de.gallanix.lib.server.db.description.DBProjection;
import de.gallanix.lib.server.db.description.DBProjectionColumn;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBSelectionGroup;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.predicate.IsNullPredicate;

import junit.framework.TestCase;

public class StatementGeneratorTest extends TestCase {
	
	public void testGenerateQueryStatement() {
		DBTable objTable = new DefaultDBTable("udk43", "T01_object");
		DBColumn idCol = new DBColumn(objTable, "obj_id");
		DBProjectionColumn nameCol = new DBProjectionColumn(objTable, "name");
		DBProjectionColumn classCol = new DBProjectionColumn(objTable, "obj_class");
		// The columns ending in 2 are used only in the selection and are never added to the
		// projection.
		DBColumn idCol2 = new DBColumn(objTable, "obj_id2");
		DBProjectionColumn nameCol2 = new DBProjectionColumn(objTable, "name2");
		DBProjectionColumn classCol2 = new DBProjectionColumn(objTable, "obj_class2");
		DBProjection dbProj = new DBProjection();
		dbProj.addProjectionColumn(idCol);
		dbProj.addProjectionColumn(nameCol);
		dbProj.addProjectionColumn(classCol);
		DBPredicateSelection predSel = new DBPredicateSelection(idCol2, new IsNullPredicate());
		DBSelectionGroup selGroup1 = new DBSelectionGroup(DBSelectionGroup.OR);
		selGroup1.addSelection(new DBPredicateSelection(idCol, new IsNullPredicate()));
		selGroup1.addSelection(new DBPredicateSelection(nameCol, new IsNullPredicate()));
		selGroup1.addSelection(new DBPredicateSelection(classCol, new IsNullPredicate()));
		DBSelectionGroup selGroup2 = new DBSelectionGroup(DBSelectionGroup.OR);
		selGroup2.addSelection(new DBPredicateSelection(idCol2,	new IsNullPredicate()));
		selGroup2.addSelection(new DBPredicateSelection(nameCol2, new IsNullPredicate()));
		selGroup2.addSelection(new DBPredicateSelection(classCol2, new IsNullPredicate()));
		// Adding selGroup1 as a member nests one OR group inside another.
		selGroup2.addSelection(selGroup1);
		DBQueryDescription dbQDesc = new DBQueryDescription();
		dbQDesc.setProjection(dbProj);
		dbQDesc.addSelection(predSel);
		dbQDesc.addSelection(selGroup2);
		
		// Only the Oracle generator is exercised here, and its output goes to standard output for
		// inspection.
		OracleStatementGenerator stmtGen = new OracleStatementGenerator();
		System.out.print(stmtGen.generateQueryStatement(dbQDesc));
	}

}
