/*
 * Reads and writes the object type list file cadenzaObjectTypes.xml in the root repository.
 * parseCadenzaObjectTypes opens the file through its URL and hands it to
 * CadenzaObjectTypeListReader, which loads the referenced types through an input stream provider
 * built on the same repository URL provider. write serialises the list with
 * CadenzaObjectTypeMapWriter into memory before touching the file.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.repository.persistence.IRepositoryConstants;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class CadenzaObjectTypeMapPersister implements IRepositoryConstants {

  private static final Logger logger = Logging.getLogger(CadenzaObjectTypeMapPersister.class);

  private final IRepositoryUrlProvider repositoryUrlProvider;

  public CadenzaObjectTypeMapPersister(IRepositoryUrlProvider repositoryUrlProvider) {
    this.repositoryUrlProvider = repositoryUrlProvider;
  }

  public ICadenzaObjectTypeList parseCadenzaObjectTypes() throws IOException, DisyIOException {
    URL businessObjectTypeFileUrl =
        FileUtilities.createUrl(
            getRootRepositoryUrl(),
            "cadenzaObjectTypes.xml");
    logger.info("reading BusinessObjectTypeMap definitions from " + businessObjectTypeFileUrl);
    final InputStream inputStream;
    try {
      inputStream = businessObjectTypeFileUrl.openStream();
    }
    // no business object types found
    catch (FileNotFoundException exception) {
      // A missing file is not an error: it yields an empty list. Other IOExceptions from opening
      // the stream are not caught here and reach the caller unwrapped.
      logger.info("No BusinessObjectTypeMap file found");
      return new CadenzaObjectTypeList();
    }
    try {
      final DefaultCadenzaObjectTypeInputStreamProvider inputStreamProvider =
          new DefaultCadenzaObjectTypeInputStreamProvider(repositoryUrlProvider);
      return new CadenzaObjectTypeListReader(inputStreamProvider).readCadenzaObjectTypeList(inputStream);
    }
    catch (Exception e) {
      // Any failure while reading the list or a referenced type, checked or unchecked, is
      // rewrapped with the list file's URL in the message.
      throw new DisyIOException(
          "Error loading Cadenza object type list (or referenced files) from url '"
              + businessObjectTypeFileUrl
              + "'.",
          e);
    }
    finally {
      IOUtilities.close(inputStream);
    }

  }

  private URL getRootRepositoryUrl() {
    return repositoryUrlProvider.getRepositoryUrl(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME);
  }

  public void write(ICadenzaObjectTypeList cadenzaObjectTypeList) throws IOException {
    File file =
        new File(
            FileUtilities.toFile(getRootRepositoryUrl()),
            "cadenzaObjectTypes.xml");
    OutputStream outputStream = null;
    try {
      // Writing into a buffer first means the file is opened, and so truncated by
      // FileOutputStream, only after the whole map has been serialised; a failure during
      // serialisation leaves the existing list file as it was.
      final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      final ICadenzaObjectTypeOutputStreamProvider streamProvider =
          new DefaultCadenzaObjectTypeOutputStreamProvider(repositoryUrlProvider);
      new CadenzaObjectTypeMapWriter(streamProvider).writeCadenzaObjectTypeMap(
          cadenzaObjectTypeList,
          buffer);
      outputStream = new FileOutputStream(file);
      buffer.writeTo(outputStream);
    }
    finally {
      IOUtilities.close(outputStream);
    }
  }

}
