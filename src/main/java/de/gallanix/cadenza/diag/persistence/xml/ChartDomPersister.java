/*
 * Converts a whole chart to and from XML. Loading builds a new DChart, lets StructurePersister
 * fill it, selects the visualization named by the root's visualizationType attribute, refreshes
 * axis visualization for each data series group and restores label visibility. Saving writes the
 * visualization name first, then the structure, label visibility and finally the data through
 * DataPersister.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.persistence.labels.LabelVisibilityModelPersister;
import de.gallanix.lib.io.SourceException;
import de.gallanix.lib.io.XmlParseException;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

public class ChartDomPersister implements PersistenceConstants {

	/**
	 * Maps visualization types to the strings written on save; loadVisualization compares against
	 * the same four strings, so both places must change together.
	 */
	private static final Map typeToValue = new HashMap();

	static {
		typeToValue.put(DChartVisualizationType.BUSINESS_CHART_2D, "Business");
		typeToValue.put(DChartVisualizationType.BUSINESS_CHART_3D, "Business3D");
		typeToValue.put(DChartVisualizationType.MAP_CHART, "Map");
		typeToValue.put(DChartVisualizationType.SLICED, "Sliced");
	}

	private DataPersister dataPersister;

	public ChartDomPersister() {
		dataPersister = new DataPersister();
	}

	public DChart load(Document document) throws XmlParseException, SourceException {
		return load(document.getRootElement());
	}

	/**
	 * load the xml document
	 * 
	 * @param root
	 *            xml document root element
	 */
	public DChart load(Element root) throws XmlParseException, SourceException {
		DChart chart = new DChart();
		new StructurePersister(chart).load(root);
		loadVisualization(root, chart);
		// Runs after the structure is loaded, because it walks the data series groups and axes
		// that StructurePersister created.
		refreshAxisVisualization(chart);
		new LabelVisibilityModelPersister().load(root, chart.getDataIndexLabelVisiblityModel());
		return chart;
	}

	private void loadVisualization(Element root, DChart chart) {
		String visualizationValue = root.attributeValue("visualizationType");
		if ("Business".equals(visualizationValue)) {
			// The returned object is discarded, so only the call's effect on the chart matters;
			// for example "Map" calls getMapChartVisualization. An unknown or absent attribute
			// matches no branch and leaves the chart as built.
			chart.getBusinessChart();
		} else if ("Business3D".equals(visualizationValue)) {
			chart.getBusinessChart3d();
		} else if ("Map".equals(visualizationValue)) {
			chart.getMapChartVisualization();
		} else if ("Sliced".equals(visualizationValue)) {
			chart.getSlicedChart();
		}
	}

	private void refreshAxisVisualization(DChart chart) {
		for (int i = 0; i < chart.getDataSeriesGroupCount(); i++) {
			chart.getDataSeriesGroup(i).getXAxis().refreshPropertyVisualization();
			chart.getDataSeriesGroup(i).getYAxis().refreshPropertyVisualization();
		}
	}

	/**
	 * save the chart into the Document.
	 * 
	 * @param element
	 *            the dom root element
	 * @param chart
	 *            The chart
	 */
	public void save(Element element, DChart chart) throws SourceException {
		element.addAttribute("visualizationType", getVisualizationString(chart));
		new StructurePersister(chart).save(element);
		new LabelVisibilityModelPersister().save(element, chart.getDataIndexLabelVisiblityModel());
		dataPersister.save(element, chart);
	}

	private static String getVisualizationString(DChart chart) {
		String visualization = (String) typeToValue.get(chart.getCurrentVisualizationType());
		if (visualization != null) {
			return visualization;
		}
		// Types missing from typeToValue, including a null current type, are saved as None, which
		// loadVisualization matches with no branch.
		return "None";
	}
}
