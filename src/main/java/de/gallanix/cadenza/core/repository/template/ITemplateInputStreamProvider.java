/*
 * Declares one contract: opening the contents of a described template as a stream, for a given
 * object type, possibly failing with an I/O exception.
 */
package de.gallanix.cadenza.core.repository.template;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.lib.io.DisyIOException;

import java.io.InputStream;

public interface ITemplateInputStreamProvider {

  public InputStream getInputStream(
      ITemplateDescription templateDescription,
      ICadenzaObjectType sourceType) throws DisyIOException;

}
