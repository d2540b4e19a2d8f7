package de.gallanix.cadenza.core.template.precondition;

import de.gallanix.cadenza.core.template.TableResultMap;

/**
 * This interface supports to check if an associated model can handle a table or
 * not.
 */
public interface ITemplatePrecondition {

	/**
	 * @throws PreconditionFailedException
	 *             if the model cannot use the table
	 */
	public void checkPrecondition(TableResultMap tableResult)
			throws PreconditionFailedException;
}
