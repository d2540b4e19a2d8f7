package net.gallanix.commons.core.progress;

/** A monitor for callers that show no progress: it discards every report. */
public class NullProgressMonitor implements IProgressMonitor {

  /**
   * Every method ignores its arguments, so null names cause no failure here.
   */
  @Override
  public void beginTask(String name, int totalWork) {
    // progress is not shown
  }

  @Override
  public void beginTaskWithUnknownTotalWork(String name) {
    // progress is not shown
  }

  @Override
  public void subTask(String name) {
    // progress is not shown
  }

  @Override
  public void done() {
    // progress is not shown
  }
}
