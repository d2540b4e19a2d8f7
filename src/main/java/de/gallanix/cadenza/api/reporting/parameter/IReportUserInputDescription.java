package de.gallanix.cadenza.api.reporting.parameter;

/**
 * Some minimal interface for building an abstract user input description, aggregating multiple different 
 * <code>parameter description</code> (<code>IReportUserParameterDescription</code>)
 * @see IReportUserParameterDescription
 */
public interface IReportUserInputDescription {

	/**
	 * Adds a user parameter description to the user input description for the ProgrammedResultReport
	 * @param userParameterDescription see <code>IReportUserInputFactory</code>
	 * @see IReportUserParameterDescription
	 */
	public void addUserParameter(IReportUserParameterDescription userParameterDescription);
}
