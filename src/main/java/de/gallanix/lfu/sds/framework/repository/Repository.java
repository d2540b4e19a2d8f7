package de.gallanix.lfu.sds.framework.repository;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lfu.sds.framework.description.IRepositoryDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;
import de.gallanix.lib.io.VirtualFileSystem;

public interface Repository extends IRepositoryDescription, ISelectorDescriptionProvider {

  public VirtualFileSystem getVirtualFileSystem();

  public void reloadRepository();

  public void addRepositoryListener(RepositoryListener repositoryListener);

  public void removeRepositoryListener(RepositoryListener repositoryListener);

  /**
   * Returns the selector description wrapped together with its print name.
   */
  public PrintNamedDescription<ISelectorDescription> getFirstNamedDescription(
      ISelectorDescription selectorDescription);

  /**
   * returns the selectors where a usclcondition is used which includes the
   * condition given by the repository item key.
   * 
   * @param usclInstanceName
   */
  public ISelectorConditionChainingData[] getSelectorNamesContainingCondition(IRepositoryItemKey usclInstanceName);

  /**
   * returns the names of the selectors which contain the objectType.
   * 
   * @param objectType
   */
  public String[] getSelectorNamesContainingObjectType(String objectType);

}
