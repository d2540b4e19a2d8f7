/*
 * Processing base object that also exposes its template description and the table result factory
 * it works with.
 */
package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.result.ITableResultFactory;

public interface ITemplateProcessingBaseObject extends IProcessingBaseObject {

  public ITemplateDescription getTemplateDescription();

  public ITableResultFactory getResultFactory();

}
