/*
 * Declares a factory that builds a portable for a template from its source object type, its
 * description, a provider of its input stream and a provider of template descriptions.
 */
package de.gallanix.cadenza.pro.export.factory;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.template.ITemplateInputStreamProvider;
import de.gallanix.cadenza.pro.export.portable.IPortable;

public interface ITemplatePortableFactory {

  IPortable createPortable(
      ICadenzaObjectType sourceType,
      ITemplateDescription templateDescription,
      ITemplateInputStreamProvider inputStreamProvider,
      ITemplateDescriptionProvider templateDescriptionProvider);
}
