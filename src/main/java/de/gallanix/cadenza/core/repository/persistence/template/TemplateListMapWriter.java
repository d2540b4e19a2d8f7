/*
 * Serializes a TemplateListMap to templates.xml in a repository folder, as the counterpart of the
 * template parser. write builds the whole DOM tree in memory first, with one flat template element
 * per description under a templateList root, and only then opens the file. Object types, and the
 * templates within each, are sorted before writing, so element order follows the sort keys rather
 * than the order the map returns them in. Each template's children are written in the sequence
 * TemplateParser reads them back.
 */
package de.gallanix.cadenza.core.repository.persistence.template;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.persistence.RepositoryFileWriter;
import de.gallanix.lib.collection.CompoundComparable;
import de.gallanix.lib.collection.DelegatingComparator;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.dom4j.Element;
import org.dom4j.dom.DOMDocument;
import org.dom4j.dom.DOMDocumentFactory;
import org.dom4j.dom.DOMElement;

public class TemplateListMapWriter implements IRepositoryConstants {
    
    private final File repositoryFolder;
    
    public TemplateListMapWriter(File repositoryFolder) {
        this.repositoryFolder = repositoryFolder;
    }
    
    public void write(TemplateListMap typeMap) throws IOException {        
        DOMDocument doc = (DOMDocument) DOMDocumentFactory.getInstance().createDocument();
        DOMElement root = (DOMElement) doc.addElement("templateList");
        // The tree is complete before the file is opened, so an exception while reading the map
        // leaves an existing templates.xml untouched.
        createCadenzaObjectTypeMap(root, typeMap);
        BufferedOutputStream os = null;
        try {
            File file = new File(repositoryFolder, "templates.xml");
            RepositoryFileWriter.writeRepositoryFile(repositoryFolder);
            os = new BufferedOutputStream(new FileOutputStream(file));
            DocumentUtilities.save(doc, os);
        } finally {
            // Closing in finally releases the file handle even when saving throws.
            IOUtilities.close(os);
        }
    }
    
    private void createCadenzaObjectTypeMap(DOMElement parent, TemplateListMap typeMap) {
        CadenzaObjectTypeId[] objectTypeIds = typeMap.getObjectTypeIds();
        // Sort key is the object type's type first, then its name.
        Arrays.sort(objectTypeIds, new DelegatingComparator<CompoundComparable<String>, CadenzaObjectTypeId>() {
            @Override
            protected CompoundComparable<String> getComparable(CadenzaObjectTypeId typeId) {
                return new CompoundComparable<String>(typeId.getType(), typeId.getName());
            }
        });
        for (CadenzaObjectTypeId element : objectTypeIds) {
            createTemplateList(parent, element, typeMap.getTemplateList(element));
        }
    }
    
    /**
     * Copies the list into an array because ITemplateList is read by index and Arrays.sort needs
     * an array; the list itself keeps its order. Templates are keyed by authorization type, then
     * item name, and are appended straight to parent with no per-type wrapper, so the object type
     * is repeated inside each template instead.
     */
    public void createTemplateList(Element parent, CadenzaObjectTypeId objectType, ITemplateList templateList) {
        ITemplateDescription[] templateDescriptions = new ITemplateDescription[templateList.size()];
        for (int i = 0; i < templateDescriptions.length; i++) {
            ITemplateDescription description = templateList.getTemplateDescription(i);
            templateDescriptions[i] = description;
        }
        Arrays.sort(templateDescriptions, new DelegatingComparator() {
            @Override
            protected Comparable getComparable(Object o) {
                ITemplateDescription template = (ITemplateDescription) o;
                return new CompoundComparable<String>(template.getTemplateType().getUserAuthorizationType(), template
                        .getItemKey().getItemName());
            }
        });
        for (ITemplateDescription element : templateDescriptions) {
            createTemplate(parent, objectType, element);
        }
    }
    
    /**
     * The type child holds the user authorization type, the string TemplateParser maps back
     * through getByUserAuthorizationType. The name child holds only the item name, because the
     * parser restores the repository name and location from its own context.
     */
    public void createTemplate(Element parent, CadenzaObjectTypeId objectType, ITemplateDescription templateDescription) {
        DOMElement templateElem = (DOMElement) parent.addElement("template");
        ElementUtilities.addTextElement(templateElem, "type", templateDescription.getTemplateType()
                .getUserAuthorizationType());
        ElementUtilities.addTextElement(templateElem, "name", templateDescription.getItemKey()
                .getItemName());
        ElementUtilities.addTextElement(templateElem, "printName", templateDescription.getPrintName());
        Element objectTypeElement = templateElem.addElement("cadenzaObjectType");
        // Name as element text and type as attribute, the layout readCadenzaObjectType expects.
        objectTypeElement.addText(objectType.getName());
        objectTypeElement.addAttribute("type", objectType.getType());
        int minResultCount = templateDescription.getMinResultCount();
        int maxResultCount = templateDescription.getMaxResultCount();
        // The limits element is written only when a limit is set: min 0 and max 0 write nothing,
        // while min 0 and max 5 write resultLimits. An absent element is read back as 0 for both
        // limits.
        if (minResultCount != 0 || maxResultCount != 0) {
            Element resultLimitsElement = templateElem.addElement("resultLimits");
            ElementUtilities.addAttribute(resultLimitsElement, "minResultCount", minResultCount, 0);
            ElementUtilities.addAttribute(resultLimitsElement, "maxResultCount", maxResultCount, 0);
        }
    }
}
