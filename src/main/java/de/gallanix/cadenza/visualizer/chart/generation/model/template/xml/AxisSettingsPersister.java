/*
 * Converts X-axis and Y-axis chart settings to and from attributes and one child element of a
 * dom4j element. The public persist methods first write the fields both axes share through
 * persistAxisSettings, which ends by adding an annotationFormatting child, and then add the
 * axis-specific attributes. The public restore methods build a fresh settings object, fill the
 * shared fields through restoreAxisSettings and then the extras. Optional values are written only
 * when set and read only when their attribute exists, so anything absent keeps the value the new
 * instance was constructed with. Rotations, placement and line style are stored as their
 * description strings and looked up again by description.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.core.xml.FontAttribute;
import de.gallanix.cadenza.diag.DLineStyle;
import de.gallanix.cadenza.diag.DPlacement;
import de.gallanix.cadenza.diag.DRotation;
import de.gallanix.cadenza.diag.persistence.xml.PersistenceConstants;
import de.gallanix.cadenza.diag.persistence.xml.dom4j.Utilities;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AxisAnnotationFormatting;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.YAxisSettings;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.awt.Color;

import org.dom4j.Element;

/**
 * All methods are static and share no state, so calls on different elements need no particular
 * order.
 */
public class AxisSettingsPersister implements PersistenceConstants {

	/**
	 * Names of the nested formatting element, its pattern child and its type attribute;
	 * restoreAnnotationFormattingOldFormat also looks for TAG_DECIMAL_FORMAT_PATTERN directly
	 * under the properties element.
	 */
	private static final String TAG_DECIMAL_FORMAT_PATTERN = "decimalFormatPattern";
	private static final String TAG_ANNOTATION_FORMATTING = "annotationFormatting";
	private static final String ATTRIBUTE_TYPE = "type";

	/**
	 * Saves all properties of the supplied instance of {@link XAxisSettings}
	 * using the supplied {@link Element} to Dom4j.
	 * 
	 * @param propertiesElement The Element to write the properties.
	 * @param properties The properties themselfes.
	 */
	public static void persistXAxisSettings(Element propertiesElement, XAxisSettings properties) {
		persistAxisSettings(propertiesElement, properties);

		// timeFormat is omitted when no date format is set; restoreXAxisSettings then leaves the
		// date format as constructed.
		if (properties.getDateFormat() != null) {
			propertiesElement.addAttribute("timeFormat", properties.getDateFormat());
		}

		persistXAxisMaximumAndMinimum(propertiesElement, properties);
	}

	/**
	 * Restores all properties of the supplied Dom4j Element.
	 * 
	 * @param propertiesElement The Element to read the properties from.
	 * @return Returns the restored properties.
	 * @throws XmlParseException In case of any parsing errors.
	 */
	public static XAxisSettings restoreXAxisSettings(Element propertiesElement) throws XmlParseException {
		// Starting from a new instance means every attribute missing from the element leaves that
		// property at its constructed value.
		XAxisSettings properties = new XAxisSettings();
		restoreAxisSettings(propertiesElement, properties);

		if (ElementUtilities.hasAttribute(propertiesElement, "timeFormat")) {
			properties.setDateFormat(ElementUtilities.getRequiredStringAttributeValue(propertiesElement, "timeFormat"));
		}

		restoreXAxisMaximumAndMinimum(propertiesElement, properties);

		return properties;
	}

	/**
	 * All six bounds are handed to Utilities whatever their values, while the restore side reads
	 * each one only if its attribute is present. Dates, labels and numbers use separate attribute
	 * names, so each kind is stored independently.
	 */
	private static void persistXAxisMaximumAndMinimum(Element propertiesElement, XAxisSettings settings) {
		Utilities.setAnnotationValueAttribute(propertiesElement, "minimumDate", settings.getMinimumDate());
		Utilities.setAnnotationValueAttribute(propertiesElement, "maximumDate", settings.getMaximumDate());

		Utilities.setAnnotationValueAttribute(propertiesElement, "minimumLabel", settings.getMinimumLabel());
		Utilities.setAnnotationValueAttribute(propertiesElement, "maximumLabel", settings.getMaximumLabel());

		Utilities
				.setAnnotationValueAttribute(propertiesElement, "minimumNumber", settings.getMinimumNumber());
		Utilities
				.setAnnotationValueAttribute(propertiesElement, "maximumNumber", settings.getMaximumNumber());
	}

