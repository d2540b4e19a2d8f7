/*
 * Builds a DialogWindow around a page on the first getDialog call. The window has an optional
 * header showing the page's current message and a button row with OK and, if configured, cancel.
 * Each validity change of the page runs updateState again, which refreshes the header and enables
 * OK only while the page can finish. The OK button, the default button and the page's finish
 * request all lead to performOk, which closes only when both the page and the configuration
 * accept. canceled is reset to true on each show, and only a successful performOk clears it.
 */
package net.gallanix.commons.swing.dialog.userdialog;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.core.DialogHeaderPanel;
import net.gallanix.commons.swing.dialog.core.DialogWindow;
import net.gallanix.commons.swing.dialog.input.IRequestFinishListener;
import net.gallanix.commons.swing.dialog.userdialog.buttons.IDialogButtonConfiguration;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/**
 * Shows a dialog page modally with OK and cancel. After {@link #show()} returns,
 * {@link #isCanceled()} tells whether the user left it without OK.
 */
public class UserDialog {

  private final Component parentComponent;
  private final IDialogConfiguration configuration;
  private final IDialogPage page;
  private DialogWindow dialog;
  private DialogHeaderPanel headerPanel;
  private JButton okButton;
  /**
   * Stays true unless OK succeeds, so a dialog closed any other way counts as canceled.
   */
  private boolean canceled = true;

  public UserDialog(Component parentComponent, IDialogPage page) {
    this(parentComponent, new DefaultDialogConfiguration<IDialogPage>(page));
  }

  public UserDialog(Component parentComponent, IDialogConfiguration configuration) {
    Ensure.ensureArgumentNotNull(configuration);
    this.parentComponent = parentComponent;
    this.configuration = configuration;
    this.page = configuration.getDialogPage();
  }

  /** @return the window, built on the first call */
  public DialogWindow getDialog() {
    if (dialog == null) {
      // performCancel is handed to the window, so a page that refuses cancel keeps the window open
      // on that path too.
      dialog = new DialogWindow(parentComponent, page.getTitle(), this::performCancel);
      if (configuration.isHeaderPanelVisible()) {
        headerPanel = new DialogHeaderPanel();
        // Without a description, the header shows the title.
        headerPanel.setDescription(page.getDescription() != null ? page.getDescription() : page.getTitle());
      }
      JComponent content = createContentArea(page.createContent());
      page.addInputValidityListener(new IChangeListener() {
        @Override
        public void stateChanged() {
          updateState();
        }
      });
      page.addRequestFinishListener(new IRequestFinishListener() {
        @Override
        public void requestFinish() {
          // A finish request is ignored while the page cannot finish, which is the same rule that
          // disables OK.
          if (page.canFinish()) {
            performOk();
          }
        }
      });
      // Must come before updateState, which enables okButton.
      JPanel buttonPanel = createButtonPanel();
      // the header shows its first message before the window is packed to it
      updateState();
      dialog.setContent(headerPanel == null ? null : headerPanel.getContent(), content, buttonPanel);
      // Makes OK the window's default button; whether it fires still depends on its enabled state.
      dialog.getWindow().getRootPane().setDefaultButton(okButton);
      dialog.getWindow().addWindowListener(new WindowAdapter() {
        @Override
        public void windowOpened(WindowEvent e) {
          page.requestFocus();
        }
      });
    }
    return dialog;
  }

  /** @return the area holding the page content */
  protected JComponent createContentArea(JComponent pageContent) {
    return pageContent;
  }

  /** @return the buttons before OK and cancel */
  protected List<JComponent> createAdditionalButtons() {
    // A mutable copy, because createButtonPanel appends OK and cancel to it.
    return new ArrayList<JComponent>(Arrays.asList(configuration.createAdditionalButtons()));
  }

  private JPanel createButtonPanel() {
    IDialogButtonConfiguration buttons = configuration.getButtonConfiguration();
    List<JComponent> components = createAdditionalButtons();
    okButton = new JButton(new SmartAction(buttons.getOkayButtonText(), buttons.getOkayButtonIcon()) {
      @Override
      protected void execute(Component parent) {
        performOk();
      }
    });
    components.add(okButton);
    if (buttons.isCancelButtonAvailable()) {
      components.add(new JButton(new SmartAction(buttons.getCancelButtonText()) {
        @Override
        protected void execute(Component parent) {
          performCancel();
        }
      }));
    }
    // a grabbing first column pushes the buttons to the right
    JPanel panel = new JPanel(new GridDialogLayout(components.size() + 1, false));
    // The layout has one column for each component plus the one this glue fills; one extra button
    // with OK and cancel gives four columns.
    panel.add(Box.createHorizontalGlue(), GridDialogLayoutData.FILL_HORIZONTAL);
    // the buttons share the width of the widest
    int width = LayoutUtilities.getDpiAdjusted(80);
    for (JComponent component : components) {
      // The shared width is at least 80 DPI-adjusted pixels, or the widest preferred width if
      // larger. Buttons of 70 and 95 give 95 for all, and buttons of 60 and 70 give 80.
      width = Math.max(width, component.getPreferredSize().width);
    }
    GridDialogLayoutData buttonData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    buttonData.setGrabExcessHorizontalSpace(false);
    buttonData.setWidthHint(width);
    for (JComponent component : components) {
      // Only JButtons get the shared width hint; other components are added with null layout data.
      panel.add(component, component instanceof JButton ? buttonData : null);
    }
    return panel;
  }

  private void updateState() {
    if (headerPanel != null) {
      // The page may return null; the header then shows the page's default message.
      IBasicMessage message = page.createCurrentMessage();
      headerPanel.setMessage(message != null ? message : page.getDefaultMessage());
    }
    okButton.setEnabled(page.canFinish());
  }

  private void performOk() {
    // The configuration is asked only after the page has accepted. Either refusal keeps the dialog
    // open and leaves canceled unchanged.
    if (page.performOk() && configuration.performOk(dialog.getWindow())) {
      canceled = false;
      dialog.close();
    }
  }

  private void performCancel() {
    if (page.performCancel()) {
      canceled = true;
      dialog.close();
    }
  }

  /** Shows the dialog modally; returns when it has been closed. */
  public void show() {
    // Reset on each show, so a dialog shown again does not keep its last outcome; the window
    // itself is built only once.
    canceled = true;
    getDialog().show();
  }

  public boolean isCanceled() {
    return canceled;
  }
}
