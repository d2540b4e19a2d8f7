/*
 * Registry of selectors known to a repository, keyed by selector name. It stores read, write and
 * logging flags for each selector and the print-name paths under which a selector is listed, and
 * it supports adding and removing entries.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.repository.IDescription;
import de.gallanix.cadenza.core.repository.categories.ICategoryFilter;

import java.io.Serializable;

public interface IRepositoryDescription extends Serializable {

  public String[] getSelectorNames();

  public boolean isSelectorReadable(String selectorName);

  public boolean isSelectorWritable(String selectorName);

  public boolean isSelectorLogging(String selectorName);

  /**
   * Returns several paths, one inner array of names for each place where the description is listed
   * under the given selector.
   */
  public String[][] getPrintNamePaths(IDescription description, String selectorName);

  public IBasicSelectorDescription getBasicSelectorDescription(String selectorName);

  public String getStartSelector();

  public void removePrintNamePath(String selectorName, String[] path);

  /**
   * Both overloads register a selector under a numeric id with its read and write flags. The
   * second takes a print-named description and a category filter instead of a basic selector
   * description.
   */
  public void addSelectorDescription(
      int id,
      IBasicSelectorDescription basicSelectorDescription,
      boolean readable,
      boolean writable);

  public void addSelectorDescription(
      int id,
      PrintNamedDescription<ISelectorDescription> description,
      boolean readable,
      boolean writable,
      ICategoryFilter categoryFilter);

  public void removeSelectorDescription(String name);

  public int getSelectorID(String name);

  /**
   * Collects every print-name path of the selector, without restricting them to one description.
   */
  public String[][] getAllPrintNamePaths(IBasicSelectorDescription basicSelectorDescription);
}
