package de.gallanix.lib.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * A convenience class for retrieving FileInputStreams from an Enumeration.
 * 
 * <p>
 * This class primary use it to retrieve immediatly something similar to the following:
 * 
 * <pre>
 * 
 * public java.util.Vector createDocument(java.util.Enumeration defulist) {
 *   FileInputStreamEnumeration files = new FileInputStreamEnumeration(someTempDir, someArrayFileNames, &quot;.xml&quot;);
 *   doThings_Object(files.hasMoreElements());
 *   doThings_InputStream((FileInputStream)files.nextElement());
 * }
 * </pre>
 * 
 * </p>
 * 
 * <p>
 * FileInputStreamEnumeration is usable to prepare file streams from something in some directory like a suffix
 * dependence. So one can run through given files and neglect unimportant ones. The files themselves can be given
 * directly as String array or with special form (suffix limited).
 * </p>
 * 
 */
public class FileInputStreamEnumeration implements Enumeration<InputStream> {

  private String baseDir;

  private final String[] fileNames;
  private int current = 0;

  public FileInputStreamEnumeration(String baseDir, String[] listOfFiles) {
    setBaseDir(baseDir);
    // The given array is kept as is, unfiltered and unsorted, so later changes by the caller show
    // through.
    this.fileNames = listOfFiles;
  }

  /**
   * Construct an enumeration for files similar to the given directory and with special suffix (or none, with null as
   * suffix).
   */
  public FileInputStreamEnumeration(String baseDir, String[] listOfFiles, String suffix) {
    this(baseDir, listOfFiles, suffix, null);
  }

  /**
   * Construct an enumeration for files similar to the given directory and with special suffix (or none, with null as
   * suffix), which will be drawn in special order given by the comparator (or original order, with null as comparator).
   */
  public FileInputStreamEnumeration(String baseDir, String[] listOfFiles, String suffix, Comparator<String> comp) {
    setBaseDir(baseDir);
    ArrayList<String> matchingFiles = getMatchingFiles(listOfFiles, suffix);

    // Sorting happens after suffix filtering, so the comparator only sees matching names.
    if (comp != null) {
      Collections.sort(matchingFiles, comp);
    }

    fileNames = new String[matchingFiles.size()];
    matchingFiles.toArray(fileNames);
  }

  /**
   * Returning a list of file names, that are matching a suffix criterion.
   * 
   * @param suffix      null is allowed and delivers all files
   * 
   * @return a list of file with a given name and suffix. Null is allowed. All files will be delivered then.
   */
  public static ArrayList<String> getMatchingFiles(String[] listOfFiles, String suffix) {
    // Throws NullPointerException for a null list; a null suffix keeps every name in the original
    // order.
    ArrayList<String> matchingFiles = new ArrayList<String>(listOfFiles.length);
    for (String listOfFile : listOfFiles) {
      if (suffix == null || listOfFile.endsWith(suffix)) {
        matchingFiles.add(listOfFile);
      }
    }
    return matchingFiles;
  }

  private void setBaseDir(String baseDir) {
    String newBaseDir = baseDir;

    // Guarantees exactly one separator between base directory and file name, e.g. "tmp" plus
    // "a.xml" becomes "tmp/a.xml" on Unix. A null base directory throws here.
    if (!newBaseDir.endsWith(File.separator)) {
      newBaseDir = newBaseDir + File.separatorChar;
    }
    this.baseDir = newBaseDir;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Enumeration#hasMoreElements()
   */
  @Override
  public boolean hasMoreElements() {
    if (current < fileNames.length) {
      return true;
    }
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.util.Enumeration#nextElement()
   */
  @Override
  public InputStream nextElement() {

    // Each call opens a new stream; the caller owns it and must close it.
    InputStream in = null;

    if (!hasMoreElements()) {
      throw new NoSuchElementException("No more files."); //$NON-NLS-1$
    }

    // The index advances before opening, so a file that cannot be opened is skipped on the next
    // call rather than retried.
    String nextElement = baseDir + fileNames[current];
    current++;

    try {
      in = new FileInputStream(nextElement);
    }
    catch (FileNotFoundException e) {
      // The FileNotFoundException is not attached as cause; only the path survives in the message.
      throw new RuntimeException("FileInputStreamEnumeration: Can't open " + nextElement); //$NON-NLS-1$
    }
    return in;
  }

  public int getFileCount() {
    return fileNames.length;
  }
}
