/*
 * Turns a JAXB attribute list from an object type definition into table attribute objects.
 * createParser unmarshals the attribute list element with validation switched on and wraps the
 * result. readAttributes then converts each entry in order through createAttribute, which resolves
 * the type, fills display values from the optional visualization block or from defaults, and
 * rejects repeated logical names. A per-attribute check and a final pass over the finished array
 * both enforce unique names.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.persistence.RepositoryPersistenceUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom.ElementIterator;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import net.gallanix.cadenza.objecttypes.schema.AttributeListType;
import net.gallanix.cadenza.objecttypes.schema.AttributeType;
import net.gallanix.cadenza.objecttypes.schema.VisualizationType;
import net.gallanix.commons.core.util.StringUtilities;

import org.w3c.dom.Element;

public class AttributeListParser implements IRepositoryConstants {

  private final AttributeListType attributeList;

  public AttributeListParser(AttributeListType attributeList) {
    this.attributeList = attributeList;
  }

  /**
   * Returns one attribute per list entry, in list order, or throws XmlParseException on the first
   * repeated logical name.
   */
  public ICadenzaObjectTableAttribute[] readAttributes() throws XmlParseException {
    AttributeType[] jaxbAttributes =
        (AttributeType[]) attributeList.getAttribute().toArray(
            new AttributeType[attributeList.getAttribute().size()]);
    // Filled by checkLogicalNameDefined as attributes are created, so the first repeated non-null
    // name stops the loop with an exception before later entries are converted.
    Set<String> definedLogicalNames = new HashSet<String>();
    ICadenzaObjectTableAttribute[] attributes = new ICadenzaObjectTableAttribute[jaxbAttributes.length];
    for (int i = 0; i < jaxbAttributes.length; i++) {
      attributes[i] = createAttribute(jaxbAttributes[i], definedLogicalNames);
    }
    // Catches what the per-attribute check lets through: that check skips null names, so two
    // attributes without a name both pass it but fail here, with a message naming 'null'.
    checkDuplicateLogicalNames(attributes);
    return attributes;
  }

  private static void checkDuplicateLogicalNames(ICadenzaObjectTableAttribute attributes[])
      throws XmlParseException {
    final Set<String> projectionColumnNames = new HashSet<String>();
    for (ICadenzaObjectTableAttribute element : attributes) {
      final String attributeName = element.getLogicalName();
      if (projectionColumnNames.contains(attributeName)) {
        throw new XmlParseException("Duplicate logical attribute name '" + element.getLogicalName()
            + "' declared");
      }
      else {
        projectionColumnNames.add(attributeName);
      }
    }
  }

  private static CadenzaObjectTableAttribute createAttribute(
      AttributeType attribute,
      Set<String> definedLogicalNames) throws XmlParseException {

    final String logicalName = attribute.getName();
    final de.gallanix.lib.attribute.AttributeType type = readType(attribute);
    final boolean key = attribute.isKey();

    checkLogicalNameDefined(logicalName, definedLogicalNames);

    final String printName;
    final String shortName;
    final String description;
    final String format;
    final boolean visible;

    // Without a visualization block the attribute is hidden and labelled by its logical name; with
    // one, an empty format still falls back to the type's default through getFormat.
    if (attribute.isSetVisualization()) {
      VisualizationType visualization = attribute.getVisualization();
      printName = visualization.getPrintName();
      shortName = visualization.getShortName();
      description = visualization.getDescription();
      format = getFormat(visualization, type);
      visible = visualization.isVisible();
    }
    else {
      printName = logicalName;
      shortName = null;
      description = null;
      format = RepositoryPersistenceUtilities.getDefaultFormat(type);
      visible = false;
    }

    return new CadenzaObjectTableAttribute(
        logicalName,
        type,
        key,
        visible,
        printName,
        shortName,
        description,
        format);
  }

  private static de.gallanix.lib.attribute.AttributeType readType(AttributeType attribute) {
    String type = attribute.getType();
    // A missing or empty type string means STRING, so the type may be omitted in the XML for text
    // attributes.
    if (StringUtilities.isNullOrEmpty(type)) {
      return de.gallanix.lib.attribute.AttributeType.STRING;
    }
    return de.gallanix.lib.attribute.AttributeType.getByPersistenceName(type);
  }

  private static void checkLogicalNameDefined(
      final String logicalName,
      final Set<String> definedLogicalNames) throws XmlParseException {
    // A null name is recorded in the set but never counts as a duplicate here.
    if (logicalName != null && definedLogicalNames.contains(logicalName)) {
      throw new XmlParseException("Duplicate declaration of logicalName \"" + logicalName + "\"");
    }
    definedLogicalNames.add(logicalName);
  }

  protected static String getFormat(
      final VisualizationType visualization,
      final de.gallanix.lib.attribute.AttributeType type) {
    String format = visualization.getFormat();
    if (StringUtilities.isNullOrEmpty(format)) {
      format = RepositoryPersistenceUtilities.getDefaultFormat(type);
    }
    return format;
  }

  public static AttributeListParser createParser(ElementIterator elementIterator)
      throws XmlParseException {
    Element attributeListElement = elementIterator.nextElement(TAG_ATTRIBUTE_LIST, true);
    try {
      final Unmarshaller unmarshaller =
          RepositoryPersistenceUtilities.getCadenzaObjectTypeContext().createUnmarshaller();
      // Validation is requested on the unmarshaller; any JAXB failure, whether in context setup or
      // in unmarshalling, is rethrown as XmlParseException.
      unmarshaller.setValidating(true);
      final AttributeListType attributeList =
          (AttributeListType) unmarshaller.unmarshal(attributeListElement);
      return new AttributeListParser(attributeList);
    }
    catch (JAXBException e) {
      throw new XmlParseException(e);
    }
  }

}
