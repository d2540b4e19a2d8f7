/*
 * Two fixed document kinds, blob and URL, each calling its own IDocumentTypeVisitor method, so
 * callers branch on kind without comparing instances. Every instance adds itself to ALL.
 */
package de.gallanix.lfu.media.archive.db;

import java.util.ArrayList;
import java.util.List;

public abstract class DocumentType {
  private static final List ALL = new ArrayList();

  public static final DocumentType BLOB_DOCUMENT = new DocumentType(
      "BlobDocument") {
    public void accept(IDocumentTypeVisitor visitor) {
      visitor.visitBlobDocument(this);
    }
  };

  public static final DocumentType URL_DOCUMENT = new DocumentType(
      "UrlDocument") {
    public void accept(IDocumentTypeVisitor visitor) {
      visitor.visitUrlDocument(this);
    }
  };

  public abstract void accept(IDocumentTypeVisitor visitor);

  private DocumentType(String name) {
    ALL.add(this);
  }
}
