/*
 * Finds the relation tables that link a given FFC/OAC object kind to documents, then attaches the
 * matching document records to a batch of archive objects. initializeDBConnection must run first,
 * because every query borrows a pooled connection built from the static spec it sets. addDocuments
 * indexes the objects by id and asks getRelations for the relations. It then runs one document
 * query per relation through addDocumentsForRelation. Each query method borrows its own connection
 * and returns it in a finally block.
 */
package de.gallanix.lfu.media.archive.db;

import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.lfu.media.archive.DocumentInfo;
import de.gallanix.lfu.media.archive.MediaArchiveObjectInfo;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.server.db.ConnectionSpec;
import de.gallanix.lib.server.db.ConnectionSpecImpl;
import de.gallanix.lib.server.db.DefaultConnectionPool;
import de.gallanix.lib.sql.SqlUtilities;
import de.gallanix.lib.tools.ArrayUtilities;
import de.gallanix.lib.db.sql.DbUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.progress.IProgressMonitor;

import org.apache.commons.collections.Transformer;

/**
 * Datenzugriff um das Medienarchit zu f√ºllen
 */
public class DocumentStore {

  private final static Logger logger = Logging.getLogger(DocumentStore.class);

  /**
   * Shared by all callers, including DocumentViewer, and null until initializeDBConnection runs.
   */
  private static ConnectionSpec connectionSpec;

  /**
   * The inner query keeps relations where either end is the given pair. The outer query keeps only
   * rows whose opposite end appears in UIS_ZUORD_OAC_UWK with UMWELTKLASSE_NR 35.
   */
  private final static String DOCUMENT_RELATIONS_STATEMENT = "SELECT T2.ZUORDTAB, T2.SPALTENNAME1, "
      + "T2.SPALTENNAME2, T2.FFC1, T2.OAC1, T2.FFC2, T2.OAC2 " +
      "FROM UIS.UIS_ZUORD_OAC_UWK T1, " +
      "(SELECT ZUORDTAB, SPALTENNAME1, SPALTENNAME2, FFC1, OAC1, FFC2, OAC2 " +  
      "FROM UIS.UIS_ZUORD_OBJEKTART WHERE (FFC1=? AND OAC1=?) or (FFC2=? AND OAC2=?)) T2 " +
      "WHERE T1.UMWELTKLASSE_NR = 35 AND ((T1.FFC = T2.FFC2 AND T1.OAC = T2.OAC2 AND T2.FFC1=? AND T2.OAC1=?) " + 
       "OR (T1.FFC = T2.FFC1 AND T1.OAC = T2.OAC1 AND T2.FFC2=? AND T2.OAC2=?)) ";
  
  /**
   * Copies the driver, JDBC URL and credentials into the static spec. Calling it again replaces
   * the spec for every later query.
   */
  public static void initializeDBConnection(
      IDataSourceDescription dataSourceDescription) {
    connectionSpec = new ConnectionSpecImpl(
        dataSourceDescription.getDriverName(), dataSourceDescription
            .getJdbcUrl(), dataSourceDescription.getUserName(),
        dataSourceDescription.getPassword());
  }

  /**
   * Returns one DocumentRelation per matching row, normalised so the object id column belongs to
   * the given pair and the document pair is the other end.
   */
  private static DocumentRelation[] getRelations(
      int ffc,
      int oac) throws SQLException {
    Connection connection = null;
    PreparedStatement statement = null;
    ResultSet resultSet = null;

    List documentRelations = new ArrayList();
    try {
      connection = getConnection();
      statement = connection.prepareStatement(DOCUMENT_RELATIONS_STATEMENT);
      // The eight placeholders alternate FFC and OAC, so the same pair is bound four times.
      statement.setInt(1, ffc);
      statement.setInt(2, oac);
      statement.setInt(3, ffc);
      statement.setInt(4, oac);
      statement.setInt(5, ffc);
      statement.setInt(6, oac);
      statement.setInt(7, ffc);
      statement.setInt(8, oac);
      resultSet = statement.executeQuery();
      while (resultSet.next()) {
        String zuordTab = resultSet.getString(1);
        String objektIdSpalte = resultSet.getString(2);
        String dokumentIdSpalte = resultSet.getString(3);
        int docFfc = 0;
        int docOac = 0;
        // When the given pair is end 1, the document side is end 2 and the columns keep their
        // order. Otherwise the document pair comes from end 1 and the two column names swap.
        // Example: given 10/2 and a row with end 1 = 5/3 and end 2 = 10/2, the result has document
        // pair 5/3, object column SPALTENNAME2 and document column SPALTENNAME1.
        if (resultSet.getInt(4) == ffc && resultSet.getInt(5) == oac) {
          if (resultSet.getInt(6) != ffc || resultSet.getInt(7) != oac) {
            docFfc = resultSet.getInt(6);
            docOac = resultSet.getInt(7);
          }
        }
        else {
          docFfc = resultSet.getInt(4);
          docOac = resultSet.getInt(5);
          objektIdSpalte = resultSet.getString(3);
          dokumentIdSpalte = resultSet.getString(2);
        }

        DocumentRelation docRelation = new DocumentRelation(zuordTab,
            objektIdSpalte, dokumentIdSpalte, docFfc, docOac);
        documentRelations.add(docRelation);

      }
    }
    finally {
      DbUtilities.close(resultSet);
      DbUtilities.close(statement);

      // Runs after the result set and statement are closed, so the connection returns to the pool
      // even when the query throws.
      releaseConnection(connection);
    }

    return (DocumentRelation[])documentRelations
        .toArray(new DocumentRelation[documentRelations.size()]);
  }

