/*
 * Base for processing options that keep a result id and map each source object id to the providers
 * registered for it. Subclasses register providers with addProvider, and callers query by id
 * through providesSource and getSourceProviders. dispose empties the map, so every id becomes
 * unknown again.
 */
package de.gallanix.cadenza.core.dataprocessing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractProcessingOption implements IProcessingOption {

  private String resultId;
  private final Map<String, Collection<INamedReportElementProvider>> providers = new HashMap<String, Collection<INamedReportElementProvider>>();

  @Override
  public String getResultId() {
    return resultId;
  }

  @Override
  public void setResultId(String resultId) {
    this.resultId = resultId;
  }

  @Override
  public boolean providesSource(String objectId) {
    return providers.containsKey(objectId);
  }

  @Override
  public INamedReportElementProvider[] getSourceProviders(String objectId) {
    Collection<INamedReportElementProvider> allProviders = providers.get(objectId);
    if (allProviders == null) {
      // An unknown id gives null rather than an empty array, matching providesSource returning
      // false.
      return null;
    }
    // A fresh array is returned, so callers changing it leave the registered list untouched.
    return allProviders.toArray(new INamedReportElementProvider[allProviders.size()]);
  }

  protected void addProvider(String sourceId, INamedReportElementProvider provider) {
    // The list is created on the first use of an id; a provider added twice is listed twice.
    if (!providesSource(sourceId)) {
      providers.put(sourceId, new ArrayList<INamedReportElementProvider>());
    }
    providers.get(sourceId).add(provider);
  }

  protected void dispose() {
    providers.clear();
  }
}
