/*
 * Supplies the display text for each point signature type, which the combo box renderer in
 * PointSignatureTypeSelectionComponent shows. getLabel double-dispatches through the type's accept
 * method to a visitor that has one callback per kind of type.
 */
package de.gallanix.gis.gisterm.pro.map.layer.feature.marker;

import de.gallanix.gis.gisterm.map.layer.feature.IPointSignatureTypeVisitor;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class PointSignatureTypeUi extends AbstractObjectUi<PointSignatureType> {

  @Override
  public String getLabel(final PointSignatureType type) {
    // A one-element array lets the anonymous visitor write the result, because captured locals
    // must be effectively final.
    final String[] printName = new String[1];
    type.accept(new IPointSignatureTypeVisitor() {
      @Override
      public void visitCircle(final PointSignatureType visitedType) {
        printName[0] = "Kreis"; //$NON-NLS-1$
      }

      @Override
      public void visitSquare(final PointSignatureType visitedType) {
        printName[0] = "Quadrat"; //$NON-NLS-1$
      }

      @Override
      public void visitTriangle(final PointSignatureType visitedType) {
        printName[0] = "Dreieck"; //$NON-NLS-1$
      }

      @Override
      public void visitCharacter(final PointSignatureType visitedType) {
        printName[0] = "Schrift"; //$NON-NLS-1$
      }

      @Override
      public void visitImage(final PointSignatureType visitedType) {
        printName[0] = "Bild"; //$NON-NLS-1$
      }

      @Override
      public void visitDiamond(final PointSignatureType visitedType) {
        printName[0] = "Raute"; //$NON-NLS-1$
      }
    });
    // Stays null if accept calls none of the visit methods.
    return printName[0];
  }
}
