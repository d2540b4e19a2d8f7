/*
 * Adds the add-image action to the File menu only. Every other menu type gets an empty array.
 */
package de.gallanix.cadenza.navigator.repository.images;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.pro.extensions.IMenuActionProviderExtension;
import de.gallanix.lib.resources.IResources;

import javax.swing.Action;

public class ImageMenuActionProviderExtension implements IMenuActionProviderExtension {
  private final static IResources resources = NavigatorProResources.getInstance();

  private final ICadenzaModel cadenzaModel;

  public ImageMenuActionProviderExtension(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public Action[] getActionsFor(MenuType menuType) {
    if (menuType != MenuType.FILE) {
      return new Action[] {};
    }
    // A new action is created on each call, so listeners registered on one returned action do not
    // carry over to the next one.
    return new Action[] { new AddImageToRepositoryAction(resources, cadenzaModel) };
  }
}
