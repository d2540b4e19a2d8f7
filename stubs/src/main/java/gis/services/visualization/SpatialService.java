// Stand-in for the map engine (GISterm): the spatial visualization service (only its type is used).
package gis.services.visualization;

public class SpatialService {
}
