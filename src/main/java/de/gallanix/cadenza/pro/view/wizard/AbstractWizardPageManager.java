package de.gallanix.cadenza.pro.view.wizard;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

/**
 * Basic implementation of IWizardPageManager that keeps its pages in a fixed
 * order and skips pages that are not applicable.
 */
public abstract class AbstractWizardPageManager implements IWizardPageManager {

  /**
   * Pages in the order they were added; this order defines the navigation order.
   */
  private final List pages = new ArrayList();

  protected final void addPage(
      IManagedWizardPage page) {
    pages.add(page);
  }

  private int getIndex(
      IWizardPage page) {
    // Returns -1 for a page that was never added, so getNextPage then starts from index 0 and
    // getPreviousPage returns null.
    return pages.indexOf(page);
  }

  private IWizardPage getNextApplicablePage(
      int startingIndex,
      int increment) {
    // Walks forward or backward from startingIndex, stopping at either end of the list, and
    // returns null if no page on that side is applicable.
    for (int index = startingIndex; index < pages.size() && index > -1; index += increment) {
      IManagedWizardPage currentPage = (IManagedWizardPage) pages.get(index);
      if (currentPage.isApplicable()) {
        return currentPage;
      }
    }
    return null;
  }

  /**
   * Return the next page associated with a page
   */
  @Override
  public final IWizardPage getNextPage(
      IWizardPage page) {
    // Non-applicable pages are skipped, so the result may be several positions further on.
    return getNextApplicablePage(getIndex(page) + 1, 1);
  }

  /**
   * Return the previous page associated with a page.
   */
  @Override
  public final IWizardPage getPreviousPage(
      IWizardPage page) {
    return getNextApplicablePage(getIndex(page) - 1, -1);
  }

  @Override
  public final IWizardPage getStartPage() {
    // The first applicable page, or null if none is applicable.
    return getNextApplicablePage(0, 1);
  }
}
