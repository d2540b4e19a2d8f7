/*
 * Implements the marker type but adds no state or behavior of its own.
 */
package de.gallanix.smartgraphics.model.objects.types;

public class TextualGraphicsObjectType implements IGraphicsObjectType {

}
