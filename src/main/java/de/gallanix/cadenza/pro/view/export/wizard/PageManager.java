/*
 * Keeps wizard pages in the order added and navigates by position in that list. Positions outside
 * the list give null, so the last page has no next page and the first has no previous one.
 */
package de.gallanix.cadenza.pro.view.export.wizard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public class PageManager {

  /**
   * Raw list; every element is an IWizardPage, which getPageAt casts back.
   */
  private final List pages = new ArrayList();

  public PageManager() {
    // empty constructor
  }

  public PageManager(IWizardPage[] pages) {
    this.pages.addAll(Arrays.asList(pages));
  }

  public void addPage(IWizardPage page) {
    pages.add(page);
  }

  public IWizardPage getStartingPage() {
    return getPageAt(0);
  }

  private IWizardPage getPageAt(int index) {
    if (index >= 0 && index < pages.size()) {
      return (IWizardPage)pages.get(index);
    }
    return null;
  }

  private int getIndex(IWizardPage page) {
    return pages.indexOf(page);
  }

  public IWizardPage getNextPage(IWizardPage page) {
    // An unknown page has index -1, so next gives the first page (index 0) while previous gives
    // null (index -2).
    return getPageAt(getIndex(page) + 1);
  }

  public IWizardPage getPreviousPage(IWizardPage page) {
    return getPageAt(getIndex(page) - 1);
  }
}
