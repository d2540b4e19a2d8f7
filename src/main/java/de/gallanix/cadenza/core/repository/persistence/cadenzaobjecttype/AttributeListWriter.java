/*
 * Converts table attribute objects into the JAXB attribute list form, the reverse direction of
 * AttributeListParser. writeAttributeList marshals a root-level AttributeList into a given DOM
 * element, while createAttributeList returns a bare AttributeListType for callers that embed it
 * elsewhere. Both fill the list through addAttributes, one entry per attribute in array order.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTableAttribute;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.persistence.RepositoryPersistenceUtilities;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import net.gallanix.cadenza.objecttypes.schema.AttributeList;
import net.gallanix.cadenza.objecttypes.schema.AttributeListType;
import net.gallanix.cadenza.objecttypes.schema.AttributeType;
import net.gallanix.cadenza.objecttypes.schema.ObjectFactory;
import net.gallanix.cadenza.objecttypes.schema.VisualizationType;

import org.w3c.dom.Element;

public class AttributeListWriter implements IRepositoryConstants {

  /**
   * Held as given; the writer reads it each time a list is produced, so later changes to the array
   * show up in later output.
   */
  private final ICadenzaObjectTableAttribute[] attributes;
  private final ObjectFactory objectFactory = new ObjectFactory();

  public AttributeListWriter(ICadenzaObjectTableAttribute[] attributes) {
    this.attributes = attributes;
  }

  public void writeAttributeList(Element parent) {
    try {
      AttributeList attributeList = objectFactory.createAttributeList();
      addAttributes(attributeList);
      Marshaller marshaller = RepositoryPersistenceUtilities.getCadenzaObjectTypeContext().createMarshaller();
      marshaller.marshal(attributeList, parent);
    }
    catch (JAXBException e) {
      // Here JAXB failures surface unchecked, unlike in createAttributeList, which declares
      // JAXBException.
      throw new RuntimeException(e);
    }
  }

  public AttributeListType createAttributeList() throws JAXBException {
    AttributeListType attributeList = objectFactory.createAttributeListType();
    addAttributes(attributeList);
    return attributeList;
  }

  private void addAttributes(AttributeListType attributeList) throws JAXBException {
    for (ICadenzaObjectTableAttribute element : attributes) {
      addAttribute(attributeList, element);
    }
  }

  private void addAttribute(
      AttributeListType attributeList,
      ICadenzaObjectTableAttribute attribute) throws JAXBException {
    AttributeType jaxbAttribute = objectFactory.createAttributeType();
    jaxbAttribute.setName(attribute.getLogicalName());
    de.gallanix.lib.attribute.AttributeType attributeType = attribute.getType();
    jaxbAttribute.setType(attributeType.getPersistenceName());
    jaxbAttribute.setKey(attribute.isKeyAttribute());
    addVisualization(jaxbAttribute, attribute);
    attributeList.getAttribute().add(jaxbAttribute);
  }

  private void addVisualization(
      AttributeType jaxbAttribute,
      ICadenzaObjectTableAttribute attribute) throws JAXBException {
    // A visualization block is written for every attribute, even when all optional fields are
    // null, so reading it back takes the parser's visualization branch and keeps the visible flag;
    // a null format is then replaced by the type's default format on read.
    VisualizationType visualization = objectFactory.createVisualizationType();
    // Null fields are left unset rather than written as empty values.
    if (attribute.getPrintName() != null) {
      visualization.setPrintName(attribute.getPrintName());
    }
    if (attribute.getShortName() != null) {
      visualization.setShortName(attribute.getShortName());
    }
    if (attribute.getDescription() != null) {
      visualization.setDescription(attribute.getDescription());
    }
    if (attribute.getFormat() != null) {
      visualization.setFormat(attribute.getFormat());
    }
    visualization.setVisible(attribute.isVisible());
    jaxbAttribute.setVisualization(visualization);
  }
}
