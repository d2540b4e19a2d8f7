package de.gallanix.lib.server.db.predicate;

import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.function.DBFunction;

/**
 * Abstract superclass of predicates. A predicate must have a name (identifier) and a value.
 */
public abstract class AbstractPredicate implements Predicate {

  //Constants
  private final static long serialVersionUID=0L;
  
  //Members
  private final String name;
  /**
   * The function fields are all optional and start as null; subclasses such as TextPredicate set
   * them to choose case handling.
   */
  private DBFunction predDBFunction;
  private DBFunction compDBFunction;
  private DBFunction columnDBFunction;
  private DBColumn dBColumn;
  
  /**
   * Creates new predicate object with passed name and with no initial value.
   * @param name
   */
  protected AbstractPredicate(String name) {
    // The name is fixed for the object's lifetime; only the functions and the column can change
    // later.
    this.name = name;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.predicate.Predicate#getName()
   */
  public final String getName() {
    return name;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.predicate.Predicate#setPredicateDBFunction(de.gallanix.lib.server.db.description.function.DBFunction)
   */
  public final void setPredicateDBFunction(DBFunction dbFunction) {
    // Setters and getters are final so that subclasses cannot change how these fields are stored.
    this.predDBFunction = dbFunction;
  }
  
  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.predicate.Predicate#getPredicateDBFunction()
   */
  public final DBFunction getPredicateDBFunction() {
    return this.predDBFunction;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.predicate.Predicate#setCompareeDBFunction(de.gallanix.lib.server.db.description.function.DBFunction)
   */
  public final void setCompareeDBFunction(DBFunction dbFunction) {
    this.compDBFunction = dbFunction;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.predicate.Predicate#getCompareeDBFunction()
   */
  public final DBFunction getCompareeDBFunction() {
    return this.compDBFunction;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.predicate.Predicate#setColumnDBFunction(de.gallanix.lib.server.db.description.function.DBFunction)
   */
  public final void setColumnDBFunction(DBFunction columnDBFunction) {
    this.columnDBFunction = columnDBFunction;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.predicate.Predicate#getColumnDBFunction()
   */
  public final DBFunction getColumnDBFunction() {
    return this.columnDBFunction;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.predicate.Predicate#setDBColumn(de.gallanix.lib.server.db.description.DBColumn)
   */
  public final void setDBColumn(DBColumn dBColumn) {
    // Stores the reference only; the column is not copied.
    this.dBColumn = dBColumn;
  }

  /* (non-Javadoc)
   * @see de.gallanix.lib.server.db.predicate.Predicate#getDBColumn()
   */
  public final DBColumn getDBColumn() {
    return this.dBColumn;
  }
}
