/*
 * Ports a template. It registers the template description in the destination's template list for
 * the source object type, then copies the template file found under the template type's directory
 * by the item key's name. Dependencies always include the source object type, then the result type
 * when non-null, then whatever subclasses add through addDependencies. Equality follows the
 * template description.
 */
package de.gallanix.cadenza.pro.export.portable;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.pro.export.PortingException;
import de.gallanix.cadenza.pro.view.template.TemplateTypeUi;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class TemplateDescriptionPortable extends CopyFilePortable {

  private final ITemplateDescription templateDescription;
  private final ICadenzaObjectType sourceType;

  public TemplateDescriptionPortable(
      ICadenzaPlatform platform,
      ICadenzaObjectType sourceType,
      ITemplateDescription templateDescription) {
    super(platform);
    this.sourceType = sourceType;
    this.templateDescription = templateDescription;
  }

  @Override
  public String getPrintName() {
    return templateDescription.getPrintName();
  }

  @Override
  public void port(ICadenzaRepositories sourceRepository, ICadenzaRepositories destRepository)
      throws PortingException {
    TemplateListMap typeMap =
        destRepository.getRepositoryMap().getRootRepository().getTemplateListMap();
    // The list is chosen by the source type's saving id, so templates land under the type they
    // were exported from.
    ITemplateList templateList = typeMap.getTemplateList(sourceType.getDescription().getObjectTypeIdForSaving());
    // Removing before adding keeps a single entry when the same template is ported again into a
    // list that already holds it.
    templateList.removeTemplate(templateDescription);
    templateList.addTemplate(templateDescription);
    super.port(sourceRepository, destRepository);
  }

  @Override
  public ICadenzaObjectType getResultType() {
    return null;
  }

  @Override
  protected String getDirectoryName() {
    return templateDescription.getTemplateType().getDirectory();
  }

  @Override
  protected String getFileName() {
    return templateDescription.getItemKey().getItemName();
  }

  @Override
  public int hashCode() {
    return templateDescription.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof TemplateDescriptionPortable == false) {
      return false;
    }
    return templateDescription.equals(((TemplateDescriptionPortable) obj).templateDescription);
  }

  @Override
  protected final IPortable[] createDependencies() throws PortingException {
    List<IPortable> dependecies = new ArrayList<IPortable>();
    dependecies.add(new CadenzaObjectTypePortable(sourceType));
    // getResultType returns null in this class, so the second entry appears only in subclasses
    // that override it.
    if (getResultType() != null) {
      dependecies.add(new CadenzaObjectTypePortable(getResultType()));
    }
    // Reached through getDependencies, this runs once per instance, because the returned array is
    // never null and is therefore cached.
    addDependencies(dependecies);
    return dependecies.toArray(new IPortable[dependecies.size()]);
  }

  /**
   * The default adds nothing; the list already holds the type entries, and subclasses append after
   * them.
   */
  protected void addDependencies(List<IPortable> dependecies) throws PortingException {
    // Unterklassen koennen weitere Abhaengigkeiten hinzufuegen.
  }

  @Override
  public Icon getIcon() {
    return new TemplateTypeUi().getIcon(templateDescription.getTemplateType());
  }

  protected ITemplateDescription getTemplateDescription() {
    return templateDescription;
  }

  protected ICadenzaObjectType getSourceType() {
    return sourceType;
  }
}
