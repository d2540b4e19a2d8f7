/*
 * Serializes an ISimpleChartTemplate into a "chartTemplate" document with the same layout that
 * SimpleChartTemplateReader reads. createDocument builds the tree with one persister per part, and
 * write builds it and saves it to the given writer. The data set keys passed to the constructor go
 * to DataSetMapPersister together with the template's data set map.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.IOException;
import java.io.Writer;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class SimpleChartTemplateWriter implements IPersistenceConstants {

  private final ISimpleChartTemplate template;
  private final DataSetKey[] dataSetKeys;

  /**
   * Both arguments must be non-null. The array is stored as given and used on every createDocument
   * call.
   */
  public SimpleChartTemplateWriter(final ISimpleChartTemplate template, final DataSetKey[] dataSetKeys) {
    Ensure.ensureArgumentNotNull(template);
    Ensure.ensureArgumentNotNull(dataSetKeys);
    this.template = template;
    this.dataSetKeys = dataSetKeys;
  }

  public void write(final Writer writer) throws IOException {
    final Document document = createDocument();
    DocumentUtilities.save(document, writer);
  }

  public Document createDocument() {
    final Document document = DocumentHelper.createDocument();
    final Element root = document.addElement("chartTemplate");

    new DChartVisualizationTypePersister().writeVisualizationTypeAttribute(template.getVisualizationType(), root);
    // The generation type is always written here. The reader's fallback applies only when reading
    // it yields null.
    new ChartGenerationTypePersister().write(root, template.getGenerationType());
    // Written only when the template has geo data, which matches the reader treating geoData as
    // optional.
    if (template.hasGeoData()) {
      new GeoDataPersister().write(template.getGeoData(), root.addElement("geoData"));
    }
    new DataSetMapPersister().write(template.getDataSetMap(), dataSetKeys, root);
    new ChartOptionsPersister().write(template.getChartOptions(), root.addElement("chartOptions"));
    return document;
  }

}
