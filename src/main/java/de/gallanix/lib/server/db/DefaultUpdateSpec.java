package de.gallanix.lib.server.db;

/**
 * Default implementation of a {@link UpdateSpec}.<br>
 * Does not extend members or behavior from {@link DefaultStatementSpec}. <br>
 */
public class DefaultUpdateSpec extends DefaultStatementSpec implements UpdateSpec
{
    /**
     * Leaves the statement string null until it is set.
     */
    public DefaultUpdateSpec()
    {
        this(null);
    }
    
    public DefaultUpdateSpec(String stmtString)
    {
        super(stmtString);
    }
}
