package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.repository.IDataSourceContainingDescription;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

/**
 * The int values of the TYPE constants are what getType returns, so they must stay distinct.
 */
public interface IBasicSelectorDescription extends IDataSourceContainingDescription
{
  /**
   * Indicates that the selector is a standard selector: Each user has one instance of each standard
   * selector.
   */
  public static final int TYPE_STANDARD = 0;
  /**
   * Indicates that the selector is an individual selector. Each user has it's own instance of each
   * individual selector.
   */
  public static final int TYPE_INDIVIDUAL = 1;
  /**
   * Indicates that the selector is an archive selector. Each user has it's own instance of
   * each archive selector.
   */
  public static final int TYPE_ARCHIVE = 2;
  
  /**
   * The key of the selector in the selector table.
   */
  IRepositoryItemKey getItemKey();

  /**
   * Delegating subclasses forward this unchanged.
   */
  IRepositoryItemKey getBaseSelectorKey();

  /**
   * Get the selector type.
   * 
   * @return One of TYPE_STANDARD, TYPE_INDIVIDUAL or TYPE_ARCHIVE
   */
  int getType();

  /**
   * Forwarded unchanged by the delegating selector.
   */
  boolean isChainingOnlySelector();


  public String [] getLatexReportNames();

  public IWebSelectorProperties getWebProperties();

  /**
   * Get name of the generic type in cadenza-land to be used for this selector.
   *
   * Since synonyms for this name are still to be supported, the attribute names
   * are still to be prefixed as usual with something like this:
   * <ul>
   * <li>$foo - simple attribute
   * <li>ref:$bar - nested xpath expression to object contained in {@code foo}
   * </ul>
   * @return null, if this selector is not meant to be used for cadenza
   */
  public String getCadenzaObjectTypeName();
}
