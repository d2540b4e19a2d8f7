package de.gallanix.lib.server.db.stmtgenerator;

import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBDescriptionSyntaxException;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBUpdateDescription;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

/**
 * A SQL statement generator.
 *
 */
public interface StatementGenerator {

    /**
     * Initialize the generator using JDBC metadata.
     *
     * @param meta
     *         The JDBC meta-information.
     *
     * @throws SQLException
     *         When somehow something went wrong.
     */
    void init(DatabaseMetaData meta) throws SQLException;

    /**
     * This method returns a select query statement generated from a specified DBQueryDescription
     * object.
     *
     * @param dbDesc
     *         The DBQueryDescription.
     *
     * @return The generated query statement.
     */
    String generateQueryStatement(DBQueryDescription dbDesc) throws DBDescriptionSyntaxException;

    /**
     * This method returns an update query statement generated from a specified DBQueryDescription
     * object.
     *
     * <p>The update statement contains the value of the WHERE restriction for optimistic locking
     * specified by DBUpdateDescription.</p>
     *
     * @param dbDesc
     *         The DBUpdateDescription.
     *
     * @return The generated update statement.
     */
    String generateUpdateStatement(DBUpdateDescription dbDesc) throws DBDescriptionSyntaxException;

    /**
     * This method generates an insert statement.
     *
     * @param dbDesc
     *         The description of the statement.
     *
     * @return The insert statement string.
     */
    String generateInsertStatement(DBInsertDescription dbDesc) throws DBDescriptionSyntaxException;

    /**
     * This method generates a delete statement.
     *
     * @param dbDesc
     *            The description of the statement.
     *
     * @return The delete statement string.
     */
    String generateDeleteStatement(DBDeleteDescription dbDesc) throws DBDescriptionSyntaxException;

    /**
     * Return the capabilities of the JDBC driver to be generated for.
     *
     * @return The feature description.
     */
    FeatureDescription getFeatureDescription();
}
