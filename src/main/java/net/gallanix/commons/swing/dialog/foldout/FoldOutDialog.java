/*
 * Extends the user dialog with an extra component below the page content and a button that toggles
 * it. createContentArea fetches the fold-out component from the configuration and places it south
 * of the page. The button's action flips its visibility, sets the action's name to the fold-in or
 * fold-out text, and repacks the window. The action reads foldOutContent, so it relies on
 * createContentArea having run before the button is clicked.
 */
package net.gallanix.commons.swing.dialog.foldout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/** A user dialog with a details button that folds an additional page out below the content. */
public class FoldOutDialog extends UserDialog {

  private final AbstractFoldOutDialogConfiguration<?> configuration;
  private JComponent foldOutContent;

  public FoldOutDialog(Component parentComponent, AbstractFoldOutDialogConfiguration<?> configuration) {
    super(parentComponent, configuration);
    this.configuration = configuration;
  }

  @Override
  protected JComponent createContentArea(JComponent pageContent) {
    JPanel panel = new JPanel(LayoutUtilities.createDefaultBorderLayout());
    panel.add(pageContent, BorderLayout.CENTER);
    foldOutContent = configuration.getFoldOutPage().getContent();
    // Starts folded in, which matches the fold-out text the button's action is created with.
    foldOutContent.setVisible(false);
    panel.add(foldOutContent, BorderLayout.SOUTH);
    return panel;
  }

  @Override
  protected List<JComponent> createAdditionalButtons() {
    List<JComponent> buttons = super.createAdditionalButtons();
    final JButton button = new JButton();
    button.setAction(new SmartAction(configuration.getFoldOutButtonText()) {
      @Override
      protected void execute(Component parentComponent) {
        boolean show = !foldOutContent.isVisible();
        foldOutContent.setVisible(show);
        setName(show ? configuration.getFoldInButtonText() : configuration.getFoldOutButtonText());
        if (show) {
          configuration.getFoldOutPage().requestFocus();
        }
        // Resizes the window to its new preferred size.
        getDialog().getWindow().pack();
      }
    });
    buttons.add(0, button);
    return buttons;
  }
}
