/*
 * Defines the single page of the line style dialog. It creates its LineStyleEditPanel only in
 * createContent and derives the user message from the edit model's current state. Once the content
 * exists, each model change runs the input-check listener supplied by the base class.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.line;

import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.IImagedSignatureEditConfiguration;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.style.AbstractStyleDialogPage;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.component.IComponentContainer;

public class LineStyleDialogPage extends AbstractStyleDialogPage {

	/**
	 * Shared informational message, returned whenever no error applies.
	 */
	private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
			"Stellen Sie bitte die gewünschten Optionen zur Darstellung der Linien-Objekte ein.");
	
	private final IComponentContainer previewPanel;
	private final IImagedSignatureEditConfiguration configuration;
	private LineStyleEditPanel panel;

	public LineStyleDialogPage(
			LineStyleEditModel model,
			IComponentContainer previewPanel,
			IImagedSignatureEditConfiguration configuration) {
		super(model, DEFAULT_MESSAGE);
		// configuration is not checked here, but LineStyleEditPanel rejects a null configuration
		// when the content is built.
		this.configuration = configuration;
		Ensure.ensureArgumentNotNull(previewPanel);
		this.previewPanel = previewPanel;
	}

	public IBasicMessage createCurrentMessage() {
		LineStyleEditModel lineStyleEditModel = (LineStyleEditModel)getModel();
		// Example: an image-based signature type with no image file path chosen yields the ERROR
		// message; any other combination yields the default message.
		if (lineStyleEditModel.getLineSignatureType().isImaged() && 
			lineStyleEditModel.getImageFilePath() == null) {
			return new BasicMessage(
					"Es wurde noch keine Bilddatei ausgewählt. Wählen Sie eine Bilddatei aus"
					+ " dem Repository oder verwenden Sie einen anderen Linientyp.",
					MessageType.ERROR);
		}
		return DEFAULT_MESSAGE;
	}

	public JComponent createContent() {
		LineStyleEditModel model = (LineStyleEditModel)getModel();
		panel = new LineStyleEditPanel(model, previewPanel, configuration);
		// The listener is registered only once the content exists, so later model edits trigger
		// the input check.
		getModel().addChangeListener(getCheckInputValidListener());
		return panel.getContent();
	}
	
	public String getTitle() {
		return "Liniensignatur";
	}
	
	public void requestFocus() {
		// Requires createContent to have run first; before that panel is null and this throws
		// NullPointerException.
		this.panel.requestFocus();
	}
	
}
