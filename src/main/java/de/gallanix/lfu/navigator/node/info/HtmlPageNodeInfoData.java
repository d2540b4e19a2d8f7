/*
 * Renders a page object into HTML text on each request and gives no title, so its detail
 * descriptions carry a null title.
 */
package de.gallanix.lfu.navigator.node.info;

import java.io.IOException;
import java.io.StringWriter;

import org.mortbay.html.Page;

public class HtmlPageNodeInfoData extends AbstractTextNodeInfoData {

  private final Page page;

  public HtmlPageNodeInfoData(final Page page) {
    this.page = page;
  }

  @Override
  protected String getText() throws IOException {
    final StringWriter writer = new StringWriter();
    // The whole page is written into memory before the text is returned.
    page.write(writer);
    writer.close();
    return writer.toString();
  }

  @Override
  protected String getTitle() {
    return null;
  }

}
