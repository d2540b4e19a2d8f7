/*
 * Holds one repository's loaded parts: its descriptor, template list map, help entries keyed by
 * string, and two trees, the repository tree and the theme navigator tree. The two trees are the
 * only fields that can change after construction, and their setters replace the stored reference.
 * Getters return the stored objects themselves.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;

import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class CadenzaRepository implements ICadenzaRepository {

  private final TemplateListMap templateListMap;
  private final IRepositoryDescriptor descriptor;
  private IRepositoryTreeDescription repositoryTree;
  private IRepositoryTreeDescription themeNavigatorTree;
  /**
   * The map passed in is kept and returned itself, so changes made through the caller's reference
   * show through getHelp.
   */
  private final Map<String, HelpDescription> help;

  public CadenzaRepository(
      TemplateListMap templateListMap,
      IRepositoryDescriptor descriptor,
      IRepositoryTreeDescription repositoryTree,
      IRepositoryTreeDescription themeNavigatorTree,
      Map<String, HelpDescription> help) {
    // Only help is checked for null; the other arguments, including both trees, may be null and
    // are stored as they are.
    Ensure.ensureArgumentNotNull(help);
    this.templateListMap = templateListMap;
    this.descriptor = descriptor;
    this.repositoryTree = repositoryTree;
    this.themeNavigatorTree = themeNavigatorTree;
    this.help = help;
  }

  @Override
  public IRepositoryDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public IRepositoryTreeDescription getRepositoryTree() {
    return repositoryTree;
  }
  
  @Override
  public void setRepositoryTree(IRepositoryTreeDescription repositoryTree) {
    this.repositoryTree = repositoryTree;
  }
  

  @Override
  public IRepositoryTreeDescription getThemeNavigatorTree() {
    return themeNavigatorTree;
  }
  
  @Override
  public void setThemeNavigatorTree(IRepositoryTreeDescription themeNavigatorTree) {
    this.themeNavigatorTree = themeNavigatorTree;
  }

  @Override
  public Map<String, HelpDescription> getHelp() {
    return help;
  }

  @Override
  public TemplateListMap getTemplateListMap() {
    return templateListMap;
  }
}
