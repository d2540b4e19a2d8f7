/*
 * Keeps one data source's attribute mappings in an insertion-ordered map keyed by the destination
 * name that each mapping reports. Subclasses supply accept, which picks their own visit overload.
 */
package de.gallanix.cadenza.core.businessobject.mapping;

import net.gallanix.commons.core.util.Ensure;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mappings by destination attribute name, in the order they were added; a destination may be
 * mapped only once.
 */
public abstract class AbstractAttributeMappingList implements IAttributeMappingList {

  private final Map<String, IAttributeMapping> mappings = new LinkedHashMap<String, IAttributeMapping>();

  public void addAttributeMapping(IAttributeMapping attributeMapping) {
    final String name = attributeMapping.getDestinationAttributeName();
    // The check runs before put, so a second mapping for a name already present never gets the
    // chance to overwrite the first; its message names the destination.
    Ensure.ensureArgumentFalse("duplicate mapping for " + name, mappings.containsKey(name)); //$NON-NLS-1$
    mappings.put(name, attributeMapping);
  }

  @Override
  public String[] getAttributeNames() {
    // The order follows insertion because the map is a LinkedHashMap; with no mappings the array
    // is empty.
    return mappings.keySet().toArray(new String[mappings.size()]);
  }

  @Override
  public IAttributeMapping getAttributeMapping(String destinationAttributeName) {
    return mappings.get(destinationAttributeName);
  }

  @Override
  public boolean containsDestinationAttribute(String destinationAttributeName) {
    return mappings.containsKey(destinationAttributeName);
  }
}