	@SuppressWarnings("boxing")
	private static void restoreXAxisMaximumAndMinimum(final Element root, final XAxisSettings settings)
			throws XmlParseException {
		// Each bound is parsed with the reader matching its kind (date, number or label), and a
		// missing attribute leaves that bound as constructed.
		if (ElementUtilities.hasAttribute(root, "minimumDate")) {
			settings.setMinimumDate(Utilities.restoreDateAttributeValue(root, "minimumDate"));
		}
		if (ElementUtilities.hasAttribute(root, "maximumDate")) {
			settings.setMaximumDate(Utilities.restoreDateAttributeValue(root, "maximumDate"));
		}

		if (ElementUtilities.hasAttribute(root, "minimumNumber")) {
			settings.setMinimumNumber(Utilities.restoreNumberAttributeValue(root, "minimumNumber"));
		}
		if (ElementUtilities.hasAttribute(root, "maximumNumber")) {
			settings.setMaximumNumber(Utilities.restoreNumberAttributeValue(root, "maximumNumber"));
		}

		if (ElementUtilities.hasAttribute(root, "minimumLabel")) {
			settings.setMinimumLabel(Utilities.restoreLabelAttributeValue(root, "minimumLabel"));
		}
		if (ElementUtilities.hasAttribute(root, "maximumLabel")) {
			settings.setMaximumLabel(Utilities.restoreLabelAttributeValue(root, "maximumLabel"));
		}
	}

	/**
	 * Saves all properties of the supplied instance of {@link YAxisSettings}
	 * using the supplied {@link Element} to Dom4j.
	 * 
	 * @param propertiesElement The Element to write the properties.
	 * @param properties The properties themselfes.
	 */
	@SuppressWarnings("boxing")
	public static void persistYAxisSettings(Element propertiesElement, YAxisSettings properties) {
		// minimum and maximum are written only when specified, so an unspecified bound produces no
		// attribute at all.
		persistAxisSettings(propertiesElement, properties);
		if (properties.minSpecified()) {
			ElementUtilities.addAttribute(propertiesElement, "minimum", properties.getMinimum());
		}
		if (properties.maxSpecified()) {
			ElementUtilities.addAttribute(propertiesElement, "maximum", properties.getMaximum());
		}
	}

	/**
	 * Restores all properties of the supplied Dom4j Element.
	 * 
	 * @param propertiesElement The Element to read the properties from.
	 * @return Returns the restored properties.
	 * @throws XmlParseException In case of any parsing errors.
	 */
	public static YAxisSettings restoreYAxisSettings(Element propertiesElement) throws XmlParseException {
		YAxisSettings settings = new YAxisSettings();
		restoreAxisSettings(propertiesElement, settings);
		restoreYAxisMaximumAndMinimum(propertiesElement, settings);

		return settings;
	}

	private static void restoreYAxisMaximumAndMinimum(final Element root, final YAxisSettings settings)
			throws XmlParseException {
		// A bound is applied only if the attribute exists and its text is not NaN in any letter
		// case: minimum="nan" and a missing minimum both leave the minimum as constructed, while
		// minimum="0.5" calls setMin(0.5).
		if (ElementUtilities.hasAttribute(root, "minimum")
				&& !ElementUtilities.getRequiredStringAttributeValue(root, "minimum").equalsIgnoreCase("NaN")) { //$NON-NLS-1$
			settings.setMin(ElementUtilities.getRequiredDoubleAttributeValue(root, "minimum"));
		}
		if (ElementUtilities.hasAttribute(root, "maximum")
				&& !ElementUtilities.getRequiredStringAttributeValue(root, "maximum").equalsIgnoreCase("NaN")) { //$NON-NLS-1$
			settings.setMax(ElementUtilities.getRequiredDoubleAttributeValue(root, "maximum"));
		}
	}

