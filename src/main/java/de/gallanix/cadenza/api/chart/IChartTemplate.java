/*
 * Declares a chart template that renders itself as a BufferedImage or a GIF file of a requested
 * size, with a separate image for its legend. Its axis bounds can be set, using dates on the X
 * axis and plain numbers on the Y axis.
 */
package de.gallanix.cadenza.api.chart;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.ITemplate;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Date;

public interface IChartTemplate extends ITemplate {
    public void saveAsGif(File file, Dimension size) throws ProcessExecutionFailedException;

    void setMinimumX(Date minimum);

    void setMaximumX(Date maximum);

    void setMinimumY(double minimum);

    void setMaximumY(double maximum);

    BufferedImage createBufferedImage(Dimension dimension) throws ProcessExecutionFailedException;

    BufferedImage createBufferedImageForLegend(Dimension dimension) throws ProcessExecutionFailedException;
}
