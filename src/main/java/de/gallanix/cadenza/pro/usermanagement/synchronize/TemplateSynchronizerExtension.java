/*
 * Supplies the template-specific parts of the typed item key synchronization: display names from
 * the resource bundle, the keys of all template descriptions in the central repository, and the
 * user authorization type string of every template type.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.repository.template.auth.TypedItemKey;
import de.gallanix.cadenza.core.repository.template.auth.TypedItemKeyMap;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.resources.IResources;

import java.rmi.RemoteException;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.ITransformer;

public class TemplateSynchronizerExtension extends TypedItemKeySynchronizerExtension {

  private final static IResources resources = CadenzaProResources.getInstance();

  @Override
  protected String getSingularName() {
    return resources.getString("TemplateSynchronizer.SingularName");
  }

  @Override
  protected String getPluralName() {
    return resources.getString("TemplateSynchronizer.PluralName");
  }

  @Override
  protected void addTypedItemKeys(final TypedItemKeyMap typedItemKeyMap) throws RemoteException {
    // A RemoteException from this repository call propagates and is wrapped into a
    // SynchronizeException by the base class's synchronize.
    final ITemplateDescription[] templateDescriptions = getAuthManipulation().getPlatform()
        .getCentralRepositoryManagement().getAllTemplateDescriptions();
    for (final ITemplateDescription element : templateDescriptions) {
      // Each key pairs the template type's authorization type with the item key, matching the type
      // strings that getUserAuthorizationTypes returns.
      typedItemKeyMap.addTypedItemKey(new TypedItemKey(element.getTemplateType().getUserAuthorizationType(), element
          .getItemKey()));
    }
  }

  @Override
  protected String[] getUserAuthorizationTypes() {
    final TemplateType[] types = TemplateType.getAllTypes();
    // One string per TemplateType, in the order getAllTypes returns them.
    final String[] userAuthorizationTypes = ArrayUtilities.transform(types, String.class,
        new ITransformer<TemplateType, String>() {
          @Override
          public String transform(final TemplateType input) {
            return input.getUserAuthorizationType();
          }
        });
    return userAuthorizationTypes;
  }

}
