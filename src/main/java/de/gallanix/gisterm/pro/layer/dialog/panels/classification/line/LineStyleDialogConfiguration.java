/*
 * Builds the dialog configuration for line styles by handing the abstract base a single
 * LineStyleDialogPage made from the edit model, the preview panel and the image signature
 * configuration.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.line;

import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.IImagedSignatureEditConfiguration;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.style.AbstractStyleEditDialogConfiguration;

import net.gallanix.commons.swing.component.IComponentContainer;

public class LineStyleDialogConfiguration extends AbstractStyleEditDialogConfiguration {

	public LineStyleDialogConfiguration(
			LineStyleEditModel model, 
			IComponentContainer previewPanel,
			IImagedSignatureEditConfiguration configuration) {
		super(new LineStyleDialogPage(model, previewPanel, configuration));
	}
}
