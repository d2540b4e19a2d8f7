/*
 * Reads an object type list document and loads every object type it references. The root element
 * must be the object type list tag. Each reference element names a type and optionally a
 * repository, which defaults to the root repository. readCadenzaObjectType opens that type's
 * stream through the provider and parses it with CadenzaObjectTypeReader. A failure on any
 * referenced type aborts the whole list with an exception naming the provider's URL for that type.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.IGenericCadenzaObjectType;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Document;
import org.dom4j.Element;

public class CadenzaObjectTypeListReader implements IRepositoryConstants {

  private final ICadenzaObjectTypeInputStreamProvider inputStreamProvider;

  public CadenzaObjectTypeListReader(ICadenzaObjectTypeInputStreamProvider inputStreamProvider) {
    // The provider is checked at construction because every referenced type is opened through it.
    Ensure.ensureArgumentNotNull(inputStreamProvider);
    this.inputStreamProvider = inputStreamProvider;
  }

  public ICadenzaObjectTypeList readCadenzaObjectTypeList(InputStream inputStream)
      throws DisyIOException {
    final Document root = DocumentUtilities.read(inputStream);
    return readCadeanzaObjectTypeList(root);
  }

  public ICadenzaObjectTypeList readCadenzaObjectTypeList(Reader reader) throws DisyIOException {
    final Document root = DocumentUtilities.read(reader);
    return readCadeanzaObjectTypeList(root);
  }

  private ICadenzaObjectTypeList readCadeanzaObjectTypeList(Document root) throws DisyIOException {
    final Element rootElement =
        DocumentUtilities.getRootElement(root, IRepositoryConstants.TAG_CADENZA_OBJECT_TYPE_LIST);
    CadenzaObjectTypeList typeList = new CadenzaObjectTypeList();
    final ElementIterator iterator = new ElementIterator(rootElement);
    final Element[] elements =
        iterator.nextElements(IRepositoryConstants.TAG_CADENZA_OBJECT_TYPE_REFERENCE, false);
    for (Element element : elements) {
      String repositoryName =
          element.attributeValue("repositoryName");
      // A reference without repositoryName points to the root repository; name has no default and
      // is read as a required attribute.
      if (repositoryName == null) {
        repositoryName = ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME;
      }
      String name =
          ElementUtilities.getRequiredStringAttributeValue(element, "name");
      typeList.add(readCadenzaObjectType(repositoryName, name));
    }
    // Runs only after every referenced type has been loaded, so a load failure is reported before
    // anything this check would find.
    iterator.checkForNoMoreElements();

    return typeList;
  }

  private IGenericCadenzaObjectType readCadenzaObjectType(String repositoryName, String name)
      throws DisyIOException {
    InputStream inputStream = null;
    try {
      inputStream = inputStreamProvider.getInputStream(repositoryName, name);
      return new CadenzaObjectTypeReader().readCadenzaObjectType(
          inputStream,
          repositoryName,
          name);
    }
    catch (DisyIOException e) {
      // Both exception kinds are wrapped the same way, adding the provider's URL for the type so
      // the message shows which file failed; the original exception is kept as the cause.
      throw createDetailedReadFailedDisyIoException(repositoryName, name, e);
    }
    catch (IOException e) {
      throw createDetailedReadFailedDisyIoException(repositoryName, name, e);
    }
    finally {
      // Each referenced type opens its own stream, which is closed here whether parsing succeeded
      // or not.
      IOUtilities.close(inputStream);
    }
  }

  private DisyIOException createDetailedReadFailedDisyIoException(
      String repositoryName,
      String name,
      Exception e) {
    return new DisyIOException("Error loading Object type from URL '"
        + inputStreamProvider.getUrl(repositoryName, name) + "'.", e);
  }
}
