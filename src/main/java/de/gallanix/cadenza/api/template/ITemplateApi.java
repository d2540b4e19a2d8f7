/*
 * Loads one template by result, type and name, or lists template descriptors for a result type.
 */
package de.gallanix.cadenza.api.template;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.IResultType;
import de.gallanix.cadenza.api.exception.CadenzaProcessException;
import de.gallanix.cadenza.api.exception.NoSuchTemplateException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;

public interface ITemplateApi {	
	/**
	 * Throws separate checked exceptions for a missing template and for failed execution.
	 */
	ITemplate loadTemplate(IResult result, TemplateType templateType, String name) throws NoSuchTemplateException, ProcessExecutionFailedException;
	
	ITemplateDescriptor[] listTemplates(IResultType resultType) throws CadenzaProcessException;
}
