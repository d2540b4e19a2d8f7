/*
 * Declares the selection workflow. Callers find selector descriptors by name or by the conditions
 * they contain, then load them into selectors, optionally chained to an earlier result. A loaded
 * selector is run either for a full result or only for a row count. The API also exposes a
 * descriptor's attributes and key attributes, plus condition settings obtained from a result, with
 * isConditionSettingsAvailable to test for them first.
 */
package de.gallanix.cadenza.api.selection;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.IResultType;
import de.gallanix.cadenza.api.exception.ProcessConfigurationException;
import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.selection.condition.IConditionSettings;
import de.gallanix.cadenza.core.result.IColumnAttribute;

public interface ISelectionApi {
    ISelectorDescriptor getSelectorDescriptor(String selectorName);

    ISelectorDescriptor[] getSelectorsContainingCondition(String conditionName);

    ISelectorDescriptor[] getSelectorsContainingConditions(String[] conditionNames);

    /**
     * Runs the same search as the overload that takes only condition names, but is also given a
     * result type name.
     */
    ISelectorDescriptor[] getSelectorsContainingConditions(String resultType, String[] conditionNames);

    ISelector loadSelector(ISelectorDescriptor selectorDescriptor) throws ProcessConfigurationException;

    /**
     * Loads the given selector chained to the result of a previous selector.
     */
    ISelector loadChainingSelector(ISelectorDescriptor chainedSelectorDescriptor, IResult previousSelectorResult);

    ISelectorResult execute(ISelector selector) throws ProcessExecutionFailedException;

    /**
     * Takes the same loaded selector as execute but returns only a count.
     */
    int queryResultCount(ISelector selector) throws ProcessExecutionFailedException;

    IObjectTypeChainingSelectorContext getObjectTypeChainingSelectorContext(IResultType resultType);

    IColumnAttribute[] getAttributes(ISelectorDescriptor selectorDescriptor);

    boolean isKeyAttribute(ISelectorDescriptor selectorDescriptor, String attributeName);

    IConditionSettings getConditionSettings(IResult result, String conditionName);

    boolean isConditionSettingsAvailable(IResult result, String conditionName);
}
