package de.gallanix.cadenza.core.textvariables.splitting;

public interface ITextSplittingChecker {

  /**
   * @param substrings
   *          the substrings of the text which shall be converted
   * 
   * @return
   *         whether the text splitting into substrings does not split unseperable text. 
   */
  boolean isLegalTextSplitting(String[] substrings);
}
