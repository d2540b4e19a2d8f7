package de.gallanix.cadenza.api.template;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.IResultType;
import de.gallanix.cadenza.api.exception.CadenzaProcessException;
import de.gallanix.cadenza.api.exception.NoSuchTemplateException;

public interface ITemplateApi {	
	/**
	 * The result supplies the data the loaded template is applied to.
	 */
	ITemplate loadTemplate(IResult result, TemplateType templateType, String name) throws NoSuchTemplateException;
	
	/**
	 * Lists only the templates that fit the given result type.
	 */
	ITemplateDescriptor[] listTemplates(IResultType resultType) throws CadenzaProcessException;
}
