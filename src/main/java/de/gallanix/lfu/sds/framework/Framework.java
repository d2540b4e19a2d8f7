package de.gallanix.lfu.sds.framework;

import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.extensions.IExitProgramExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.lfu.sds.framework.selector.ISelectorContainer;
import de.gallanix.lfu.sds.framework.selector.ISelectorContainerFactory;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

/**
 * Static entry point that creates selector containers and forwards exit settings to the Cadenza
 * system singleton.
 */
public final class Framework {
  private static final Logger logger = Logging.getLogger(Framework.class);

  /**
   * Used by {@link Framework#setCloseOperation(int)}
   * 
   * @see Framework#EXIT_ON_CLOSE
   * @see Framework#DISPOSE_ON_CLOSE
   * @see Framework#HIDE_ON_CLOSE
   */
  @Deprecated
  public static final int EXIT_ON_CLOSE = 1;

  /**
   * Used by {@link Framework#setCloseOperation(int)}
   * 
   * @see Framework#EXIT_ON_CLOSE
   * @see Framework#DISPOSE_ON_CLOSE
   * @see Framework#HIDE_ON_CLOSE
   */
  @Deprecated
  public static final int DISPOSE_ON_CLOSE = 2;

  /**
   * Used by {@link Framework#setCloseOperation(int)}
   * 
   * @see Framework#EXIT_ON_CLOSE
   * @see Framework#DISPOSE_ON_CLOSE
   * @see Framework#HIDE_ON_CLOSE
   */
  @Deprecated
  public static final int HIDE_ON_CLOSE = 3;

  private static Framework instance;

  private Framework() {
  }

  /**
   * Lazily created without synchronization, so calls are expected from a single thread. Concurrent
   * first calls may create two instances.
   */
  public static Framework getInstance() {
    if (instance == null) {
      instance = new Framework();
    }
    return instance;
  }

  /**
   * Creates a Selector container using the given factory. If login fails, an
   * error message is logged and null is returned.
   */
  public static ISelectorContainer createSelectorContainer(ISelectorContainerFactory factory) {
    try {
      return _createSelectorContainer(factory);
    }
    catch (final LoginFailedException e) {
      logger.error(e);
    }
    return null;
  }

  /**
   * Variant that lets LoginFailedException reach the caller, for callers that handle the login
   * failure themselves.
   */
  public static ISelectorContainer _createSelectorContainer(ISelectorContainerFactory factory)
      throws LoginFailedException {
    return factory.createSelectorContainer();
  }

  /**
   * Creates a Selector container using the given factory, user and password.
   * If login fails, an error message is logged and null is returned.
   * 
   * @return an Selector container for the given user and password.
   */
  public static ISelectorContainer createSelectorContainer(ISelectorContainerFactory factory,
      String user, String password) {
    try {
      return factory.createSelectorContainer(user, password);
    }
    catch (final LoginFailedException e) {
      logger.error(e);
    }
    return null;
  }

  /**
   * Determines if an exit dialog should be displayed or not.
   */
  public void setShowExitDialog(boolean showExitDialog) {
    CadenzaSystem.getInstance().setShowExitDialog(showExitDialog);
  }

  public boolean getShowExitDialog() {
    return CadenzaSystem.getInstance().isShowExitDialog();
  }

  /**
   * Sets the operation that will happen by default when the user initiates a
   * Cadenza system close.
   * 
   * @param closeOperation one of the values {@link #EXIT_ON_CLOSE},
   *          {@link #DISPOSE_ON_CLOSE} or {@link #HIDE_ON_CLOSE}
   * @see Framework#EXIT_ON_CLOSE
   * @see Framework#DISPOSE_ON_CLOSE
   * @see Framework#HIDE_ON_CLOSE
   */
  public void setCloseOperation(int closeOperation) {
    CadenzaSystem.getInstance().setCloseOperation(closeOperation);
  }

  /**
   * Exits the program through the platform's exit extension.
   */
  public void exit(final ICadenzaPlatform platform) {
    final IExtensionProvider<IPlatformExtension> registry = platform.getExtensionProvider();
    final IExitProgramExtension extension = registry.getExtension(IExitProgramExtension.class);
    extension.exit();
  }
}
