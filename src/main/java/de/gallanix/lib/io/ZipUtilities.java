/*
 * Packs a folder tree or a single file into a zip archive and unpacks an archive into a folder.
 * Packing recurses through addDirectory, naming entries by their path relative to the source
 * folder with '/' separators, and addFile streams each file into its entry. Unpacking resolves
 * each entry against the target folder, refuses any entry whose canonical path lies outside it,
 * and creates folders through FileUtilities.forceMkdir.
 */
package de.gallanix.lib.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Packs folders into zip files and unpacks them.
 */
public class ZipUtilities {

  private ZipUtilities() {
  }

  /** Packs the contents of the folder (or the single file) into the zip file. */
  public static void zipFile(File source, File zipFile) throws IOException {
    final ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile));
    try {
      if (source.isDirectory()) {
        addDirectory(zip, source, ""); //$NON-NLS-1$
      }
      else {
        addFile(zip, source, source.getName());
      }
    }
    finally {
      // Closing finishes the archive by writing its central directory.
      IOUtilities.close(zip);
    }
  }

  private static void addDirectory(ZipOutputStream zip, File directory, String prefix) throws IOException {
    final File[] files = directory.listFiles();
    if (files == null) {
      return;
    }
    for (File file : files) {
      if (file.isDirectory()) {
        // Each subfolder gets its own entry ending in '/', so empty folders are kept.
        zip.putNextEntry(new ZipEntry(prefix + file.getName() + '/'));
        zip.closeEntry();
        addDirectory(zip, file, prefix + file.getName() + '/');
      }
      else {
        addFile(zip, file, prefix + file.getName());
      }
    }
  }

  private static void addFile(ZipOutputStream zip, File file, String name) throws IOException {
    zip.putNextEntry(new ZipEntry(name));
    final InputStream in = new FileInputStream(file);
    try {
      IOUtilities.copyStream(in, zip);
    }
    finally {
      IOUtilities.close(in);
    }
    zip.closeEntry();
  }

  /** Unpacks the zip file into the folder; entries leading out of the folder are refused. */
  public static void unzipFile(File zipFile, File directory) throws IOException {
    // The trailing separator stops a sibling such as "/data2" from passing the prefix test for
    // "/data". It also means an entry naming the folder itself is refused, because that entry's
    // canonical path lacks the separator.
    final String root = directory.getCanonicalPath() + File.separator;
    final ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile));
    try {
      ZipEntry entry;
      while ((entry = zip.getNextEntry()) != null) {
        final File target = new File(directory, entry.getName());
        if (!target.getCanonicalPath().startsWith(root)) {
          throw new IOException("Zip entry outside of target folder: " + entry.getName()); //$NON-NLS-1$
        }
        if (entry.isDirectory()) {
          FileUtilities.forceMkdir(target);
          continue;
        }
        // Parent folders are made here as well, because file entries may come without earlier
        // folder entries.
        FileUtilities.forceMkdir(target.getParentFile());
        final OutputStream out = new FileOutputStream(target);
        try {
          // Reading from the zip stream stops at the end of the current entry, so only out is
          // closed here and getNextEntry goes on to the next entry.
          IOUtilities.copyStream(zip, out);
        }
        finally {
          IOUtilities.close(out);
        }
      }
    }
    finally {
      IOUtilities.close(zip);
    }
  }
}
