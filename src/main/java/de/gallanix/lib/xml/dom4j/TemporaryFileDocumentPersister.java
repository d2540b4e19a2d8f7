/*
 * Keeps documents in the JVM's temporary directory by resolving each file name against the
 * java.io.tmpdir system property.
 */
package de.gallanix.lib.xml.dom4j;

import java.io.File;

public class TemporaryFileDocumentPersister extends FileDocumentPersister {

  @Override
  protected final File createFile(final String fileName) {
    final String javaIoTemp = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
    return new File(javaIoTemp, fileName);
  }
}
