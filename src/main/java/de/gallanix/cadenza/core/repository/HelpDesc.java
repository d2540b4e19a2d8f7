/*
 * Pair of a help tag and a URL string, both stored as given without checks.
 */
package de.gallanix.cadenza.core.repository;

public class HelpDesc implements HelpDescription {

  private final String tag;
  private final String url;


  public HelpDesc(String tag, String url) {
    this.tag = tag;
    this.url = url;
  }

  @Override
  public String getTag() {
    return tag;
  }

  @Override
  public String getURL() {
    return url;
  }
}
