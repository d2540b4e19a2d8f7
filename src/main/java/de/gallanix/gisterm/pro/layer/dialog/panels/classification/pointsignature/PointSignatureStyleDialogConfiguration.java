/*
 * Dialog configuration with a single page, the point signature page, built from the given model,
 * image configuration and preview panel.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.gisterm.pro.layer.dialog.panels.classification.style.AbstractStyleEditDialogConfiguration;

import net.gallanix.commons.swing.component.IComponentContainer;

public class PointSignatureStyleDialogConfiguration extends AbstractStyleEditDialogConfiguration {

  public PointSignatureStyleDialogConfiguration(PointSignatureEditModel model, IImagedSignatureEditConfiguration configuration, IComponentContainer previewPanel) {
    super(new PointSignatureStyleDialogPage(model, configuration, previewPanel));
  }
}
