/*
 * Turns a display name into a suggested internal name, and checks internal names for existence and
 * validity.
 */
package de.gallanix.cadenza.pro.view.savewizard.location;

import net.gallanix.commons.core.util.ITransformer;

public interface IInternalNameSuggestionProvider extends ITransformer<String, String> {

  public boolean exists(String internalName);

  public boolean isInternalNameValid(String internalName);
}
