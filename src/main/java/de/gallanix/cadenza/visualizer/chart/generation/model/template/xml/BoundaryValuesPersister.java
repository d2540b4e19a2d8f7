/*
 * Writes an array of boundary values as repeated boundaryValue children of one element and reads
 * them back in document order. readBoundaryValue requires each child's printName, value and
 * boundaryColor. read ignores the axisType attribute that write sets; ChartOptionsPersister reads
 * it to decide which axis receives the array.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.core.xml.ColorAttribute;
import de.gallanix.cadenza.diag.boundaries.BoundaryValue;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.awt.Color;

import org.dom4j.Element;

public class BoundaryValuesPersister implements IPersistenceConstants {

	public void write(BoundaryValue[] boundaryValues, String axisTypeName, Element parentElement) {
		parentElement.addAttribute("axisType", axisTypeName);

		// An empty array adds only the axisType attribute, and read then returns an empty array.
		for (int i = 0; i < boundaryValues.length; i++) {
			Element element = parentElement.addElement("boundaryValue");
			element.addAttribute("printName", boundaryValues[i].getPrintName());
			ElementUtilities.addAttribute(element, "value", boundaryValues[i].getValue());
			ColorAttribute.add(element, "boundaryColor", boundaryValues[i].getColor());
		}
	}

	public BoundaryValue[] read(Element parentElement) throws XmlParseException {
		Element[] elements = ElementUtilities.getElements(parentElement, "boundaryValue");

		BoundaryValue[] boundaryValues = new BoundaryValue[elements.length];

		for (int i = 0; i < elements.length; i++) {
			boundaryValues[i] = readBoundaryValue(elements[i]);
		}

		return boundaryValues;
	}

	private BoundaryValue readBoundaryValue(Element element) throws XmlParseException {
		String printName = ElementUtilities.getRequiredStringAttributeValue(element, "printName");
		double value = ElementUtilities.getRequiredDoubleAttributeValue(element, "value");
		// The color is read as a required boundaryColor child element, which is what
		// ColorAttribute.add produces on the write side.
		Color color = ColorAttribute.restore(ElementUtilities.getRequiredElement(element, "boundaryColor"));

		return new BoundaryValue(value, printName, color);
	}
}
