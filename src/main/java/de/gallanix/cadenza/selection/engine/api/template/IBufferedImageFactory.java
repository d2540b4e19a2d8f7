/*
 * Rendering callback that SimpleChartTemplate passes into one shared chart-building path, so chart
 * and legend images differ only here.
 */
package de.gallanix.cadenza.selection.engine.api.template;

import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.diag.sitraka.DResolution;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public interface IBufferedImageFactory {

  BufferedImage createBufferedImage(DBusinessChart businessChart, Dimension size, DResolution resolution);
}
