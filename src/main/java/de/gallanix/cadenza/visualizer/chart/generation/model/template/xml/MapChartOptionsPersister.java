/*
 * Stores map chart options as boolean attributes on the map element, plus a nested background map
 * element and an optional predefined positioning element, and reads them back into a fresh
 * MapChartOptions.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartOptions;
import de.gallanix.cadenza.visualizer.core.backgroundmap.xml.BackgroundMapOptionsPersister;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class MapChartOptionsPersister implements IPersistenceConstants {

	public void write(MapChartOptions mapChartOptions, Element mapElement) {
		ElementUtilities.addAttribute(mapElement, ATTRIBUTE_AREA_PROPORTIONAL_PIE, mapChartOptions.isAreaProportionalPie());
		ElementUtilities.addAttribute(mapElement, ATTRIBUTE_GEOREFERENCE_LINE_VISIBLE, mapChartOptions.isGeoReferenceLineVisible());
		ElementUtilities.addAttribute(
				mapElement,
				ATTRIBUTE_GEOREFERENCE_POINT_VISIBLE,
				mapChartOptions.isGeoReferencePointVisible());
		ElementUtilities.addAttribute(
				mapElement,
				ATTRIBUTE_GEO_LOCATION_AS_TITLES_VISIBLE,
				mapChartOptions.isGeoLocationAsTitlesVisible());
		// Background map options are written unconditionally, but the positioning element only
		// when one is set.
		new BackgroundMapOptionsPersister().addElement(
				mapElement,
				TAG_BACKGROUND_MAP,
				mapChartOptions.getBackgroundMapOptions());
		if (mapChartOptions.getPredefinedPositioning() != null) {
			new MapChartPositioningPersister().addElement(
					mapElement,
					TAG_PREDEFINED_POSITIONING,
					mapChartOptions.getPredefinedPositioning());
		}
	}

	public MapChartOptions read(Element mapElement) throws XmlParseException {
		MapChartOptions options = new MapChartOptions();
		// The area-proportional and both georeference flags are read as required attributes.
		options.setAreaProportionalPie(ElementUtilities.getRequiredBooleanAttributeValue(
				mapElement,
				ATTRIBUTE_AREA_PROPORTIONAL_PIE));

		options.setGeoReferenceLineVisible(ElementUtilities.getRequiredBooleanAttributeValue(
				mapElement,
				ATTRIBUTE_GEOREFERENCE_LINE_VISIBLE));
		options.setGeoReferencePointVisible(ElementUtilities.getRequiredBooleanAttributeValue(
				mapElement,
				ATTRIBUTE_GEOREFERENCE_POINT_VISIBLE));
		// The geo location flag is optional; when absent, it keeps the value a new MapChartOptions
		// starts with.
		options.setGeoLocationAsTitlesVisible(ElementUtilities.getBooleanAttributeValue(mapElement,
				ATTRIBUTE_GEO_LOCATION_AS_TITLES_VISIBLE,
				options.isGeoLocationAsTitlesVisible()));
		Element backgroundMapElement = mapElement.element(TAG_BACKGROUND_MAP);
		if (backgroundMapElement != null) {
			// Reads into the options' existing background map object in place; without the
			// element, that object keeps its defaults.
			new BackgroundMapOptionsPersister().read(backgroundMapElement, options.getBackgroundMapOptions());
		}

		Element mapChartPositioningElement = mapElement.element(TAG_PREDEFINED_POSITIONING);
		if (mapChartPositioningElement != null) {
			// Without the element, the predefined positioning is left unset.
			options.setPredefinedPositioning(new MapChartPositioningPersister()
					.read(mapChartPositioningElement));
		}
		return options;
	}
}
