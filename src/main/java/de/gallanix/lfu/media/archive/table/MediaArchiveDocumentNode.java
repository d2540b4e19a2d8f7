/*
 * Leaf tree node wrapping one document record, with no children; column 0 shows the document
 * number via toString, columns 1 and 2 show the getLangname and getBemerkung values.
 */
package de.gallanix.lfu.media.archive.table;

import de.gallanix.lfu.media.archive.DocumentInfo;

public class MediaArchiveDocumentNode implements IMediaArchiveNode {

  private final DocumentInfo documentInfo;

  public MediaArchiveDocumentNode(DocumentInfo documentInfo) {
    this.documentInfo = documentInfo;
  }

  public int getChildCount() {
    return 0;
  }

  public Object getChild(int index) {
    return null;
  }

  public Object getValueAt(int columnIndex) {
    if (columnIndex == 0) {
      return toString();
    }
    if (columnIndex == 1) {
      return documentInfo.getLangname();
    }
    if (columnIndex == 2) {
      return documentInfo.getBemerkung();
    }
    // Columns beyond 2 yield an empty string rather than null, so extra columns render blank.
    return "";
  }

  public String toString() {
    return String.valueOf(documentInfo.getDokumentNr());
  }

  public DocumentInfo getDocumentInfo() {
    return documentInfo;
  }

}
