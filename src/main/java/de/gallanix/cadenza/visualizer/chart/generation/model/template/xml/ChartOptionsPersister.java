/*
 * Writes and reads a ChartOptions as a set of optional child elements, handing each section to its
 * own persister. write compares every section with a freshly constructed ChartOptions and emits
 * only the sections that differ. read starts from a fresh ChartOptions and replaces only the
 * sections whose element is present, so an omitted section comes back as its default. Boundary
 * values differ from the other sections: they are written whenever non-empty, with one
 * boundaryValues element per axis.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.diag.boundaries.BoundaryValue;
import de.gallanix.cadenza.diag.persistence.xml.dom4j.DChartAreaPropertiesDom4jPersister;
import de.gallanix.cadenza.diag.persistence.xml.dom4j.DChartPropertiesDom4jPersister;
import de.gallanix.cadenza.diag.persistence.xml.dom4j.DHeaderPropertyDom4jPersister;
import de.gallanix.cadenza.diag.persistence.xml.dom4j.DLegendPropertyDom4jPersister;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ChartOptions;
import de.gallanix.lib.io.XmlParseException;

import java.util.Iterator;
import java.util.List;

import net.gallanix.commons.core.util.ObjectUtilities;

import org.dom4j.Element;

public class ChartOptionsPersister implements IPersistenceConstants {
  
    public void write(ChartOptions options, Element element) {
        // The default instance is the reference for every comparison below, so the result depends
        // on the equals implementation of each property class. An omitted section reads back as
        // whatever ChartOptions constructs at read time.
        ChartOptions defaultOptions = new ChartOptions();
        if (!defaultOptions.getChartProperties().equals(options.getChartProperties()))
            DChartPropertiesDom4jPersister.persistChartProperties(element
                .addElement("chartProperties"), options.getChartProperties());
        if (!defaultOptions.getChartAreaProperties().equals(options.getChartAreaProperties()))
            DChartAreaPropertiesDom4jPersister.persistChartAreaProperties(element
                .addElement("chartAreaProperties"), options.getChartAreaProperties());
        // Header and footer share DHeaderPropertyDom4jPersister and differ only in the element
        // name.
        if (!defaultOptions.getHeaderProperties().equals(options.getHeaderProperties())) {
            DHeaderPropertyDom4jPersister.persistHeaderProperties(element
                .addElement("headerProperties"), options.getHeaderProperties());
        }
        if (!defaultOptions.getFooterProperties().equals(options.getFooterProperties()))
            DHeaderPropertyDom4jPersister.persistHeaderProperties(element
                .addElement("footerProperties"), options.getFooterProperties());
        if (!defaultOptions.getLegendProperties().equals(options.getLegendProperties()))
            DLegendPropertyDom4jPersister.persistLegendProperties(element
                .addElement("legendProperties"), options.getLegendProperties());
        if (!defaultOptions.getMapChartOptions().equals(options.getMapChartOptions()))
            new MapChartOptionsPersister().write(options.getMapChartOptions(), element
                .addElement("mapChartProperties"));
        // Y boundaries are written before X; read does not depend on this order because it
        // dispatches on each element's axisType attribute.
        writeBoundaryValues(element, options.getBoundaryValuesY(), "yAxis");
        writeBoundaryValues(element, options.getBoundaryValuesX(), "xAxis");
        if (!defaultOptions.getIntervalLabelOptions().equals(options.getIntervalLabelOptions()))
            new IntervalLabelOptionsPersister().write(options.getIntervalLabelOptions(), element
                .addElement("intervalLabels"));
        if (!defaultOptions.getDisplaySizeOptions().equals(options.getDisplaySizeOptions()))
            new ChartDisplaySizeOptionsPersister().write(options.getDisplaySizeOptions(), element
                .addElement("displaySize"));
    }

    private void writeBoundaryValues(Element element, BoundaryValue[] boundaryValues,
        String axisTypeName) {
        // An empty array writes nothing, so read leaves the boundary values of a new ChartOptions
        // for that axis.
        if (boundaryValues.length > 0) {
            new BoundaryValuesPersister().write(boundaryValues, axisTypeName,
                element.addElement("boundaryValues"));
        }
    }

    @SuppressWarnings("unchecked")
    public ChartOptions read(Element element) throws XmlParseException {
        ChartOptions chartOptions = new ChartOptions();
        Element chartPropertiesElement = element.element("chartProperties");
        if (chartPropertiesElement != null) {
            chartOptions.setChartProperties(DChartPropertiesDom4jPersister
                .restoreChartProperties(chartPropertiesElement));
        }
        Element chartAreaPropertiesElement = element.element("chartAreaProperties");
        if (chartAreaPropertiesElement != null) {
            chartOptions.setChartAreaProperties(DChartAreaPropertiesDom4jPersister
                .restoreChartAreaProperties(chartAreaPropertiesElement));
        }
        Element headerPropertiesElement = element.element("headerProperties");
        if (headerPropertiesElement != null) {
            chartOptions.setHeaderProperties(DHeaderPropertyDom4jPersister
                .restoreHeaderProperties(headerPropertiesElement));
        }
        Element footerPropertiesElement = element.element("footerProperties");
        if (footerPropertiesElement != null) {
            chartOptions.setFooterProperties(DHeaderPropertyDom4jPersister
                .restoreHeaderProperties(footerPropertiesElement));
        }
        Element legendPropertiesElement = element.element("legendProperties");
        if (legendPropertiesElement != null) {
            chartOptions.setLegendProperties(DLegendPropertyDom4jPersister
                .restoreLegendProperties(legendPropertiesElement));
        }
        Element mapElement = element.element("mapChartProperties");
        if (mapElement != null) {
            chartOptions.setMapChartOptions(new MapChartOptionsPersister().read(mapElement));
        }
        // Every boundaryValues child is read. An axisType of xAxis fills the X boundaries and any
        // other value fills the Y boundaries. If two elements name the same axis, the later one
        // wins.
        List<Element> boundaryValuesElements = element.elements("boundaryValues");
        for (Iterator<Element> iter = boundaryValuesElements.iterator(); iter.hasNext();) {
            Element boundaryValuesElement = iter.next();
            BoundaryValue[] boundaryValues = new BoundaryValuesPersister()
                .read(boundaryValuesElement);
            String axisTypeName = boundaryValuesElement.attributeValue("axisType");
            if (ObjectUtilities.equals(axisTypeName, "xAxis")) {
                chartOptions.setBoundaryValuesX(boundaryValues);
            }
            else {
                chartOptions.setBoundaryValuesY(boundaryValues);
            }
        }
        Element intervalLabelsElement = element.element("intervalLabels");
        if (intervalLabelsElement != null) {
            chartOptions.setIntervalLabelOptions(new IntervalLabelOptionsPersister()
                .read(intervalLabelsElement));
        }

        Element displaySizeElement = element.element("displaySize");
        if (displaySizeElement != null) {
            // setDisplaySizeProperties is the counterpart of the getDisplaySizeOptions call used
            // in write.
            chartOptions.setDisplaySizeProperties(new ChartDisplaySizeOptionsPersister()
                .readDisplaySizeOptions(displaySizeElement));
        }
        return chartOptions;
    }
}
