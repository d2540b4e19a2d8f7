/*
 * Holds a fixed HTML string and title and passes them unchanged to the base class.
 */
package de.gallanix.lfu.navigator.node.info;

import java.io.IOException;

public class HtmlTextNodeInfoData extends AbstractTextNodeInfoData {

  private final String title;

  private final String htmlText;

  /**
   * The HTML text comes first and the title second.
   */
  public HtmlTextNodeInfoData(final String htmlText, final String title) {
    this.title = title;
    this.htmlText = htmlText;
  }

  @Override
  protected String getTitle() {
    return title;
  }

  @Override
  protected String getText() throws IOException {
    return htmlText;
  }

}
