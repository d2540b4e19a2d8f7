/*
 * Adapts one editor view to a smart dialog page. The page title is the view's print name, and
 * building the page's panels is handed to the view's createComponents.
 */
package de.gallanix.cadenza.preference.manager.dialog;

import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferenceEditorView;

import net.gallanix.commons.swing.dialog.input.BasicSmartDialogPage;
import net.gallanix.commons.swing.dialog.input.ISmartDialogPanelsBuilder;

public class CadenzaPreferenceDialogPage extends BasicSmartDialogPage {

  private final ICadenzaPreferenceEditorView editorView;

  public CadenzaPreferenceDialogPage(ICadenzaPreferenceEditorView editorView) {
    this.editorView = editorView;
  }

  @Override
  public String getTitle() {
    return editorView.getPrintName();
  }

  @Override
  protected void addPanels(ISmartDialogPanelsBuilder builder) {
    editorView.createComponents(builder);
  }
}
