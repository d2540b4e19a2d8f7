/*
 * Represents one of two fixed condition orders, alphabetical or as specified, as serializable
 * shared instances. Each dispatches to its own visitor method, and deserialized copies resolve
 * back to the shared instance.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public abstract class ConditionOrder implements Serializable
{
  public static final ConditionOrder ALPHABETICAL =  new ConditionOrder()
  {
    @Override
    public void accept( IConditionOrderVisitor visitor )
    {
      visitor.visitAlphabetical( this );
    }
  };

  public static final ConditionOrder SPECIFIED =  new ConditionOrder()
  {
    @Override
    public void accept( IConditionOrderVisitor visitor )
    {
      visitor.visitSpecified( this );
    }
  };

  private ConditionOrder()
  {
    // only allow our 2 standard variants
  }

  public boolean isSorted()
  {
    // The identity check still holds after deserialization only because readResolve swaps each
    // copy for the shared instance.
    return this == ConditionOrder.getConditionNameOrder( true );
  }

  /**
   * Maps a deserialized copy back to the matching standard instance.
   */
  protected Object readResolve()
  {
    // A copy whose class matches the alphabetical variant becomes ALPHABETICAL; a copy of any
    // other class becomes SPECIFIED.
    return ConditionOrder.getConditionNameOrder( getClass() == ConditionOrder.ALPHABETICAL.getClass() );
  }

  public static ConditionOrder getConditionNameOrder( boolean isOrdered )
  {
    return isOrdered ? ConditionOrder.ALPHABETICAL : ConditionOrder.SPECIFIED;
  }

  public abstract void accept(IConditionOrderVisitor visitor);
}
