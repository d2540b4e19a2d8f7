package net.gallanix.commons.core.progress;

/** An {@link ICancelable} that is never canceled. */
public final class NonCancelable implements ICancelable {

  /**
   * Stateless and always false, so one shared instance serves every caller.
   */
  private static final NonCancelable INSTANCE = new NonCancelable();

  private NonCancelable() {
    // singleton
  }

  public static ICancelable getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean isCanceled() {
    return false;
  }
}
