/*
 * Picks the condition settings implementation by the description's condition type, and both kinds
 * wrap the given table model. Date conditions also receive a DateConfiguration built from the
 * description's date format.
 */
package de.gallanix.cadenza.selection.engine.api;

import de.gallanix.cadenza.api.selection.condition.IConditionSettings;
import de.gallanix.cadenza.selection.engine.api.condition.DateConditionSettings;
import de.gallanix.cadenza.selection.engine.api.condition.DefaultConditionSettings;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.date.DateConfiguration;

public class ConditionSettingsFactory {

	public IConditionSettings createConditionSettings(
			final IConditionDescription conditionDescription, final TableModel tableModel) {
		switch (conditionDescription.getConditionType()) {
		case DATE_CONDITION:
			return new DateConditionSettings(tableModel, new DateConfiguration(conditionDescription
					.getDateFormat()));
		// Every condition type other than DATE_CONDITION lands here, so a new type that needs its
		// own settings class must get its own case above.
		default: {
			return new DefaultConditionSettings(tableModel);
		}

		}

	}

}
