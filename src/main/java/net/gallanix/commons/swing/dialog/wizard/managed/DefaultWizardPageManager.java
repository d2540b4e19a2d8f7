/*
 * Holds pages in the order they were added. Neighbours are found by scanning from a page's index,
 * in either direction, to the first page that reports itself applicable.
 */
package net.gallanix.commons.swing.dialog.wizard.managed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import de.gallanix.cadenza.pro.view.wizard.IManagedWizardPage;
import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

/**
 * Keeps its pages in the order they were added and skips those that are not applicable.
 * Finishing has nothing to do unless a subclass says otherwise.
 */
public class DefaultWizardPageManager implements IWizardPageManager {

  private final List<IManagedWizardPage> pages = new ArrayList<IManagedWizardPage>();

  public void addPage(IManagedWizardPage page) {
    Ensure.ensureArgumentNotNull(page);
    pages.add(page);
  }

  /**
   * Walks from start by step while the index stays within the list. Example with A, B (not
   * applicable), C: the next page of A scans from index 1, skips B and returns C. The previous
   * page of A starts at -1 and returns null.
   */
  private IWizardPage findApplicable(int start, int step) {
    for (int i = start; i >= 0 && i < pages.size(); i += step) {
      if (pages.get(i).isApplicable()) {
        return pages.get(i);
      }
    }
    return null;
  }

  @Override
  public IWizardPage getStartPage() {
    return findApplicable(0, 1);
  }

  @Override
  public IWizardPage getNextPage(IWizardPage page) {
    // A page that is not in the list gives null; with duplicates, indexOf takes the first
    // occurrence.
    int index = pages.indexOf(page);
    return index < 0 ? null : findApplicable(index + 1, 1);
  }

  @Override
  public IWizardPage getPreviousPage(IWizardPage page) {
    int index = pages.indexOf(page);
    return index < 0 ? null : findApplicable(index - 1, -1);
  }

  @Override
  public boolean performFinish(Component parentComponent) {
    return true;
  }
}
