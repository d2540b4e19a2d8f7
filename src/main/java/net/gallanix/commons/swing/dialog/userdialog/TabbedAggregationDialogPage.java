/*
 * Aggregates a non-empty array of pages on tabs, and the default message follows the selected tab.
 * createContent builds the tabs and fires a validity change on each tab switch, so the dialog then
 * asks getCurrentDefaultMessage again.
 */
package net.gallanix.commons.swing.dialog.userdialog;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/** Shows its pages on tabs, titled with the pages' titles. */
public class TabbedAggregationDialogPage extends AbstractAggregatedDialogPage {

  private final IDialogPage[] pages;
  /**
   * Null until createContent runs; only after that can the selection be read.
   */
  private JTabbedPane tabbedPane;

  public TabbedAggregationDialogPage(String title, IDialogPage[] pages) {
    super(title);
    Ensure.ensureArgumentNotNullOrEmpty(pages);
    Ensure.ensureArgumentArrayContentsNotNull(pages);
    this.pages = pages;
  }

  @Override
  protected IBasicDialogPage[] getPages() {
    return pages;
  }

  @Override
  public JComponent createContent() {
    tabbedPane = new JTabbedPane();
    for (IDialogPage page : pages) {
      JComponent content = page.createContent();
      // Each page's content gets the default empty border, which replaces any border it had.
      content.setBorder(LayoutUtilities.getDefaultEmptyBorder());
      tabbedPane.addTab(page.getTitle(), content);
    }
    // the default message follows the selected tab
    tabbedPane.addChangeListener(e -> fireInputValidityChanged());
    return tabbedPane;
  }

  @Override
  public IBasicMessage getDefaultMessage() {
    return pages[0].getDefaultMessage();
  }

  /** @return the default message of the page on the selected tab */
  @Override
  protected IBasicMessage getCurrentDefaultMessage() {
    // Before the content exists, and while no tab is selected (index -1), the first page is used;
    // a selected index of 2 gives the default of pages[2].
    int index = tabbedPane == null ? 0 : Math.max(0, tabbedPane.getSelectedIndex());
    return pages[index].getDefaultMessage();
  }
}
