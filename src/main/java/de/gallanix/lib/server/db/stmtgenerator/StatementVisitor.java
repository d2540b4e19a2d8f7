package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DBBetweenSelection;
import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBGroupByNode;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBJoin;
import de.gallanix.lib.server.db.description.DBLeftOuterJoin;
import de.gallanix.lib.server.db.description.DBNegatedSelection;
import de.gallanix.lib.server.db.description.DBPredicateSelection;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBRightOuterJoin;
import de.gallanix.lib.server.db.description.DBSelectionGroup;
import de.gallanix.lib.server.db.description.DBSubQuerySelection;
import de.gallanix.lib.server.db.description.DBUpdateDescription;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.description.ImportedKey;
import de.gallanix.lib.server.db.description.PrimaryKey;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;
import de.gallanix.lib.server.db.predicate.ContainmentPredicate;
import de.gallanix.lib.server.db.predicate.TextPredicate;

/**
 * Every class implementing this interface is a visitor to statement nodes.
 * (This interface is part of the visitor design pattern.)
 *
 */
public interface StatementVisitor extends StatementGenerator {

    /**
     * This method adds the string representation of a DBQueryDescription instance to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBQueryDescription(DBQueryDescription dbQDesc);

    /**
     * This method adds the string representation of a DBUpdateDescription instance to the
     * statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBUpdateDescription(DBUpdateDescription dbUDesc);

    /**
     * This method adds the string representation of a DBInsertDescription instance to the
     * statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBInsertDescription(DBInsertDescription dbIDesc);

    /**
     * This method adds the string representation of a DBDeleteDescription instance to the
     * statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBDeleteDescription(DBDeleteDescription dbDDesc);

    /**
     * This method adds the string representation of a DefaultDBTable instance to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDefaultDBTable(DefaultDBTable defaultDBTable);

    /**
     * This method adds the string representation of a DBColumn instance to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBColumn(DBColumn dbColumn);

    /**
     * Process a primary key.
     *
     * @param dbKey
     *            The primary key to process.
     *
     * @return The statement part.
     */
    StatementPart visitPrimaryKey(PrimaryKey dbKey);

    /**
     * Process an imported key.
     *
     * @param dbKey
     *            The imported key to process.
     *
     * @return The statement part.
     */
    StatementPart visitImportedKey(ImportedKey dbKey);

    /**
     * This method adds the string representation of a DBNegatedSelection instance to the
     * statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBNegatedSelection(DBNegatedSelection dBNegatedSelection);

    /**
     * This method adds the string representation of a DBJoin instance to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBJoin(DBJoin dbJoin);

    /**
     * This method adds the string representation of a DBLeftOuterJoin instance to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBLeftOuterJoin(DBLeftOuterJoin dbLOuterJoin);

    /**
     * This method adds the string representation of a DBRightOuterJoin instance to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBRightOuterJoin(DBRightOuterJoin dbROuterJoin);

    /**
     * This method adds the string representation of a DBSelectionGroup instance to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBSelectionGroup(DBSelectionGroup dbSGroup);

    /**
     * This method adds the string representation of a DBPredicateSelection instance to the
     * statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBPredicateSelection(DBPredicateSelection dbPSel);

    /**
     * This method adds the string representation of a DBSubQuerySelection instance to the
     * statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBSubQuerySelection(DBSubQuerySelection dbSQSel);

    /**
     * This method adds the string representation of a DBBetweenSelection instance to the
     * statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBBetweenSelection(DBBetweenSelection dBBetSel);

    /**
     * This method adds the string representation of an AtomicPredicate instance to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitAtomicPredicate(AtomicPredicate dbAtomicPred);

    /**
     * This method adds the string representation of a TextPredicate instance to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitTextPredicate(TextPredicate dbTextPred);

    /**
     * This method adds the string representation of an ContainmentPredicate instance to the
     * statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitContainmentPredicate(ContainmentPredicate dbContPred);

    /**
     * This method adds the GroupBy clause to the statement.
     *
     * @return An appropriate statement part.
     */
    StatementPart visitDBGroupByNode(DBGroupByNode node);

}
