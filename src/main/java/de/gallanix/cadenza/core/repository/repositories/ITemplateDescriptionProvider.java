/*
 * Finds a template description by template type, item key and business object type, throwing
 * NoSuchTemplateException when none exists, and offers a deprecated lookup of a repository item by
 * object type and item key.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

public interface ITemplateDescriptionProvider {

  ITemplateDescription getTemplateDescription(TemplateType templateType,
      IRepositoryItemKey itemKey,
      ICadenzaObjectTypeDescription businessObjectType) throws NoSuchTemplateException;

  @Deprecated
  IRepositoryItemDescription getRepositoryItemDescription(String objectType, IRepositoryItemKey itemKey);

}
