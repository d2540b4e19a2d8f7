package de.gallanix.lib.server.db;

import java.io.Serializable;

/**
 * Default implementation of {@link StatementSpec}. <br>
 * May be used to extend the basic {@link QuerySpec} or {@link UpdateSpec}.
 */
public class DefaultStatementSpec implements StatementSpec
{
    // only initialize primitive types, object references will be handled appropriately:
    private String stmtString;
    /**
     * Off by default; timeOutMinutes is taken as set only when this mode is on.
     */
    private boolean timeOutMode = false;
    private int timeOutMinutes = 0;
    /**
     * The array is kept by reference; later changes by the caller are seen here.
     */
    private Serializable[] arguments;

    /**
     * Leaves the statement string null until it is set.
     */
    public DefaultStatementSpec()
    {
        this(null);
    }
    
    public DefaultStatementSpec(String stmtString)
    {
        this.stmtString = stmtString;
    }

    public void setStatementString(String stmtString)
    {
        this.stmtString = stmtString;
    }
    
    public String getStatementString()
    {
        return stmtString;
    }
    
    public void setTimeOutMode(boolean mode)
    {
        timeOutMode = mode;
    }
    
    public void setTimeOutMinutes(int minutes)
    {
        timeOutMinutes = minutes;
    }
        
    public boolean getTimeOutMode()
    {
        return timeOutMode;
    }
    
    public int getTimeOutMinutes()
    {
        return timeOutMinutes;
    }
    
    public Serializable[] getArguments()
    {
        return arguments;
    }
    
    public void setArguments(Serializable[] arguments)
    {
        this.arguments = arguments;
    }
    
    /**
     * An empty array counts the same as no arguments.
     */
    public boolean isArgumentsProvided()
    {
        return (arguments != null) && (arguments.length > 0);
    }
        
}
