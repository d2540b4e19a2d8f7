/*
 * Immutable group of three names, passed in pairs to IRepositoryFolderDescription.compareItems;
 * the constructor checks item and print names against null through Ensure.
 */
package de.gallanix.cadenza.core.repository;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryItemCompareKey {

  private final String repositoryName;
  private final String itemName;
  private final String printName;

  public RepositoryItemCompareKey(String repositoryName, String itemName, String printName) {
    Ensure.ensureArgumentNotNull(itemName);
    Ensure.ensureArgumentNotNull(printName);
    // The repository name skips the null check, so getRepositoryName may return null.
    this.repositoryName = repositoryName;
    this.itemName = itemName;
    this.printName = printName;
  }

  public String getItemName() {
    return itemName;
  }

  public String getPrintName() {
    return printName;
  }

  public String getRepositoryName() {
    return repositoryName;
  }

}
