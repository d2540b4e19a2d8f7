/*
 * Builds Swing legend icons for chart data series, with painting left to subclasses. The icon made
 * by createIcon keeps the style options it was given and calls back into this factory each time it
 * is painted or measured, so the size and drawing always come from the factory's overridable
 * methods. Subclasses draw in icon-local coordinates, with 13 by 13 pixels as the default area.
 */
package de.gallanix.cadenza.diag.view2d.legend.icons;

import com.klg.jclass.chart.JCSymbolStyle;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

public abstract class AbstractChartLegendIconFactory
		implements
			IChartLegendIconFactory {
	/**
	 * Each call returns a new lightweight icon bound to these options; nothing is drawn until
	 * Swing calls paintIcon.
	 */
	public final Icon createIcon(final ChartDataSeriesStyleOptions options) {
		return new Icon() {
			@Override
			public void paintIcon(final Component c,
					final Graphics g,
					final int x,
					final int y) {
				// Moving the origin to the icon position lets subclasses draw from (0, 0); the
				// paint call needs a Graphics2D.
				g.translate(x, y);
				AbstractChartLegendIconFactory.this.paintIcon((Graphics2D) g, options);
				// Undoes the shift so the caller's graphics context is left as it was for the next
				// component it paints.
				g.translate(-x, -y);
			}

			@Override
			public int getIconWidth() {
				return doGetIconWidth();
			}

			@Override
			public int getIconHeight() {
				return doGetIconHeight();
			}

		};
	}

	/**
	 * The 13-pixel default gives drawing coordinates 0 to 12 on each axis.
	 */
	protected int doGetIconHeight() {
		return 13;
	}

	protected int doGetIconWidth() {
		return 13;
	}

	protected abstract void paintIcon(Graphics2D g,
			ChartDataSeriesStyleOptions options);

	protected final void paintSymbol(Graphics2D g,
			ChartDataSeriesStyleOptions options) {
		JCSymbolStyle symbolStyle = new JCSymbolStyle(options.getSymbol()
				.getIndex(), options.getColor(), 12);
		symbolStyle.setSize(6);
		// Centres the symbol horizontally, for example at x 15 for a 30-pixel-wide icon, and at
		// row 6 of the 13-pixel height.
		symbolStyle.draw(g, doGetIconWidth() / 2, 6);
	}

}
