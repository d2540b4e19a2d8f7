/*
 * Loads the data source categories stored in categories.xml next to the given repository URL and
 * passes the open stream to CategoriesReader, which parses it with the same property resolver. A
 * missing file is not treated as an error: it yields a single built-in central category instead.
 * Other I/O failures are rethrown as DisyIOException, and the stream is handed to the close helper
 * in every case.
 */
package de.gallanix.cadenza.core.repository.persistence.categories;

import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.model.repository.DataSourceLocation;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategories;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class CategoriesParser {

  private static final String DATA_SOURCE_CATEGORIES_FILE = "categories.xml"; //$NON-NLS-1$
  private static final Logger logger = Logging.getLogger(CategoriesParser.class);
  private static final String DEFAULT_DATA_SOURCE_FILE = "dataSources.xml"; //$NON-NLS-1$

  private final BeanEnvironmentPropertyResolver propertyResolver;

  public CategoriesParser(BeanEnvironmentPropertyResolver propertyResolver) {
    this.propertyResolver = propertyResolver;
  }

  public IDataSourceCategories parseCategories(URL repositoryUrl, String defaultPrintName) throws DisyIOException {
    URL categoryFileUrl = FileUtilities.createUrl(repositoryUrl, DATA_SOURCE_CATEGORIES_FILE);
    InputStream inputStream = null;
    try {
      // Opening the stream is where an absent categories file shows up, as FileNotFoundException.
      inputStream = categoryFileUrl.openStream();
      return new CategoriesReader(propertyResolver).readCategories(inputStream);
    }
    catch (FileNotFoundException e) {
      logger.info("Keine Kategorien gefunden."); //$NON-NLS-1$
      // The fallback is one category named central at the CENTRAL location, shown as
      // defaultPrintName, with item format "{0}", no icon and dataSources.xml as its file; no
      // default category is set.
      return new DataSourceCategories(new DataSourceCategory[] { new DataSourceCategory(
          "central", DataSourceLocation.CENTRAL, defaultPrintName, "{0}", null, DEFAULT_DATA_SOURCE_FILE) }, null); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    catch (IOException e) {
      throw new DisyIOException(e);
    }
    finally {
      IOUtilities.close(inputStream);
    }
  }
}
