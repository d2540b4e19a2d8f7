/*
 * Builds a map of parsed repositories, keyed by descriptor name, for one repository location.
 * reload fetches the descriptors and derives a URL provider from them to load the object types. It
 * then parses each descriptor into a CadenzaRepository by checking the version and reading help,
 * the repository tree, the theme navigator tree and the template list map. Object types must be
 * loaded before parsing, because every template list map parser receives them. Central and local
 * locations differ in two ways. A failed version check aborts a central reload but is only
 * reported to the platform for a local one. Local repositories also skip help and theme navigator
 * parsing.
 */
package de.gallanix.cadenza.core.server;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.repository.CadenzaRepository;
import de.gallanix.cadenza.core.repository.HelpDescription;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryLocationVisitor;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.persistence.RepositoryHelpParser;
import de.gallanix.cadenza.core.repository.persistence.RepositoryTreeParser;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.IRepositoryUrlProvider;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.RepositoryDescriptorRepositoryUrlProvider;
import de.gallanix.cadenza.core.repository.persistence.template.TemplateListMapParser;
import de.gallanix.cadenza.core.repository.persistence.template.TemplateListMapWriter;
import de.gallanix.cadenza.core.repository.repositories.CadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;
import org.dom4j.xpath.DefaultXPath;
import org.xml.sax.SAXException;

/**
 * manages a map of repositories parsed from a list of repository-descriptors reads them as parameter and adjusts for
 * default-repository values
 */
public class CadenzaRepositoryMapManager implements IRepositoryConstants {

  private static final Logger logger = Logging.getLogger(CadenzaRepositoryMapManager.class);

  private final CadenzaRepositoryManager repositoryManager;
  /**
   * Null until the first reload, and replaced as a whole by each reload.
   */
  private ICadenzaRepositoryMap repositories;
  private final RepositoryLocation repositoryLocation;
  private final IRepositoryDescriptorRetriever descriptorRetriever;
  /**
   * Set by reload; getRepositoryNames and the count and index helpers read it, so they need a
   * reload first.
   */
  private IRepositoryDescriptor[] repositoryDescriptors;
  private final ICadenzaPlatform platform;

  private ICadenzaObjectTypeList cadenzaObjectTypes;

  private final ICadenzaObjectTypeMapRetriever objectTypeMapRetriever;

  public CadenzaRepositoryMapManager(
      CadenzaRepositoryManager repositoryManager,
      ICadenzaPlatform platform,
      RepositoryLocation location,
      IRepositoryDescriptorRetriever descriptorRetriever,
      ICadenzaObjectTypeMapRetriever objectTypeMapRetriever) {

    this.repositoryManager = repositoryManager;
    this.platform = platform;
    repositoryLocation = location;
    this.descriptorRetriever = descriptorRetriever;
    this.objectTypeMapRetriever = objectTypeMapRetriever;
  }

  public void reload() throws DisyIOException {
    // The three steps run in this order. If readRepositories throws, the descriptors and object
    // types are already replaced while repositories keeps the previous map.
    repositoryDescriptors = descriptorRetriever.readRepositoryDescriptors();
    IRepositoryUrlProvider repositoryUrlProvider = new RepositoryDescriptorRepositoryUrlProvider(platform.getEnvironment(), repositoryDescriptors);
    cadenzaObjectTypes = objectTypeMapRetriever.getCadenzaObjectTypes(repositoryUrlProvider);
    repositories = readRepositories();
  }

  private ICadenzaRepositoryMap readRepositories() throws DisyIOException {
    // Keyed by descriptor name. If two descriptors share a name, the later one in the array
    // overwrites the earlier entry.
    Map<String, ICadenzaRepository> parsedRepositories = new HashMap<>();

    for (int i = 0; i < getRepositoryCount(); i++) {
      parseRepository(parsedRepositories, getRepositoryDescriptor(i));
    }
    return new CadenzaRepositoryMap(parsedRepositories, repositoryLocation);
  }

