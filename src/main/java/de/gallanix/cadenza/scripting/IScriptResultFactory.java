/*
 * Lets scripts build results of type T: errors with or without a cause, information messages, and
 * file results whose data comes from a closure.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.scripting.file.FileResultConfiguration;

import groovy.lang.Closure;

import java.io.FileNotFoundException;

public interface IScriptResultFactory<T extends IScriptResult> {

  T createErrorResult(String message, Exception exception);

  T createErrorResult(String message);

  T createInformationResult(String message);

  /**
   * Create a file result object.
   */
  T createFileResult(FileResultConfiguration config, Closure dataStreamClosure)
      throws FileNotFoundException;
}
