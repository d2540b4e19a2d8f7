/*
 * Builds on demand a button that is bound to a SelectionList. Subclasses supply the icon, the
 * name, the click handler and a selection listener. The listener is registered on the list and run
 * once when the button is created, so the button's state matches the current selection from the
 * start.
 */
package de.gallanix.lib.gui.selection.widgets;

import de.gallanix.lib.gui.selection.SelectionList;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractListSelectionButton {

	private final SelectionList list;
	private JButton button;

	public AbstractListSelectionButton(final SelectionList list) {
		super();
		Ensure.ensureArgumentNotNull(list);
		this.list = list;
	}

	private final JButton createButton() {
		final JButton newButton = new JButton(getIcon());
		final ListSelectionListener selectionListener = createListSelectionListener(newButton);
		list.addListSelectionListener(selectionListener);
		// Subclass listeners must therefore accept a null event.
		selectionListener.valueChanged(null);
		newButton.setName(getName());
		newButton.addActionListener(createActionListener());
		return newButton;
	}

	protected abstract Icon getIcon();

	protected abstract String getName();

	protected abstract ActionListener createActionListener();

	protected abstract ListSelectionListener createListSelectionListener(JButton newButton);

	public final JButton getButton() {
		// The button is built on the first call only, so the listener is registered on the list
		// just once. The check is not synchronized.
		if (button == null) {
			button = createButton();
		}
		return button;
	}

	protected Object[] getSelectedListValues() {
		return list.getSelectedValues();
	}

	public SelectionList getList() {
		return list;
	}

}
