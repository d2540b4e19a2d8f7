/*
 * Looks up template descriptions and repository items inside the repository named by an item key,
 * using the repository map only to find that repository. Templates come from that repository's
 * template list for the business object type, while the deprecated item lookup searches the
 * repository's tree depth first.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

public class DefaultTemplateDescriptionProvider implements ITemplateDescriptionProvider {

  private final ICadenzaRepositoryMap repositoryMap;

  public DefaultTemplateDescriptionProvider(ICadenzaRepositoryMap repositoryMap) {
    this.repositoryMap = repositoryMap;
  }

  @Override
  public ITemplateDescription getTemplateDescription(TemplateType templateType,
      IRepositoryItemKey itemKey, ICadenzaObjectTypeDescription businessObjectType) throws NoSuchTemplateException {
    // A key whose repository name is null selects the root repository, since ROOT_REPOSITORY_NAME
    // is null.
    final String repositoryName = itemKey.getRepositoryReference().getRepositoryName();
    final ICadenzaRepository repository = repositoryMap.getRepository(repositoryName);
    final ITemplateList templateList = repository.getTemplateListMap()
        .getTemplateList(businessObjectType);
    // Checks before fetching so that an absent template is reported as NoSuchTemplateException
    // naming both template type and key.
    if (!templateList.hasTemplateDescriptionForKey(itemKey, templateType)) {
      throw new NoSuchTemplateException("Template not found: " + templateType.getPrintName() + " " + itemKey);
    }
    return templateList.getTemplateDescriptionByItemKey(itemKey, templateType);
  }

  @Deprecated
  @Override
  public IRepositoryItemDescription getRepositoryItemDescription(String objectType, IRepositoryItemKey itemKey) {
    final ICadenzaRepository repository = repositoryMap
        .getRepository(itemKey.getRepositoryReference().getRepositoryName());
    // Only this repository's own tree is searched; "Repository" entries are item descriptions, so
    // they are matched by type and never descended into.
    final IRepositoryFolderDescription folderDescription = repository.getRepositoryTree();

    return search(folderDescription, objectType, itemKey);
  }

  /**
   * Depth first, in child order, returns the first item whose type and name both match, or null.
   * Every child that is not an item description is cast to a folder and searched recursively, so
   * in a folder holding subfolder "x" and then item "r", the whole of "x" is searched before "r".
   */
  private IRepositoryItemDescription search(
      final IRepositoryFolderDescription folder,
      final String type,
      final IRepositoryItemKey key) {
    for (int index = 0; index < folder.getItemCount(); index++) {
      final IFolderItem folderItem = folder.getItem(index);
      if (folderItem instanceof IRepositoryItemDescription) {
        IRepositoryItemDescription item = (IRepositoryItemDescription) folderItem;
        if (item.getType().equals(type) && key.getItemName().equals(item.getName())) {
          return item;
        }
      }
      else {
        IRepositoryItemDescription foundItem = search((IRepositoryFolderDescription) folderItem, type, key);

        if (foundItem != null) {
          return foundItem;
        }
      }
    }

    return null;
  }

}
