/*
 * Loads a repository's function transformations by resolving a fixed XML file name against the
 * repository URL, reading it into a transformation map and wrapping that map in a
 * DefaultFunctionTransformer. A missing file is not an error and yields a NullFunctionTransformer
 * instead. Other I/O failures are rethrown wrapped.
 */
package de.gallanix.cadenza.core.repository.persistence.functiontransformer;

import de.gallanix.cadenza.core.repository.functiontransformer.DefaultFunctionTransformer;
import de.gallanix.cadenza.core.repository.functiontransformer.FunctionTransformationMap;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.sqlgenerator.functionparser.IFunctionTransformer;
import de.gallanix.lib.sqlgenerator.functionparser.NullFunctionTransformer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Parses function transformations from a repository.
 */
public class FunctionTransformationParser {
  private static final String FUNCTION_TRANSFORMATION_FILE = "functionTransformations.xml"; //$NON-NLS-1$
  private static final Logger logger = Logging.getLogger(FunctionTransformationParser.class);

  public IFunctionTransformer parseFunctionTransformations(URL repositoryUrl) throws DisyIOException {
    URL transformationFileUrl = FileUtilities.createUrl(repositoryUrl, FUNCTION_TRANSFORMATION_FILE);
    // Declared outside the try so the finally block can close it; it is still null there if
    // opening the URL fails.
    InputStream inputStream = null;
    try {
      inputStream = transformationFileUrl.openStream();
      FunctionTransformationsReader reader = new FunctionTransformationsReader();
      FunctionTransformationMap functionTransformationMap = reader.readTransformations(inputStream);
      return new DefaultFunctionTransformer(functionTransformationMap);
    } catch (FileNotFoundException ex) {
      logger.info("Keine Funktions-Transformationen gefunden für URL " + transformationFileUrl); //$NON-NLS-1$
      return new NullFunctionTransformer();
    } catch (IOException ex) {
      // Any other failure while opening or reading is wrapped in the library's own checked
      // exception.
      throw new DisyIOException(ex);
    } finally {
      IOUtilities.close(inputStream);
    }
  }
}
