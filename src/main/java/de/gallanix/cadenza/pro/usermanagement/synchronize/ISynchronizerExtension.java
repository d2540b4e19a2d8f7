/*
 * Contract for one synchronizer: a display name to pick it by, and a run that gets the auth
 * manipulation, the acting user's id and the list that collects its results.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;

public interface ISynchronizerExtension extends ICadenzaModelExtension {
  public String getPrintName();
  public void synchronize(AuthManipulation authManip, Integer userId, ISynchronizeResultList resultList) throws SynchronizeException;
}
