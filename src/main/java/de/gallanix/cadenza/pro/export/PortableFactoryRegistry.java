/*
 * Lookup table of portable factories. Repository item factories are keyed by the item type string,
 * and template factories by template type. Each key may be registered once; a second registration
 * throws IllegalArgumentException and keeps the first factory. Looking up an unregistered key
 * returns a fresh null-object factory instead of null, so the importer can call the result without
 * checks.
 */
package de.gallanix.cadenza.pro.export;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositories;
import de.gallanix.cadenza.pro.export.factory.IRepositoryItemPortableFactory;
import de.gallanix.cadenza.pro.export.factory.ITemplatePortableFactory;
import de.gallanix.cadenza.pro.export.factory.NullRepositoryItemPortableFactory;
import de.gallanix.cadenza.pro.export.factory.NullTemplatePortableFactory;

import java.util.HashMap;
import java.util.Map;

public class PortableFactoryRegistry {

  private final Map<String, IRepositoryItemPortableFactory> repositoryItemPortableFactories =
      new HashMap<String, IRepositoryItemPortableFactory>();

  private final Map<TemplateType, ITemplatePortableFactory> templatePortableFactories =
      new HashMap<TemplateType, ITemplatePortableFactory>();

  public void addRepositoryItemPortableFactory(String type, IRepositoryItemPortableFactory factory) {
    if (repositoryItemPortableFactories.containsKey(type)) {
      throw new IllegalArgumentException("more than one RepositoryItemPortableFactory for type " + type);
    }
    repositoryItemPortableFactories.put(type, factory);
  }

  public IRepositoryItemPortableFactory getRepositoryItemPortableFactory(String type) {
    IRepositoryItemPortableFactory factory = repositoryItemPortableFactories.get(type);
    // A new NullRepositoryItemPortableFactory is built on each miss and is not stored in the map,
    // so a later add for that type still succeeds.
    return factory == null ? new NullRepositoryItemPortableFactory() : factory;
  }

  /**
   * Hands the parsed import source to each registered item factory; RepositoryImporter calls this
   * before it asks any factory for importables. Unregistered types fall back to null factories,
   * which are not initialised here.
   */
  public void initImport(CadenzaRepositories sourceRepository) {
    for (IRepositoryItemPortableFactory factory : repositoryItemPortableFactories.values()) {
      factory.initImport(sourceRepository);
    }
  }

  public ITemplatePortableFactory getTemplatePortableFactory(TemplateType templateType) {
    ITemplatePortableFactory factory = templatePortableFactories.get(templateType);
    return factory == null ? new NullTemplatePortableFactory() : factory;
  }

  public void addTemplatePortableFactory(TemplateType templateType, ITemplatePortableFactory factory) {
    if (templatePortableFactories.containsKey(templateType)) {
      throw new IllegalArgumentException("more than one TemplatePortableFactory for type " + templateType);
    }
    templatePortableFactories.put(templateType, factory);
  }
}