  private void parseRepository(
      Map<String, ICadenzaRepository> allRepositories,
      IRepositoryDescriptor repositoryDescriptor)
      throws DisyIOException {
    
    // The URL is resolved per location, so one descriptor can point to different folders for
    // central and local.
    final URL repositoryUrl = repositoryDescriptor.getRepositoryUrl(platform.getEnvironment(), repositoryLocation);
    logger.debug("parse repository from: " + repositoryUrl.toExternalForm());

    // The location dispatches to exactly one of the two visitor methods below.
    repositoryLocation.accept(new IRepositoryLocationVisitor() {

      @Override
      public void visitCentral(RepositoryLocation location) {
        try {
          checkVersion(repositoryUrl);
        }
        catch (XmlParseException e) {
          // Rewrapped unchecked; it propagates out of reload and stops parsing of all remaining
          // repositories.
          throw new RuntimeException(e);
        }

      }

      @Override
      public void visitLocal(RepositoryLocation location) {
        try {
          checkVersion(repositoryUrl);
        }
        catch (Exception e) {
          // Any exception, not just a version mismatch, is reported to the platform. Parsing of
          // this local repository then continues.
          platform.handleBadLocalRepositoryVersion(repositoryUrl);
        }
      }
    });

    // Local repositories get an empty help map instead of parsed help.
    Map<String, HelpDescription> help =
        !repositoryLocation.isLocal() ? new RepositoryHelpParser().parseHelp(repositoryUrl) : new HashMap<String, HelpDescription>();
    IRepositoryTreeDescription repositoryTree =
        new RepositoryTreeParser(platform, repositoryDescriptor, repositoryLocation)
            .parseRepositoryTree(help);
    // Stays null for local repositories.
    IRepositoryTreeDescription themeNavigatorTree = null;
    if (!repositoryLocation.isLocal()) {
      themeNavigatorTree = new RepositoryTreeParser(platform, repositoryDescriptor, repositoryLocation).parseThemeNavigatorTree(help);
    }
    // Receives the object types loaded in reload, so cadenzaObjectTypes must already be set.
    TemplateListMapParser templateListMapParser =
        TemplateListMapParser.createFor(
            platform.getEnvironment(),
            repositoryDescriptor,
            repositoryLocation,
            cadenzaObjectTypes,
            platform.getResultCadenzaObjectTypeFactoryRegistry());

    TemplateListMap templateListMap = templateListMapParser.parse();
    // Stored under the descriptor's name, which is also the key writeTemplateListMap uses to find
    // it again.
    allRepositories.put(
        repositoryDescriptor.getName(),
        new CadenzaRepository(
            templateListMap,
            repositoryDescriptor,
            repositoryTree,
            themeNavigatorTree,
            help));
  }

  /**
   * If the repository URL cannot be opened, the check is skipped silently. Otherwise
   * repository.xml inside that folder must carry a root version attribute of exactly 2.0.
   */
  private void checkVersion(URL repositoryUrl) throws XmlParseException {
    try {
      // Opened only as a reachability probe and closed at once; nothing is read from it.
      repositoryUrl.openStream().close();
    }
    catch (IOException e) {
      return;
    }
    URL repositoryFile = FileUtilities.createUrl(repositoryUrl, "repository.xml");
    Document document;
    try {
      document = createReader().read(repositoryFile);
    }
    catch (DocumentException e) {
      throw new XmlParseException("Error reading repository version - repository might be outdated.", e);
    }
    // Selects the version attribute of the repository root element. The namespace binding below
    // lets the root's prefixed qualified name resolve.
    DefaultXPath xpath = new DefaultXPath(TAG_REPOSITORY_ROOT.getQualifiedName() + "/@" + "version");
    xpath.setNamespaceURIs(Collections.singletonMap(
        NAMESPACE_REPOSITORY.getPrefix(),
        NAMESPACE_REPOSITORY.getURI()
        ));
    Attribute node = (Attribute) xpath.selectSingleNode(document);
    // A plain string comparison, so a value such as 2.00 or 2.1 is rejected.
    if (!"2.0".equals(node.getValue())) {
      throw new XmlParseException("Unsupported Repository-Version: " + node.getValue() + " Supported version is: " + "2.0"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * If setting any feature throws, the settings after it are skipped and the reader is returned
   * with whatever was applied so far.
   */
  private static SAXReader createReader() {
    SAXReader reader = new SAXReader();
    try {
      reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    }
    catch (SAXException e) {
      // parser does not support these features; keep its defaults
    }
    return reader;
  }

  private int getRepositoryCount() {
    return repositoryDescriptors.length;
  }

  private IRepositoryDescriptor getRepositoryDescriptor(int index) {
    return repositoryDescriptors[index];
  }

  /**
   * Returns names in descriptor order, taken from the last reload.
   */
  public String[] getRepositoryNames() {
    String[] repositoryNames = new String[repositoryDescriptors.length];
    for (int i = 0; i < repositoryDescriptors.length; i++) {
      repositoryNames[i] = repositoryDescriptors[i].getName();
    }
    return repositoryNames;
  }
  
  public ICadenzaRepositoryMap getRepositoryMap() {
    return repositories;
  }

  /**
   * Looks up the parsed repository by the descriptor's name and writes its template list map into
   * the folder that the descriptor's URL resolves to for this location.
   */
  public void writeTemplateListMap(IRepositoryDescriptor descriptor) throws IOException {
    ICadenzaRepository repository = getRepositoryMap().getRepository(descriptor.getName());
    File repositoryFolder = FileUtilities.toFile(descriptor.getRepositoryUrl(platform.getEnvironment(), repositoryLocation));
    new TemplateListMapWriter(repositoryFolder).write(repository.getTemplateListMap());
  }

  public CadenzaRepositoryManager getRepositoryManager() {
    return repositoryManager;
  }

  public ICadenzaObjectTypeList getCadenzaObjectTypes() {
    return cadenzaObjectTypes;
  }

}
