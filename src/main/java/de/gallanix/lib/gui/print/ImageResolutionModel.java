/*
 * Holds one ImageResolution value and tells listeners, through the inherited property-change
 * support, each time the setter is called.
 */
package de.gallanix.lib.gui.print;

import de.gallanix.lib.image.ImageResolution;
import de.gallanix.lib.model.AbstractPropertyModel;

import java.beans.PropertyChangeEvent;

import net.gallanix.commons.core.util.Ensure;

public class ImageResolutionModel extends AbstractPropertyModel {

	public static final String PROPERTY_IMAGE_RESOLUTION = "ImageResolution";

	private ImageResolution imageResolution;

	public ImageResolutionModel(ImageResolution imageResolution) {
		super();
		Ensure.ensureArgumentNotNull(imageResolution);
		this.imageResolution = imageResolution;
	}

	public ImageResolutionModel() {
		// Starts at ImageResolution.NORMAL when no value is given.
		this(ImageResolution.NORMAL);
	}

	public ImageResolution getImageResolution() {
		return this.imageResolution;
	}

	public void setImageResolution(ImageResolution imageResolution) {
		// The event is built before the field is overwritten so it carries the previous value as
		// its old value.
		final PropertyChangeEvent event = new PropertyChangeEvent(this,
				PROPERTY_IMAGE_RESOLUTION, this.imageResolution, imageResolution);
		this.imageResolution = imageResolution;
		firePropertyChangeEvent(event);
	}
}
