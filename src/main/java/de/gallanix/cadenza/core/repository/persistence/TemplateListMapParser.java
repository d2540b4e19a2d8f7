/*
 * Reads templates.xml at the repository's URL into a TemplateListMap, building one template
 * description per template element. parse opens the file, checks for the templateList root and
 * hands each template element to addTemplate. addTemplate reads the child elements in a fixed
 * order, resolves the object type through the factory registry and files the result under its
 * object type id. Read, XML and runtime failures are logged and yield an empty map instead of
 * propagating, and a missing file is logged at info level as having no templates.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ResultCadenzaObjectTypeFactoryRegistry;
import de.gallanix.cadenza.core.businessobject.TemplateDescription;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

import org.dom4j.Document;
import org.dom4j.Element;

public class TemplateListMapParser implements IRepositoryConstants {

  private static final Logger logger = Logging.getLogger(TemplateListMapParser.class);

  private final IEnvironment environment;
  private final IRepositoryDescriptor repositoryDescriptor;
  private final RepositoryLocation repositoryLocation;
  private final ICadenzaObjectTypeList cadenzaObjectTypeList;
  private final ResultCadenzaObjectTypeFactoryRegistry objectTypeFactoryRegistry;

  public TemplateListMapParser(
      final IEnvironment environment,
      final IRepositoryDescriptor repositoryDescriptor,
      final RepositoryLocation repositoryLocation,
      final ICadenzaObjectTypeList cadenzaObjectTypeList,
      final ResultCadenzaObjectTypeFactoryRegistry objectTypeFactoryRegistry) {
    this.environment = environment;
    this.repositoryDescriptor = repositoryDescriptor;
    this.repositoryLocation = repositoryLocation;
    this.cadenzaObjectTypeList = cadenzaObjectTypeList;
    this.objectTypeFactoryRegistry = objectTypeFactoryRegistry;
  }

  /**
   * None of the caught failures escapes: each catch branch returns either a logged empty map or,
   * for a missing file, a plain empty map.
   */
  public TemplateListMap parse() {
    final URL templateListUrl = FileUtilities.createUrl(
        repositoryDescriptor.getRepositoryUrl(environment, repositoryLocation),
        "templates.xml");
    try {
      final Document document = DocumentUtilities.read(templateListUrl.openStream());
      final Element root = DocumentUtilities.getRootElement(document, "templateList");
      return createCadenzaObjectTypeMap(root);
    }
    catch (final DisyIOException e) {
      return handleException(templateListUrl, e);
    }
    catch (final FileNotFoundException ex) {
      logger.info("Keine Template-Deklaration.");
      return new TemplateListMap();
    }
    catch (final IOException e) {
      return handleException(templateListUrl, e);
    }
    catch (final RuntimeException e) {
      return handleException(templateListUrl, e);
    }
  }

  /**
   * Logs the URL and the cause at error level and falls back to an empty map, so a broken file
   * behaves like one with no templates.
   */
  private TemplateListMap handleException(final URL templateListUrl, final Exception e) {
    logger.error(
        MessageFormat.format("*** Error in Template-Declaration in File \"{0}\"!", templateListUrl
            .toString()), e);
    return new TemplateListMap();
  }

  private TemplateListMap createCadenzaObjectTypeMap(final Element root)
      throws XmlParseException {
    final TemplateListMap typeMap = new TemplateListMap();
    final ElementIterator it = new ElementIterator(root);
    // Collects the leading template children, where false lets there be none, as with the optional
    // resultLimits below; checkForNoMoreElements then fails on any other child left after them.
    final Element[] templateElems = it.nextElements("template", false);
    for (final Element templateElem : templateElems) {
      addTemplate(typeMap, templateElem);
    }
    it.checkForNoMoreElements();
    return typeMap;
  }

  private void addTemplate(final TemplateListMap typeMap, final Element parent)
      throws XmlParseException {
    final ElementIterator it = new ElementIterator(parent);
    // Children are read in document order: type, name, printName, cadenzaObjectType, then an
    // optional resultLimits; any element left after that fails the check below.
    final String type = it.nextElement("type", true).getText();
    final String name = it.nextElement("name", true).getText();
    final String printName = it.nextElement("printName", true).getText();
    final TemplateType templateType = TemplateType.getByUserAuthorizationType(type);
    final CadenzaObjectTypeId objectTypeId = readCadenzaObjectType(it);
    final Element resultLimitsElement = it.nextElement("resultLimits", false);
    it.checkForNoMoreElements();
    // The template key combines the repository's name, this location and the template name.
    final IRepositoryItemKey templateKey = new RepositoryItemKey(repositoryDescriptor.getName(), repositoryLocation, name);
    // Both limits default to 0, also when an attribute is absent: <resultLimits
    // maxResultCount="5"/> gives min 0 and max 5. The writer treats 0 and 0 as having no limits.
    int minResultCount = 0;
    int maxResultCount = 0;
    if (resultLimitsElement != null) {
      minResultCount = ElementUtilities.getIntAttributeValue(resultLimitsElement,
          "minResultCount", 0);
      maxResultCount = ElementUtilities.getIntAttributeValue(resultLimitsElement,
          "maxResultCount", 0);
    }
    final ICadenzaObjectType objectType = objectTypeFactoryRegistry.createResultType(objectTypeId,
        cadenzaObjectTypeList, repositoryDescriptor.getName());
    final ITemplateDescription templateDescription = new TemplateDescription(templateType,
        objectType, templateKey, printName, minResultCount, maxResultCount);
    // Templates are filed under their object type id; the writer later reads them back per id as a
    // template list.
    typeMap.addTemplate(objectTypeId, templateDescription); 
  }

  private CadenzaObjectTypeId readCadenzaObjectType(final ElementIterator it)
      throws XmlParseException {
    final Element element = it.nextElement("cadenzaObjectType", true);
    final String objectTypeName = element.getText();
    // Without a type attribute the id falls back to repositoryItem, so
    // <cadenzaObjectType>X</cadenzaObjectType> becomes the id (repositoryItem, X).
    final String type = ElementUtilities.getAttributeValue(
        element,
        "type",
        "repositoryItem");
    return new CadenzaObjectTypeId(type, objectTypeName);
  }
}
