package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.Element;

/**
 * 
 * 
 *                 Root tag
 *                     - an element which represents a DBMapping for a syntax rule
 *             
 * 
 */
public interface DbMapping
    extends Element, DatabaseMappingType
{


}
