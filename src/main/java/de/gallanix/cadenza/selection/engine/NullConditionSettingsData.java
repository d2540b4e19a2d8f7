/*
 * Supplies condition settings data that refuses every operation: each of its three methods throws
 * UnsupportedOperationException. IndependentSelectorManagementEngine places one in every context
 * it creates, so any path that reaches saving, deleting or the navigator tree through it fails at
 * once instead of silently doing nothing.
 */
package de.gallanix.cadenza.selection.engine;

import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsData;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.common.model.table.IMutableTableModel;

public class NullConditionSettingsData implements IConditionSettingsData{
	@Override
	public void saveSettings(final String[] path, final String printName,
			final IConditionDescription conditionDescription,
			final IMutableTableModel resultModel) {
		throw new UnsupportedOperationException("not implemented");
	}

	@Override
	public void deleteSettings(final String[] path) {
		throw new UnsupportedOperationException("not implemented");
		
	}

	@Override
	public IRawNavigatorTree getRawNavigatorTree() {
		throw new UnsupportedOperationException("not implemented");
	}

}
