/*
 * Holds the settings a save wizard is built from: an authorization source for group choices, a
 * description text, and an ordered list of save handlers added after construction. Group queries
 * go straight to the authorization object. Handlers are read back by index or as an array, and
 * SaveWizardModel relies on that index order to map the chosen wizard entry to its handler.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.lib.auth.security.INamedIdentifiable;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class SaveConfiguration {

  private final ISaveAuthorization groups;
  private final List<ISaveHandler> saveTypeHandlers;
  private final String saveDescription;

  public SaveConfiguration(ISaveAuthorization groups, String saveDescription) {
    // The list starts empty and is filled only through addTypeHandler, which accepts any value
    // without checks.
    this.saveTypeHandlers = new ArrayList<ISaveHandler>();
    Ensure.ensureArgumentNotNull(groups);
    Ensure.ensureArgumentNotNull(saveDescription);
    this.groups = groups;
    this.saveDescription = saveDescription;
  }

  public INamedIdentifiable[] getGroups() {
    return groups.getGroups();
  }

  public boolean groupsEnabled() {
    return groups.isAuthorizationEnabled();
  }

  public int getDefaultGroupId() {
    return groups.getDefaultGroupId();
  }

  public String getSaveDescription() {
    return saveDescription;
  }

  public void addTypeHandler(ISaveHandler handler) {
    this.saveTypeHandlers.add(handler);
  }

  public int getTypeHandlerCount() {
    return saveTypeHandlers.size();
  }

  public ISaveHandler getTypeHandler(int index) {
    return saveTypeHandlers.get(index);
  }

  public ISaveHandler[] getTypeHandlers() {
    return saveTypeHandlers.toArray(new ISaveHandler[this.saveTypeHandlers.size()]);
  }

  public boolean hasSingleTypeHandler() {
    return this.saveTypeHandlers.size() == 1;
  }

}
