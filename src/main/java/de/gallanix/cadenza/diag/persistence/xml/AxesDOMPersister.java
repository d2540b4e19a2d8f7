/*
 * Writes a chart's axes into XML as one Axes child holding an XAxisDefinition for each x axis,
 * followed by a YAxisDefinition for each y axis. Each definition is filled by PropertyPersister
 * and tagged with its list position as id.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.DYAxis;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.List;

import org.dom4j.Element;

/**
 * <code>AxesDOMPersister</code>.
 */
public class AxesDOMPersister extends DataSeriesGroupPersister {

	/**
	 * Save a chart's axes.
	 */
	public void save(Element xmlElem, DChart chart) {
		Element axesElement = xmlElem.addElement("Axes");
		// X axes are appended before y axes, and each kind numbers its ids from 0 on its own, so
		// an x axis and a y axis can both carry id 0.
		appendXAxisElements(axesElement, chart);
		appendYAxisElements(axesElement, chart);
	}

	private void appendXAxisElements(Element xmlElem, DChart chart) {
		List xAxes = chart.getXAxes();
		for (int i = 0; i < xAxes.size(); i++) {
			DXAxis axis = (DXAxis) xAxes.get(i);
			Element xAxisDefinitionElement = xmlElem.addElement("XAxisDefinition");
			PropertyPersister.persistXAxisProperties(xAxisDefinitionElement, axis.getXAxisProperties());
			// The id is the index in chart.getXAxes(), so the third x axis gets id 2, matching the
			// position at which AxesPoolLoader stores that axis when it reads the definitions back
			// in order.
			ElementUtilities.addAttribute(xAxisDefinitionElement, "id", i);
		}
	}

	private void appendYAxisElements(Element xmlElem, DChart chart) {
		List yAxes = chart.getYAxes();
		for (int i = 0; i < yAxes.size(); i++) {
			DYAxis axis = (DYAxis) yAxes.get(i);
			Element axisDefinitionElement = xmlElem.addElement("YAxisDefinition");
			PropertyPersister.persistYAxisProperties(axisDefinitionElement, axis.getYAxisProperties());
			ElementUtilities.addAttribute(axisDefinitionElement, "id", i);
		}
	}
}
