/*
 * Converts a static chart data table to a dom4j element tree and back. load builds a
 * DDataSourceImpl from the row identifiers under Rows. It then fills in the hole value, the data
 * domains, the columns with their per-cell flags, bounds, reference values and index labels, and
 * finally series descriptions, top index labels and interval data. save gets a data source from
 * the source and writes the same layout, using instanceof checks so each optional feature is
 * stored only when the source supports it. A DataCell carries no row number: its position inside
 * its Column is its row index.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.DChartDataIndexLabel;
import de.gallanix.cadenza.diag.DChartTopIndexLabel;
import de.gallanix.cadenza.diag.datasource.DDataCellSelectable;
import de.gallanix.cadenza.diag.datasource.DDataDomainDataSource;
import de.gallanix.cadenza.diag.datasource.DDataIndexLabelDataSource;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DHoleValueDataSource;
import de.gallanix.cadenza.diag.datasource.DIntervalDataSource;
import de.gallanix.cadenza.diag.datasource.DMinMaxValueDataSource;
import de.gallanix.cadenza.diag.datasource.DReferenceValueDataSource;
import de.gallanix.cadenza.diag.datasource.DSeriesDescriptionDataSource;
import de.gallanix.cadenza.diag.datasource.DTopIndexLabelDataSource;
import de.gallanix.cadenza.diag.persistence.DDataSourceImpl;
import de.gallanix.cadenza.diag.persistence.DDataSourceSource;
import de.gallanix.cadenza.diag.persistence.StaticDataSourceSource;
import de.gallanix.cadenza.diag.util.DataSourceUtilities;
import de.gallanix.lib.io.SourceException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;
import org.w3c.dom.DOMException;

public class StaticDataSourceSourcePersister implements
		DataSourceSourceDOMPersister,
		PersistenceConstants {

	@Override
	public DDataSourceSource load(Element rootElement)
			throws SourceException {
		// Rows are restored first because the row identifiers are the constructor argument;
		// everything else is set on the resulting instance. Series descriptions, top labels and
		// interval data come after addColumns, so every column index they address has already been
		// added.
		try {
			DDataSourceImpl dataSource = new DDataSourceImpl(
					restoreRowIndexValues(rootElement));

			restoreHoleValue(rootElement, dataSource);
			restoreDataDomains(rootElement, dataSource);
			addColumns(dataSource, rootElement);
			restoreSeriesDescriptions(rootElement, dataSource);
			restoreTopIndexLabels(rootElement, dataSource);
			restoreIntervalData(rootElement, dataSource);

			return new StaticDataSourceSource(dataSource);
		}
		catch (XmlParseException e) {
			// Parse failures from any restore step reach callers as SourceException, the only
			// checked exception load declares.
			throw new SourceException(e);
		}
	}

	/**
	 * Each of the three domains is read from its own child element, by the same names
	 * appendDomainElements writes. save omits a domain that is null, so restoreDataDomain can be
	 * asked for an element that is not there.
	 */
	private void restoreDataDomains(Element rootElement, DDataSourceImpl dataSource)
			throws XmlParseException {
		dataSource.setColumIndexDomain(DataDomainDomPersister.restoreDataDomain(rootElement,
				"ColumnIndexDomain"));

		dataSource.setRowIndexDomain(DataDomainDomPersister.restoreDataDomain(rootElement,
				"RowIndexDomain"));

		dataSource.setDataValueDomain(DataDomainDomPersister.restoreDataDomain(rootElement,
				"DataValueDomain"));
	}

	/**
	 * The attribute is optional: saveHoleValue leaves it out when the source has no hole value or
	 * the value is NaN, and in that case the data source is not touched here.
	 */
	private void restoreHoleValue(Element rootElement, DDataSourceImpl dataSource)
			throws XmlParseException {
		String holeValueAttributeValue = rootElement.attributeValue("holeValue");

		if (holeValueAttributeValue != null) {
			// Presence was checked just above, so this required read only has to parse the number.
			dataSource.setHoleValue(ElementUtilities.getRequiredDoubleAttributeValue(rootElement,
					"holeValue"));
		}
	}

	/**
	 * Returns one identifier per Row element, in document order, so list position i is row i. A
	 * Rows child is expected, as addRowsElement always writes one; with no Row children the list
	 * is empty.
	 */
	private List restoreRowIndexValues(Element parent)
			throws XmlParseException {
		Element rowsSourceElement = parent.element("Rows");
		List rowElements = rowsSourceElement.elements("Row");
		List rowIdentifiers = new ArrayList();

		for (int rowIndex = 0; rowIndex < rowElements.size(); rowIndex++) {
			Element rowElement = (Element) rowElements.get(rowIndex);

			rowIdentifiers.add(DomUtil.restoreIdentifier(rowElement));
		}
		return rowIdentifiers;
	}

	/**
	 * Both loops use element position as the index, matching the order in which appendRowElement
	 * and appendColumnElement write. A missing seriesDescription attribute leaves that row or
	 * column without a description.
	 */
	private void restoreSeriesDescriptions(Element rootElement, DDataSourceImpl dataSource) {
		List rowElements = rootElement.element("Rows").elements("Row");

		for (int rowIndex = 0; rowIndex < rowElements.size(); rowIndex++) {
			Element rowElement = (Element) rowElements.get(rowIndex);
			String seriesDescription = rowElement.attributeValue("seriesDescription");

			if (seriesDescription != null) {
				dataSource.setRowSeriesDescription(rowIndex, seriesDescription);
			}
		}

		List columnElements = rootElement.element("Columns")
				.elements("Column");

		for (int columnIndex = 0; columnIndex < columnElements.size(); columnIndex++) {
			Element columnElement = (Element) columnElements.get(columnIndex);
			String seriesDescription = columnElement.attributeValue("seriesDescription");

			if (seriesDescription != null) {
				dataSource.setColumnSeriesDescription(columnIndex, seriesDescription);
			}
		}
	}

	/**
	 * Only the label text is stored, since the save side writes getText(), so each restored label
	 * is a new DChartTopIndexLabel built from that text alone.
	 */
	private void restoreTopIndexLabels(Element rootElement, DDataSourceImpl dataSource) {
		List rowElements = rootElement.element("Rows").elements("Row");

		for (int rowIndex = 0; rowIndex < rowElements.size(); rowIndex++) {
			Element rowElement = (Element) rowElements.get(rowIndex);
			String labelText = rowElement.attributeValue("topIndexLabel");

			if (labelText != null) {
				DChartTopIndexLabel label = new DChartTopIndexLabel(labelText);

				dataSource.setRowChartTopIndexLabel(label, rowIndex);
			}
		}

		List columnElements = rootElement.element("Columns")
				.elements("Column");

		for (int columnIndex = 0; columnIndex < columnElements.size(); columnIndex++) {
			Element columnElement = (Element) columnElements.get(columnIndex);
			String labelText = columnElement.attributeValue("topIndexLabel");

			if (labelText != null) {
				DChartTopIndexLabel label = new DChartTopIndexLabel(labelText);

				dataSource.setColumnChartTopIndexLabel(label, columnIndex);
			}
		}
	}

	/**
	 * Walks every DataCell of every Column and uses the cell's position within its column as the
	 * row index, as addColumns does.
	 */
	private void restoreIntervalData(Element rootElement, DDataSourceImpl dataSource)
			throws XmlParseException {
		List columnElements = rootElement.element("Columns")
				.elements("Column");

		for (int columnIndex = 0; columnIndex < columnElements.size(); columnIndex++) {
			Element columnElement = (Element) columnElements.get(columnIndex);
			List dataCellElements = columnElement.elements("DataCell");

			for (int rowIndex = 0; rowIndex < dataCellElements.size(); rowIndex++) {
				Element dataCellElement = (Element) dataCellElements.get(rowIndex);

				restoreIntervalData(dataCellElement, dataSource, rowIndex, columnIndex);
			}
		}
	}

	/**
	 * Cells without an IntervalData child are skipped. Each bound is stored as a value attribute
	 * plus a type attribute and rebuilt by DomUtil.restoreAnnotationObject. appendIntervalData
	 * writes the row pair and the column pair under separate conditions, so an element may hold
	 * only one pair. All four are still read and passed to the data source as returned.
	 */
	private void restoreIntervalData(Element dataCellElement,
			DDataSourceImpl dataSource,
			int rowIndex,
			int columnIndex)
			throws XmlParseException {
		Element intervalElement = dataCellElement.element("IntervalData");

		if (intervalElement == null) {
			return;
		}

		Object rowIntervalEnd = DomUtil.restoreAnnotationObject(intervalElement,
				"rowEnd",
				"rowEndType");

		dataSource.setRowIntervalEndValueAt(rowIndex, columnIndex, rowIntervalEnd);

		Object rowIntervalStart = DomUtil.restoreAnnotationObject(intervalElement,
				"rowStart",
				"rowStartType");

		dataSource.setRowIntervalStartValueAt(rowIndex, columnIndex, rowIntervalStart);

		Object columnIntervalStart = DomUtil.restoreAnnotationObject(intervalElement,
				"columnStart",
				"columnStartType");

		dataSource.setColumnIntervalStartValueAt(rowIndex, columnIndex, columnIntervalStart);

		Object columnIntervalEnd = DomUtil.restoreAnnotationObject(intervalElement,
				"columnEnd",
				"columnEndType");

		dataSource.setColumnIntervalEndValueAt(rowIndex, columnIndex, columnIntervalEnd);

	}

	/**
	 * The i-th Column element becomes the i-th addColumn call, so columnIndex is the position the
	 * new column takes. Each DataCell's dataValue is read as a required double, and the array is
	 * as long as the cell list: three DataCell children give a three-value column.
	 */
	private void addColumns(DDataSourceImpl dataSource, Element rootElement)
			throws XmlParseException {
		Element columnsElement = rootElement.element("Columns");
		List columnElements = columnsElement.elements("Column");

		for (int columnIndex = 0; columnIndex < columnElements.size(); columnIndex++) {
			Element columnElement = (Element) columnElements.get(columnIndex);
			Object columnIdentifier = DomUtil.restoreIdentifier(columnElement);
			List valueElements = columnElement.elements("DataCell");
			double[] values = new double[valueElements.size()];

			for (int valueIndex = 0; valueIndex < values.length; valueIndex++) {
				Element valueElement = (Element) valueElements.get(valueIndex);
				double value = ElementUtilities.getRequiredDoubleAttributeValue(valueElement,
						"dataValue");

				values[valueIndex] = value;
			}
			dataSource.addColumn(columnIdentifier, values);

			// These per-cell setters run right after addColumn, once the column at columnIndex
			// exists. Each one rereads the column's DataCell children by position.
			setCellsEditable(dataSource, columnElement, columnIndex);
			setCellsSelected(dataSource, columnElement, columnIndex);
			setMinMaxValues(dataSource, columnElement, columnIndex);
			setReferenceValues(dataSource, columnElement, columnIndex);
			restoreIndexLabels(dataSource, columnElement, columnIndex);
		}
	}

	/**
	 * Editable falls back to false when the attribute is absent. The values array serves only to
	 * give the cell count as its length.
	 */
	private void setCellsEditable(DDataSourceImpl dataSource, Element columnElement, int columnIndex) {
		List valueElements = columnElement.elements("DataCell");
		double[] values = new double[valueElements.size()];

		for (int valueIndex = 0; valueIndex < values.length; valueIndex++) {
			Element valueElement = (Element) valueElements.get(valueIndex);
			boolean cellEditable = DomUtil.restoreBoolean(valueElement,
					"editable",
					false);

			// The argument order is (flag, row, column), unlike setDataCellSelected below, which
			// takes (row, column, flag).
			dataSource.setDataCellEditable(cellEditable, valueIndex, columnIndex);
		}
	}

	/**
	 * Typed against DDataCellSelectable because it needs only the selection setter; a missing
	 * selected attribute counts as false.
	 */
	private void setCellsSelected(DDataCellSelectable dataSource, Element columnElement, int columnIndex) {
		List valueElements = columnElement.elements("DataCell");
		double[] values = new double[valueElements.size()];

		for (int valueIndex = 0; valueIndex < values.length; valueIndex++) {
			Element valueElement = (Element) valueElements.get(valueIndex);
			boolean cellSelected = DomUtil.restoreBoolean(valueElement,
					"selected",
					false);

			dataSource.setDataCellSelected(valueIndex, columnIndex, cellSelected);
		}
	}

	/**
	 * Bounds are set only when both minValue and maxValue are present, so a cell with just one of
	 * them gets no min/max data. appendDataCellElement always writes the two together.
	 */
	private void setMinMaxValues(DDataSourceImpl dataSource, Element columnElement, int columnIndex)
			throws XmlParseException {
		List cellElements = columnElement.elements("DataCell");

		for (int rowIndex = 0; rowIndex < cellElements.size(); rowIndex++) {
			Element cellElement = (Element) cellElements.get(rowIndex);

			if (cellElement.attributeValue("minValue") != null &&
					cellElement.attributeValue("maxValue") != null) {
				double minData = ElementUtilities.getRequiredDoubleAttributeValue(cellElement,
						"minValue");
				double maxData = ElementUtilities.getRequiredDoubleAttributeValue(cellElement,
						"maxValue");

				dataSource.setMinMaxData(rowIndex, columnIndex, minData, maxData);
			}
		}
	}

	/**
	 * referenceValue is optional per cell; cells without it get no reference value.
	 */
	private void setReferenceValues(DDataSourceImpl dataSource, Element columnElement, int columnIndex)
			throws XmlParseException {
		List cellElements = columnElement.elements("DataCell");

		for (int rowIndex = 0; rowIndex < cellElements.size(); rowIndex++) {
			Element cellElement = (Element) cellElements.get(rowIndex);

			if (cellElement.attributeValue("referenceValue") != null) {
				double referenceData = ElementUtilities.getRequiredDoubleAttributeValue(cellElement,
						"referenceValue");

				dataSource.setReferenceValueAt(rowIndex, columnIndex, referenceData);
			}
		}
	}

	/**
	 * Sets a label array on every cell, including cells with no IndexLabel children. Those get an
	 * empty array rather than being skipped.
	 */
	private void restoreIndexLabels(DDataSourceImpl dataSource, Element columnElement, int columnIndex)
			throws XmlParseException {
		List cellElements = columnElement.elements("DataCell");

		for (int rowIndex = 0; rowIndex < cellElements.size(); rowIndex++) {
			Element cellElement = (Element) cellElements.get(rowIndex);
			List labelElements = cellElement.elements("IndexLabel");
			DChartDataIndexLabel[] labels = restoreIndexLabels(rowIndex, columnIndex, labelElements);

			dataSource.setChartDataIndexLabelsAt(rowIndex, columnIndex, labels);
		}
	}

	/**
	 * Accepts two shapes of IndexLabel. With child elements, the Text child gives the text and the
	 * LegendProperties child gives the properties; this is the shape appendIndexLabels writes.
	 * Without children, the element's own text is used. The array keeps document order, so
	 * labels[k] is the k-th IndexLabel.
	 */
	private DChartDataIndexLabel[] restoreIndexLabels(int rowIndex, int columnIndex, List labelElements)
			throws XmlParseException {
		DChartDataIndexLabel[] labels = new DChartDataIndexLabel[labelElements.size()];

		for (int index = 0; index < labels.length; index++) {
			Element labelElement = (Element) labelElements.get(index);

			if (labelElement.elements().size() > 0) {
				String text = labelElement.element("Text").getText();

				labels[index] = new DChartDataIndexLabel(text, rowIndex, columnIndex);

				Element propertiesElement = labelElement.element("LegendProperties");

				labels[index].setProperties(PropertyPersister.restoreLabelProperties(propertiesElement));
			}
			else {
				// label without child elements: its text is stored directly in the element
				String text = labelElement.getText();

				labels[index] = new DChartDataIndexLabel(text, rowIndex, columnIndex);

			}
		}
		return labels;
	}

	@Override
	public void save(DDataSourceSource source, Element rootElement)
			throws SourceException {
		// The data source is created once and read throughout. The hole value and domains are
		// written before the Rows and Columns elements, so they come first on the root.
		DDataSource dataSource = source.createDataSource();

		saveHoleValue(rootElement, dataSource);

		appendDomainElements(rootElement, dataSource);
		// Both DOMException and XmlParseException from building rows and columns are rethrown as
		// SourceException.
		try {
			addRowsElement(rootElement, dataSource);
			addColumnsElement(rootElement, dataSource);
		}
		catch (DOMException e) {
			throw new SourceException(e);
		}
		catch (XmlParseException e) {
			throw new SourceException(e);
		}
	}

	/**
	 * Only sources implementing DDataDomainDataSource have domains, and each null domain is
	 * omitted rather than written empty.
	 */
	private void appendDomainElements(Element rootElement, DDataSource dataSource) {
		if (dataSource instanceof DDataDomainDataSource) {
			DDataDomainDataSource domainSource = (DDataDomainDataSource) dataSource;

			if (domainSource.getColumnIndexDomain() != null) {
				DataDomainDomPersister.appendDataDomainElement(rootElement,
						"ColumnIndexDomain",
						domainSource.getColumnIndexDomain());
			}

			if (domainSource.getRowIndexDomain() != null) {
				DataDomainDomPersister.appendDataDomainElement(rootElement,
						"RowIndexDomain",
						domainSource.getRowIndexDomain());
			}

			if (domainSource.getDataValueDomain() != null) {
				DataDomainDomPersister.appendDataDomainElement(rootElement,
						"DataValueDomain",
						domainSource.getDataValueDomain());
			}
		}
	}

	/**
	 * A NaN hole value is not written, so after a round trip it looks the same as having no hole
	 * value: restoreHoleValue then never calls setHoleValue.
	 */
	private void saveHoleValue(Element rootElement, DDataSource dataSource) {
		if (dataSource instanceof DHoleValueDataSource) {
			DHoleValueDataSource holeDataSource = (DHoleValueDataSource) dataSource;

			if (holeDataSource.hasHoleValue() && !Double.isNaN(holeDataSource.getHoleValue())) {
				ElementUtilities.addAttribute(rootElement,
						"holeValue",
						holeDataSource.getHoleValue());
			}
		}
	}

	/**
	 * Always adds the Rows element, even when the row count is zero, so load always finds one. It
	 * writes one Row per data row, in index order.
	 */
	private Element addRowsElement(Element parent,
			DDataSource dataSource)
			throws XmlParseException {
		Element rowsElement = parent.addElement("Rows");

		for (int row = 0; row < dataSource.getDataRowCount(); row++) {
			appendRowElement(rowsElement, dataSource, row);
		}
		return rowsElement;
	}

	/**
	 * DomUtil spreads the row identifier over attributes, and restoreIdentifier reads it back.
	 * seriesDescription and topIndexLabel are added only when the source supports them and has a
	 * value for this row.
	 */
	private void appendRowElement(Element rowsElement,
			DDataSource dataSource,
			int rowIndex) {
		Element rowElement = rowsElement.addElement("Row");

		DomUtil.setIdentifierAsAttributes(rowElement, dataSource.getRowIndexValue(rowIndex));

		if (dataSource instanceof DSeriesDescriptionDataSource) {
			DSeriesDescriptionDataSource descriptionSource = (DSeriesDescriptionDataSource) dataSource;

			if (descriptionSource.getRowSeriesDescription(rowIndex) != null) {
				rowElement.addAttribute("seriesDescription",
						descriptionSource.getRowSeriesDescription(rowIndex));
			}
		}

		if (dataSource instanceof DTopIndexLabelDataSource) {
			DTopIndexLabelDataSource labelSource = (DTopIndexLabelDataSource) dataSource;

			if (labelSource.hasRowChartTopIndexLabel(rowIndex)) {
				rowElement.addAttribute("topIndexLabel",
						labelSource.getRowChartTopIndexLabel(rowIndex).getText());
			}
		}
	}

	/**
	 * Always adds Columns, even with zero columns, because addColumns and the other loaders look
	 * it up unconditionally.
	 */
	private Element addColumnsElement(Element parent,
			DDataSource dataSource)
			throws XmlParseException {
		Element columnsElement = parent.addElement("Columns");

		for (int column = 0; column < dataSource.getDataColumnCount(); column++) {
			appendColumnElement(columnsElement, dataSource, column);
		}
		return columnsElement;
	}

	private void appendColumnElement(Element parent,
			DDataSource dataSource,
			int columnIndex)
			throws XmlParseException {
		Element columnElement = parent.addElement("Column");
		Object identifier = dataSource.getColumnIndexValue(columnIndex);

		DomUtil.setIdentifierAsAttributes(columnElement, identifier);

		if (dataSource instanceof DSeriesDescriptionDataSource) {
			DSeriesDescriptionDataSource descriptionSource = (DSeriesDescriptionDataSource) dataSource;

			if (descriptionSource.getColumnSeriesDescription(columnIndex) != null) {
				columnElement.addAttribute("seriesDescription",
						descriptionSource.getColumnSeriesDescription(columnIndex));
			}
		}

		if (dataSource instanceof DTopIndexLabelDataSource) {
			DTopIndexLabelDataSource labelSource = (DTopIndexLabelDataSource) dataSource;

			if (labelSource.hasColumnChartTopIndexLabel(columnIndex)) {
				columnElement.addAttribute("topIndexLabel",
						labelSource.getColumnChartTopIndexLabel(columnIndex).getText());
			}
		}

		// Writes exactly getDataRowCount cells per column, in row order, because load treats a
		// cell's position as its row index.
		for (int row = 0; row < dataSource.getDataRowCount(); row++) {
			appendDataCellElement(dataSource, columnElement, columnIndex, row);
		}
	}

	private void appendDataCellElement(DDataSource dataSource,
			Element columnElement,
			int columnIndex,
			int rowIndex) {
		// dataValue, editable and selected are written for every cell. The two flags come from
		// DataSourceUtilities rather than an instanceof check, so load always finds these three
		// attributes.
		Element dataCellElement = columnElement.addElement("DataCell");

		ElementUtilities.addAttribute(dataCellElement,
				"dataValue",
				dataSource.getDataValueAt(rowIndex, columnIndex));
		ElementUtilities.addAttribute(dataCellElement,
				"editable",
				DataSourceUtilities.isDataCellEditable(dataSource, rowIndex, columnIndex));
		ElementUtilities.addAttribute(dataCellElement,
				"selected",
				DataSourceUtilities.isDataCellSelected(dataSource, rowIndex, columnIndex));

		if (dataSource instanceof DReferenceValueDataSource) {
			DReferenceValueDataSource referenceSource = (DReferenceValueDataSource) dataSource;

			if (referenceSource.hasReferenceValueAt(rowIndex, columnIndex)) {
				ElementUtilities.addAttribute(dataCellElement,
						"referenceValue",
						referenceSource.getReferenceValueAt(rowIndex, columnIndex));
			}
		}

		// maxValue and minValue are written as a pair, matching setMinMaxValues, which restores
		// bounds only when both are present.
		if (dataSource instanceof DMinMaxValueDataSource) {
			DMinMaxValueDataSource minMaxSource = (DMinMaxValueDataSource) dataSource;

			if (minMaxSource.hasMinMaxDataAt(rowIndex, columnIndex)) {
				ElementUtilities.addAttribute(dataCellElement,
						"maxValue",
						minMaxSource.getMaxValueAt(rowIndex, columnIndex));
				ElementUtilities.addAttribute(dataCellElement,
						"minValue",
						minMaxSource.getMinValueAt(rowIndex, columnIndex));
			}
		}

		// Index labels and interval data become child elements of the cell, added after its
		// attributes.
		appendIndexLabels(dataCellElement, dataSource, rowIndex, columnIndex);
		appendIntervalData(dataCellElement, dataSource, rowIndex, columnIndex);
	}

	/**
	 * An IntervalData element is added only when the cell's column or row has interval data. The
	 * row start/end pair is written when the column has interval data, and the column pair when
	 * the row has it. For example, a column with interval data in a row without any gives only
	 * rowEnd and rowStart with their type attributes.
	 */
	private void appendIntervalData(Element parent,
			DDataSource dataSource,
			int rowIndex,
			int columnIndex) {
		if (!(dataSource instanceof DIntervalDataSource)) {
			return;
		}

		DIntervalDataSource intervalSource = (DIntervalDataSource) dataSource;

		if (!intervalSource.hasColumnIntervalDataAt(columnIndex) &&
				!intervalSource.hasRowIntervalDataAt(rowIndex)) {
			return;
		}

		Element intervalElement = parent.addElement("IntervalData");

		if (intervalSource.hasColumnIntervalDataAt(columnIndex)) {
			DomUtil.setValueAndTypeAsAttribute(intervalElement,
					intervalSource.getRowIntervalEndValueAt(rowIndex, columnIndex),
					"rowEnd",
					"rowEndType");

			DomUtil.setValueAndTypeAsAttribute(intervalElement,
					intervalSource.getRowIntervalStartValueAt(rowIndex, columnIndex),
					"rowStart",
					"rowStartType");
		}

		if (intervalSource.hasRowIntervalDataAt(rowIndex)) {
			DomUtil.setValueAndTypeAsAttribute(intervalElement,
					intervalSource.getColumnIntervalEndValueAt(rowIndex, columnIndex),
					"columnEnd",
					"columnEndType");

			DomUtil.setValueAndTypeAsAttribute(intervalElement,
					intervalSource.getColumnIntervalStartValueAt(rowIndex, columnIndex),
					"columnStart",
					"columnStartType");
		}
	}

	/**
	 * Each label is written in structured form, a LegendProperties child filled by
	 * PropertyPersister followed by a Text child, which load reads through its child-element
	 * branch. Sources without DDataIndexLabelDataSource write no IndexLabel elements.
	 */
	private void appendIndexLabels(Element parent,
			DDataSource dataSource,
			int rowIndex,
			int columnIndex) {
		if (!(dataSource instanceof DDataIndexLabelDataSource)) {
			return;
		}
		DChartDataIndexLabel[] labels =
		((DDataIndexLabelDataSource) dataSource).getChartDataIndexLabelsAt(rowIndex, columnIndex);

		for (int index = 0; index < labels.length; index++) {
			Element labelElement = parent.addElement("IndexLabel");
			Element propertiesElement = labelElement.addElement("LegendProperties");

			PropertyPersister.persistLabelProperties(propertiesElement, labels[index].getProperties());
			labelElement.addElement("Text").addText(labels[index].getText());
		}
	}

}
