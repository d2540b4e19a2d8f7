/*
 * Supplies Swing actions for a given menu, which a MenuType constant identifies.
 */
package de.gallanix.cadenza.pro.extensions;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;

import javax.swing.Action;

public interface IMenuActionProviderExtension extends ICadenzaModelExtension {

	public Action[] getActionsFor(MenuType menuType);

	public static class MenuType {
		public static final MenuType FILE = new MenuType();

		/**
		 * Private, so FILE stays the only instance.
		 */
		private MenuType() {
			// Do nothing
		}
	}
}
