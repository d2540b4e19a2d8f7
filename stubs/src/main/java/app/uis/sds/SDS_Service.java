// Stand-in for the map engine (GISterm): the selector service as the map client knows it (only its type is used).
package app.uis.sds;

public class SDS_Service {
}
