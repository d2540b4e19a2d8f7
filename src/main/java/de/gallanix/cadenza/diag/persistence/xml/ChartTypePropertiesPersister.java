/*
 * Saves and restores the per-chart-type settings of one data series group under a single
 * ChartTypeProperties element. Saving appends all seven type-specific children, each filled from
 * the group's properties object for that type by the matching ChartTypePropertyPersister method.
 * Loading looks up each child separately and updates the group's existing properties objects in
 * place, so an absent child leaves that type's current values as they were. The casts require
 * getChartTypeProperties to return the subclass matching the requested DChartType.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.DAreaChartProperties;
import de.gallanix.cadenza.diag.DBarChartProperties;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DColumnChartProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DReferenceValueChartProperties;
import de.gallanix.cadenza.diag.DStackedAreaChartProperties;
import de.gallanix.cadenza.diag.DStackedBarChartProperties;
import de.gallanix.cadenza.diag.DStackedColumnChartProperties;
import de.gallanix.lib.io.XmlParseException;

import org.dom4j.Element;

public class ChartTypePropertiesPersister implements PersistenceConstants {

	/**
	 * Only the first ChartTypeProperties child of xmlElem is read, since dom4j's element(name)
	 * returns the first match.
	 */
	public void load(Element xmlElem, DDataSeriesGroup dataSeriesGroup) throws XmlParseException {
		Element typePropertiesElem = xmlElem.element("ChartTypeProperties");
		// Without the element the method returns before touching the group, so every chart type
		// keeps its current settings and no exception is raised.
		if (typePropertiesElem == null) {
			return;
		}
		// The seven steps follow the order used in save, and each reads only its own named child,
		// so a document holding just some of them restores just those types.
		restoreAreaChartProperties(typePropertiesElem, dataSeriesGroup);
		restoreBarChartProperties(typePropertiesElem, dataSeriesGroup);
		restoreColumnChartProperties(typePropertiesElem, dataSeriesGroup);
		restoreReferenceValueChartProperties(typePropertiesElem, dataSeriesGroup);
		restoreStackedColumnChartProperties(typePropertiesElem, dataSeriesGroup);
		restoreStackedAreaChartProperties(typePropertiesElem, dataSeriesGroup);
		restoreStackedBarChartProperties(typePropertiesElem, dataSeriesGroup);
	}

	private void restoreAreaChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) throws XmlParseException {
		Element areaChartPropertiesElem = xmlElem.element("AreaChartProperties");
		if (areaChartPropertiesElem == null) {
			return;
		}
		// The group's own properties object is fetched and changed in place; the restore call
		// returns that same object, so its result is not needed.
		DAreaChartProperties areaChartProperties = (DAreaChartProperties) dataSeriesGroup.getChartTypeProperties(DChartType.AREA_CHART);
		// Values missing from the child fall back to those already in areaChartProperties, because
		// each restore passes the current value as the default.
		ChartTypePropertyPersister.restoreAreaChartProperties(areaChartPropertiesElem, areaChartProperties);
	}

	private void restoreBarChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) throws XmlParseException {
		Element barChartPropertiesElem = xmlElem.element("BarChartProperties");
		if (barChartPropertiesElem == null) {
			return;
		}
		// BarChartProperties is read with the column logic, so it restores outline color, outline
		// visibility and clusterWidth.
		DBarChartProperties barChartProperties = (DBarChartProperties) dataSeriesGroup.getChartTypeProperties(DChartType.BAR_CHART);
		ChartTypePropertyPersister.restoreBarChartProperties(barChartPropertiesElem, barChartProperties);
	}

	private void restoreColumnChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) throws XmlParseException {
		Element columnChartPropertiesElem = xmlElem.element("ColumnChartProperties");
		if (columnChartPropertiesElem == null) {
			return;
		}
		// Column settings are the area fields plus clusterWidth.
		DColumnChartProperties columnChartProperties = (DColumnChartProperties) dataSeriesGroup.getChartTypeProperties(DChartType.COLUMN_CHART);
		ChartTypePropertyPersister.restoreColumnChartProperties(columnChartPropertiesElem, columnChartProperties);
	}

	private void restoreReferenceValueChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup)
			throws XmlParseException {
		Element referenceValueChartPropertiesElem = xmlElem.element("ReferenceValueChartProperties");
		if (referenceValueChartPropertiesElem == null) {
			return;
		}
		// A reference value chart has the same fields as a column chart and is restored through
		// the column logic.
		DReferenceValueChartProperties referenceValueChartProperties = (DReferenceValueChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.REFERENCE_VALUE_CHART);
		ChartTypePropertyPersister.restoreReferenceValueChartProperties(referenceValueChartPropertiesElem,
				referenceValueChartProperties);
	}

	private void restoreStackedAreaChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) throws XmlParseException {
		// When this child is absent, the stacked area settings, including is100Percent, stay as
		// they are.
		Element stackedAreaChartPropertiesElem = xmlElem.element("StackedAreaChartProperties");
		if (stackedAreaChartPropertiesElem == null) {
			return;
		}
		DStackedAreaChartProperties stackedAreaChartProperties = (DStackedAreaChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.STACKED_AREA_CHART);
		ChartTypePropertyPersister.restoreStackedAreaChartProperties(stackedAreaChartPropertiesElem, stackedAreaChartProperties);
	}

	private void restoreStackedBarChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) throws XmlParseException {
		Element stackedBarChartPropertiesElem = xmlElem.element("StackedBarChartProperties");
		if (stackedBarChartPropertiesElem == null) {
			return;
		}
		// Stacked bar is restored like stacked column: outline color, outlineVisible, is100Percent
		// and clusterWidth.
		DStackedBarChartProperties stackedBarChartProperties = (DStackedBarChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.STACKED_BAR_CHART);
		ChartTypePropertyPersister.restoreStackedBarChartProperties(stackedBarChartPropertiesElem, stackedBarChartProperties);
	}

	private void restoreStackedColumnChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) throws XmlParseException {
		Element stackedColumnChartPropertiesElem = xmlElem.element("StackedColumnChartProperties");
		if (stackedColumnChartPropertiesElem == null) {
			return;
		}
		// Stacked column combines the stacked area fields with clusterWidth.
		DStackedColumnChartProperties stackedColumnChartProperties = (DStackedColumnChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.STACKED_COLUMN_CHART);
		ChartTypePropertyPersister.restoreStackedColumnChartProperties(stackedColumnChartPropertiesElem, stackedColumnChartProperties);
	}

	/**
	 * Writes every chart type's settings unconditionally, so a saved element always contains all
	 * seven children that load checks for.
	 */
	public void save(Element xmlElem, DDataSeriesGroup dataSeriesGroup) {
		// A new ChartTypeProperties element is appended on each call; saving twice into the same
		// parent yields two of them, and load reads only the first.
		Element typePropertiesElem = xmlElem.addElement("ChartTypeProperties");
		appendAreaChartProperties(typePropertiesElem, dataSeriesGroup);
		appendBarChartProperties(typePropertiesElem, dataSeriesGroup);
		appendColumnChartProperties(typePropertiesElem, dataSeriesGroup);
		appendReferenceValueChartProperties(typePropertiesElem, dataSeriesGroup);
		appendStackedColumnChartProperties(typePropertiesElem, dataSeriesGroup);
		appendStackedAreaChartProperties(typePropertiesElem, dataSeriesGroup);
		appendStackedBarChartProperties(typePropertiesElem, dataSeriesGroup);
	}

	private void appendAreaChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) {
		// Requires the group to return a DAreaChartProperties for AREA_CHART; another type fails
		// at this cast with ClassCastException, and null fails inside the persist call.
		DAreaChartProperties areaChartProperties = (DAreaChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.AREA_CHART);
		// Child names in the append methods must equal those looked up in the restore methods, or
		// saved values are skipped on load without any error.
		Element areaChartPropertiesElem = xmlElem.addElement("AreaChartProperties");
		ChartTypePropertyPersister.persistAreaChartProperties(areaChartPropertiesElem, areaChartProperties);
	}

	private void appendBarChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) {
		// Bar settings are written through the column logic, giving the outline color,
		// outlineVisible and clusterWidth.
		DBarChartProperties barChartProperties = (DBarChartProperties) dataSeriesGroup.getChartTypeProperties(DChartType.BAR_CHART);
		Element barChartPropertiesElem = xmlElem.addElement("BarChartProperties");
		ChartTypePropertyPersister.persistBarChartProperties(barChartPropertiesElem, barChartProperties);
	}

	private void appendColumnChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) {
		DColumnChartProperties columnChartProperties = (DColumnChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.COLUMN_CHART);
		Element columnChartPropertiesElem = xmlElem.addElement("ColumnChartProperties");
		ChartTypePropertyPersister.persistColumnChartProperties(columnChartPropertiesElem, columnChartProperties);
	}

	private void appendReferenceValueChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) {
		DReferenceValueChartProperties referenceValueChartProperties = (DReferenceValueChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.REFERENCE_VALUE_CHART);
		// Written exactly like a column chart; only the element name tells the two apart.
		Element referenceValueChartPropertiesElem = xmlElem.addElement("ReferenceValueChartProperties");
		ChartTypePropertyPersister.persistReferenceValueChartProperties(referenceValueChartPropertiesElem,
				referenceValueChartProperties);
	}

	private void appendStackedColumnChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) {
		DStackedColumnChartProperties stackedColumnChartProperties = (DStackedColumnChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.STACKED_COLUMN_CHART);
		// Stacked column output holds the stacked area values, including is100Percent, plus
		// clusterWidth.
		Element stackedColumnChartPropertiesElem = xmlElem.addElement("StackedColumnChartProperties");
		ChartTypePropertyPersister.persistStackedColumnChartProperties(stackedColumnChartPropertiesElem,
				stackedColumnChartProperties);
	}

	private void appendStackedAreaChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) {
		DStackedAreaChartProperties stackedAreaChartProperties = (DStackedAreaChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.STACKED_AREA_CHART);
		// Stacked area output adds is100Percent to the area values.
		Element stackedAreaChartPropertiesElem = xmlElem.addElement("StackedAreaChartProperties");
		ChartTypePropertyPersister.persistStackedAreaChartProperties(stackedAreaChartPropertiesElem,
				stackedAreaChartProperties);
	}

	private void appendStackedBarChartProperties(Element xmlElem, DDataSeriesGroup dataSeriesGroup) {
		DStackedBarChartProperties stackedBarChartProperties = (DStackedBarChartProperties) dataSeriesGroup
				.getChartTypeProperties(DChartType.STACKED_BAR_CHART);
		// Stacked bar reuses the stacked column writer, so its element carries the same four
		// values.
		Element stackedBarChartPropertiesElem = xmlElem.addElement("StackedBarChartProperties");
		ChartTypePropertyPersister.persistStackedBarChartProperties(stackedBarChartPropertiesElem, stackedBarChartProperties);
	}
}
