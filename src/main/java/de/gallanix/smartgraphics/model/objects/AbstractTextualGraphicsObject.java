/*
 * Base for textual graphics objects whose rendering is fixed to a physical strategy wrapping a
 * clipping text renderer. The resize type is left at the default FREE, and subclasses cannot
 * replace the strategy because the getter is final.
 */
package de.gallanix.smartgraphics.model.objects;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.rendering.IGraphicsObjectRenderStrategy;
import de.gallanix.smartgraphics.model.objects.rendering.PhysicalRenderStrategy;
import de.gallanix.smartgraphics.renderer.ClippingTextualGraphicsObjectRenderer;

public abstract class AbstractTextualGraphicsObject extends AbstractGraphicsObject
		implements
			ITextualGraphicsObject {

	/**
	 * Each object gets its own strategy and renderer, created with the object, with no virtual
	 * height offset.
	 */
	private final IGraphicsObjectRenderStrategy renderStrategy = new PhysicalRenderStrategy(
			new ClippingTextualGraphicsObjectRenderer());

	public AbstractTextualGraphicsObject(PhysicalArea area) {
		super(area);
	}

	@Override
	public final IGraphicsObjectRenderStrategy getRenderStrategy() {
		return renderStrategy;
	}
}
