/*
 * Edits a chart's header and footer through one shared set of controls. A combo box picks which of
 * the two property objects is current, updatePanel copies its values into the controls, and each
 * control's listener writes its new value straight back into the current object. Header and footer
 * objects can be given at construction or later through the setters. Each setter re-evaluates the
 * combo selection, so only the side currently chosen is loaded into the controls.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.dialog.selector.BooleanSelector;
import de.gallanix.cadenza.diag.dialog.selector.ColorSelector;
import de.gallanix.cadenza.diag.dialog.selector.FontSelector;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;
import de.gallanix.cadenza.diag.dialog.selector.TextSelector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.EndOfLineMarkerComponent;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class HeaderFooterPanel extends PropertyControlPanel {

	private DHeaderProperties headerProperties;
	private DHeaderProperties footerProperties;
	/**
	 * The object being edited; it is one of the two fields above, or null when the chosen side has
	 * not been given one. Every selector listener writes here, so the chosen side needs its object
	 * before the user changes a control.
	 */
	private DHeaderProperties properties;
	private JComboBox choice;
	/**
	 * Its text is switched by updatePanel between header and footer wording.
	 */
	private JLabel textLabel;
	private ColorSelector backgroundColor;
	private ColorSelector foregroundColor;
	private FontSelector font;
	private TextSelector text;
	private BooleanSelector opaque;
	private BooleanSelector visible;

	public HeaderFooterPanel() {
		// Both sides start empty and have to be supplied through the setters.
		this(null, null);
	}

	public HeaderFooterPanel(DHeaderProperties headerProperties,
			DHeaderProperties footerProperties) {
		super(getText("visualizer.headerFooterTab")); //$NON-NLS-1$
		// The controls must exist before the setters run, since setSelectedProperties reads the
		// combo box and updatePanel fills the selectors. Example: with both objects given, the
		// header setter loads the header into the controls, because the first combo entry is
		// selected. The footer setter then finds the header still selected, and setProperties
		// returns early without touching the controls.
		addComponent(layoutConfigurationPanel());
		if (headerProperties != null)
			setHeaderProperties(headerProperties);
		if (footerProperties != null)
			setFooterProperties(footerProperties);
	}

	public void setHeaderProperties(DHeaderProperties headerProperties) {
		this.headerProperties = headerProperties;
		setSelectedProperties();
	}

	public void setFooterProperties(DHeaderProperties footerProperties) {
		this.footerProperties = footerProperties;
		setSelectedProperties();
	}

	protected JComponent layoutConfigurationPanel() {
		int[] width = { PADDING, 0, PADDING, 0, PADDING, 0, PADDING };
		int[] height = { PADDING, 0, PADDING, 0, 0, PADDING, 0, PADDING, 0, PADDING, 0, PADDING, 0, PADDING };
		JPanel panel = new JPanel(new GridDialogLayout(2, false));

		// choice Header/Footer
		textLabel = new JLabel(getText("visualizer.headerText")); //$NON-NLS-1$
		panel.add(getPropertiesChoice());
		// visible check box
		panel.add(getVisibleSelector().getSelectionComponent(),
				GridDialogLayoutData.RIGHT);
		panel.add(textLabel);
		panel.add(new EndOfLineMarkerComponent());
		// header text
		GridDialogLayoutData overallSpanData = new GridDialogLayoutData(
				GridDialogLayoutData.FILL_HORIZONTAL);
		// Shared by the text field and the font selector, so each of them spans two columns.
		overallSpanData.setHorizontalSpan(2);
		panel.add(getTextSelector().getSelectionComponent(), overallSpanData);
		// color and opaque check box
		ColorSelector foregroundColorSelector = getForegroundColorSelector();
		panel.add(new JLabel(getText("visualizer.foregroundColor"))); //$NON-NLS-1$
		panel.add(foregroundColorSelector.getColorButton());
		ColorSelector backgroundColorSelector = getBackgroundColorSelector();
		panel.add(new JLabel(getText("visualizer.backgroundColor"))); //$NON-NLS-1$
		panel.add(backgroundColorSelector.getColorButton());
		BooleanSelector opaqueSelector = getOpaqueSelector();
		panel.add(opaqueSelector.getSelectionComponent());
		panel.add(new EndOfLineMarkerComponent());
		// font selector
		FontSelector fontSelector = getFontSelector();
		panel.add(fontSelector.getSelectionComponent(), overallSpanData);
		return panel;
	}

	private TextSelector getTextSelector() {
		// Created once during layout; its listener copies the edited text into whichever object is
		// current, not into a fixed header or footer, and the other selectors below follow the
		// same pattern.
		text = new TextSelector(null);
		text.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setText(text.getText());
			}
		});
		return text;
	}

	private FontSelector getFontSelector() {
		font = new FontSelector(null);
		font.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setFont(font.getFont());
			}
		});
		return font;
	}

	private BooleanSelector getVisibleSelector() {
		visible = new BooleanSelector(getText("visualizer.visible"), false); //$NON-NLS-1$
		visible.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setVisible(visible.getValue());
			}
		});
		return visible;
	}

	private BooleanSelector getOpaqueSelector() {
		opaque = new BooleanSelector(getText("visualizer.opaque"), false); //$NON-NLS-1$
		opaque.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setOpaque(opaque.getValue());
			}
		});
		return opaque;
	}

	private ColorSelector getBackgroundColorSelector() {
		backgroundColor = new ColorSelector();
		backgroundColor.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setBackgroundColor(backgroundColor.getColor());
			}
		});
		return backgroundColor;
	}

	private ColorSelector getForegroundColorSelector() {
		foregroundColor = new ColorSelector();
		foregroundColor.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setForegroundColor(foregroundColor.getColor());
			}
		});
		return foregroundColor;
	}

	private JComboBox getPropertiesChoice() {
		choice = new JComboBox(new Object[] { getText("visualizer.header"), //$NON-NLS-1$
				getText("visualizer.footerCombo") }); //$NON-NLS-1$
		choice.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				setSelectedProperties();
			}
		});
		return choice;
	}

	private void setSelectedProperties() {
		// Picks the side by comparing the shown entry with the header text: the first entry maps
		// to headerProperties and any other entry to footerProperties.
		setProperties(choice.getSelectedItem().equals(
				getText("visualizer.header")) ? headerProperties //$NON-NLS-1$
				: footerProperties);
	}

	private void setProperties(DHeaderProperties properties) {
		// Skips reloading when the object is already current, as when the footer is set while the
		// header is selected.
		if (properties == this.properties)
			return;
		this.properties = properties;
		updatePanel();
	}

	private void updatePanel() {
		// Choosing a side whose properties were never set reaches here with null; the controls
		// then keep their current values.
		if (properties == null)
			return;
		// Copies each stored value into its selector so the controls show the newly current
		// object.
		foregroundColor.setColor(properties.getForegroundColor());
		backgroundColor.setColor(properties.getBackgroundColor());
		text.setText(properties.getText());
		visible.setBoolean(properties.isVisible());
		opaque.setBoolean(properties.isOpaque());
		font.setFont(properties.getFont());
		// The wording follows identity with footerProperties, so if header and footer are the same
		// object, the label shows the footer text.
		textLabel
				.setText(properties == footerProperties ? getText("visualizer.footerText") : getText("visualizer.headerText")); //$NON-NLS-1$ //$NON-NLS-2$
		// Invalidated because the new wording can change the label's preferred size.
		textLabel.invalidate();
	}
}
