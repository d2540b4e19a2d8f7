/*
 * Runs a wizard in a window. getDialog asks the configuration for its pages and builds the window
 * from a card panel of page contents, a header and the button row, then shows the starting page. A
 * page becomes a card the first time it is shown, or up front when the configuration asks for
 * that. Navigation steps and page change listeners lead to updateState. updateState copies the
 * current page's description, message and title to the header and window, and enables the buttons
 * from the page and the configuration. canceled stays true unless finishing succeeds.
 */
package net.gallanix.commons.swing.dialog.wizard;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.BasicDialogResources;
import net.gallanix.commons.swing.dialog.core.DialogHeaderPanel;
import net.gallanix.commons.swing.dialog.core.DialogWindow;
import net.gallanix.commons.swing.layout.util.ButtonPanelBuilder;

/**
 * Shows the pages of a wizard configuration one after the other, with back, next, finish and
 * cancel. After {@link #show()} returns, {@link #isCanceled()} tells whether it was finished.
 */
public class WizardDialog {

  private final Component parentComponent;
  private final IWizardConfiguration configuration;
  /**
   * Pages already added as cards. addPage uses this set so each page gets its card and change
   * listener only once. The pre-build loop uses it to stop when the next-page chain comes back to
   * a page it has already met.
   */
  private final Set<IBasicWizardPage> knownPages = new HashSet<IBasicWizardPage>();
  private final CardLayout cards = new CardLayout();
  private final JPanel pagePanel = new JPanel(cards);
  private final DialogHeaderPanel headerPanel = new DialogHeaderPanel();
  private DialogWindow dialog;
  private IWizardPage currentPage;
  private JButton backButton;
  private JButton nextButton;
  private JButton finishButton;
  private JButton helpButton;
  /**
   * Starts true and is set false only by a successful finish, so closing the window any other way
   * reports a cancel.
   */
  private boolean canceled = true;

  public WizardDialog(Component parentComponent, IWizardConfiguration configuration) {
    Ensure.ensureArgumentNotNull(configuration);
    this.parentComponent = parentComponent;
    this.configuration = configuration;
  }

  /** @return the window, built on the first call */
  public DialogWindow getDialog() {
    if (dialog == null) {
      // The configuration creates its pages here, before the start page or any neighbour is asked
      // for.
      configuration.addPages();
      dialog = new DialogWindow(parentComponent, configuration.getDefaultTitle(), this::performCancel);
      IBasicWizardPage startPage = configuration.getStartingPage();
      if (startPage != null && configuration.shallInitializePagesFromData()) {
        // every page reachable from the start builds its content from the data now
        for (IWizardPage page = (IWizardPage) startPage; page != null && !knownPages.contains(page); page = (IWizardPage) configuration
            .getNextPage(page)) {
          addPage(page);
        }
      }
      // Built before showPage, because updateState sets the enabled state of these buttons.
      JPanel buttonPanel = createButtonPanel();
      showPage((IWizardPage) startPage);
      dialog.setContent(headerPanel.getContent(), pagePanel, buttonPanel);
      // Focus goes to the page once the window has opened; the requestFocus in the first showPage
      // ran before the window was shown.
      dialog.getWindow().addWindowListener(new WindowAdapter() {
        @Override
        public void windowOpened(WindowEvent e) {
          if (currentPage != null) {
            currentPage.requestFocus();
          }
        }
      });
    }
    return dialog;
  }

  private JPanel createButtonPanel() {
    ButtonPanelBuilder builder = new ButtonPanelBuilder();
    helpButton = new JButton(new SmartAction("&Hilfe") {
      @Override
      protected void execute(Component parent) {
        currentPage.performHelp();
      }
    });
    // Hidden unless the configuration offers help; updateState also enables it per page.
    helpButton.setVisible(configuration.isHelpAvailable());
    builder.add(helpButton);
    backButton = new JButton(new SmartAction("< &Zurück") {
      @Override
      protected void execute(Component parent) {
        showPage((IWizardPage) configuration.getPreviousPage(currentPage));
      }
    });
    builder.add(backButton);
    nextButton = new JButton(new SmartAction("&Weiter >") {
      @Override
      protected void execute(Component parent) {
        // The next page is looked up before the current page's leave() runs; the back button calls
        // no leave() at all.
        IWizardPage next = (IWizardPage) configuration.getNextPage(currentPage);
        currentPage.leave();
        showPage(next);
      }
    });
    builder.add(nextButton);
    finishButton = new JButton(new SmartAction("&Fertigstellen") {
      @Override
      protected void execute(Component parent) {
        performFinish();
      }
    });
    builder.add(finishButton);
    builder.add(new JButton(new SmartAction(BasicDialogResources.CANCEL_TEXT_SMART) {
      @Override
      protected void execute(Component parent) {
        performCancel();
      }
    }));
    return builder.createPanel();
  }

  private void addPage(IWizardPage page) {
    if (knownPages.add(page)) {
      if (page.getWizard() == null) {
        page.setWizard(configuration);
      }
      // getContent builds the page's content on this first call. Cards are keyed by the page's
      // identity hash as a string, and showPage uses the same key to bring the card to the front.
      pagePanel.add(page.getContent(), String.valueOf(System.identityHashCode(page)));
      page.addPageChangeListener(new IChangeListener() {
        @Override
        public void stateChanged() {
          // Pages built ahead of time also fire changes, but only those of the shown page touch
          // the header and buttons.
          if (page == currentPage) {
            updateState();
          }
        }
      });
    }
  }

  private void showPage(IWizardPage page) {
    currentPage = page;
    if (page != null) {
      addPage(page);
      cards.show(pagePanel, String.valueOf(System.identityHashCode(page)));
      page.update();
      // Repacked only while visible, so a page of another size resizes an open window; on the
      // first call from getDialog the content is not set yet.
      if (dialog.getWindow().isVisible()) {
        dialog.getWindow().pack();
      }
      page.requestFocus();
    }
    // Runs for a null page too, which leaves back, next, finish and help disabled and shows the
    // default title.
    updateState();
  }

  private void updateState() {
    boolean hasPage = currentPage != null;
    headerPanel.setDescription(hasPage ? currentPage.getDescription() : null);
    headerPanel.setMessage(hasPage ? currentPage.getMessage() : null);
    dialog.getWindow().setTitle(hasPage && currentPage.getTitle() != null
        ? currentPage.getTitle()
        : configuration.getDefaultTitle());
    backButton.setEnabled(hasPage && configuration.getPreviousPage(currentPage) != null);
    // Next needs both the page's consent and a following page; on the last page it stays disabled
    // whatever the page says.
    nextButton.setEnabled(hasPage && currentPage.canFlipToNextPage()
        && configuration.getNextPage(currentPage) != null);
    finishButton.setEnabled(hasPage && currentPage.canFinish());
    helpButton.setEnabled(hasPage && currentPage.isHelpAvailable());
  }

  private void performFinish() {
    // The page stores its input before the configuration does the work. If performFinish returns
    // false, the window stays open and canceled remains true.
    currentPage.leave();
    if (configuration.performFinish(dialog.getWindow())) {
      canceled = false;
      dialog.close();
    }
  }

  private void performCancel() {
    canceled = true;
    dialog.close();
  }

  /** Shows the wizard modally; returns when it has been closed. */
  public void show() {
    // Reset so that a second show of the same dialog reports a cancel unless it is finished again.
    canceled = true;
    getDialog().show();
  }

  public boolean isCanceled() {
    return canceled;
  }
}
