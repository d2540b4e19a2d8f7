/*
 * Aggregates exactly two pages: the top page and the separator keep their preferred height, and
 * the bottom page takes the remaining space. Messages, OK and cancel work as in
 * AbstractAggregatedDialogPage, and the default message is always the top page's.
 */
package net.gallanix.commons.swing.dialog.userdialog;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;

/** Shows two pages one above the other, with a separator between them. */
public class StackedAggregationDialogPage extends AbstractAggregatedDialogPage {

  private final IDialogPage topPage;
  private final IDialogPage bottomPage;
  /**
   * Added to a new panel on each createContent call; Swing moves a component to its newest parent.
   */
  private final Component separator;

  public StackedAggregationDialogPage(String title, IDialogPage topPage, IDialogPage bottomPage, Component separator) {
    super(title);
    Ensure.ensureArgumentNotNull(topPage);
    Ensure.ensureArgumentNotNull(bottomPage);
    Ensure.ensureArgumentNotNull(separator);
    this.topPage = topPage;
    this.bottomPage = bottomPage;
    this.separator = separator;
  }

  @Override
  protected IBasicDialogPage[] getPages() {
    // A new array on each call, always with top before bottom, so on equal priority the top page's
    // message wins.
    return new IBasicDialogPage[] { topPage, bottomPage };
  }

  @Override
  public JComponent createContent() {
    JPanel top = new JPanel(new BorderLayout());
    top.add(topPage.createContent(), BorderLayout.CENTER);
    top.add(separator, BorderLayout.SOUTH);
    // the bottom page takes the extra space
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(top, BorderLayout.NORTH);
    panel.add(bottomPage.createContent(), BorderLayout.CENTER);
    return panel;
  }

  @Override
  public IBasicMessage getDefaultMessage() {
    return topPage.getDefaultMessage();
  }

  @Override
  protected IBasicMessage getCurrentDefaultMessage() {
    // This default never changes, so no validity change is fired for it.
    return getDefaultMessage();
  }
}
