/*
 * Adds a test of whether a processing applies to a given list of object types.
 */
package de.gallanix.smartgraphics.processing;

import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;

public interface IRegisteredGraphicsObjectProcessing
    extends IGraphicsObjectProcessing {

  public boolean supports(
      IGraphicsObjectType... types);
}
