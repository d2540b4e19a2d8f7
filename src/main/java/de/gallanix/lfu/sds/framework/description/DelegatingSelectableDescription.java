/*
 * Base delegate for the description wrappers. It forwards each ISelectableDescription query to a
 * wrapped object and extends AbstractDescription to get the repository base type. The condition
 * and selector delegates pass their own wrapped object up to this class, so these answers and
 * their specialized ones come from one source.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.core.repository.AbstractDescription;
import de.gallanix.cadenza.core.repository.IMetaDescription;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lib.sqlgenerator.IJoin;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;

public class DelegatingSelectableDescription extends AbstractDescription implements ISelectableDescription {

  /**
   * Protected so that subclasses can reach the target. The subclasses keep a second, more specific
   * reference to the same object.
   */
  protected ISelectableDescription selectableDesc;

  /**
   * Stores the reference without checks. A null value surfaces later as a NullPointerException on
   * the first forwarded call.
   */
  public DelegatingSelectableDescription(ISelectableDescription desc) {
    this.selectableDesc = desc;
  }

  public IRepositoryItemKey getItemKey() {
    return selectableDesc.getItemKey();
  }

  public IMetaDescription getMetaDescription() {
    return selectableDesc.getMetaDescription();
  }

  public String getInternalName() {
    return selectableDesc.getInternalName();
  }

  public String getPrintName() {
    return selectableDesc.getPrintName();
  }

  public TableAliasTable getAliasTable() {
    return selectableDesc.getAliasTable();
  }

  public TableDescription getSelectionTable() {
    return selectableDesc.getSelectionTable();
  }

  /**
   * Count and indexed getter go together: valid indices for getAttribute run from 0 to this count
   * minus one, and getAttributes returns them as an array.
   */
  public int getAttributeCount() {
    return selectableDesc.getAttributeCount();
  }

  public IAttributeWithMapping getAttribute(int index) {
    return selectableDesc.getAttribute(index);
  }

  /**
   * Pairs with getGroupByAttributeDescription, which takes indices from 0 below this count.
   */
  public int getGroupByAttributeCount() {
    return selectableDesc.getGroupByAttributeCount();
  }

  public IAttributeWithMapping getGroupByAttributeDescription(int index) {
    return selectableDesc.getGroupByAttributeDescription(index);
  }

  public IJoin[] getJoin() {
    return selectableDesc.getJoin();
  }

  public IAnsiTableDescription getAnsiJoin() {
    return selectableDesc.getAnsiJoin();
  }

  public IRestrictionDescription[] getRequire() {
    return selectableDesc.getRequire();
  }

  public IRestrictionDescription[] getHaving() {
    return selectableDesc.getHaving();
  }

  public boolean getDistinctByJava() {
    return selectableDesc.getDistinctByJava();
  }

  /**
   * The names listed here are the keys for getStringProperty and getStringProperties. Lookup and
   * the multi-value behavior are left to the wrapped description.
   */
  public String[] getStringPropertyNames() {
    return selectableDesc.getStringPropertyNames();
  }

  public String getStringProperty(String name) {
    return selectableDesc.getStringProperty(name);
  }

  public String[] getStringProperties(String name) {
    return selectableDesc.getStringProperties(name);
  }

  /**
   * The projection-column and condition property groups follow the same pattern: first list the
   * names, then fetch one value or all values for a name.
   */
  public String[] getProjectionColumnPropertyNames() {
    return selectableDesc.getProjectionColumnPropertyNames();
  }

  public IAttributeWithMapping getProjectionColumnProperty(String name) {
    return selectableDesc.getProjectionColumnProperty(name);
  }

  public IAttributeWithMapping[] getProjectionColumnProperties(String name) {
    return selectableDesc.getProjectionColumnProperties(name);
  }

  public String[] getConditionPropertyNames() {
    return selectableDesc.getConditionPropertyNames();
  }

  public IConditionDescription getConditionProperty(String name) {
    return selectableDesc.getConditionProperty(name);
  }

  public IConditionDescription[] getConditionProperties(String name) {
    return selectableDesc.getConditionProperties(name);
  }

  public IAttributeWithMapping[] getAttributes() {
    return selectableDesc.getAttributes();
  }

  /**
   * Returns the wrapped object's definition type, which may be a visitor-accepting subtype such as
   * AllAttributesReferencedAttributeDefinitionType.
   */
  public IAttributeDefinitionType getAttributeDefinitionType() {
    return selectableDesc.getAttributeDefinitionType();
  }
  
}
