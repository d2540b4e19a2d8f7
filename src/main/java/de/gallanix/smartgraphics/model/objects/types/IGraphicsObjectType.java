/*
 * Empty marker interface that declares no methods, so implementing classes only gain a shared
 * type.
 */
package de.gallanix.smartgraphics.model.objects.types;

public interface IGraphicsObjectType {

}
