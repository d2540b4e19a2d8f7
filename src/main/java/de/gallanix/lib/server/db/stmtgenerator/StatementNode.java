package de.gallanix.lib.server.db.stmtgenerator;

/**
 * Common interface of all statement node classes.
 *
 */
public interface StatementNode {

    /**
     * This method is part of the visitor pattern. This is the accept method for statement nodes.
     *
     * @param sv
     *            The StatementVisitor instance.
     * @return The statement part created by this visitor.
     */
    StatementPart acceptStatementVisitor(StatementVisitor sv);
}
