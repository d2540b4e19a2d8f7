package net.gallanix.commons.core.progress;

/** Receives the progress of a running task. */
public interface IProgressMonitor {

  /** Starts the task; a negative totalWork means unknown. */
  void beginTask(String name, int totalWork);

  void beginTaskWithUnknownTotalWork(String name);

  void subTask(String name);

  void done();
}
