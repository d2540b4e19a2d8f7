/*
 * Produces exactly one processing per template: an ExecuteCsvProcessing that shares this factory's
 * environment property provider, wrapped in a ResultLimitsCheckingProcessingDecorator.
 */
package de.gallanix.cadenza.pro.execute;

import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessingFactory;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.cadenza.pro.processing.ResultLimitsCheckingProcessingDecorator;

public class ExecuteCsvProcessingFactory implements ITemplateProcessingFactory {

	private final EnvironmentPropertyProvider propertiesProvider;

	public ExecuteCsvProcessingFactory(EnvironmentPropertyProvider propertiesProvider) {
		this.propertiesProvider = propertiesProvider;
	}

	@Override
	public ITemplateProcessing[] createTemplateProcessings(ITableResultFactory resultFactory,
			ISavedTemplateData templateData) {
		// Each call builds a new processing and decorator; only the property provider is shared
		// between calls.
		return new ITemplateProcessing[] { new ResultLimitsCheckingProcessingDecorator(new ExecuteCsvProcessing(
				resultFactory, templateData, propertiesProvider)) };
	}
}
