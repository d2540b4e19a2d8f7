/*
 * Installs the preference manager. At initialization it registers the advanced preference editor
 * in its module object's registry and listens for newly created Cadenza models. For each such
 * model it builds one preference manager action bound to that registry and to the platform's
 * preferences, and offers it through a menu action provider extension. The action holds the shared
 * registry itself, so editors added to it later are also seen.
 */
package de.gallanix.cadenza.preference.manager.module;

import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.preference.manager.advanced.AdvancedPreferenceEditor;
import de.gallanix.cadenza.preference.manager.dialog.CadenzaPreferenceManagerAction;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.extensions.IMenuActionProviderExtension;

import javax.swing.Action;

public class CadenzaPreferenceManagerModule extends AbstractProModule<Object, CadenzaPreferenceManagerModuleObject> {

  private final CadenzaPreferenceManagerModuleObject moduleObject = new CadenzaPreferenceManagerModuleObject();

  @Override
  public void initialize(IProInitializationContext context) {
    moduleObject.getEditorRegistry().addEditor(new AdvancedPreferenceEditor());
    final IProPlatform platform = context.getProPlatform();
    platform.addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener() {
      @Override
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
        // Built once per model, so every FILE menu request for that model returns this same array
        // and action instance.
        final Action[] fileActions = new Action[] {
            new CadenzaPreferenceManagerAction(moduleObject.getEditorRegistry(), platform.getPreferences()) };
        // Menus other than FILE get a new empty array, so the action appears only in the file
        // menu.
        cadenzaModel.getExtensionRegistry().addExtension(IMenuActionProviderExtension.class,
            menuType -> menuType == IMenuActionProviderExtension.MenuType.FILE ? fileActions : new Action[0]);
      }
    });
  }

  @Override
  public CadenzaPreferenceManagerModuleObject getModuleObject() {
    return moduleObject;
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
