/*
 * Serializable contract for anything with an internal name, print name and meta description.
 */
package de.gallanix.cadenza.core.repository;

import java.io.Serializable;

public interface IDescription extends Serializable {

  String getInternalName();

  String getPrintName();

  IMetaDescription getMetaDescription();

}
