/*
 * Rebuilds x and y axes from an Axes element and keeps them in two lists, indexed by the order of
 * their definition elements, so other code can look them up by position. Only the static
 * restoreAxes creates and fills a pool, and after that the pool is read through its getters only.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.DYAxis;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

public class AxesPoolLoader implements PersistenceConstants {

	/**
	 * Restored x axes in document order; index i is the i-th XAxisDefinition element, and the id
	 * attribute is not read.
	 */
	private final List xAxes = new ArrayList();
	private final List yAxes = new ArrayList();

	private AxesPoolLoader() {
		// instances are created through restoreAxes
	}

	public static AxesPoolLoader restoreAxes(Element parentElement) throws XmlParseException {
		AxesPoolLoader pool = new AxesPoolLoader();
		// parentElement must contain an Axes child; without one this is null and the elements call
		// on the next line fails.
		Element axesDefinition = parentElement.element("Axes");
		List yAxesElements = axesDefinition.elements("YAxisDefinition");
		for (int i = 0; i < yAxesElements.size(); i++) {
			Element yAxisElement = (Element) yAxesElements.get(i);
			DYAxis yAxis = restoreYAxis(yAxisElement);
			pool.addYAxis(yAxis);
		}
		List xAxesElements = axesDefinition.elements("XAxisDefinition");
		for (int i = 0; i < xAxesElements.size(); i++) {
			Element xAxisElement = (Element) xAxesElements.get(i);
			DXAxis xAxis = restoreXAxis(xAxisElement);
			pool.addXAxis(xAxis);
		}
		return pool;
	}

	/**
	 * When annotationType is absent, the axis is built with ANNOTATION_LABELS.
	 */
	private static DXAxis restoreXAxis(Element element) throws XmlParseException {
		DXAxis axis;
		if (ElementUtilities.hasAttribute(element, "annotationType")) {
			int type = DomUtil.restoreAnnotationType(element.attributeValue("annotationType"));
			axis = new DXAxis(type);
		} else {
			axis = new DXAxis(DXAxis.ANNOTATION_LABELS);
		}
		axis.setProperties(PropertyPersister.restoreXAxisProperties(element));
		return axis;
	}

	private static DYAxis restoreYAxis(Element element) throws XmlParseException {
		DYAxis yAxis = new DYAxis();
		yAxis.setProperties(PropertyPersister.restoreYAxisProperties(element));
		return yAxis;
	}

	private void addXAxis(DXAxis xAxis) {
		xAxes.add(xAxis);
	}

	/**
	 * Throws IndexOutOfBoundsException when i is not below the number of restored x axes; getYAxis
	 * behaves the same for y axes.
	 */
	public DXAxis getXAxis(int i) {
		return (DXAxis) xAxes.get(i);
	}

	public DYAxis getYAxis(int i) {
		return (DYAxis) yAxes.get(i);
	}

	private void addYAxis(DYAxis yAxis) {
		yAxes.add(yAxis);
	}
}
