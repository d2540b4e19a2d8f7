/*
 * Extends the provider so that processings can also be added to it.
 */
package de.gallanix.smartgraphics.processing;

public interface IGraphicsObjectProcessingRegistry extends IGraphicsObjectProcessingProvider {

  void addProcessing(IRegisteredGraphicsObjectProcessing processing);

}
