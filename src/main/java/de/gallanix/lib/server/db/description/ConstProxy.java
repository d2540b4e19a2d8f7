/*
 * Pairs an AggregationConstants reference with an int value. isHolding matches by reference
 * identity (==), not equals, so only the exact constant object passed to the constructor counts.
 */
package de.gallanix.lib.server.db.description;

public class ConstProxy
{
    private final AggregationConstants lnkConstProxy;

    private final int                  value_;

    public ConstProxy(AggregationConstants aggConst, int value)
    {
        lnkConstProxy=aggConst;
        value_=value;
    }

    public boolean isHolding(AggregationConstants aggConst)
    {
        if (lnkConstProxy==aggConst)
        {
            return(true);
        }
        else
        {
            return(false);
        }

    }

    public int getValue()
    {
        return(value_);
    }
}
