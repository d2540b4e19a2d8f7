/*
 * Recognises text variables of the form ${name} or ${name:argument} in text and hands each name
 * and optional argument to a subclass to be turned into replacement text. A splitting checker that
 * treats "${" ... "}" as one unit is also exposed.
 */
package de.gallanix.cadenza.core.textvariables;

import de.gallanix.cadenza.core.textvariables.splitting.DefaultTextSplittingChecker;
import de.gallanix.lib.tools.regex.tokenizer.IRegExpTokenConverter;

import java.util.regex.Pattern;

public abstract class AbstractTextVariableTokenConverter implements IRegExpTokenConverter {

  /**
   * For "${date:dd.MM}", group 1 is "date" and group 2 is "dd.MM"; for "${date}", group 2 is null.
   * The lazy group stops at the first ':' or '}'.
   */
  private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$\\{(.+?)(?::(.+?))?}"); //$NON-NLS-1$

  private final DefaultTextSplittingChecker splittingChecker = new DefaultTextSplittingChecker(
      "${", //$NON-NLS-1$
      '}'); //$NON-NLS-1$

  @Override
  public String convert(String[] groups) {
    return convert(groups[1], groups[2]);
  }

  protected abstract String convert(
      String variableName,
      String variableArgument);

  @Override
  public Pattern getRegExpPattern() {
    return VARIABLE_PATTERN;
  }

  public boolean isLegalTextSplitting(String[] text) {
    return splittingChecker.isLegalTextSplitting(text);
  }
}
