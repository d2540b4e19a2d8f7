/*
 * Converts a DataSet to and from the child elements and attributes of a dom4j element. Writing
 * puts the urbild type on the parent element as an attribute. It adds optional text elements for
 * the names, always adds the chart type, adds an options element only for a non-default rectangle
 * arrow type, and hands the data series to DataSeriesListPersister. Reading walks the same pieces
 * in the same order onto a given DataSet, and read builds a whole DataSetMap around the root data
 * set using required x and y axis elements. An element that lacks a chart type element is read
 * through the older series format.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.properties.RectangleArrowType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetMap;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AutomaticCountingUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AutomaticNormedUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttributeTypeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.NamedUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.UrbildAttributeType;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import net.gallanix.commons.core.util.StringUtilities;

import org.dom4j.Element;

public class DataSetPersister implements IPersistenceConstants {

	/**
	 * Names that are null produce no element, but the chart type is always written, so a DataSet
	 * without a chart type throws a NullPointerException here.
	 */
	public void writeCommonDataSetContents(final Element parentElement, final DataSet dataSet) {
		writeUrbildAttribute(parentElement, dataSet, dataSet.getUrbildAttribute());
		addTextElement(parentElement, dataSet.getName(), TAG_DATA_SET_NAME);
		addTextElement(parentElement, dataSet.getSortingAttributeName(), TAG_SORTING_ATTRIBUTE);
		addTextElement(parentElement, dataSet.getIntervalStartAttributeName(), TAG_INTERVAL_START_ATTRIBUTE);
		addTextElement(parentElement, dataSet.getIntervalEndAttributeName(), TAG_INTERVAL_END_ATTRIBUTE);
		final DChartType chartType = dataSet.getChartType();
		ElementUtilities.addTextElement(parentElement, TAG_CHART_TYPE, chartType.getDescription());

		// This is an identity comparison with the default constant, so the options element only
		// appears when a different arrow type is set.
		if (dataSet.getRectangleArrowType() != DataSet.DEFAULT_RECTANGLE_ARROW_TYPE) {
			final Element chartTypeOptionsElement = parentElement.addElement(TAG_CHART_TYPE_OPTIONS);
			chartTypeOptionsElement.addAttribute(
					ATTRIBUTE_RECTANGLE_ARROW_TYPE,
					dataSet.getRectangleArrowType().getName());
		}

		// A grouping data set stores its series keyed by attribute value, otherwise by attribute
		// name; only the matching list is written.
		if (dataSet.isGrouping()) {
			new DataSeriesListPersister().writeGroupingDataSeries(
					parentElement,
					dataSet.getAttributeValueDataSeriesList());
		}
		else {
			new DataSeriesListPersister().writeNonGroupingDataSeries(
					parentElement,
					dataSet.getAttributeNameDataSeriesList());
		}
	}

	/**
	 * Nothing is written for a null attribute, so reading later finds no type attribute and takes
	 * the named branch.
	 */
	private void writeUrbildAttribute(final Element parentElement, final DataSet dataSet, final IUrbildAttribute urbildAttribute) {
		if (null == urbildAttribute) {
			return;
		}
		final UrbildAttributeType urbildAttributeType = urbildAttribute.getType();
		parentElement.addAttribute(ATTRIBUTE_URBILD_TYPE, urbildAttributeType.getName());
		// The visitor dispatches on the type and casts the attribute to the matching class, so a
		// type that disagrees with the attribute's class fails with a ClassCastException.
		urbildAttributeType.accept(new IUrbildAttributeTypeVisitor() {

			@Override
			public void visitCountingAttribute(UrbildAttributeType urbildAttributeType) {
				// no element attributes needed
			}

			@Override
			public void visitNormedAttribute(UrbildAttributeType urbildAttributeType) {
				ElementUtilities.addAttribute(parentElement, ATTRIBUTE_URBILD_MAXVALUE, ((AutomaticNormedUrbildAttribute) urbildAttribute)
						.getMaxValue());
			}

			@Override
			public void visitNamedAttribute(UrbildAttributeType type) {
				// The numericAsDiscrete flag is only stored for named attributes, and it goes on
				// the name element itself.
				Element element = ElementUtilities.addTextElement(
						parentElement,
						TAG_URBILD_ATTRIBUTE_NAME,
						((NamedUrbildAttribute) urbildAttribute).getAttributeName());
				ElementUtilities.addAttribute(element, ATTRIBUTE_NUMERIC_AS_DISCRETE, dataSet.isNumericAsDiscrete());
			}
		});
	}

	/**
	 * Skips null values so that optional names leave no elements behind; an empty string still
	 * produces an element.
	 */
	private void addTextElement(Element parentElement, String value, String elementName) {
		if (null != value) {
			ElementUtilities.addTextElement(parentElement, elementName, value);
		}
	}

	/**
	 * Starts from a fresh DataSetMap and fills its root data set; both axis elements must be
	 * present, and the counting attribute is the fallback when a named urbild attribute has an
	 * empty name.
	 */
	public DataSetMap read(Element parentElement) throws XmlParseException {
		final DataSetMap dataSetMap = new DataSetMap();
		final DataSet dataSet = dataSetMap.getRootDataSet();
		final XAxisSettings xAxisSettings = AxisSettingsPersister.restoreXAxisSettings(ElementUtilities.getRequiredElement(
				parentElement,
				TAG_X_AXIS));
		dataSetMap.setXAxisProperties(xAxisSettings);
		dataSetMap.setYAxisSettings(AxisSettingsPersister.restoreYAxisSettings(ElementUtilities.getRequiredElement(
				parentElement,
				TAG_Y_AXIS)));
		readCommonDataSetContents(parentElement, dataSet, AutomaticCountingUrbildAttribute.INSTANCE);
		return dataSetMap;
	}

	public void readCommonDataSetContents(final Element parentElement, final DataSet dataSet, IUrbildAttribute defaultUrbildAttribute)
			throws XmlParseException {
		// Reads the urbild attribute first, then the names and the chart type options; the chart
		// type element then decides which series reader runs.
		readUrbildAttribute(parentElement, dataSet, defaultUrbildAttribute);
		final String sortingAttributeName = ElementUtilities.getTextElementValue(parentElement, TAG_SORTING_ATTRIBUTE);
		dataSet.setSortingAttributeName(sortingAttributeName);
		final String intervalStartAttributeName = ElementUtilities.getTextElementValue(parentElement, TAG_INTERVAL_START_ATTRIBUTE);
		dataSet.setIntervalStartAttributeName(intervalStartAttributeName);
		final String intervalEndAttributeName = ElementUtilities.getTextElementValue(parentElement, TAG_INTERVAL_END_ATTRIBUTE);
		dataSet.setIntervalEndAttributeName(intervalEndAttributeName);

		final Element chartTypeOptionsElement = parentElement.element(TAG_CHART_TYPE_OPTIONS);
		// Without the options element the data set keeps its current arrow type; if the element is
		// present but has no attribute, the default type's name is looked up.
		if (chartTypeOptionsElement != null) {
			final String rectangleArrowTypeName = ElementUtilities.getAttributeValue(
					chartTypeOptionsElement,
					ATTRIBUTE_RECTANGLE_ARROW_TYPE,
					DataSet.DEFAULT_RECTANGLE_ARROW_TYPE.getName());
			dataSet.setRectangleArrowType(RectangleArrowType.getByName(rectangleArrowTypeName));
		}

		final String serializedChartType = ElementUtilities.getTextElementValue(parentElement, TAG_CHART_TYPE);
		// A chart type element marks the newer layout, where a missing data set name becomes the
		// empty string; otherwise the older series descriptions are read and the chart type and
		// name are left as they were.
		if (null != serializedChartType) {
			dataSet.setChartType(DChartType.getByDescription(serializedChartType));
			String dataSetName = ElementUtilities.getTextElementValue(parentElement, TAG_DATA_SET_NAME);
			if (null == dataSetName) {
				dataSetName = "";
			}
			dataSet.setName(dataSetName);
			new DataSeriesListPersister().readNewDataSeriesDescriptions(parentElement, dataSet);
		}
		else {
			new DataSeriesListPersister().readOldDataSeriesDescriptions(parentElement, dataSet);
		}
	}

	private void readUrbildAttribute(
			final Element parentElement,
			final DataSet dataSet,
			final IUrbildAttribute defaultUrbildAttribute) throws XmlParseException {
		final String serializedUrbildAttributeType = parentElement.attributeValue(ATTRIBUTE_URBILD_TYPE);
		// A missing type attribute is treated as named; if there is no name element either, the
		// named branch installs the caller's default attribute.
		UrbildAttributeType urbildAttributeType = UrbildAttributeType.NAMED;
		if (null != serializedUrbildAttributeType) {
			urbildAttributeType = UrbildAttributeType.getByName(serializedUrbildAttributeType);
		}
		// The overriding visitor methods declare no checked exceptions, so a parse failure is kept
		// in the field and rethrown after accept returns.
		class ReadUrbildAttributeTypeVisitor implements IUrbildAttributeTypeVisitor {
			private XmlParseException exception;

			@Override
			public void visitNamedAttribute(UrbildAttributeType urbildAttributeType) {
				String urbildAttributeName;
				try {
					urbildAttributeName = ElementUtilities.getTextElementValue(
							parentElement,
							TAG_URBILD_ATTRIBUTE_NAME);
				}
				catch (XmlParseException e) {
					exception = e;
					return;
				}
				// Null or empty names fall back to the caller's default, for example the counting
				// attribute when called from read.
				if (StringUtilities.isNullOrEmpty(urbildAttributeName)) {
					dataSet.setUrbildAttribute(defaultUrbildAttribute);
				}
				else {
					dataSet.setUrbildAttribute(new NamedUrbildAttribute(urbildAttributeName));
				}
				// The flag is read only when the name element exists, and it is false when that
				// element lacks the attribute.
				final Element urbildAttributeNameElement = parentElement.element(TAG_URBILD_ATTRIBUTE_NAME);
				if (urbildAttributeNameElement != null) {
					dataSet.setNumericAsDiscrete(ElementUtilities.getBooleanAttributeValue(
							urbildAttributeNameElement,
							ATTRIBUTE_NUMERIC_AS_DISCRETE,
							false));
				}
			}

			@Override
			public void visitNormedAttribute(UrbildAttributeType urbildAttributeType) {
				try {
					// Normed attributes need the max value attribute; if this call throws, the
					// exception is stored and no urbild attribute is set.
					double maxValue = ElementUtilities.getRequiredDoubleAttributeValue(
							parentElement,
							ATTRIBUTE_URBILD_MAXVALUE);
					dataSet.setUrbildAttribute(new AutomaticNormedUrbildAttribute(maxValue));
				}
				catch (XmlParseException e) {
					exception = e;
				}
			}

			@Override
			public void visitCountingAttribute(UrbildAttributeType urbildAttributeType) {
				dataSet.setUrbildAttribute(AutomaticCountingUrbildAttribute.INSTANCE);
			}
		}
		ReadUrbildAttributeTypeVisitor visitor = new ReadUrbildAttributeTypeVisitor();
		urbildAttributeType.accept(visitor);
		if (visitor.exception != null) {
			throw visitor.exception;
		}
	}
}
