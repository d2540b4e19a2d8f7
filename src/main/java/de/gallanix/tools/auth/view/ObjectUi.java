/*
 * Presents an IObject in Swing widgets with no icon, its runtime print name as label and its plain
 * name as tooltip.
 */
package de.gallanix.tools.auth.view;

import javax.swing.Icon;

import de.gallanix.lib.auth.security.IObject;
import net.gallanix.commons.swing.ui.IObjectUi;

public class ObjectUi implements IObjectUi<IObject> {

	@Override
	public Icon getIcon(IObject value) {
		return null;
	}

	@Override
	public String getLabel(IObject value) {
		return value.getRuntimePrintname();
	}

	@Override
	public String getToolTipText(IObject value) {
		return value.getName();
	}
}
