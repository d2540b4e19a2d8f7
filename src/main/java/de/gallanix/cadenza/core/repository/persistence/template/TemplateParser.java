/*
 * Builds one TemplateDescription from a template element and adds it to a TemplateListMap under
 * its object type id. The children are read in a fixed sequence through one ElementIterator: type,
 * name, printName, cadenzaObjectType, then an optional resultLimits, after which no further
 * elements are allowed. The repository descriptor and location given at construction go into every
 * template key, and the object type itself is created through the factory registry.
 */
package de.gallanix.cadenza.core.repository.persistence.template;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ResultCadenzaObjectTypeFactoryRegistry;
import de.gallanix.cadenza.core.businessobject.TemplateDescription;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.persistence.ITemplateParser;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class TemplateParser implements ITemplateParser {
    
    private final ICadenzaObjectTypeList cadenzaObjectTypeList;
    private final ResultCadenzaObjectTypeFactoryRegistry objectTypeFactoryRegistry;
    private final IRepositoryDescriptor repositoryDescriptor;
    private final RepositoryLocation repositoryLocation;
    
    public TemplateParser(IRepositoryDescriptor repositoryDescriptor, RepositoryLocation repositoryLocation, ICadenzaObjectTypeList cadenzaObjectTypeList, ResultCadenzaObjectTypeFactoryRegistry objectTypeFactoryRegistry) {
        this.repositoryDescriptor = repositoryDescriptor;
        this.repositoryLocation = repositoryLocation;
        this.cadenzaObjectTypeList = cadenzaObjectTypeList;
        this.objectTypeFactoryRegistry = objectTypeFactoryRegistry;
    }

    @Override
    public void addTemplate(Element templateElement, TemplateListMap typeMap) throws XmlParseException {
        // The same iterator is passed to readCadenzaObjectType, so the reading calls here and
        // there follow the element order of the file.
        ElementIterator it = new ElementIterator(templateElement);
        String type = it.nextElement("type", true).getText();
        String name = it.nextElement("name", true).getText();
        String printName = it.nextElement("printName", true).getText();
        TemplateType templateType = TemplateType.getByUserAuthorizationType(type);            
        CadenzaObjectTypeId objectTypeId = readCadenzaObjectType(it);
        // false marks resultLimits as optional; a null result leaves both limits at 0.
        Element resultLimitsElement = it.nextElement("resultLimits", false);
        it.checkForNoMoreElements();
        // Only the bare name comes from the file; the repository name and location come from this
        // parser, so the same file parsed for another repository yields keys for that repository.
        IRepositoryItemKey templateKey = new RepositoryItemKey(repositoryDescriptor.getName(), repositoryLocation, name);
        int minResultCount = 0;
        int maxResultCount = 0;
        if (resultLimitsElement != null) {
            minResultCount = ElementUtilities.getIntAttributeValue(resultLimitsElement, "minResultCount", 0);
            maxResultCount = ElementUtilities.getIntAttributeValue(resultLimitsElement, "maxResultCount", 0);
        }
        ICadenzaObjectType objectType = objectTypeFactoryRegistry.createResultType(objectTypeId, cadenzaObjectTypeList, repositoryDescriptor.getName());
        ITemplateDescription templateDescription = new TemplateDescription(templateType, objectType, templateKey, printName, minResultCount, maxResultCount);
        // The map is changed only here, after all parsing, so a template that throws earlier adds
        // nothing.
        typeMap.addTemplate(objectTypeId, templateDescription);
    }
    
    private CadenzaObjectTypeId readCadenzaObjectType(ElementIterator it) throws XmlParseException {
        Element element = it.nextElement("cadenzaObjectType", true);
        String objectTypeName = element.getText();
        // Without a type attribute the object type defaults to repositoryItem, e.g. a
        // cadenzaObjectType element with text Orders gives the id (repositoryItem, Orders).
        String type = ElementUtilities.getAttributeValue(element, "type", "repositoryItem");
        return new CadenzaObjectTypeId(type, objectTypeName);
    }
}
