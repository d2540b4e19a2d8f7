package de.gallanix.cadenza.api.reporting.parameter;

/**
 * Some abstract description implementing one possible choice for a <code>choice parameter</code>.
 * All instances can be included in an <code>IReportUserParameterDescription</code> of type
 *  <code>IReportUserInputFactory.createChoiceParameter()</code>.
 * @see IReportUserInputFactory
 * @see IReportUserInputDescription
 * @see IReportUserParameterDescription
 */
public interface IReportUserChoice {

}
