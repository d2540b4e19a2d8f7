/*
 * Describes a simple chart template for export and adds the repository files it needs. To find
 * them it reads the stored template through the stream provider it was given, parses it, and
 * checks whether the map-chart background names an MML file. If so, that file is added as a
 * dependency, looked up in the central root repository.
 */
package de.gallanix.cadenza.visualizer.chart.generation.pro.export;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.template.ITemplateInputStreamProvider;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.pro.export.PortingException;
import de.gallanix.cadenza.pro.export.portable.RepositoryFilePortable;
import de.gallanix.cadenza.pro.export.portable.TemplateDescriptionPortable;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.SimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.xml.SimpleChartTemplateReader;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.IOUtilities;

import java.io.InputStream;
import java.util.List;

/**
 * The input stream provider is kept so that the template content can be read when dependencies are
 * collected.
 */
public class SimpleChartPortable extends TemplateDescriptionPortable {

  private ITemplateInputStreamProvider inputStreamProvider;

  public SimpleChartPortable(ICadenzaModel cadenzaModel, ICadenzaObjectType sourceType,
      ITemplateDescription templateDescription, ITemplateInputStreamProvider inputStreamProvider) {
    super(cadenzaModel.getPlatform(), sourceType, templateDescription);
    this.inputStreamProvider = inputStreamProvider;
  }

  /**
   * Only a background MML file counts as a dependency; a template without one adds nothing.
   */
  @Override
  protected void addDependencies(List dependencies) throws PortingException {

    MapChartOptions mapChartOptions = loadTemplate().getChartOptions().getMapChartOptions();

    if (mapChartOptions.getBackgroundMapOptions().isMmlNameSpecified()) {
      String mmlName = mapChartOptions.getBackgroundMapOptions().getMmlFilePath().getFilePath();

      // A background that claims an MML name but has an empty path is treated as an invalid state
      // instead of producing a dependency with an empty key.
      if (mmlName.length() == 0) {
        throw new IllegalStateException();
      }

      IRepositoryItemKey itemKey = new RepositoryItemKey(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME,
          RepositoryLocation.CENTRAL, mmlName);
      // The dependency uses the MML path as its item key in the root repository at the central
      // location.
      dependencies.add(new RepositoryFilePortable(getPlatform(), itemKey, null, "MML")); //$NON-NLS-1$
    }
  }

  /**
   * Every call opens and parses the template again; nothing is cached between calls.
   */
  private SimpleChartTemplate loadTemplate() throws PortingException {
    InputStream inputStream = null;
    final SimpleChartTemplate template;
    try {
      inputStream = inputStreamProvider.getInputStream(getTemplateDescription(), getSourceType());
      template = new SimpleChartTemplateReader().readSimpleChartTemplate(inputStream);
    } catch (DisyIOException e) {
      throw new PortingException(e);
    } finally {
      // The stream is closed whether parsing succeeds or throws.
      IOUtilities.close(inputStream);
    }

    return template;
  }
}
