package de.gallanix.lfu.media.archive.db;

/**
 * Wird verwendet um herauszufinden wie das Dokument anzuzeigen ist
 */
public interface IDocumentTypeVisitor {

  /**
   * Wird aufgerufen wenn Dokument im BLOB liegt
   */
  public void visitBlobDocument(
      DocumentType documentType);

  /**
   * Wird aufgerufen wenn das Dokument über eine URL angezeigt wird
   */
  public void visitUrlDocument(
      DocumentType urlDocument);

}
