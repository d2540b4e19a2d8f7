package net.gallanix.commons.swing.dialog.foldout;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.buttons.IDialogButtonConfiguration;

/** Configuration of a {@link FoldOutDialog}: the dialog page and the page that folds out. */
public abstract class AbstractFoldOutDialogConfiguration<P extends IDialogPage> extends DefaultDialogConfiguration<P> {

  private final IFoldOutPage foldOutPage;

  public AbstractFoldOutDialogConfiguration(
      P dialogPage,
      IFoldOutPage foldOutPage,
      IDialogButtonConfiguration buttonConfiguration) {
    super(dialogPage, buttonConfiguration);
    // The fold-out page is required, because the dialog asks it for its content while building the
    // content area.
    Ensure.ensureArgumentNotNull(foldOutPage);
    this.foldOutPage = foldOutPage;
  }

  public IFoldOutPage getFoldOutPage() {
    return foldOutPage;
  }

  /** @return the text of the button that folds the page out */
  public String getFoldOutButtonText() {
    // The dialog swaps the button between this text and the fold-in text on each toggle; override
    // both to change them.
    return "Details >>";
  }

  /** @return the text of the button that folds the page in */
  public String getFoldInButtonText() {
    return "<< Details";
  }
}
