/*
 * Editor view that supplies a sort bucket, a display name and the components it adds to a dialog
 * builder.
 */
package de.gallanix.cadenza.preference.manager.framework;

import net.gallanix.commons.swing.dialog.input.ISmartDialogPanelsBuilder;

public interface ICadenzaPreferenceEditorView {

  CadenzaPreferenceSortKey getSortKey();

  String getPrintName();

  void createComponents(ISmartDialogPanelsBuilder builder);
}
