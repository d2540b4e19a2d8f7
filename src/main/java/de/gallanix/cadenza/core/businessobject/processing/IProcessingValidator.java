package de.gallanix.cadenza.core.businessobject.processing;

public interface IProcessingValidator {

	/**
	 * Sets the ProcessingFactory which will produce the processings that shall be checked for validity.
	 * 
	 * @param processingFactory
	 *            The processing factory to validate this validator against.
	 */
	public void setResultProcessingFactory(ITemplateResultProcessingFactory processingFactory);

	/**
	 * @return <code>true</code> if the processing factory and this validator are valid for each other.
	 */
	public boolean isValid();

}
