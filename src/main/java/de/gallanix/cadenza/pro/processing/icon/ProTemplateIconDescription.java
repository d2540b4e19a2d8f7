/*
 * Builds the Swing icon for a template. The base icon comes from TemplateTypeUi for the template
 * type, and it is wrapped with the local decoration when the repository location is local. The
 * icon is rebuilt on every call.
 */
package de.gallanix.cadenza.pro.processing.icon;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.pro.view.icon.IconDecoration;
import de.gallanix.cadenza.pro.view.template.TemplateTypeUi;

import javax.swing.Icon;

public class ProTemplateIconDescription implements IProIconDescription {
  private final TemplateType templateType;
  private final RepositoryLocation repositoryLocation;

  public ProTemplateIconDescription(TemplateType templateType, RepositoryLocation repositoryLocation) {
    this.templateType = templateType;
    this.repositoryLocation = repositoryLocation;
  }

  @Override
  public Icon getSwingIcon() {
    Icon icon = new TemplateTypeUi().getIcon(templateType);
    // Requires a non-null location, which the constructor stores without checking.
    if (repositoryLocation.isLocal()) {
      icon = IconDecoration.createDecoratedIcon(icon, IconDecoration.LOCAL_DECORATION);
    }
    return icon;
  }
}
