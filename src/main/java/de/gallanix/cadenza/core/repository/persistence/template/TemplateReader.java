/*
 * Parses one template element into a TemplateDescription and adds it to the caller's
 * TemplateListMap under its object type id. The children are read from one iterator in a fixed
 * sequence: type, name, printName, cadenzaObjectType, then the optional resultLimits and itemData.
 * No further element is allowed after them. Every template key is built from the repository name
 * and location given at construction, so all templates read by one reader belong to that
 * repository.
 */
package de.gallanix.cadenza.core.repository.persistence.template;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.TemplateDescription;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.itemdata.GenericItemData;
import de.gallanix.cadenza.core.repository.itemdata.GenericItemDataPersister;
import de.gallanix.cadenza.core.repository.persistence.ITemplateReader;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class TemplateReader implements ITemplateReader {

  /**
   * Only its name is used, as the first part of each template key.
   */
  private final IRepositoryDescriptor repositoryDescriptor;
  private final RepositoryLocation repositoryLocation;

  public TemplateReader(IRepositoryDescriptor repositoryDescriptor, RepositoryLocation repositoryLocation) {
    this.repositoryDescriptor = repositoryDescriptor;
    this.repositoryLocation = repositoryLocation;
  }

  @Override
  public void addTemplate(Element templateElement, TemplateListMap typeMap) throws XmlParseException {
    // Reads the children strictly in sequence: the flag is true for elements read without a check
    // and false for the two whose null result is checked below.
    ElementIterator it = new ElementIterator(templateElement);
    final String type = it.nextElement("type", true).getText(); //$NON-NLS-1$
    final String name = it.nextElement("name", true).getText(); //$NON-NLS-1$
    final String printName = it.nextElement("printName", true).getText(); //$NON-NLS-1$
    final TemplateType templateType = TemplateType.getByTypeName(type);
    // Must run between printName and resultLimits, because it takes the next element from the same
    // iterator.
    final CadenzaObjectTypeId objectTypeId = readCadenzaObjectType(it);
    final Element resultLimitsElement = it.nextElement("resultLimits", false); //$NON-NLS-1$
    final Element itemDataElement = it.nextElement("itemData", false); //$NON-NLS-1$
    // Comes after all reads, so any unexpected trailing child fails here before anything is added
    // to the map.
    it.checkForNoMoreElements();
    // The name element becomes the key's item name, so duplicate names in one repository location
    // give equal keys.
    IRepositoryItemKey templateKey = new RepositoryItemKey(repositoryDescriptor.getName(), repositoryLocation, name);
    // Limits stay 0 when resultLimits is absent; each attribute that is missing also falls back to
    // 0. Example: minResultCount="2" with no maxResultCount gives min 2, max 0.
    int minResultCount = 0;
    int maxResultCount = 0;
    if (resultLimitsElement != null) {
      minResultCount = ElementUtilities.getIntAttributeValue(resultLimitsElement, "minResultCount", 0); //$NON-NLS-1$
      maxResultCount = ElementUtilities.getIntAttributeValue(resultLimitsElement, "maxResultCount", 0); //$NON-NLS-1$
    }
    // itemData stays null when the element is absent, and the description receives that null.
    GenericItemData itemData = null;
    if (itemDataElement != null) {
      // The no-argument persister is used because load never needs an object type.
      final GenericItemDataPersister persister = new GenericItemDataPersister();
      itemData = persister.load(itemDataElement);
    }
    final ITemplateDescription<TemplateDescription> templateDescription =
        new TemplateDescription(
            templateType,
            objectTypeId,
            templateKey,
            printName,
            minResultCount,
            maxResultCount,
            itemData);
    // The template is added under the same objectTypeId it carries, so the map groups templates by
    // object type.
    typeMap.addTemplate(objectTypeId, templateDescription);
  }

  /**
   * Reads the required cadenzaObjectType element: its text is the object type name, and its type
   * attribute selects the CadenzaObjectTypeType.
   */
  private CadenzaObjectTypeId readCadenzaObjectType(ElementIterator it) throws XmlParseException {
    final Element element = it.nextElement("cadenzaObjectType", true); //$NON-NLS-1$
    final String objectTypeName = element.getText();
    // Without a type attribute, REPOSITORY_ITEM's persistence name is used. Example:
    // <cadenzaObjectType>map</cadenzaObjectType> yields a REPOSITORY_ITEM id named "map".
    final String typeName = ElementUtilities.getAttributeValue(
        element,
        "type", //$NON-NLS-1$
        CadenzaObjectTypeType.REPOSITORY_ITEM.getPersistenceName());
    return new CadenzaObjectTypeId(CadenzaObjectTypeType.getByPersistenceName(typeName), objectTypeName);
  }

}
