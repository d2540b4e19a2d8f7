/*
 * Supplies processings for the object types given in an array, returning them as an array.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;

public interface IGraphicsObjectProcessingProvider {

  IGraphicsObjectProcessing[] getProcessings(IGraphicsObjectType[] objectTypes);

}
