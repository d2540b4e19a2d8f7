/*
 * Writes interval labels and their per-level separator styles as child elements and reads them
 * back into an IntervalLabelOptions. Labels keep their array order in both directions, while
 * styles are matched by their level attribute rather than by position.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabel;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelSeparatorStyle;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class IntervalLabelOptionsPersister implements IPersistenceConstants {

	public void write(IntervalLabelOptions labelOptions, Element intervalLabelsElement) {
		final IntervalLabel[] labels = labelOptions.getLabels();
		// Writes one element per label in array order; an empty array writes no label elements.
		for (int labelIndex = 0; labelIndex < labels.length; ++labelIndex) {
			Element labelElement = intervalLabelsElement.addElement(TAG_INTERVAL_LABEL);
			labelElement.addAttribute(ATTRIBUTE_PRINTNAME, labels[labelIndex].getPrintName());
			ElementUtilities.addAttribute(labelElement, ATTRIBUTE_START_VALUE, labels[labelIndex].getStartValue());
			ElementUtilities.addAttribute(labelElement, ATTRIBUTE_END_VALUE, labels[labelIndex].getEndValue());
			ElementUtilities.addAttribute(labelElement, ATTRIBUTE_LEVEL, labels[labelIndex].getLevel());
		}

		final int maxSeparatorStyleLevel = labelOptions.getMaxSeparatorStyleLevel();
		// A maximum level of -1 means no separator styles are set, so no styles container is
		// written and read leaves the styles as constructed.
		if (maxSeparatorStyleLevel == -1) {
			return;
		}
		final Element intervalLabelLevelStylesElement = intervalLabelsElement
				.addElement(TAG_INTERVAL_LABEL_LEVEL_STYLES);
		// Levels run from 0 to the maximum inclusive, so a maximum of 2 writes three children with
		// levels 0, 1 and 2.
		for (int level = 0; level <= maxSeparatorStyleLevel; ++level) {
			final IntervalLabelSeparatorStyle style = labelOptions.getSeparatorStyle(level);
			// Each child reuses the container's tag name, holds the style name as text and holds
			// the level as an attribute.
			Element intervalLabelLevelStylesElementForLevel = ElementUtilities.addTextElement(
					intervalLabelLevelStylesElement,
					TAG_INTERVAL_LABEL_LEVEL_STYLES,
					style.getName());
			ElementUtilities.addAttribute(intervalLabelLevelStylesElementForLevel, ATTRIBUTE_LEVEL, level);
		}
	}

	public IntervalLabelOptions read(Element intervalLabelsElement) throws XmlParseException {
		// Label elements are the direct children with the label tag, so they are read in the order
		// they were written.
		final Element[] labelElements = ElementUtilities.getElements(intervalLabelsElement, TAG_INTERVAL_LABEL);
		final IntervalLabel[] labels = new IntervalLabel[labelElements.length];
		for (int labelsIndex = 0; labelsIndex < labels.length; ++labelsIndex) {
			labels[labelsIndex] = readIntervalLabel(labelElements[labelsIndex]);
		}
		final IntervalLabelOptions result = new IntervalLabelOptions(labels);

		// element returns the first matching direct child, which is the container that write adds;
		// the style children are then looked up inside it.
		final Element intervalLabelLevelStylesElement = intervalLabelsElement
				.element(TAG_INTERVAL_LABEL_LEVEL_STYLES);
		if (null != intervalLabelLevelStylesElement) {
			final Element[] intervalLabelLevelStyleElements = ElementUtilities.getElements(
					intervalLabelLevelStylesElement,
					TAG_INTERVAL_LABEL_LEVEL_STYLES);
			for (int stylesIndex = 0; stylesIndex < intervalLabelLevelStyleElements.length; ++stylesIndex) {
				final int level = ElementUtilities.getRequiredIntAttributeValue(
						intervalLabelLevelStyleElements[stylesIndex],
						ATTRIBUTE_LEVEL);
				// An unknown style name aborts the whole read with an XmlParseException.
				IntervalLabelSeparatorStyle style = parseIntervalLabelSeparatorStyle(intervalLabelLevelStyleElements[stylesIndex]
						.getText());
				result.setStyle(level, style);
			}
		}
		return result;
	}

	private IntervalLabelSeparatorStyle parseIntervalLabelSeparatorStyle(String name) throws XmlParseException {
		IntervalLabelSeparatorStyle style = IntervalLabelSeparatorStyle.getByName(name);
		if (style == null) {
			throw new XmlParseException("Unsupported style '" + name + "'.");
		}
		return style;
	}

	/**
	 * All four attributes are read as required; the constructor takes the two values before the
	 * print name.
	 */
	private IntervalLabel readIntervalLabel(final Element labelElement) throws XmlParseException {
		final String printName = ElementUtilities.getRequiredStringAttributeValue(labelElement, ATTRIBUTE_PRINTNAME);
		final double leftValue = ElementUtilities.getRequiredDoubleAttributeValue(labelElement, ATTRIBUTE_START_VALUE);
		final double rightValue = ElementUtilities.getRequiredDoubleAttributeValue(labelElement, ATTRIBUTE_END_VALUE);
		final int level = ElementUtilities.getRequiredIntAttributeValue(labelElement, ATTRIBUTE_LEVEL);
		return new IntervalLabel(leftValue, rightValue, printName, level);
	}
}
