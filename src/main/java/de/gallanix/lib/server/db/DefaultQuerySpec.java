package de.gallanix.lib.server.db;

/**
 * Default implementation of a {@link QuerySpec}.<br>
 * Adds the query settings (meta data types, result limits, value converter) to {@link DefaultStatementSpec}. <br>
 */
public class DefaultQuerySpec extends DefaultStatementSpec implements QuerySpec
{
    // only initialize primitive types, object references will be handled appropriately:
    private boolean useMetaDataForTypes = true;
    /**
     * Limits are off by default; both resultLimitMode and useLimits must be set for
     * resultLimitCount to take effect.
     */
    private boolean resultLimitMode = false;
    /**
     * Only used when limits are enabled; a count of 0 then returns no rows and marks the result
     * truncated if any row exists.
     */
    private int resultLimitCount = 0;
    private boolean useLimits = false;
    /**
     * Null means no conversion; values are passed through as read.
     */
    private ITableModelValueConverter valueConverter;

    
    
    public void setUseMetaDataForTypes(boolean mode)
    {
        useMetaDataForTypes = mode;
    }

    public void setResultLimitMode(boolean mode)
    {
        resultLimitMode = mode;
    }

    /**
     * Values at or below zero are not rejected and, with limits on, yield no rows.
     */
    public void setResultLimitCount(int count)
    {
        resultLimitCount = count;
    }
    
    public void setUseLimits(boolean useLimits)
    {
        this.useLimits = useLimits;
    }
    
    
    
    public boolean getUseMetaDataForTypes()
    {
        return useMetaDataForTypes;
    }

    public boolean getResultLimitMode()
    {
        return resultLimitMode;
    }

    public int getResultLimitCount()
    {
        return resultLimitCount;
    }
    
    public boolean getUseLimits()
    {
        return useLimits;
    }
    
    public ITableModelValueConverter getValueConverter()
    {
        return valueConverter;
    }
    
    public void setValueConverter(ITableModelValueConverter valueConverter)
    {
        this.valueConverter = valueConverter;
    }
    
}
