package de.gallanix.cadenza.api.reporting.parameter;

/**
 * An interface for creating abstract descriptions to ask the user for report parameters.
 * @see IUserParameterScript
 * @see IReportUserInputDescription
 * @see IReportUserParameterDescription
 * @see IReportUserChoice
 */
public interface IReportUserInputFactory {
	
	/**
	 * Creates some abstract description for a pre-defined (not modifiable) user report parameter.
	 * @param parameterName the name of the report parameter to define
	 * @param defaultValue the fixed default value to be used by the <code>ProgrammedResultReport</code>
	 *  during report generation.
	 * @return returns an instance of an internal used <code>IReportUserParameterDescription</code> representing 
	 * this description.
	 * @see IReportUserParameterDescription
	 */
	public IReportUserParameterDescription createFixedParameter(String parameterName, Object defaultValue);
	
	/**
	 * Creates some abstract description for a user report parameter allowing the user to choose between multiple
	 * options.
	 * @param parameterName the name of the parameter to be included in the generated Report later
	 * @param printLabel the <code>String</code> label displayed to the user
	 * @param choices an array of <code>IReportUserChoice</code> objects describing the options to choose
	 * @return returns an instance of an internal used <code>IReportUserParameterDescription</code> representing 
	 * this description.
	 * @see IReportUserChoice
	 * @see IReportUserParameterDescription
	 */
	public IReportUserParameterDescription createChoiceParameter(String parameterName, String printLabel, IReportUserChoice[] choices);
	
	/**
	 * Creates a single user input option consisting of both a <code>String</code> 
	 * to be displayed to the user and some related value used for report generation.
	 * @param printValue the <code>String</code> to be displayed to the user
	 * @param userReportValue the <code>Object</code> to be used for generation internally
	 * @return an instance of an internal used <code>IReportUserChoice</code> representing this description.
	 * @see IReportUserChoice
	 * @see IReportUserParameterDescription
	 */
	public IReportUserChoice createChoice(String printValue, Object userReportValue);
}
