package de.gallanix.cadenza.integration.dbase.export.tableresult;

import java.util.HashMap;
import java.util.Map;

/**
 * Eine Abbildung die zu einem Feld des DBF Headers den passenden Namen des Attributes zurückgibt.
 * 
 */
public class AttributeNameMapping {

  /**
   * A later mapping for the same field name replaces the earlier one; an unknown field name yields
   * null.
   */
  private final Map<String, String> attributeNamesByDbaseFieldName = new HashMap<>();

  public void setNameMapping(final String dbaseFieldName, final String originalAttributeName) {
    attributeNamesByDbaseFieldName.put(dbaseFieldName, originalAttributeName);
  }

  public String getOriginalAttributeName(final String dbaseFieldName) {
    return attributeNamesByDbaseFieldName.get(dbaseFieldName);
  }
}
