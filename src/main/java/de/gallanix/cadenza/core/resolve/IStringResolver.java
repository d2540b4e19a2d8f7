package de.gallanix.cadenza.core.resolve;

import java.util.regex.Pattern;

/**
 * Turns a stored string into its effective form and reports failure with a ResolveException.
 */
public interface IStringResolver {

  /**
   * A property reference $SYSTEM{name} or $SYSTEM{name}{default}: group 1 is the name, group 2 the
   * optional default (null when absent, "" for "{}").
   */
  public static final Pattern PATTERN = Pattern.compile("\\$SYSTEM\\{(.+?)\\}(?:\\{(.*?)\\})?"); //$NON-NLS-1$

  public String resolve(String value) throws ResolveException;
}
