package de.gallanix.cadenza.gisterm.web.monitoring;

/**
 * Collects the monitoring data of the map server; the servlet context utilities hold the one
 * instance of a web application.
 */
public class MapServerMonitoringCollector {
}
