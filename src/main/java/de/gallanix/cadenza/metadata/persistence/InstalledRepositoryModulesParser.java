/*
 * Reads repositoryModules.xml from the repository base URL and collects the text of each
 * repositoryModule element under a repositoryModules root. These names, in document order, are
 * wrapped in a MetaDataStringSet inside an InstalledRepositoryModules. That set is what the item
 * filter compares item module assignments against. A missing file yields null, meaning no module
 * information; other I/O and parse errors propagate to the caller.
 */
package de.gallanix.cadenza.metadata.persistence;

import de.gallanix.cadenza.core.repository.filter.MetaDataStringSet;
import de.gallanix.cadenza.metadata.model.IInstalledRepositoryModules;
import de.gallanix.cadenza.metadata.model.InstalledRepositoryModules;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.dom4j.Document;
import org.dom4j.Element;

public class InstalledRepositoryModulesParser {
  private static final String TAG_REPOSITORY_MODULES = "repositoryModules";
  private static final String TAG_REPOSITORY_MODULE = "repositoryModule";

  public IInstalledRepositoryModules parseInstalledRepositoryModules(URL repositoryUrl) throws IOException,
      DisyIOException {
    // The file name is fixed and resolved relative to the repository URL, like the metadata file.
    URL fileUrl = FileUtilities.createUrl(repositoryUrl, "repositoryModules.xml");
    InputStream inputStream = null;
    try {
      // If the file is absent, openStream throws FileNotFoundException and inputStream stays null
      // for the finally block.
      inputStream = fileUrl.openStream();
      return readInstalledRepositoryModules(inputStream);
    }
    catch (FileNotFoundException e) {
      // A missing file means no module information is available
      return null;
    }
    finally {
      IOUtilities.close(inputStream);
    }
  }

  private IInstalledRepositoryModules readInstalledRepositoryModules(InputStream inputStream) throws DisyIOException {
    Document document = DocumentUtilities.read(inputStream);
    Element rootElement = DocumentUtilities.getRootElement(document, TAG_REPOSITORY_MODULES);
    // A root with no repositoryModule children gives a zero-length array and so an empty name set.
    Element[] repositoryModuleElements = ElementUtilities.getElements(rootElement, TAG_REPOSITORY_MODULE);
    String[] installedRepositoryModuleNames = new String[repositoryModuleElements.length];
    for (int i = 0; i < repositoryModuleElements.length; i++) {
      // Every module element must contain non-empty text, or parsing fails for the whole file.
      installedRepositoryModuleNames[i] = ElementUtilities.getNonEmptyTextValue(repositoryModuleElements[i]);
    }
    return new InstalledRepositoryModules(new MetaDataStringSet(installedRepositoryModuleNames));
  }

}
