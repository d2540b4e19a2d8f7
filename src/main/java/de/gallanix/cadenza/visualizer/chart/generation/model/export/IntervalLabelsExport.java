/*
 * Saves interval label options to an XML file and loads them back, using a dom4j document whose
 * root element is named intervalLabels; IntervalLabelOptionsPersister writes and reads the options
 * beneath that root.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.export;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.xml.IntervalLabelOptionsPersister;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class IntervalLabelsExport {

  /**
   * Builds the whole document in memory before saving it to the file in one step.
   */
  public static void exportIntervalLabels(File file, IntervalLabelOptions labelOptions)
      throws IOException {
    Document document = DocumentHelper.createDocument();
    document.setRootElement(DocumentHelper.createElement("intervalLabels"));
    IntervalLabelOptionsPersister persister = new IntervalLabelOptionsPersister();
    persister.write(labelOptions, document.getRootElement());
    DocumentUtilities.save(document, file);
  }

  public static IntervalLabelOptions importIntervalLabels(File file)
      throws FileNotFoundException, DisyIOException {
    Document document = DocumentUtilities.read(file);
    // Looks up the root by the same name that exportIntervalLabels writes, which keeps the two
    // methods paired.
    Element element = DocumentUtilities.getRootElement(document, "intervalLabels");
    IntervalLabelOptionsPersister persister = new IntervalLabelOptionsPersister();
    return persister.read(element);
  }

}
