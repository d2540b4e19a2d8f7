package de.gallanix.lib.server.db.stmtgenerator;

/**
 * Describes SQL features of a target database that the statement generator may rely on.
 */
public interface FeatureDescription
{

    /**
     * Decides whether or not this generator generates outer joins which contains
     * actual outer joins in the statement or outer join statement parts.
     * 
     * @return true if outer joins are supported.
     */
    public abstract boolean isOuterJoinSupported( );

}
