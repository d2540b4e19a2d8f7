/*
 * Contract for a loaded repository: read access to its descriptor, help map, template list map and
 * two trees. Only the repository tree and the theme navigator tree have setters. It extends
 * Serializable.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;

import java.io.Serializable;
import java.util.Map;

public interface ICadenzaRepository extends Serializable {

  IRepositoryDescriptor getDescriptor();

  IRepositoryTreeDescription getRepositoryTree();

  IRepositoryTreeDescription getThemeNavigatorTree();

  Map<String, HelpDescription> getHelp();

  TemplateListMap getTemplateListMap();

  void setRepositoryTree(IRepositoryTreeDescription repositoryTree);

  void setThemeNavigatorTree(IRepositoryTreeDescription themeNavigatorTree);

}
