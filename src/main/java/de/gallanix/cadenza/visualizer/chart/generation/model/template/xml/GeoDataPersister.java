/*
 * Writes a GeoData as text elements for the east, north and optional description attribute names,
 * and rebuilds it from them.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.GeoData;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class GeoDataPersister implements IPersistenceConstants {

	public void write(GeoData geoData, Element element) {
		// East and north names are written unconditionally, matching read, which treats them as
		// required.
		ElementUtilities.addTextElement(element, TAG_EAST_ATTRIBUTE_NAME, geoData.getEastAttributeName());
		ElementUtilities.addTextElement(element, TAG_NORTH_ATTRIBUTE_NAME, geoData.getNorthAttributeName());
		if (geoData.getDescriptionAttributeName() != null) {
			ElementUtilities.addTextElement(element, TAG_DESCRIPTION_ATTRIBUTE_NAME, geoData.getDescriptionAttributeName());
		}
	}

	public GeoData read(Element geoDataElement) throws XmlParseException {
		String eastAttributeName = ElementUtilities.getRequiredTextElementValue(geoDataElement, TAG_EAST_ATTRIBUTE_NAME);
		String northAttributeName = ElementUtilities.getRequiredTextElementValue(geoDataElement, TAG_NORTH_ATTRIBUTE_NAME);
		// The description element is optional, so the rebuilt GeoData may hold a null description
		// name, mirroring write, which omits the element for null.
		String descriptionAttributeName = ElementUtilities.getTextElementValue(geoDataElement, TAG_DESCRIPTION_ATTRIBUTE_NAME);
		return new GeoData(eastAttributeName, northAttributeName, descriptionAttributeName);

	}
}
