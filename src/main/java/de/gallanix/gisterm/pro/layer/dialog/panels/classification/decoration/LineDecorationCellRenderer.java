/*
 * Renders each LineDecoration entry of a list or combo box as a small drawn line instead of text.
 * The default renderer first sets up colours and borders, then its icon is replaced by a 17x16
 * icon painted on demand. The icon draws a horizontal line and adds two arrowhead strokes for
 * ARROW.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.decoration;

import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

public class LineDecorationCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(
			JList list, 
			Object value, 
			int index,
			boolean isSelected, 
			boolean cellHasFocus) {
		
		// The superclass call sets background, border and selection colours on this component; the
		// same component is then reused and returned for every cell.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		
		// Any entry that is not a LineDecoration throws ClassCastException here; a null entry
		// passes and is drawn as a plain line.
		LineDecoration decoration = (LineDecoration)value;
		setIcon(createIcon(decoration, list, isSelected));
		// Clears the text the default renderer derived from the value, so only the icon shows.
		setText(null);
		return this;
	}

	private Icon createIcon(final LineDecoration decoration, final JList list, final boolean isSelected) {
		return new Icon() {
			public void paintIcon(Component c, Graphics g, int x, int y) {
				// The stroke colour follows the selection state so the line stays visible against
				// the selection background.
				if (isSelected) {
					g.setColor(list.getSelectionForeground());
				} 
				else {
					g.setColor(list.getForeground());
				}
				// Example with x=0, y=0: endX is 15 and midY is 8, so the line runs from (1,8) to
				// (15,8) and the arrowhead strokes end at (9,5) and (9,11).
				final int endX = x + getIconWidth() - 2;
				final int midY = y + getIconHeight() / 2;
				g.drawLine(x + 1, midY, endX, midY);
				if (decoration == LineDecoration.ARROW) {
					g.drawLine(endX, midY, endX - 6, midY - 3);
					g.drawLine(endX, midY, endX - 6, midY + 3);
				}
			}

			public int getIconWidth() {
				return 17;
			}

			public int getIconHeight() {
				return 16;
			}
		};
	}
}
