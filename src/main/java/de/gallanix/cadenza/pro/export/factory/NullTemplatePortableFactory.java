/*
 * Template portable factory whose createPortable ignores all four arguments and returns null, so
 * it offers no portable for any template.
 */
package de.gallanix.cadenza.pro.export.factory;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.template.ITemplateInputStreamProvider;
import de.gallanix.cadenza.pro.export.portable.IPortable;

public class NullTemplatePortableFactory implements ITemplatePortableFactory {

  @Override
  public IPortable createPortable(
      ICadenzaObjectType sourceType,
      ITemplateDescription templateDescription,
      ITemplateInputStreamProvider inputStreamProvider,
      ITemplateDescriptionProvider templateDescriptionProvider) {
    // No argument is read, so null inputs give the same null result.
    return null;
  }
}
