/*
 * Lists the file-write failure causes that FileWriteExceptionHeuristics can report. Each constant
 * sends itself to the matching visitor method, so callers handle every cause by implementing
 * IFileWriteExceptionCauseVisitor instead of writing a switch.
 */
package de.gallanix.cadenza.core.exception;

public enum FileWriteExceptionCause {
  FILE_USED_BY_OTHER_PROCESS {
    @Override
    public void accept(IFileWriteExceptionCauseVisitor visitor) {
      visitor.visitFileUsedByOtherProcess();
    }
  },
  FILE_WRITE_PERMISSION_DENIED {
    @Override
    public void accept(IFileWriteExceptionCauseVisitor visitor) {
      visitor.visitFileWritePermissionDenied();
    }
  },
  INSUFFICIENT_SPACE_LEFT_ON_DEVICE {
    @Override
    public void accept(IFileWriteExceptionCauseVisitor visitor) {
      visitor.visitInsufficientSpaceLeftOnDevice();
    }
  },
  PATH_NOT_FOUND {
    @Override
    public void accept(IFileWriteExceptionCauseVisitor visitor) {
      visitor.visitPathNotFound();
    }
  },
  UNKNOWN {
    @Override
    public void accept(IFileWriteExceptionCauseVisitor visitor) {
      visitor.visitUnknown();
    }
  };

  /**
   * Because this method is abstract, a new constant must implement it, and the visitor interface
   * needs a matching method.
   */
  public abstract void accept(IFileWriteExceptionCauseVisitor visitor);
}
