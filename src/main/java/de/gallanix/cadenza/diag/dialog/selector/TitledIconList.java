/*
 * Shows TitledIcon entries in a single-selection Swing list wrapped in its own etched scroll pane,
 * and draws each row with the entry's title and an image loaded from VisualizerChartResources.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.module.VisualizerChartResources;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

public class TitledIconList extends JList {

	private JScrollPane pane;

	class TitledIconListCellRenderer extends DefaultListCellRenderer {
		/**
		 * The superclass sets the text via toString, i.e. the title. The cast means every list
		 * element must be a TitledIcon.
		 */
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			Component retValue = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			setIcon(getChartTypeImageFor((TitledIcon)value));
			return retValue;
		}
	}

	public TitledIconList() {
		this(new Object[0]);
	}

	public TitledIconList(Object[] titledIcons) {
		super(titledIcons);
		// Selects the first entry. With an empty array, JList ignores the index, so
		// getSelectedIcon then returns null.
		this.setSelectedIndex(0);
		getSelectionModel().setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
		this.pane = new JScrollPane(this);
		this.pane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		setCellRenderer(new TitledIconListCellRenderer());
	}

	/**
	 * The list already sits in this pane's viewport, so callers add the pane, not the list, to
	 * their layout.
	 */
	public JScrollPane getPane() {
		return this.pane;
	}

	private static Icon getChartTypeImageFor(TitledIcon titledIcon) {
		// equals is not overridden here, so these are identity checks, and the two no-type entries
		// get no image.
		if (TitledIcon.NONE_TYPE.equals(titledIcon) || TitledIcon.NO_TYPES.equals(titledIcon)) {
			return null;
		}
		// For example, PIE_TYPE gives type/type_pie.gif.
		String imageName = "type/" + titledIcon.getIconName() + ".gif";
		return VisualizerChartResources.getInstance().getImageIcon(imageName);
	}

	public TitledIcon getSelectedIcon() {
		return (TitledIcon)this.getSelectedValue();
	}

}
