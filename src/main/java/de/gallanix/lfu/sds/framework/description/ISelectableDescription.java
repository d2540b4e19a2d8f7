/*
 * Combines a repository description, a result table and properties with the parts needed to build
 * a query. These are the alias table, the selection table, group-by attributes, joins, required
 * and having restrictions, and a flag for doing distinct in Java.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.core.repository.IDescription;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lib.sqlgenerator.IJoin;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;

public interface ISelectableDescription extends IDescription, IResultTableDescription,
    IPropertiesDescription {

  /**
   * Returns the item key of this selectable description.
   * 
   * @return <code>IRepositoryItemKey</code>
   */
  public IRepositoryItemKey getItemKey();

  public TableAliasTable getAliasTable();

  public TableDescription getSelectionTable();

  public int getGroupByAttributeCount();

  /**
   * Paired with getGroupByAttributeCount for indexed access by position.
   */
  public IAttributeWithMapping getGroupByAttributeDescription(int position);

  /**
   * Two join forms are offered: a list of join objects and a single ANSI table description.
   */
  public IJoin[] getJoin();

  public IAnsiTableDescription getAnsiJoin();

  /**
   * Restrictions are split into two arrays, require and having, each returned as a separate array.
   */
  public IRestrictionDescription[] getRequire();

  public IRestrictionDescription[] getHaving();

  public boolean getDistinctByJava();

  /**
   * Returns the type of this attribute definition.
   * 
   * @return IAttributeDefinitionType
   */
  public IAttributeDefinitionType getAttributeDefinitionType();

}// end of interface
