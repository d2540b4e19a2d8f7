/*
 * Holds one relation table that links archive objects to documents: the table name, which of its
 * columns carries the object id and which the document id, and the FFC/OAC pair of the document
 * side. DocumentStore.getRelations builds these, and the document query reads them.
 */
package de.gallanix.lfu.media.archive.db;

/**
 * Eine Zuordnung zwischen Fachobjekt (Medienarchivobjekt) und Dokument
 */
public class DocumentRelation {
  private String relationTable;

  private String objectIdColumn;

  private String documentIdColumn;

  /**
   * With documentOac, this picks the UIS_DOKUMENT_OAC rows the relation leads to. Both stay 0 when
   * both ends of the relation equal the queried pair.
   */
  private int documentFfc;
  
  private int documentOac;

  public DocumentRelation(
      String relationTable,
      String objectIdColumn,
      String documentIdColumn,
      int documentFfc,
      int documentOac) {
    super();

    this.relationTable = relationTable;
    this.objectIdColumn = objectIdColumn;
    this.documentIdColumn = documentIdColumn;
    this.documentFfc = documentFfc;
    this.documentOac = documentOac;
  }

  public int getDocumentFfc() {
    return documentFfc;
  }

  public String getDocumentIdColumn() {
    return documentIdColumn;
  }

  public int getDocumentOac() {
    return documentOac;
  }

  public String getObjectIdColumn() {
    return objectIdColumn;
  }

  public String getRelationTable() {
    return relationTable;
  }

  @Override
  public String toString() {
    return new String("Zuordnungstabelle: " + this.relationTable);

  }
}
