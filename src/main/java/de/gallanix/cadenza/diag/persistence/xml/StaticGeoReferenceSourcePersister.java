/*
 * Converts a static geo reference to a dom4j element and back: a referenceType attribute on the
 * root plus one GeoDataValue child per coordinate, holding east, north and an optional reference
 * value. load rebuilds a DGeoReferenceImpl from these and wraps it in a StaticGeoReferenceSource.
 * save gets the geo reference from the source and writes the same layout.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.datasource.DReferenceValueGeoReference;
import de.gallanix.cadenza.diag.persistence.DGeoReferenceImpl;
import de.gallanix.cadenza.diag.persistence.DGeoReferenceSource;
import de.gallanix.cadenza.diag.persistence.StaticGeoReferenceSource;
import de.gallanix.lib.io.SourceException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.List;

import org.dom4j.Element;

public class StaticGeoReferenceSourcePersister implements
		GeoReferenceSourceDOMPersister,
		PersistenceConstants {

	@Override
	public DGeoReferenceSource load(Element rootElement)
			throws SourceException, XmlParseException {
		String referenceString = rootElement.attributeValue("referenceType");
		// DomUtil turns the attribute string into the int type, the reverse of the
		// getGeoReferenceTypeAsString call in save.
		int referenceType = DomUtil.restoreGeoReferenceType(referenceString);
		DGeoReferenceImpl reference = new DGeoReferenceImpl(referenceType);
		List geoDataValueElements = rootElement.elements("GeoDataValue");

		for (int dataIndex = 0; dataIndex < geoDataValueElements.size(); dataIndex++) {
			Element geoDataValueElement = (Element) geoDataValueElements.get(dataIndex);

			double east = ElementUtilities.getRequiredDoubleAttributeValue(geoDataValueElement,
					"east");
			double north = ElementUtilities.getRequiredDoubleAttributeValue(geoDataValueElement,
					"north");

			// The coordinate is added before its reference value is set, so dataIndex already
			// names an existing coordinate; the element's position gives that index.
			reference.addCoordinate(new Double(east), new Double(north));
			if (ElementUtilities.hasAttribute(geoDataValueElement, "referenceValue")) {
				double referenceValue = ElementUtilities.getRequiredDoubleAttributeValue(
						geoDataValueElement, "referenceValue");
				reference.setReferenceValue(dataIndex, referenceValue);
			}

		}

		return new StaticGeoReferenceSource(reference);
	}

	@Override
	public void save(DGeoReferenceSource source, Element rootElement)
			throws SourceException {
		DGeoReference reference = source.createGeoReference();

		rootElement.addAttribute("referenceType", DomUtil.getGeoReferenceTypeAsString(reference));
		for (int referenceIndex = 0; referenceIndex < reference.getGeoCoordinateCount(); referenceIndex++) {
			Element geoDataValue = rootElement.addElement("GeoDataValue");
			DGeoCoordinate coordinate = reference.getGeoCoordinate(referenceIndex);

			ElementUtilities.addAttribute(geoDataValue, "east", coordinate.getEast());
			ElementUtilities.addAttribute(geoDataValue, "north", coordinate.getNorth());
			// A reference value is written only for references implementing
			// DReferenceValueGeoReference, and only when it is not NaN. Load leaves coordinates
			// without the attribute with no reference value set.
			if (reference instanceof DReferenceValueGeoReference) {
				DReferenceValueGeoReference valueReference = (DReferenceValueGeoReference) reference;
				if (!Double.isNaN(valueReference.getReferenceValue(referenceIndex))) {
					ElementUtilities.addAttribute(geoDataValue, "referenceValue", valueReference.getReferenceValue(referenceIndex));
				}
			}
		}
	}

}
