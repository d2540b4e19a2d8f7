/*
 * Keeps name/value attribute pairs in insertion order and lets one name appear several times.
 * Pairs are appended one at a time or built from parallel arrays. They are read back as distinct
 * names, as all values for one name, or as the raw pairs.
 */
package de.gallanix.cadenza.core.result.editable;

import de.gallanix.lib.tools.NameValuePair;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.ITransformer;

public class AttributeContext {
  private final List<NameValuePair> attributes = new ArrayList<NameValuePair>();

  public String[] getAttributeNames() {
    // The LinkedHashSet drops repeated names but keeps first-seen order, so pairs (a,1), (b,2),
    // (a,3) give the names a, b.
    final Set<String> attributeNames = new LinkedHashSet<String>();
    for (final NameValuePair attribute : attributes) {
      attributeNames.add(attribute.getName());
    }
    return attributeNames.toArray(new String[attributeNames.size()]);
  }

  /**
   * Pairs names[i] with values[i], so the values array must be at least as long as the names
   * array; a null names array gives an empty context.
   */
  public static AttributeContext createContext(String[] attributeNames, String[] attributeValues) {
    AttributeContext attributeContext = new AttributeContext();
    if (attributeNames != null) {
      for (int i = 0; i < attributeNames.length; i++) {
        attributeContext.addAttribute(attributeNames[i], attributeValues[i]);
      }
    }
    return attributeContext;
  }

  public void addAttribute(final String name, final String value) {
    attributes.add(new NameValuePair(name, value));
  }

  public String[] getAttributeValues(final String name) {
    // Keeps the pairs whose name equals the given one and maps each to its value; for pairs (a,1),
    // (b,2), (a,3) and name a the values are 1 and 3.
    NameValuePair[] attributesArray = attributes.toArray(new NameValuePair[attributes.size()]);
    NameValuePair[] filteredAttributes = ArrayUtilities.filter(attributesArray,
        new IPredicate<NameValuePair>() {
          @Override
          public boolean evaluate(NameValuePair value) {
            return value.getName().equals(name);
          }
        });
    return ArrayUtilities.transform(filteredAttributes, String.class, new ITransformer<NameValuePair, String>() {
      @Override
      public String transform(NameValuePair input) {
        return input.getValue();
      }
    });
  }

  public NameValuePair[] getNameValuePairs() {
    return attributes.toArray(new NameValuePair[attributes.size()]);
  }
}
