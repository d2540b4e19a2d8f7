/*
 * Declares a unit that can be ported from source repositories to destination repositories,
 * exposing a print name, icon, result type and the portables it depends on.
 */
package de.gallanix.cadenza.pro.export.portable;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.pro.export.PortingException;

import javax.swing.Icon;

public interface IPortable {

  String getPrintName();

  /**
   * Dependencies are themselves portables, so they can form a graph.
   */
  IPortable[] getDependencies() throws PortingException;

  void port(ICadenzaRepositories sourceRepository, ICadenzaRepositories destRepository)
      throws PortingException;

  ICadenzaObjectType getResultType();

  Icon getIcon();
}
