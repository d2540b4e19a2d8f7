/*
 * Eagerly created process-wide singleton holding diagram defaults: a color server (initially an
 * IdenticalGroupColorServer), the visualizer properties (null until set), and a map from sample
 * date texts to date pattern strings, prefilled with nine entries.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.util.ColorServer;
import de.gallanix.cadenza.diag.util.IdenticalGroupColorServer;

import java.util.HashMap;
import java.util.Map;

public class VisualizerModule {

	private VisualizerProperties visualizerProperties;

	/**
	 * Created when the class loads; the constructor is private, so this is the only instance.
	 */
	private static VisualizerModule instance = new VisualizerModule();
	private ColorServer defaultColorServer = new IdenticalGroupColorServer();

	/**
	 * Keys are sample renderings and values are patterns. Adding an existing description replaces
	 * its pattern, and getSupportedDateFormats returns this same map, so changes are visible to
	 * every caller.
	 */
	private final Map	supportedFormats	= new HashMap();

	private VisualizerModule() {
		fillSupportedDateFormats();
	}

	private void fillSupportedDateFormats() {

		supportedFormats.put("19.06.1990", "dd.MM.yyyy");
		supportedFormats.put("19.06.90", "dd.MM.yy");
		supportedFormats.put("19.06.90 13:30", "dd.MM.yy H:mm");
		supportedFormats.put("Jun 1990", "MMM yyyy");
		supportedFormats.put("Jun", "MMM");
		supportedFormats.put("1990", "yyyy");
		supportedFormats.put("90", "yy");
		supportedFormats.put("12. Jun", "dd. MMM");
		supportedFormats.put("12:30:23", "HH:mm:ss");
	}

	public static VisualizerModule getInstance() {
		return instance;
	}

	public void addSupportedDateFormat(String description, String formatString) {
		supportedFormats.put(description, formatString);
	}

	public Map getSupportedDateFormats() {
		return supportedFormats;
	}

	public ColorServer getDefaultColorServer() {
		return defaultColorServer;
	}

	public void setDefaultColorServer(final ColorServer colorServer) {
		this.defaultColorServer = colorServer;
	}

	public void setVisualizerProperties(final VisualizerProperties properties) {
		this.visualizerProperties = properties;
	}

	/**
	 * Returns null until setVisualizerProperties has been called.
	 */
	public VisualizerProperties getProperties() {
		return visualizerProperties;
	}
}
