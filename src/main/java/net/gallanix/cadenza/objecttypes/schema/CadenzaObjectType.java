package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.Element;

/**
 * 
 * 
 *                 Root tag
 *                     - an element which represents a Cadenza object type
 *             
 * 
 */
public interface CadenzaObjectType
    extends Element, CadenzaObjectTypeType
{


}
