/*
 * Shared base for execution strategies: it holds the processing interface type a strategy needs
 * and fetches that interface from a template.
 */
package de.gallanix.cadenza.api.facade;

import de.gallanix.cadenza.api.template.ITemplate;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractExecutionStrategy<T> implements ITemplateExecutionStrategy {

	protected final Class<T> processingClass;

	public AbstractExecutionStrategy(Class<T> processingClass) {
		this.processingClass = processingClass;
	}

	protected T getProcessing(ITemplate template) {
		T processing = template.get(processingClass);
		// The looked-up processing is checked against null, with a message naming the template and
		// this strategy's concrete class.
		Ensure.ensureNotNull(template + " does not support " + getClass(), processing);
		return processing;
	}

}
