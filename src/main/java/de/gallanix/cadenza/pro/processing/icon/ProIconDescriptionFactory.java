/*
 * Supplies icon descriptions for folders, templates and additional results, each answering
 * getSwingIcon. The folder description returns a null icon. The additional-result description
 * loads a fixed image from the pro module resources. Template descriptions are handed to
 * ProTemplateIconDescription, which combines the template type with the repository location.
 */
package de.gallanix.cadenza.pro.processing.icon;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescriptionFactory;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

public class ProIconDescriptionFactory implements IIconDescriptionFactory {

  public ProIconDescriptionFactory() {
  }

  @Override
  public IIconDescription createFolderIconDescription() {
    return new IProIconDescription() {
      @Override
      public Icon getSwingIcon() {
        return null;
      }
    };
  }

  @Override
  public IIconDescription createTemplateIconDescription(TemplateType templateType, RepositoryLocation repositoryLocation) {
    return new ProTemplateIconDescription(templateType, repositoryLocation);
  }

  @Override
  public IIconDescription createAdditionalResultIconDescription() {
    return new IProIconDescription() {
      @Override
      public Icon getSwingIcon() {
        // The image is looked up again on every getSwingIcon call rather than being kept in the
        // description.
        return CadenzaProResources.getInstance().getImageIcon("result/condition_result.gif");
      }
    };
  }
}
