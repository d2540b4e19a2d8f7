/*
 * Copies each chart type's properties to and from one element, building the richer types by
 * chaining to simpler ones. Area writes the outline color and outlineVisible; column adds
 * clusterWidth; bar and reference value reuse column unchanged; stacked area adds is100Percent to
 * area; stacked column adds clusterWidth to stacked area; stacked bar reuses stacked column. Each
 * restore method passes the object's current value as the default, so absent values leave it
 * unchanged, and returns the object it was given.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.DAreaChartProperties;
import de.gallanix.cadenza.diag.DBarChartProperties;
import de.gallanix.cadenza.diag.DColumnChartProperties;
import de.gallanix.cadenza.diag.DReferenceValueChartProperties;
import de.gallanix.cadenza.diag.DStackedAreaChartProperties;
import de.gallanix.cadenza.diag.DStackedBarChartProperties;
import de.gallanix.cadenza.diag.DStackedColumnChartProperties;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class ChartTypePropertyPersister {

	public static void persistAreaChartProperties(Element xmlElem, DAreaChartProperties areaChartProperties) {
		DomUtil.appendColorChild(xmlElem, "OutlineColor", areaChartProperties.getOutlineColor());
		ElementUtilities.addAttribute(xmlElem, "outlineVisible", areaChartProperties.isOutlineVisible());
	}

	public static DAreaChartProperties restoreAreaChartProperties(Element xmlElem, DAreaChartProperties areaChartProperties)
			throws XmlParseException {
		// Reading the current value first makes it the fallback: if outlineVisible is absent,
		// setOutlineVisible receives exactly what isOutlineVisible just returned, so the call
		// changes nothing.
		areaChartProperties.setOutlineColor(DomUtil.restoreColor(xmlElem, "OutlineColor", areaChartProperties
				.getOutlineColor()));
		areaChartProperties.setOutlineVisible(DomUtil.restoreBoolean(xmlElem, "outlineVisible", areaChartProperties
				.isOutlineVisible()));
		return areaChartProperties;
	}

	public static void persistBarChartProperties(Element xmlElem, DBarChartProperties barChartProperties) {
		// A bar is written exactly as a column, which compiles only because DBarChartProperties is
		// a DColumnChartProperties; the two outputs differ only in the element name chosen by the
		// caller.
		persistColumnChartProperties(xmlElem, barChartProperties);
	}

	public static DBarChartProperties restoreBarChartProperties(Element xmlElem, DBarChartProperties barChartProperties)
			throws XmlParseException {
		restoreColumnChartProperties(xmlElem, barChartProperties);
		return barChartProperties;
	}

	public static void persistColumnChartProperties(Element xmlElem, DColumnChartProperties columnChartProperties) {
		// Column output starts with the area values, since the column object is passed as a
		// DAreaChartProperties, and then adds clusterWidth.
		persistAreaChartProperties(xmlElem, columnChartProperties);
		ElementUtilities.addAttribute(xmlElem, "clusterWidth", columnChartProperties.getClusterWidth());
	}

	public static DColumnChartProperties restoreColumnChartProperties(Element xmlElem,
			DColumnChartProperties columnChartProperties) throws XmlParseException {
		restoreAreaChartProperties(xmlElem, columnChartProperties);
		// clusterWidth falls back to the current width, so a document lacking it keeps the
		// existing setting.
		columnChartProperties.setClusterWidth(DomUtil.restoreInt(xmlElem, "clusterWidth", columnChartProperties
				.getClusterWidth()));
		return columnChartProperties;
	}

	public static void persistReferenceValueChartProperties(Element xmlElem,
			DReferenceValueChartProperties referenceValueChartProperties) {
		persistColumnChartProperties(xmlElem, referenceValueChartProperties);
	}

	public static DReferenceValueChartProperties restoreReferenceValueChartProperties(Element xmlElem,
			DReferenceValueChartProperties referenceValueChartProperties) throws XmlParseException {
		restoreColumnChartProperties(xmlElem, referenceValueChartProperties);
		return referenceValueChartProperties;
	}

	public static void persistStackedAreaChartProperties(Element xmlElem, DStackedAreaChartProperties stackedAreaChartProperties) {
		// Stacked area builds on area, not column, so its output has no clusterWidth.
		persistAreaChartProperties(xmlElem, stackedAreaChartProperties);
		ElementUtilities.addAttribute(xmlElem, "is100Percent", stackedAreaChartProperties.is100Percent());
	}

	public static DStackedAreaChartProperties restoreStackedAreaChartProperties(Element xmlElem,
			DStackedAreaChartProperties stackedAreaChartProperties) throws XmlParseException {
		restoreAreaChartProperties(xmlElem, stackedAreaChartProperties);
		stackedAreaChartProperties.set100Percent(DomUtil.restoreBoolean(xmlElem, "is100Percent", stackedAreaChartProperties
				.is100Percent()));
		return stackedAreaChartProperties;
	}

	public static void persistStackedBarChartProperties(Element xmlElem,
			DStackedBarChartProperties stackedBarChartProperties) {
		persistStackedColumnChartProperties(xmlElem, stackedBarChartProperties);
	}

	public static DStackedBarChartProperties restoreStackedBarChartProperties(Element xmlElem,
			DStackedBarChartProperties stackedBarChartProperties) throws XmlParseException {
		restoreStackedColumnChartProperties(xmlElem, stackedBarChartProperties);
		return stackedBarChartProperties;
	}

	public static void persistStackedColumnChartProperties(Element xmlElem,
			DStackedColumnChartProperties stackedColumnChartProperties) {
		// Stacked column builds on stacked area rather than on column, so its element carries
		// outline color, outlineVisible, is100Percent and clusterWidth, the last written by this
		// method.
		persistStackedAreaChartProperties(xmlElem, stackedColumnChartProperties);
		ElementUtilities.addAttribute(xmlElem, "clusterWidth", stackedColumnChartProperties.getClusterWidth());
	}

	public static DStackedColumnChartProperties restoreStackedColumnChartProperties(
			Element xmlElem, DStackedColumnChartProperties stackedColumnChartProperties) throws XmlParseException {
		restoreStackedAreaChartProperties(xmlElem, stackedColumnChartProperties);
		// Restore order mirrors persist: the stacked area values first, then clusterWidth with the
		// current width as fallback.
		stackedColumnChartProperties.setClusterWidth(DomUtil.restoreInt(xmlElem, "clusterWidth", stackedColumnChartProperties
				.getClusterWidth()));
		return stackedColumnChartProperties;
	}
}
