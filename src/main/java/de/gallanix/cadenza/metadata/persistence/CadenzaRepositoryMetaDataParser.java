/*
 * Parses repositoryMetaData.xml, found next to the repository, into a CadenzaRepositoryMetaData.
 * The root element supplies objectType entries, which give a print name per type, and
 * repositoryItem entries. Each repositoryItem may carry a module list and a keyword list, which go
 * into two separate filter maps keyed by type, name and repository name. A missing file yields
 * null rather than an error. Duplicate type declarations, missing required attributes and empty
 * list entries raise parse exceptions.
 */
package de.gallanix.cadenza.metadata.persistence;

import de.gallanix.cadenza.core.repository.filter.MetaDataStringSet;
import de.gallanix.cadenza.core.repository.filter.RepositoryItemId;
import de.gallanix.cadenza.metadata.model.CadenzaRepositoryMetaData;
import de.gallanix.cadenza.metadata.model.ObjectTypeMetaData;
import de.gallanix.cadenza.metadata.model.RepositoryItemFilterMap;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.dom4j.Document;
import org.dom4j.Element;

public class CadenzaRepositoryMetaDataParser {
  /**
   * Element and attribute names of the metadata XML format; renaming any of them changes which
   * files parse.
   */
  private static final String TAG_MODULE = "module";
  private static final String TAG_IN_MODULE = "inModule";
  private static final String TAG_REPOSITORY_ITEM = "repositoryItem";
  private static final String ATT_NAME = "name";
  private static final String ATT_REPOSITORY_NAME = "repositoryName";
  private static final String ATT_TYPE = "type";
  private static final String ATT_PRINT_NAME = "printName";
  private static final String TAG_REPOSITORY_META_DATA = "repositoryMetaData";
  private static final String TAG_KEYWORD = "keyword";
  private static final String TAG_KEYWORD_LIST = "keywordList";
  private static final String TAG_OBJECT_TYPE = "objectType";

  public CadenzaRepositoryMetaData parseMetaData(URL repositoryUrl) throws IOException,
      DisyIOException {
    URL fileUrl = FileUtilities.createUrl(repositoryUrl, "repositoryMetaData.xml");
    InputStream inputStream = null;
    try {
      // inputStream stays null if opening fails, and the finally block closes whatever was opened
      // on every path.
      inputStream = fileUrl.openStream();
      return readRepositoryMetaData(inputStream);
    }
    catch (FileNotFoundException e) {
      // A missing file means there is no metadata
      return null;
    }
    finally {
      IOUtilities.close(inputStream);
    }
  }

  private CadenzaRepositoryMetaData readRepositoryMetaData(InputStream inputStream) throws DisyIOException {
    // The result is filled in place by the readers below; object types go into its own
    // ObjectTypeMetaData and items into its two filter maps.
    CadenzaRepositoryMetaData metaData = new CadenzaRepositoryMetaData();
    Document document = DocumentUtilities.read(inputStream);
    Element rootElement = DocumentUtilities.getRootElement(document, TAG_REPOSITORY_META_DATA);
    readObjectTypeMetaData(metaData.getObjectTypeMetaData(), rootElement);
    readItemMetaData(metaData, rootElement);
    return metaData;
  }

  private void readObjectTypeMetaData(ObjectTypeMetaData metaData, Element rootElement)
      throws XmlParseException {

    Element[] objectTypeElements = ElementUtilities.getElements(rootElement, TAG_OBJECT_TYPE);
    for (int i = 0; i < objectTypeElements.length; i++) {
      Element objectTypeElement = objectTypeElements[i];
      // Both name and printName are required on every objectType element.
      String name = ElementUtilities.getRequiredStringAttributeValue(
          objectTypeElement,
          ATT_NAME);
      String printName = ElementUtilities.getRequiredStringAttributeValue(
          objectTypeElement,
          ATT_PRINT_NAME);
      // A repeated type name is rejected instead of letting a later print name replace an earlier
      // one; two objectType elements with name="map" make the second one throw.
      if (metaData.containsType(name)) {
        throw new XmlParseException("type \"" + name + "\" declared more than once");
      }
      metaData.addObjectType(name, printName);
    }
  }

  private void readItemMetaData(CadenzaRepositoryMetaData metaData, Element rootElement) throws XmlParseException {
    Element[] repositoryItemElements = ElementUtilities.getElements(rootElement, TAG_REPOSITORY_ITEM);

    for (int i = 0; i < repositoryItemElements.length; i++) {
      Element repositoryItemElement = repositoryItemElements[i];
      String type = ElementUtilities.getRequiredStringAttributeValue(
          repositoryItemElement,
          ATT_TYPE);
      // type and name are required, but repositoryName is optional: dom4j's attributeValue returns
      // null when it is absent, so the id then carries a null repository name.
      String name = ElementUtilities.getRequiredStringAttributeValue(repositoryItemElement, ATT_NAME);
      String repositoryName = repositoryItemElement.attributeValue(ATT_REPOSITORY_NAME);
      RepositoryItemId id = new RepositoryItemId(type, name, repositoryName);
      // The same item element is read twice with different tag pairs: inModule/module feeds the
      // module map, and keywordList/keyword feeds the keyword map.
      readRepositoryItemFilterMap(
          repositoryItemElement,
          metaData.getInModuleNameFilterMap(),
          id,
          TAG_IN_MODULE,
          TAG_MODULE);
      readRepositoryItemFilterMap(
          repositoryItemElement,
          metaData.getKeyWordFilterMap(),
          id,
          TAG_KEYWORD_LIST,
          TAG_KEYWORD);

    }
  }

  private void readRepositoryItemFilterMap(
      Element repositoryItemElement,
      RepositoryItemFilterMap filterMap,
      RepositoryItemId id,
      String listTag,
      String elementTag) throws XmlParseException {
    // element returns the first child with that name or null. With no list element, no entry is
    // stored for the id, and the installed-module filter then accepts that item unconditionally.
    Element inModuleElement = repositoryItemElement.element(listTag);
    if (inModuleElement != null) {
      Element[] moduleNameElements = ElementUtilities.getElements(
          inModuleElement,
          elementTag);
      // Despite the names, this array and inModuleElement also hold keywords when called for
      // keyword lists; a present but empty list still stores an entry whose set has no names.
      String[] moduleNames = new String[moduleNameElements.length];
      for (int j = 0; j < moduleNames.length; j++) {
        // Each entry must have non-empty text; <module>base</module> contributes "base".
        moduleNames[j] = ElementUtilities.getNonEmptyTextValue(moduleNameElements[j]);
      }
      filterMap.addMetaDataStringSet(id, new MetaDataStringSet(moduleNames));
    }
  }

}
