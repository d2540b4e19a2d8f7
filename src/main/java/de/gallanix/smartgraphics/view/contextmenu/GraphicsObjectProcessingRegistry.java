/*
 * Keeps the registered processings in a list. For a given set of object types, it returns those
 * processings whose supports method accepts the types, in registration order. Both methods are
 * synchronized on the registry, so registering and querying from different threads see a
 * consistent list.
 */
package de.gallanix.smartgraphics.view.contextmenu;

import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;
import de.gallanix.smartgraphics.processing.IGraphicsObjectProcessing;
import de.gallanix.smartgraphics.processing.IGraphicsObjectProcessingRegistry;
import de.gallanix.smartgraphics.processing.IRegisteredGraphicsObjectProcessing;

import java.util.ArrayList;
import java.util.List;

public class GraphicsObjectProcessingRegistry implements IGraphicsObjectProcessingRegistry {

  /**
   * Registration order is kept and duplicates are not filtered out, so a processing added twice is
   * returned twice.
   */
  private final List<IRegisteredGraphicsObjectProcessing> processings = new ArrayList<IRegisteredGraphicsObjectProcessing>();

  @Override
  public synchronized void addProcessing(IRegisteredGraphicsObjectProcessing processing) {
    processings.add(processing);
  }

  @Override
  public synchronized IGraphicsObjectProcessing[] getProcessings(IGraphicsObjectType[] types) {
    List<IGraphicsObjectProcessing> supportedProcessings = new ArrayList<IGraphicsObjectProcessing>();
    for (int i = 0; i < processings.size(); i++) {
      IRegisteredGraphicsObjectProcessing processing = processings.get(i);
      // Each processing receives the whole type array, so it decides for the selection as a whole
      // rather than per object.
      if (processing.supports(types)) {
        supportedProcessings.add(processing);
      }
    }
    // Builds a new array on every call. When nothing matches, the array is empty rather than null,
    // which ContextMenuWorker relies on when it checks the length.
    IGraphicsObjectProcessing[] array = new IGraphicsObjectProcessing[supportedProcessings.size()];
    return supportedProcessings.toArray(array);
  }

  /**
   * Erstellt eine neue Registry und fügt ein delete processing hinzu
   */
  public static IGraphicsObjectProcessingRegistry createDefaultRegistry() {
    IGraphicsObjectProcessingRegistry registry = new GraphicsObjectProcessingRegistry();
    registry.addProcessing(new DeleteGraphicsObjectProcessing());
    return registry;
  }
}
