/*
 * Decides which point signature types the editor offers and builds one style panel per type, in
 * the same order. A visitor picks the panel class: circle, square, triangle and diamond share
 * SimplePointSignatureStylePanel, while character and image get their own panels.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.gis.gisterm.map.layer.feature.IPointSignatureTypeVisitor;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.character.CharacterPointSignatureStylePanel;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.image.ImagePointSignatureStylePanel;

public class PointSignatureStylePanelFactory {

  public static PointSignatureStylePanel[] createStylePanels(final PointSignatureEditModel model, final IImagedSignatureEditConfiguration configuration) {

    PointSignatureType[] signatureTypes = getPointSignatureTypes(configuration);
    // The array has one slot per type, and slot i is filled for signatureTypes[i].
    final PointSignatureStylePanel[] stylePanels = new PointSignatureStylePanel[signatureTypes.length];

    for (int i = 0; i < stylePanels.length; i++) {
      // The visitor is an anonymous class and can only capture an effectively final copy of the
      // loop index.
      final int index = i;
      signatureTypes[i].accept(new IPointSignatureTypeVisitor() {

        @Override
        public void visitCircle(PointSignatureType type) {
          stylePanels[index] = new SimplePointSignatureStylePanel(type, model);
        }

        @Override
        public void visitSquare(PointSignatureType type) {
          stylePanels[index] = new SimplePointSignatureStylePanel(type, model);
        }

        @Override
        public void visitTriangle(PointSignatureType type) {
          stylePanels[index] = new SimplePointSignatureStylePanel(type, model);
        }

        @Override
        public void visitCharacter(PointSignatureType type) {
          stylePanels[index] = new CharacterPointSignatureStylePanel(model);
        }

        @Override
        public void visitImage(PointSignatureType type) {
          // Reached only when IMAGE is in the list, and the fixed list used when the file chooser
          // is unavailable does not contain it. So the chooser is requested only from a
          // configuration that offers one.
          stylePanels[index] = new ImagePointSignatureStylePanel(model, configuration.createImageFileChooserDialogPanel());
        }

        @Override
        public void visitDiamond(PointSignatureType type) {
          stylePanels[index] = new SimplePointSignatureStylePanel(type, model);
        }

      });
    }
    return stylePanels;
  }

  public static PointSignatureType[] getPointSignatureTypes(IImagedSignatureEditConfiguration configuration) {
    PointSignatureType[] signatureTypes;
    // Example: WITHOUT_IMAGES yields five types (circle, square, diamond, triangle, character),
    // and so five panels in that order.
    if (configuration.isImageFileChooserAvailable()) {
      signatureTypes = PointSignatureType.getAll();
    }
    else {
      signatureTypes = new PointSignatureType[] {
                                                 PointSignatureType.CIRCLE,
                                                 PointSignatureType.SQUARE,
                                                 PointSignatureType.DIAMOND,
                                                 PointSignatureType.TRIANGLE,
                                                 PointSignatureType.CHARACTER
      };
    }
    return signatureTypes;
  }
}