	/**
	 * Enumerations are stored by getDescription(), matching the getByDescription lookups in
	 * restoreAxisSettings, so the description strings are the stored form. Booleans, colors and
	 * the font are always written; the description text and the two spacings are written only when
	 * present or specified.
	 */
	private static void persistAxisSettings(Element element, final AbstractAxisSettings properties) {
		ElementUtilities.addAttribute(element, "logarithmic", properties.isLogarithmic());
		ElementUtilities.addAttribute(element, "visible", properties.isVisible());
		ElementUtilities.addAttribute(element, "gridVisible", properties.isGridVisible());
		element.addAttribute("annotationRotation", properties.getAnnotationRotation().getDescription());
		element.addAttribute("placement", properties.getPlacement().getDescription());
		element.addAttribute("descriptionRotation", properties.getDescriptionRotation().getDescription());

		element.addAttribute("gridLineStyle", properties.getGridLineStyle().getDescription());
		// The grid color comes from the grid properties object and is stored under GridColor,
		// separate from the axis Color written further down.
		ColorAttribute.add(element, "GridColor", properties.getGridProperties().getColor());

		if (properties.getDescription() != null) {
			element.addAttribute("descriptionText", properties.getDescription());
		}
		ElementUtilities.addAttribute(element, "axisLabelsVisible", properties.isAxisLabelsVisible());

		if (properties.isTickSpacingSpecified()) {
			ElementUtilities.addAttribute(element, "tickSpacing", properties.getTickSpacing());
		}

		if (properties.isNumSpacingSpecified()) {
			ElementUtilities.addAttribute(element, "numSpacing", properties.getNumSpacing());
		}

		ColorAttribute.add(element, "Color", properties.getColor());
		FontAttribute.add(element, "Font", properties.getFontDescription());

		// Formatting goes into a child element rather than attributes; restoreAnnotationFormatting
		// finds it by TAG_ANNOTATION_FORMATTING.
		persistAnnotationFormatting(element, properties);
	}

	private static void persistAnnotationFormatting(Element element, AbstractAxisSettings properties) {
		// The type is stored by logical name for getByLogicalName on restore; the pattern text
		// child is written whatever the formatting type is.
		Element formattingElement = element.addElement(TAG_ANNOTATION_FORMATTING);
		formattingElement.addAttribute(ATTRIBUTE_TYPE, properties.getAnnotationFormatting().getLogicalName());
		ElementUtilities.addTextElement(formattingElement, TAG_DECIMAL_FORMAT_PATTERN, properties
				.getNumberFormatPattern());

	}

