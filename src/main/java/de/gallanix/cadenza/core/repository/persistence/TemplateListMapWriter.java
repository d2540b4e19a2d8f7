/*
 * Writes a TemplateListMap to templates.xml in a repository folder, in the element layout that
 * TemplateListMapParser reads. Object type ids are sorted by type and then name, and each id's
 * templates by authorization type and then item name, so the output order does not depend on the
 * map's order. Each template becomes a template element holding type, name, printName and
 * cadenzaObjectType, plus resultLimits when either limit is non-zero.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.ITemplateList;
import de.gallanix.cadenza.core.businessobject.TemplateListMap;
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

  public TemplateListMapWriter(final File repositoryFolder) {
    this.repositoryFolder = repositoryFolder;
  }

  public void write(final TemplateListMap typeMap) throws IOException {
    // The whole DOM is built before the file is opened, so a failure while building it leaves an
    // existing templates.xml untouched.
    final DOMDocument doc = (DOMDocument) DOMDocumentFactory.getInstance().createDocument();
    final DOMElement root = (DOMElement) doc.addElement("templateList");
    createCadenzaObjectTypeMap(root, typeMap);

    BufferedOutputStream os = null;
    try {
      final File file = new File(repositoryFolder, "templates.xml");
      RepositoryFileWriter.writeRepositoryFile(repositoryFolder);
      os = new BufferedOutputStream(new FileOutputStream(file));
      DocumentUtilities.save(doc, os);
    }
    finally {
      // The stream is closed whether saving succeeds or throws.
      IOUtilities.close(os);
    }
  }

  private void createCadenzaObjectTypeMap(final DOMElement parent, final TemplateListMap typeMap) {
    final CadenzaObjectTypeId[] objectTypeIds = typeMap.getObjectTypeIds();
    // Compares ids by type first and name second, so (a, z) sorts before (b, a).
    Arrays.sort(objectTypeIds, new DelegatingComparator<CompoundComparable<String>, CadenzaObjectTypeId>() {
      @Override
      protected CompoundComparable<String> getComparable(final CadenzaObjectTypeId typeId) {
        return new CompoundComparable<String>(typeId.getType(), typeId.getName());
      }
    });
    for (final CadenzaObjectTypeId element : objectTypeIds) {
      createTemplateList(parent, element, typeMap.getTemplateList(element));
    }
  }

  public void createTemplateList(final Element parent, final CadenzaObjectTypeId objectType,
      final ITemplateList templateList) {
    // Copies the list into a new array so the sort below reorders the array and not the list.
    final ITemplateDescription[] templateDescriptions =
        new ITemplateDescription[templateList.size()];
    for (int i = 0; i < templateDescriptions.length; i++) {
      templateDescriptions[i] = templateList.getTemplateDescription(i);
    }
    // Raw comparator: each element is cast to ITemplateDescription and ordered by authorization
    // type, then by item name.
    Arrays.sort(templateDescriptions, new DelegatingComparator() {
      @Override
      protected Comparable getComparable(final Object o) {
        final ITemplateDescription template = (ITemplateDescription) o;
        return new CompoundComparable<String>(template.getTemplateType()
            .getUserAuthorizationType(), template.getItemKey().getItemName());
      }
    });
    for (final ITemplateDescription element : templateDescriptions) {
      createTemplate(parent, objectType, element);
    }
  }

  public void createTemplate(final Element parent, final CadenzaObjectTypeId objectType,
      final ITemplateDescription templateDescription) {
    // Child elements are added in the order the parser's ElementIterator expects them.
    final DOMElement templateElem = (DOMElement) parent.addElement("template");

    ElementUtilities.addTextElement(templateElem, "type", templateDescription
        .getTemplateType().getUserAuthorizationType());
    ElementUtilities.addTextElement(templateElem, "name", templateDescription.getItemKey().getItemName());
    ElementUtilities.addTextElement(templateElem, "printName", templateDescription
        .getPrintName());
    final Element objectTypeElement = templateElem.addElement("cadenzaObjectType");
    objectTypeElement.addText(objectType.getName());
    // The type attribute is always written, even for the repositoryItem value the parser assumes
    // when it is absent.
    objectTypeElement.addAttribute("type", objectType.getType());
    int minResultCount = templateDescription.getMinResultCount();
    int maxResultCount = templateDescription.getMaxResultCount();
    // resultLimits is left out only when both limits are 0, which the parser reads back as 0 and
    // 0, so the values survive the round trip.
    if (minResultCount != 0
        || maxResultCount != 0) {
      final Element resultLimitsElement = templateElem.addElement("resultLimits");
      // Each attribute is passed 0 along with its value, the same 0 the parser falls back to when
      // the attribute is absent.
      ElementUtilities.addAttribute(
          resultLimitsElement,
          "minResultCount",
          minResultCount,
          0);
      ElementUtilities.addAttribute(
          resultLimitsElement,
          "maxResultCount",
          maxResultCount,
          0);
    }
  }
}
