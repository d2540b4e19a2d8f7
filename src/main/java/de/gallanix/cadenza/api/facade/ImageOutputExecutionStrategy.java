/*
 * Renders a template to a GIF file. The target file and image size are fixed at construction, and
 * execute fetches the template's image processing and passes both to saveAsGif.
 */
package de.gallanix.cadenza.api.facade;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;
import de.gallanix.cadenza.api.template.IImageProcessing;
import de.gallanix.cadenza.api.template.ITemplate;

import java.awt.Dimension;
import java.io.File;

public class ImageOutputExecutionStrategy extends AbstractExecutionStrategy<IImageProcessing> {

	private final File file;
	private final Dimension size;

	public ImageOutputExecutionStrategy(File file, Dimension size) {
		super(IImageProcessing.class);
		this.file = file;
		this.size = size;
	}

	@Override
	public void execute(ITemplate template) throws ProcessExecutionFailedException {
		getProcessing(template).saveAsGif(file, size);
	}

}
