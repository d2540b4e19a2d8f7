/*
 * Declares one callback per FileWriteExceptionCause constant, and each constant's accept invokes
 * exactly one of them.
 */
package de.gallanix.cadenza.core.exception;

public interface IFileWriteExceptionCauseVisitor {
  public void visitFileWritePermissionDenied();

  public void visitInsufficientSpaceLeftOnDevice();

  public void visitFileUsedByOtherProcess();

  public void visitPathNotFound();

  public void visitUnknown();
}
