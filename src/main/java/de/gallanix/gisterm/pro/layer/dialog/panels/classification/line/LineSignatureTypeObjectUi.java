/*
 * Maps line signature types to German display labels by double dispatch. The type calls back the
 * matching visit method on a local visitor, which records the label that finish then returns.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.line;

import de.gallanix.gis.gisterm.map.layer.feature.ILineSignatureTypeVisitor;
import de.gallanix.gis.gisterm.map.layer.feature.LineSignatureType;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class LineSignatureTypeObjectUi extends AbstractObjectUi<LineSignatureType> {

	public String getLabel(LineSignatureType value) {
		// A null type yields a null label without creating a visitor.
		if (value == null) {
			return null;
		}
		class LabelVisitor implements ILineSignatureTypeVisitor {
			private String label;

			public void visitNormal(LineSignatureType lineSignatureType) {
				this.label = "Linie";
			}

			public void visitImage(LineSignatureType lineSignatureType) {
				this.label = "Bild";
			}

			public void visitCombined(LineSignatureType lineSignatureType) {
				this.label = "Kombiniert";
			}
			
			/**
			 * Returns null if accept invoked none of the visit methods.
			 */
			public String finish() {
				return label;
			}	
		}
		LabelVisitor visitor = new LabelVisitor();
		value.accept(visitor);
		return visitor.finish();
	}
}
