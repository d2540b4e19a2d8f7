package net.gallanix.commons.swing.dialog.wizard;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.events.CheckInputValidListener;

/**
 * Base of the wizard pages. Input components report their changes to
 * {@link #getCheckInputValidListener()}; the page then builds its message anew and the wizard
 * updates its buttons.
 */
public abstract class AbstractWizardPage implements IWizardPage {

  private final String description;
  private final String title;
  private final IBasicMessage defaultMessage;
  private IWizardConfiguration wizard;
  private IBasicMessage message;
  private JComponent content;
  /**
   * Told of every message change; set by addPageChangeListener.
   */
  private final List<IChangeListener> listeners = new ArrayList<IChangeListener>();
  /**
   * Every Swing event this listener receives rebuilds the message through checkInputValid().
   */
  private final CheckInputValidListener checkInputValidListener = new CheckInputValidListener(
      new IChangeListener() {
        @Override
        public void stateChanged() {
          checkInputValid();
        }
      });

  public AbstractWizardPage(String description, String title) {
    // The description also serves as the text of the default message.
    this(description, title, new BasicMessage(description));
  }

  public AbstractWizardPage(String description, IBasicMessage defaultMessage) {
    // The description doubles as the title.
    this(description, description, defaultMessage);
  }

  public AbstractWizardPage(String description, String title, IBasicMessage defaultMessage) {
    this(description, title, defaultMessage, null);
  }

  public AbstractWizardPage(
      String description,
      String title,
      IBasicMessage defaultMessage,
      IWizardConfiguration wizard) {
    // The default message is required because message starts as it and must never be null.
    Ensure.ensureArgumentNotNull(defaultMessage);
    this.description = description;
    this.title = title;
    this.defaultMessage = defaultMessage;
    this.message = defaultMessage;
    this.wizard = wizard;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public IBasicMessage getDefaultMessage() {
    return defaultMessage;
  }

  @Override
  public IWizardConfiguration getWizard() {
    return wizard;
  }

  @Override
  public void setWizard(IWizardConfiguration wizard) {
    this.wizard = wizard;
  }

  @Override
  public final JComponent getContent() {
    // Built once. initializeFromData() runs after createContent() so the controls exist when
    // filled; getContent() is final to keep that order.
    if (content == null) {
      content = createContent();
      initializeFromData();
    }
    return content;
  }

  protected abstract JComponent createContent();

  /** Fills the controls from the wizard's data; called once the content is built. */
  public void initializeFromData() {
    // a page whose controls start empty has nothing to fill
  }

  /** @return the message about the current input */
  protected abstract IBasicMessage createCurrentMessage();

  @Override
  public IBasicMessage getMessage() {
    return message;
  }

  protected void setMessage(IBasicMessage message) {
    // A null message is rejected, so getMessage() never returns null.
    Ensure.ensureArgumentNotNull(message);
    this.message = message;
    // Fires on every call, even when the message is unchanged.
    fireChanged();
  }

  /** Shows the default message; called when the page is shown. */
  protected void setDefaultMessage() {
    setMessage(getDefaultMessage());
  }

  public CheckInputValidListener getCheckInputValidListener() {
    return checkInputValidListener;
  }

  /** Builds the message anew from the current input. */
  protected void checkInputValid() {
    IBasicMessage current = createCurrentMessage();
    // A page reporting nothing shows its default message.
    setMessage(current != null ? current : getDefaultMessage());
  }

  private void fireChanged() {
    // Iterates over a copy, so a listener may add listeners while being notified.
    for (IChangeListener listener : new ArrayList<IChangeListener>(listeners)) {
      listener.stateChanged();
    }
  }

  @Override
  public void addPageChangeListener(IChangeListener listener) {
    Ensure.ensureArgumentNotNull(listener);
    listeners.add(listener);
  }

  @Override
  public IWizardPage getNextPage() {
    // Needs a wizard to be set, and fails with a ClassCastException if the configuration returns a
    // page that is not an IWizardPage.
    return (IWizardPage) getWizard().getNextPage(this);
  }

  @Override
  public IWizardPage getPreviousPage() {
    return (IWizardPage) getWizard().getPreviousPage(this);
  }

  @Override
  public boolean canFinish() {
    // The message is built anew rather than taken from getMessage(), so the answer follows the
    // input even without a change event. Warnings and other non-error messages do not block.
    IBasicMessage current = createCurrentMessage();
    return current == null || !current.isErrorMessage();
  }

  @Override
  public boolean canFlipToNextPage() {
    // Same rule as canFinish(): only an error message blocks moving on.
    IBasicMessage current = createCurrentMessage();
    return current == null || !current.isErrorMessage();
  }

  /** Refreshes the page, shows the default message and checks the input, whose errors replace it. */
  @Override
  public void update() {
    // pageActivated() runs first so the check below sees refreshed controls. Only an error
    // replaces the default message; a non-error message appears after the next input change.
    // Listeners are told once or twice.
    pageActivated();
    setDefaultMessage();
    IBasicMessage current = createCurrentMessage();
    if (current != null && current.isErrorMessage()) {
      setMessage(current);
    }
  }

  /** Called each time the page is shown; pages showing what other pages set refresh it here. */
  public void pageActivated() {
    // nothing depends on other pages by default
  }

  /** Whether this page is the one the wizard shows now. */
  public boolean isActivePage() {
    // False until the content has been built.
    return content != null && content.isShowing();
  }

  @Override
  public void leave() {
    // a page that keeps its input in a model has nothing to store when left
  }

  @Override
  public boolean isHelpAvailable() {
    return false;
  }

  @Override
  public void performHelp() {
    // Only reached when isHelpAvailable() returns true, which WizardDialog requires before
    // enabling help.
    throw new IllegalStateException("no help available"); //$NON-NLS-1$
  }

  @Override
  public void requestFocus() {
    // Builds the content if it does not exist yet.
    getContent().requestFocusInWindow();
  }
}
