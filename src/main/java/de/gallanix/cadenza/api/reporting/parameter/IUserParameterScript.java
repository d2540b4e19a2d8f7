package de.gallanix.cadenza.api.reporting.parameter;

import de.gallanix.cadenza.api.IResult;

/**
 * <p>The method <tt>addUserInputParameters</tt> of this very simple interface can be
 * implemented to add an arbitrary number of user relevant input parameters to the parameter UI 
 * used by the user of a <tt>ProgrammedResultReport</tt> to generate reports.</p>
 * 
 * @see de.gallanix.cadenza.api.template.TemplateType#PROGRAMMED_RESULT_REPORT
 */
public interface IUserParameterScript {
	
	/**
	 * This method is called to get a description for the parameters to be displayed to the user to generate a
	 * report or chart. During the call the implementation can use an <code>IReportUserInputFactory</code>
	 * to create corresponding <code>IReportUserParameterDescription</code> objects combined into a single report
	 * input description to be transferred back to the framework.
	 * @param userInputFactory the factory to create user input descriptions
	 * @param userInputDescription the object to put the input descriptions into to be passed to the user input dialog
	 * @param currentConstraint the current input result as a parameter for the current report creation so far
	 * @see IReportUserInputFactory
	 * @see IReportUserInputDescription
	 */
	void addUserInputParameters(
			IReportUserInputFactory userInputFactory, 
			IReportUserInputDescription userInputDescription, 
			IResult currentConstraint);

}
