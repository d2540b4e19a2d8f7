/*
 * Turns a saved spatial visualization into a model for the current result. loadTemplate fetches
 * the template bytes from the repository for the current user, and readTemplate parses them into a
 * template. The model then combines that template with the cached result and a conversion context
 * from the context factory. The parsing step is static and needs no session, so it can be used on
 * bytes from any source.
 */
package de.gallanix.cadenza.visualizer.map.generation.pro.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ITableResultCache;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.visualizer.core.backgroundmap.xml.BackgroundMapOptionsPersister;
import de.gallanix.cadenza.visualizer.spatial.generation.model.SpatialLayerDescription;
import de.gallanix.cadenza.visualizer.spatial.generation.model.SpatialVisualizationModel;
import de.gallanix.cadenza.visualizer.spatial.generation.model.SpatialVisualizationTemplate;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.dom4j.Element;

/**
 * Reads a saved spatial visualization from the repository and applies it to the cached result.
 * The template is XML: a root with one "layer" element (attribute "name", "attribute" text
 * elements) per layer and an optional "backgroundMap" element.
 */
public class SpatialVisualizationTemplateLoader {

  /**
   * Element and attribute names of the stored XML; they must match what was written when the
   * template was saved.
   */
  private static final String ELEMENT_LAYER = "layer"; //$NON-NLS-1$
  private static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$
  private static final String ELEMENT_ATTRIBUTE = "attribute"; //$NON-NLS-1$
  private static final String ELEMENT_BACKGROUND_MAP = "backgroundMap"; //$NON-NLS-1$

  private final ICadenzaModel cadenzaModel;
  private final ITableResultCache resultCache;
  /**
   * Supplies the conversion context that is paired with each loaded template.
   */
  private final IContextFactory contextFactory;

  public SpatialVisualizationTemplateLoader(ICadenzaModel cadenzaModel, ITableResultCache resultCache,
      IContextFactory contextFactory) {
    this.cadenzaModel = cadenzaModel;
    this.resultCache = resultCache;
    this.contextFactory = contextFactory;
  }

  /**
   * The bytes are loaded for the current user's id. The result is fetched from the cache before
   * the context is created, because Java evaluates arguments left to right.
   */
  public SpatialVisualizationModel loadTemplate(ITemplateDescription templateDescription) throws Exception {
    byte[] data = cadenzaModel.getRepositoryModel().getRepositoryManagement()
        .loadTemplate(cadenzaModel.getUserData().getUserId(), templateDescription);
    SpatialVisualizationTemplate template = readTemplate(data);
    return new SpatialVisualizationModel(resultCache.getResult(), contextFactory.createConversionContext(),
        template);
  }

  /**
   * Only direct children of the root are read, and layers keep document order. For example, a root
   * holding one layer named A with attribute text " x " yields one layer "A" with the attribute
   * names ["x"].
   */
  static SpatialVisualizationTemplate readTemplate(byte[] data) throws Exception {
    Element root = DocumentUtilities.read(new ByteArrayInputStream(data)).getRootElement();
    SpatialVisualizationTemplate template = new SpatialVisualizationTemplate();
    for (Element layer : (List<Element>) root.elements(ELEMENT_LAYER)) {
      // A layer with no attribute elements gets an empty name array, not null.
      List<Element> attributes = layer.elements(ELEMENT_ATTRIBUTE);
      String[] attributeNames = new String[attributes.size()];
      for (int i = 0; i < attributeNames.length; i++) {
        attributeNames[i] = attributes.get(i).getTextTrim();
      }
      // The layer name is read as a required attribute of the layer element.
      template.addLayer(new SpatialLayerDescription(
          ElementUtilities.getRequiredStringAttributeValue(layer, ATTRIBUTE_NAME), attributeNames));
    }
    // Only the first background map element is read; without one, the template's background map
    // options keep the values of a new template.
    Element backgroundMap = root.element(ELEMENT_BACKGROUND_MAP);
    if (backgroundMap != null) {
      new BackgroundMapOptionsPersister().read(backgroundMap,
          template.getPresentationOptions().getBackgroundMapOptions());
    }
    return template;
  }
}
