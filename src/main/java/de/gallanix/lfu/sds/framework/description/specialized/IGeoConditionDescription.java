/*
 * Extends the basic map condition description with geo data: a database-mapped geo attribute, a
 * condition link description and an array of geo relation descriptions.
 */
package de.gallanix.lfu.sds.framework.description.specialized;

import de.gallanix.lfu.sds.framework.description.IConditionLinkDescription;
import de.gallanix.lfu.sds.framework.description.IGeoRelationDescription;
import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;

public interface IGeoConditionDescription extends IBasicMapConditionDescription {

  SimpleDatabaseAttributeMappingSource getGeoAttribute();
  IConditionLinkDescription getGeoLinkDescription(); 
  IGeoRelationDescription[] getGeoRelations();
}
