/*
 * Opens an archive document in the system browser, choosing the way by the document's type. A URL
 * document opens its stored URL directly. A blob document is read by DOKUMENT_NR, FFC and OAC,
 * copied to a temporary file with the document's extension and opened as a file URI. Blob reads
 * use DocumentStore's pool, so DocumentStore.initializeDBConnection must have run.
 */
package de.gallanix.lfu.media.archive.db;

import de.gallanix.lfu.media.archive.DocumentInfo;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.BrowserControl;
import de.gallanix.lib.db.sql.DbUtilities;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DocumentViewer {

  private final static Logger logger = Logging.getLogger(DocumentViewer.class);

  private final static String DOCUMENT_STATEMENT = "SELECT DOKUMENT FROM UIS_DOKUMENTABLAGE_OAC "
      + "WHERE DOKUMENT_NR = ? AND FFC = ? AND " + "OAC = ?";

  /**
   * Startet den Standardbrowser um das externe Dokument anzuzeigen
   */
  public static void showDocument(
      DocumentInfo documentInfo) {
    // The type calls back the matching visit method, which forwards to the show method for that
    // kind.
    documentInfo.getType().accept(new IDocumentTypeVisitor() {
      public void visitBlobDocument(
          DocumentType documentType) {
        showBLOBDocument(documentInfo);
      }

      public void visitUrlDocument(
          DocumentType urlDocument) {
        showURLDocument(documentInfo);
      }
    });
  }

  /**
   * Startet einen Standard Browser um das Dokument anzuzeigen
   */
  public static void showBLOBDocument(
      DocumentInfo documentInfo) {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    Blob blobDoc = null;
    File documentFile = null;
    try {
      connection = DocumentStore.getConnection();
      statement = connection.prepareStatement(DOCUMENT_STATEMENT);
      statement.setLong(1, documentInfo.getDokumentNr());
      statement.setInt(2, documentInfo.getFfc());
      statement.setInt(3, documentInfo.getOac());
      resultSet = statement.executeQuery();

      try {
        // The suffix, such as ".pdf", lets the browser pick a viewer. deleteOnExit below removes
        // the file when the JVM ends.
        documentFile = File.createTempFile("doc", "."
            + documentInfo.getFileExtension());
        logger.debug(documentFile.getAbsolutePath());
      }
      catch (IOException ioException) {
        logger.error(ioException);
      }

      documentFile.deleteOnExit();
      // If several rows match, the last row's blob is kept.
      while (resultSet.next()) {
        blobDoc = resultSet.getBlob(1);
      }

      // With no row there is nothing to show. The thrown SQLException is caught below and only
      // logged.
      if (blobDoc == null) {
        throw new SQLException("No document found for DOKUMENT_NR " + documentInfo.getDokumentNr()
            + ", FFC " + documentInfo.getFfc() + ", OAC " + documentInfo.getOac());
      }
      InputStream inputStream = blobDoc.getBinaryStream();
      FileOutputStream fileOutputStream = null;
      try {
        fileOutputStream = new FileOutputStream(documentFile);
      }
      catch (FileNotFoundException fileNotFoundException) {
        logger.error(fileNotFoundException);
      }
      try {
        IOUtilities.copyStream(inputStream, fileOutputStream);
      }
      catch (IOException ioException) {
        logger.error(ioException);
      }
      finally {
        // Both streams are closed before the browser opens the file, so the written content is
        // complete.
        IOUtilities.close(inputStream);
        IOUtilities.close(fileOutputStream);
      }
      BrowserControl.displayUrl(documentFile.toURI().toString());

    }
    catch (SQLException sqlEx) {
      // Database errors are logged and not passed to the caller.
      logger.error(sqlEx);
    }
    finally {
      DbUtilities.close(resultSet);
      DbUtilities.close(statement);
      DocumentStore.releaseConnection(connection);
    }
  }

  /**
   * Startet den Standard Browser um die URL des Dokuments anzuzeigen
   */
  public static void showURLDocument(
      DocumentInfo documentInfo) {
    String docUrl = documentInfo.getUrl();
    // A null URL opens nothing.
    if (docUrl != null) {
      BrowserControl.displayUrl(docUrl);
    }
  }

}