  /**
   * Ordnet den Medienarchivobjekten deren Dokumente zu
   */
  public static void addDocuments(
      MediaArchiveObjectInfo[] objectInfos,
      int ffc,
      int oac,
      IProgressMonitor monitor) throws SQLException {
    // A total of -1 reports an unknown amount of work.
    monitor.beginTask("Hole Dokumente", -1);
    // Keyed by Long object id so each result row can find its archive object. A repeated id keeps
    // only the last object.
    Map objectInfoMap = new HashMap();
    for (int i = 0; i < objectInfos.length; i++) {
      objectInfoMap.put(new Long(objectInfos[i].getObjectId()), objectInfos[i]);
    }
    DocumentRelation[] documentRelations = getRelations(ffc, oac);
    // Every relation adds to the same objects, so one object can collect documents from several
    // relation tables.
    for (int i = 0; i < documentRelations.length; i++) {
      addDocumentsForRelation(objectInfoMap, documentRelations[i]);
    }
  }

  private static void addDocumentsForRelation(
      Map objectInfos,
      DocumentRelation documentRelation) throws SQLException {
    Connection connection = null;
    Statement statement = null;
    ResultSet resultSet = null;
    try {
      connection = getConnection();
      statement = connection.createStatement();
      // The map's ids become strings for the IN condition appended below.
      Object[] symbolIds = objectInfos.keySet().toArray();
      String[] ids = ArrayUtilities.transform(symbolIds,
          String.class, new Transformer() {
            public Object transform(Object object) {
              return object.toString();
            }
          });

      // Joins document records, their document type (for the extension list) and the relation
      // table. Table and column names are inserted as text, FFC and OAC as numbers. t3's object id
      // column comes last so each row can be routed back to its object.
      StringBuilder dokumentStatement = new StringBuilder();
      dokumentStatement
          .append(
              "SELECT t1.LANGNAME, t1.KURZNAME, t1.BEMERKUNG, t1.FFC, t1.OAC, t1.DOKUMENT_NR, t1.ABLAGE_IN, " +
              "t1.URL, t2.EXTENSION_LIST, t3.")
          .append(documentRelation.getObjectIdColumn())
          .append("\nFROM UIS.UIS_DOKUMENT_OAC t1, UIS_DOKUMENTTYP t2, ")
          .append(documentRelation.getRelationTable())
          .append(" t3\n")
          .append("WHERE t1.FFC = ")
          .append(documentRelation.getDocumentFfc())
          .append("\nAND t1.OAC = ")
          .append(documentRelation.getDocumentOac())
          .append("\nAND t1.DOKUMENTTYP_NR = t2.DOKUMENTTYP_NR")
          .append("\nAND t1.DOKUMENT_NR = t3.")
          .append(documentRelation.getDocumentIdColumn())
          .append("\nAND ")
          .append(
              SqlUtilities.createIn("t3."
                  + documentRelation.getObjectIdColumn(), ids));

      logger.info(dokumentStatement.toString());

      resultSet = statement.executeQuery(dokumentStatement.toString());

      while (resultSet.next()) {
        String langName = resultSet.getString(1);
        String kurzName = resultSet.getString(2);
        String bemerkung = resultSet.getString(3);
        int ffc = resultSet.getInt(4);
        int oac = resultSet.getInt(5);
        long dokumentNr = resultSet.getLong(6);
        DocumentType docType = null;
        // ABLAGE_IN 0 gives a URL document and 1 a blob document. Any other value leaves docType
        // null.
        if (resultSet.getInt(7) == 0) {
          docType = DocumentType.URL_DOCUMENT;
        }
        else if (resultSet.getInt(7) == 1) {
          docType = DocumentType.BLOB_DOCUMENT;
        }
        String url = resultSet.getString(8);
        String docFileExtension = getFileExtension(resultSet.getString(9));
        DocumentInfo docInfo = new DocumentInfo(langName, kurzName, bemerkung,
            ffc, oac, dokumentNr, docType, url, docFileExtension);

        // Read as an Object and parsed through its trimmed text, so the id column may be numeric
        // or character typed.
        long objektId = getLong(resultSet.getObject(10));
        MediaArchiveObjectInfo archObj = (MediaArchiveObjectInfo)objectInfos
            .get(new Long(objektId));
        archObj.addDocumentInfo(docInfo);
      }
    }
    finally {
      DbUtilities.close(resultSet);
      DbUtilities.close(statement);

      releaseConnection(connection);
    }
  }

  /**
   * Parses the trimmed toString value, so " 42 " gives 42. Non-numeric text throws
   * NumberFormatException.
   */
  public static long getLong(Object object) {
    return Long.parseLong(object.toString().trim());
  }

  public static int getInteger(Object object) {
    return Integer.parseInt(object.toString().trim());
  }

  /**
   * Keeps only the text before the first blank: "pdf doc" gives "pdf", and "jpg" stays "jpg".
   */
  private static String getFileExtension(String extensionString) {
    String fileExtension = null;
    int indexOfFirstBlank = extensionString.indexOf(' ');
    if (indexOfFirstBlank == -1) {
      fileExtension = extensionString;
    }
    else {
      fileExtension = extensionString.substring(0, indexOfFirstBlank);
    }
    return fileExtension;
  }

  /**
   * Visible within the package, so DocumentViewer reads blobs through the same pool and spec.
   */
  protected static Connection getConnection() throws SQLException {
    return DefaultConnectionPool.getInstance().getConnection(connectionSpec);
  }

  /**
   * Ignores null, so finally blocks can call it even when getConnection failed.
   */
  protected static void releaseConnection(
      Connection connection) {
    if (connection != null) {
      DefaultConnectionPool.getInstance().releaseConnection(connectionSpec,
          connection);
    }
  }
}
