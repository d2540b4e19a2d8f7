/*
 * Gives access to the SDS service, the spatial service and the GisTerm block, and brings the GIS
 * to the front.
 */
package de.gallanix.lfu.sds.framework.interfaces;

import app.uis.sds.SDS_Service;

import gis.gisterm.GisTerm;
import gis.services.visualization.SpatialService;

public interface GIS_Interface
{

	public SDS_Service getSDSService();
	
	public SpatialService getSpatialService();
	
	public void gisToFront();

	public GisTerm getGisTermBlock();
	 	
}
