/*
 * Writes a data domain as a named child element and rebuilds a new DDataDomain from such a child,
 * using static methods only.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.datasource.DDataDomain;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class DataDomainDomPersister implements PersistenceConstants {

	public static void appendDataDomainElement(Element parent, String elementName, DDataDomain dataDomain) {
		Element dataDomainElement = parent.addElement(elementName);
		// A null description or unit is left out, and restore reads an absent attribute back as
		// null, so null values survive a save and load.
		if (dataDomain.getDescription() != null) {
			dataDomainElement.addAttribute("description", dataDomain.getDescription());
		}
		if (dataDomain.getUnit() != null) {
			dataDomainElement.addAttribute("unit", dataDomain.getUnit());
		}
		// geoReferenceable is written only when true, which restores correctly because the restore
		// default is false.
		if (dataDomain.isGeoReferenceable()) {
			dataDomainElement.addAttribute("geoReferenceable", DomUtil.getBooleanString(dataDomain.isGeoReferenceable()));
		}
		ElementUtilities.addAttribute(dataDomainElement, "type", dataDomain.getType());
	}

	public static DDataDomain restoreDataDomain(Element parent, String elementName) throws XmlParseException {
		Element element = parent.element(elementName);
		if (element == null) {
			return null;
		}

		String description = DomUtil.restoreString(element, "description", null);
		String unit = DomUtil.restoreString(element, "unit", null);
		boolean isGeoReferenciable = DomUtil.restoreBoolean(element, "geoReferenceable", false);
		// type is read without any fallback, unlike the values above; a missing element has
		// already been answered with null.
		int type = ElementUtilities.getRequiredIntAttributeValue(element, "type");
		return new DDataDomain(description, unit, type, isGeoReferenciable);
	}
}
