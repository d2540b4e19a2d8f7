package net.gallanix.commons.swing.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.message.MessageDialogFactory;

/**
 * An action whose work is done in {@link #execute(Component)}. A name may mark its mnemonic with
 * '&' ("&Schließen"). A failure of the work is reported to the user in a message dialog.
 */
public abstract class SmartAction extends AbstractAction {

  /** Creates an action whose name is set later. */
  public SmartAction() {
    // A null name and icon leave NAME and SMALL_ICON unset.
    this((String) null, null);
  }

  public SmartAction(String name) {
    this(name, null);
  }

  public SmartAction(Icon icon) {
    this(null, icon);
  }

  public SmartAction(String name, Icon icon) {
    // A null name leaves NAME unset instead of failing setName's null check.
    if (name != null) {
      setName(name);
    }
    if (icon != null) {
      putValue(SMALL_ICON, icon);
    }
  }

  public SmartAction(IActionConfiguration configuration) {
    this(configuration.getName(), configuration.getIcon());
    Ensure.ensureArgumentNotNull(configuration);
    // A null tool tip is not stored, so SHORT_DESCRIPTION stays unset.
    if (configuration.getToolTipText() != null) {
      setToolTipText(configuration.getToolTipText());
    }
  }

  /** Sets the name; an '&' marks the following character as mnemonic and is removed. */
  public void setName(String name) {
    Ensure.ensureArgumentNotNull(name);
    // Only the first '&' counts, and a trailing '&' stays as text. "&Schließen" gives "Schließen"
    // with mnemonic 'S' at index 0.
    int index = name.indexOf('&');
    if (index >= 0 && index < name.length() - 1) {
      char mnemonic = name.charAt(index + 1);
      name = name.substring(0, index) + name.substring(index + 1);
      setMnemonic(mnemonic);
      // After stripping, the mnemonic character sits where the '&' was, so the same index is used.
      putValue(DISPLAYED_MNEMONIC_INDEX_KEY, index);
    }
    putValue(NAME, name);
  }

  public String getName() {
    return (String) getValue(NAME);
  }

  public void setMnemonic(char mnemonic) {
    // Upper-cased because Swing mnemonics are key codes, which for letters equal the upper-case
    // character: 's' becomes 'S' (83).
    putValue(MNEMONIC_KEY, Integer.valueOf(Character.toUpperCase(mnemonic)));
  }

  public void setToolTipText(String text) {
    putValue(SHORT_DESCRIPTION, text);
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    // Only a Component source is used as the dialog parent; a null event or any other source gives
    // a dialog without a parent.
    Component parentComponent = event != null && event.getSource() instanceof Component
        ? (Component) event.getSource()
        : null;
    // Only RuntimeExceptions are reported; Errors pass on to the event thread.
    try {
      execute(parentComponent);
    }
    catch (RuntimeException e) {
      // The action's name is quoted in the message only when one is set.
      MessageDialogFactory.showMessageDialog(parentComponent,
          new Message("Die Aktion" + (getName() == null ? "" : " '" + getName() + "'")
              + " ist fehlgeschlagen.", e));
    }
  }

  /** Does the work of the action; the component is the source of the event, if any. */
  protected abstract void execute(Component parentComponent);
}
