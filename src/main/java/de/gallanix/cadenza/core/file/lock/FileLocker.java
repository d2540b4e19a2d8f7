/*
 * Guards a file with a sibling marker file named after it plus ".lock". acquireLock creates the
 * marker and fails if it already exists, and releaseLock deletes it. Callers must therefore pair
 * each successful acquire with one release, and a second acquire before release fails.
 */
package de.gallanix.cadenza.core.file.lock;

import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.File;
import java.io.IOException;

import net.gallanix.commons.core.util.Ensure;

public class FileLocker {

  private static final Logger logger = Logging.getLogger(FileLocker.class);

  private final File fileToLock;
  private final File lockFile;

  public FileLocker(File fileToLock) {
    Ensure.ensureArgumentNotNull(fileToLock);
    this.fileToLock = fileToLock;
    // If the file has no parent, getParentFile returns null and the lock file resolves against the
    // current working directory.
    File folder = fileToLock.getParentFile();
    this.lockFile = new File(folder, fileToLock.getName() + ".lock");
  }

  public void acquireLock() throws DisyIOException, UnableToAcquireLockException {
    logger.info("Acquire lock on " + fileToLock.getAbsolutePath());
    try {
      // createNewFile checks and creates in one step and returns false when the file already
      // exists, so only one of several competing callers gets true.
      boolean lockWasCreated = lockFile.createNewFile();
      if (!lockWasCreated) {
        throw new UnableToAcquireLockException("Lock-File " + lockFile.getAbsolutePath()
            + " already exists.");
      }
      // Removes the marker when the JVM exits normally, so a lock that was never released does not
      // outlive the process in that case.
      lockFile.deleteOnExit();
    }
    catch (IOException e) {
      throw new DisyIOException(e);
    }
    logger.info("Lock granted on " + fileToLock.getAbsolutePath());
  }

  public void releaseLock() throws DisyIOException {
    logger.info("Release lock on " + fileToLock.getAbsolutePath());
    // acquireLock() has either never been called or has already been released
    if (!lockFile.exists()) {
      throw new IllegalStateException("Lock has never been acquired or already been released on "
          + fileToLock.getAbsolutePath());
    }
    // delete returns false rather than throwing, so the result is turned into a DisyIOException
    // here.
    boolean wasDeleted = lockFile.delete();
    if (!wasDeleted) {
      throw new DisyIOException("Deletion of Lock-File " + lockFile.getAbsolutePath() + " failed.");
    }
    logger.info("Lock released on " + fileToLock.getAbsolutePath());
  }

}
