/*
 * Accepts a text splitting only if every one of the wrapped checkers accepts it. The loop stops at
 * the first refusal, and an empty array of checkers accepts every splitting.
 */
package de.gallanix.cadenza.core.textvariables.splitting;

import net.gallanix.commons.core.util.Ensure;

public class AggregatedTextSplittingChecker implements ITextSplittingChecker {

  private final ITextSplittingChecker[] checkers;

  public AggregatedTextSplittingChecker(ITextSplittingChecker[] checkers) {
    Ensure.ensureArgumentNotNull(checkers);
    this.checkers = checkers;
  }

  @Override
  public boolean isLegalTextSplitting(String[] text) {
    for (ITextSplittingChecker element : checkers) {
      if (!element.isLegalTextSplitting(text)) {
        return false;
      }
    }
    return true;
  }
}