	/**
	 * Reads the shared fields into an existing instance. The boolean, axis color and font reads
	 * pass the instance's current value as the third argument, whereas GridColor passes
	 * Color.BLACK instead of the current grid color.
	 */
	private static void restoreAxisSettings(Element propertiesElement, AbstractAxisSettings properties)
			throws XmlParseException {
		restoreAnnotationFormatting(propertiesElement, properties);

		properties.setLogarithmic(ElementUtilities.getBooleanAttributeValue(propertiesElement, "logarithmic", properties
				.isLogarithmic()));
		properties.setVisible(ElementUtilities.getBooleanAttributeValue(propertiesElement, "visible", properties.isVisible()));
		properties.setGridVisible(ElementUtilities.getBooleanAttributeValue(propertiesElement, "gridVisible", properties
				.isGridVisible()));
		properties.getGridProperties().setColor(ColorAttribute.restore(propertiesElement, "GridColor", Color.BLACK));
		properties.setAxisLabelsVisible(ElementUtilities.getBooleanAttributeValue(propertiesElement, "axisLabelsVisible",
				properties.isAxisLabelsVisible()));
		properties.setColor(ColorAttribute.restore(propertiesElement, "Color", properties.getColor()));
		properties.setFontDescription(FontAttribute.restore(propertiesElement, "Font", properties
				.getFontDescription()));

		if (ElementUtilities.hasAttribute(propertiesElement, "descriptionText")) {
			properties.setDescription(ElementUtilities.getRequiredStringAttributeValue(propertiesElement, "descriptionText"));
		}

		if (ElementUtilities.hasAttribute(propertiesElement, "annotationRotation")) {
			DRotation rotation = DRotation.getByDescription(ElementUtilities.getRequiredStringAttributeValue(propertiesElement,
					"annotationRotation"));
			properties.setAnnotationRotation(rotation);
		}

		if (ElementUtilities.hasAttribute(propertiesElement, "placement")) {
			DPlacement placement = DPlacement.getByDescription(ElementUtilities.getRequiredStringAttributeValue(propertiesElement,
					"placement"));
			properties.setPlacement(placement);
		}

		// Spacings appear only if persistAxisSettings found them specified, so their absence
		// leaves the constructed spacing in place.
		if (ElementUtilities.hasAttribute(propertiesElement, "tickSpacing")) {
			properties.setTickSpacing(ElementUtilities.getRequiredDoubleAttributeValue(propertiesElement, "tickSpacing"));
		}
		if (ElementUtilities.hasAttribute(propertiesElement, "numSpacing")) {
			properties.setNumSpacing(ElementUtilities.getRequiredDoubleAttributeValue(propertiesElement, "numSpacing"));
		}

		if (ElementUtilities.hasAttribute(propertiesElement, "descriptionRotation")) {
			DRotation rotation = DRotation.getByDescription(ElementUtilities.getRequiredStringAttributeValue(propertiesElement,
					"descriptionRotation"));
			properties.setDescriptionRotation(rotation);
		}
		if (ElementUtilities.hasAttribute(propertiesElement, "gridLineStyle")) {
			DLineStyle lineStyle = DLineStyle.getByDescription(ElementUtilities.getRequiredStringAttributeValue(propertiesElement,
					"gridLineStyle"));
			properties.setGridLineStyle(lineStyle);
		}
	}

	private static void restoreAnnotationFormatting(Element propertiesElement, AbstractAxisSettings properties)
			throws XmlParseException {
		// Without the nested annotationFormatting element, the method falls back on a pattern
		// placed directly under the properties element.
		Element formattingElement = propertiesElement.element(TAG_ANNOTATION_FORMATTING);
		if (formattingElement == null) {
			restoreAnnotationFormattingOldFormat(propertiesElement, properties);
			return;
		}

		properties.setNumberFormatPattern(ElementUtilities.getTextElementValue(formattingElement,
				TAG_DECIMAL_FORMAT_PATTERN));

		// The type is read with dom4j attributeValue, which returns null for an absent attribute,
		// so a missing type reaches getByLogicalName as null.
		AxisAnnotationFormatting annotationFormatting = AxisAnnotationFormatting
				.getByLogicalName(formattingElement.attributeValue(ATTRIBUTE_TYPE));
		properties.setAnnotationFormatting(annotationFormatting);
	}

	/**
	 * Handles elements without the annotationFormatting child. A decimalFormatPattern child
	 * directly under the properties element means FIXED formatting with its text as the pattern:
	 * <decimalFormatPattern>0.00</decimalFormatPattern> gives FIXED and "0.00". With no such
	 * child, the formatting becomes DEFAULT and the pattern stays as constructed.
	 */
	private static void restoreAnnotationFormattingOldFormat(Element propertiesElement, AbstractAxisSettings properties) {
		Element formatElement = propertiesElement.element(TAG_DECIMAL_FORMAT_PATTERN);
		AxisAnnotationFormatting axisAnnotationFormatting;
		if (formatElement != null) {
			axisAnnotationFormatting = AxisAnnotationFormatting.FIXED;
			properties.setNumberFormatPattern(formatElement.getText());
		}
		else {
			axisAnnotationFormatting = AxisAnnotationFormatting.DEFAULT;
		}
		properties.setAnnotationFormatting(axisAnnotationFormatting);
	}
}
