package de.gallanix.lib.server.application.entity;

/**
 * EntityList is a base class for a list
 * of Entity's  
 * <p>
 * subclasses MUST be java.io.Serializable
 * <p>
 * @see Entity
 */
public interface EntityList extends Entity
{
  /** get list size
   */
  public int getSize();

  /**
   * get the associate scrollableCursor
   */
  public ScrollableCursor getScrollableCursor();

  /**
   * set the associate scrollableCursor
   */
  public void setScrollableCursor (ScrollableCursor scrollableCursor);
}
