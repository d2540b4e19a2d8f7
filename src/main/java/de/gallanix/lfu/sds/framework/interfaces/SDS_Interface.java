/*
 * Exposes the selector container, calls a selector from multi-valued attributes, and takes the GIS
 * interface.
 */
package de.gallanix.lfu.sds.framework.interfaces;

import de.gallanix.lfu.sds.framework.selector.ISelectorContainer;

public interface SDS_Interface {
	
	
	public ISelectorContainer getSelectorContainer();


	
	
	public void callSelector( MultiValuedAttributeList attributes );
	
	public void setGIS_Interface(GIS_Interface gisInterface);
	
}
