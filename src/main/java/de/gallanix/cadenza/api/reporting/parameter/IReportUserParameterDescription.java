package de.gallanix.cadenza.api.reporting.parameter;

/**
 * Some minimal interface for an abstract description of user input for use in a <code>ProgrammedResultReport</code>.
 * Descriptions can be obtained from an
 * <code>IReportUserInputFactory</code> implementation and added to the user input for
 * report generation via an <code>IReportUserInputDescription</code>.
 * @see IReportUserInputDescription
 * @see IReportUserInputFactory
 * @see IReportUserChoice
 */
public interface IReportUserParameterDescription {
	// marker interface, no methods required
}
