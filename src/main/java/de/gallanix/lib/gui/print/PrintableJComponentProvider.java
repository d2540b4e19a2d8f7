/*
 * Supplies the Swing component that a caller should print.
 */
package de.gallanix.lib.gui.print;

import javax.swing.JComponent;

public interface PrintableJComponentProvider {
	public JComponent getPrintableComponent();
}
