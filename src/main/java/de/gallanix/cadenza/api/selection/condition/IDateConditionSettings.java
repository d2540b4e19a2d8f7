package de.gallanix.cadenza.api.selection.condition;

import de.gallanix.cadenza.api.result.IAttribute;

import java.util.Date;

/**
 * Simplifies the retrieval of the start and end date attributes
 * from date condition settings.
 */
public interface IDateConditionSettings extends IConditionSettings {
    /**
     * Each row of settings has a start date here and an end date in getEndDateAttribute.
     */
    IAttribute<Date> getStartDateAttribute();

    IAttribute<Date> getEndDateAttribute();
}
