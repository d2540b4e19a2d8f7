/*
 * Exposes the selection, template, result and workbench APIs through one context object, with a
 * getter for each of the four.
 */
package de.gallanix.cadenza.api;

import de.gallanix.cadenza.api.result.IResultApi;
import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.api.template.ITemplateApi;
import de.gallanix.cadenza.api.workbench.IWorkbenchApi;

public interface ICadenzaContext {
	ISelectionApi getSelectionApi();
	
	ITemplateApi getTemplateApi();
	
	IResultApi getResultApi();
	
	IWorkbenchApi getWorkbenchApi();
}
