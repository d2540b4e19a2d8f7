/*
 * A check failure that carries two texts: the debug info goes to the superclass, and the i18n text
 * is kept for user-facing messages.
 */
package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.usermanagement.authorization.CheckException;

public class ForbiddenOperationException extends CheckException {

  private final String i18ntext;

  public ForbiddenOperationException(String debugInfo, String i18ntext) {
    super(debugInfo);
    this.i18ntext = i18ntext;
  }

  public String getI18nText() {
    return i18ntext;
  }
}
