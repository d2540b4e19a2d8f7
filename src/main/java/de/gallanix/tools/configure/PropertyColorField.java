/*
 * Edits a color property as a read-only text field whose background holds the current color, with
 * a button that opens a JColorChooser to change it. The background is the only stored state:
 * setValue parses text into it and getValue formats it back as a 0x hex string. Each accepted
 * choice notifies the owning model through the PropertiesView.
 */
package de.gallanix.tools.configure;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * RGB-Color-Property-Field
 */
public class PropertyColorField extends JPanel implements PropertyField {

	private JTextField colorLabel;
	private JButton chooserButton;
	
	private PropertiesView propertiesView;
	private String propertyName;

	/** Contructor */
	public PropertyColorField(
			final PropertiesView propertiesView,
			final String propertyName) {

		super(new BorderLayout());
		this.propertiesView = propertiesView;
		this.propertyName = propertyName;

		colorLabel = new JTextField();
		// Not editable, so the chooser button is the only way a user changes the color.
		colorLabel.setEditable(false);
		add(colorLabel, BorderLayout.CENTER);

		chooserButton = new JButton("\u00c4ndern");
		add(chooserButton, BorderLayout.EAST);

		chooserButton.addActionListener(
				new ActionListener()  {	
							public void actionPerformed(ActionEvent e) {
							// The dialog starts at the current color; cancelling returns null,
							// which leaves the color unchanged and the model not notified.
							Color chosen = JColorChooser.showDialog(PropertyColorField.this, "Farbe w\u00e4hlen", colorLabel.getBackground());
							// dialog was cancelled
							if (chosen == null) {
								return;
							}
							colorLabel.setBackground(chosen);
							propertiesView.getPropertiesModel().propertyValueHasChanged(PropertyColorField.this);
							}
						}
								);
	}

	/** Get the Property name */
	@Override
	public String getName() {
		return propertyName;
	}

	/** Parameters are not used by this field */
	public void setParameters(Hashtable params) {
		
	}
	
	/** Get the Property-Value (RGB-Color) */
	public String getValue() {
		// The mask drops the alpha byte, so orange 0xFFFF8000 becomes "0xff8000". Leading zeros
		// are not padded, so pure blue gives "0xff", which Color.decode reads back as the same
		// blue.
		return "0x"+Integer.toHexString(colorLabel.getBackground().getRGB() & 0xFFFFFF);
	}
	
	/** Set the Property-Value (RGB-Color) */
	public void setValue(String value) {
		if (value == null){
			colorLabel.setBackground(Color.black);
		} else {
			// Color.decode accepts forms such as "0x…", "#…" or plain decimal, and throws
			// NumberFormatException on other text.
			colorLabel.setBackground(Color.decode(value));
		}
	}
}
