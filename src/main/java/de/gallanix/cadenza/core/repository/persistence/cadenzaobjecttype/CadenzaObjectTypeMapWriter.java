/*
 * Saves a list of object types as an XML document of references, one element for each generic type
 * under a single root element. As each reference element is built, that type's full definition is
 * written to its own stream, which the output stream provider supplies for the type's repository
 * and name. The per-type files are therefore written while the document is being built, before the
 * reference document itself is saved to the caller's stream or writer.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.IGenericCadenzaObjectType;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import net.gallanix.commons.core.util.ObjectUtilities;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CadenzaObjectTypeMapWriter implements IRepositoryConstants {

  /**
   * Supplies one output stream for each generic type, keyed by repository name and type name.
   */
  private final ICadenzaObjectTypeOutputStreamProvider outputStreamProvider;

  public CadenzaObjectTypeMapWriter(ICadenzaObjectTypeOutputStreamProvider outputStreamProvider) {
    this.outputStreamProvider = outputStreamProvider;
  }

  public void writeCadenzaObjectTypeMap(ICadenzaObjectTypeList businessObjectTypeMap, OutputStream outputStream)
      throws IOException {
    // Building the document also writes every per-type definition, so a failure there throws
    // before anything reaches this stream.
    final Document document = createDocument(businessObjectTypeMap);
    DocumentUtilities.save(document, outputStream);
  }

  public void writeCadenzaObjectTypeMap(ICadenzaObjectTypeList businessObjectTypeMap, Writer writer) throws IOException {
    final Document document = createDocument(businessObjectTypeMap);
    DocumentUtilities.save(document, writer);
  }

  private Document createDocument(ICadenzaObjectTypeList businessObjectTypeMap) throws IOException {
    final Document document = DocumentHelper.createDocument();
    final Element root = document.addElement(TAG_CADENZA_OBJECT_TYPE_LIST);
    // Entries that are not generic types add no element and no per-type file.
    final ICadenzaObjectType[] types = businessObjectTypeMap.getAll();
    for (ICadenzaObjectType element : types) {
      addCadenzaObjectTypeReference(element, root);
    }
    return document;
  }

  private void addCadenzaObjectTypeReference(ICadenzaObjectType type, Element parentElement) throws IOException {
    if (type instanceof IGenericCadenzaObjectType) {
      IGenericCadenzaObjectType genericType = (IGenericCadenzaObjectType) type;
      final Element element = parentElement.addElement(TAG_CADENZA_OBJECT_TYPE_REFERENCE);
      element.addAttribute("name", genericType.getName());
      // The repositoryName attribute is left out for types in the root repository, so a
      // root-repository reference carries only its name.
      if (!ObjectUtilities.equals(genericType.getRepositoryName(), ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME)) {
        element.addAttribute("repositoryName", genericType.getRepositoryName());
      }
      writeCadenzaObjectType(genericType);
    }
  }

  private void writeCadenzaObjectType(IGenericCadenzaObjectType genericType) throws IOException {
    OutputStream outputStream = outputStreamProvider.getOutputStream(
        genericType.getRepositoryName(),
        genericType.getName());
    // A new writer is created for each type.
    new CadenzaObjectTypeWriter().writeCadenzaObjectType(genericType, outputStream);
  }
}
